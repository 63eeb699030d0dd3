/*
 * Holds one data-save request as a mutable bean. Screen code fills the visit, location, POSM and
 * image fields through setters, and the whole object is then serialized. A single shared object
 * lives in a static field, so every caller of getInstance reads and writes the same object until
 * setInstance swaps it out. A few fields start with defaults, while every list and most strings
 * stay null until they are set. Setters store the given references and getters return them as they
 * are, so a list passed in stays shared with the caller.
 */
package com.soltetro.psflow.toamapp.post_body;

import com.soltetro.psflow.toamapp.model.CompetitionInputModel;
import com.soltetro.psflow.toamapp.model.InstalledPOSM;
import com.soltetro.psflow.toamapp.model.MaintainedPosm;
import com.soltetro.psflow.toamapp.model.ReplacedPosm;
import com.soltetro.psflow.toamapp.model.ShopImageItem;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets the object go through Java serialization. Static fields such as the shared
 * instance are not written out with it, and neither is the transient phone field.
 */
public class ServerBody implements Serializable {
    /**
     * Request action name, which keeps this default unless setAPI replaces it.
     */
    private String API = "save_data";
    /**
     * Version string carried in each request, fixed here unless setAPP_VERSION overwrites it.
     */
    private String APP_VERSION = "3.1.1";
    /**
     * Token, latitude and longitude start as empty strings rather than null, so they hold empty
     * values when never set.
     */
    private String userToken = "";
    private String lattitude = "";
    private String longitude = "";
    /**
     * Sync flag kept as an int that starts at 0; nothing in this class gives any other value a
     * meaning.
     */
    private int isSynced =0;
    /**
     * Transient, so Java serialization skips it and Gson leaves it out by default. After a
     * serialize and deserialize round trip it comes back null.
     */
    private transient String userPhone;


    /**
     * Maintained POSM records, with the before and after shop images for them in the next two
     * lists; each list here stays null until its setter runs.
     */
    private List<MaintainedPosm> fixedPOSMs;
    private List<ShopImageItem> shopImageBeforeFixedPOSM;
    private List<ShopImageItem> shopImageAfterFixedPOSM;

    /**
     * Images for the install step, with the installed POSMs and the after images that follow.
     */
    private List<ShopImageItem> shopImageBeforeInstallPOSM;

    private List<InstalledPOSM> installedPOSMs;
    private List<ShopImageItem> shopImageAfterInstallPOSM;
    private List<CompetitionInputModel> competitionInputModels;
    private List<ReplacedPosm> replacedPosms;

    private String district;
    private String dataId;
    private String setUddoktaInfo;
    private String marketVisitType;

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public List<ReplacedPosm> getReplacedPosms() {
        return replacedPosms;
    }

    public void setReplacedPosms(List<ReplacedPosm> replacedPosms) {
        this.replacedPosms = replacedPosms;
    }

    public String getSetUddoktaInfo() {
        return setUddoktaInfo;
    }

    public void setSetUddoktaInfo(String setUddoktaInfo) {
        this.setUddoktaInfo = setUddoktaInfo;
    }

    public String getMarketVisitType() {
        return marketVisitType;
    }

    public void setMarketVisitType(String marketVisitType) {
        this.marketVisitType = marketVisitType;
    }

    /**
     * The shared object is created eagerly when the class loads. A ServerBody built with new
     * elsewhere is a separate object that getInstance never returns.
     */
    private static ServerBody instance=new ServerBody();
    public static ServerBody getInstance(){
        return instance;
    }

    /**
     * Replaces the shared object for all later getInstance calls; passing null makes getInstance
     * return null.
     */
    public static void setInstance(ServerBody instance) {
        ServerBody.instance = instance;
    }

    /**
     * Record id, which reads 0 until setId is called because it is a primitive int.
     */
    private int id;

    /**
     * Date and time are kept as two separate strings in whatever format the caller supplies;
     * nothing here parses or checks them.
     */
    private String create_date;
    private String create_time;

    private String agentPhone;
    private String visitStartTime;
    private String visitEndTime;


    private String thana;
    /**
     * Distance and its flag are stored as strings, with no parsing or units applied in this class.
     */
    private String distanceFromUddoktaPoint;
    private String distanceFlug;
    private String competitorId;
    private String competitorComment;

    /**
     * The two image values are plain strings, separate from the ShopImageItem lists.
     */
    private String image1;
    private String image2;
    /**
     * Audit payload and its type are opaque strings that this class passes through unchanged.
     */
    private String auditData;
    private String auditType;


    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getAPI() {
        return API;
    }

    public void setAPI(String API) {
        this.API = API;
    }

    public String getAPP_VERSION() {
        return APP_VERSION;
    }

    public void setAPP_VERSION(String APP_VERSION) {
        this.APP_VERSION = APP_VERSION;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getLattitude() {
        return lattitude;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public List<ShopImageItem> getShopImageBeforeFixedPOSM() {
        return shopImageBeforeFixedPOSM;
    }

    public void setShopImageBeforeFixedPOSM(List<ShopImageItem> shopImageBeforeFixedPOSM) {
        this.shopImageBeforeFixedPOSM = shopImageBeforeFixedPOSM;
    }

    public List<ShopImageItem> getShopImageAfterFixedPOSM() {
        return shopImageAfterFixedPOSM;
    }

    public void setShopImageAfterFixedPOSM(List<ShopImageItem> shopImageAfterFixedPOSM) {
        this.shopImageAfterFixedPOSM = shopImageAfterFixedPOSM;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }


    public String getAgentPhone() {
        return agentPhone;
    }

    public void setAgentPhone(String agentPhone) {
        this.agentPhone = agentPhone;
    }

    public List<ShopImageItem> getShopImageBeforeInstallPOSM() {
        return shopImageBeforeInstallPOSM;
    }

    public void setShopImageBeforeInstallPOSM(List<ShopImageItem> shopImageBeforeInstallPOSM) {
        this.shopImageBeforeInstallPOSM = shopImageBeforeInstallPOSM;
    }

    public List<ShopImageItem> getShopImageAfterInstallPOSM() {
        return shopImageAfterInstallPOSM;
    }

    public void setShopImageAfterInstallPOSM(List<ShopImageItem> shopImageAfterInstallPOSM) {
        this.shopImageAfterInstallPOSM = shopImageAfterInstallPOSM;
    }

    public List<InstalledPOSM> getInstalledPOSMs() {
        return installedPOSMs;
    }

    public void setInstalledPOSMs(List<InstalledPOSM> installedPOSMs) {
        this.installedPOSMs = installedPOSMs;
    }

    public List<MaintainedPosm> getFixedPOSMs() {
        return fixedPOSMs;
    }

    public void setFixedPOSMs(List<MaintainedPosm> fixedPOSMs) {
        this.fixedPOSMs = fixedPOSMs;
    }

    public List<CompetitionInputModel> getCompetitionInputModels() {
        return competitionInputModels;
    }

    public void setCompetitionInputModels(List<CompetitionInputModel> competitionInputModels) {
        this.competitionInputModels = competitionInputModels;
    }

    public String getVisitStartTime() {
        return visitStartTime;
    }

    public void setVisitStartTime(String visitStartTime) {
        this.visitStartTime = visitStartTime;
    }

    public String getVisitEndTime() {
        return visitEndTime;
    }

    public void setVisitEndTime(String visitEndTime) {
        this.visitEndTime = visitEndTime;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getThana() {
        return thana;
    }

    public void setThana(String thana) {
        this.thana = thana;
    }

    public String getDistanceFromUddoktaPoint() {
        return distanceFromUddoktaPoint;
    }

    public void setDistanceFromUddoktaPoint(String distanceFromUddoktaPoint) {
        this.distanceFromUddoktaPoint = distanceFromUddoktaPoint;
    }

    public String getDistanceFlug() {
        return distanceFlug;
    }

    public void setDistanceFlug(String distanceFlug) {
        this.distanceFlug = distanceFlug;
    }

    public String getCompetitorId() {
        return competitorId;
    }

    public void setCompetitorId(String competitorId) {
        this.competitorId = competitorId;
    }

    public String getCompetitorComment() {
        return competitorComment;
    }

    public void setCompetitorComment(String competitorComment) {
        this.competitorComment = competitorComment;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getAuditData() {
        return auditData;
    }

    public void setAuditData(String auditData) {
        this.auditData = auditData;
    }

    public String getAuditType() {
        return auditType;
    }

    public void setAuditType(String auditType) {
        this.auditType = auditType;
    }

    public int getIsSynced() {
        return isSynced;
    }

    public void setIsSynced(int isSynced) {
        this.isSynced = isSynced;
    }


}
