/*
 * Holds one row of KPI report data parsed by Gson: names, mobile numbers and wallets for each
 * level of a hierarchy, an overall percent and rating, two ranks, and target, achievement and
 * weightage strings for four KPIs. The annotated fields are filled from the JSON keys named in
 * @SerializedName. The other methods turn those raw values into display strings. getName chooses
 * which name field to show for a given Role. The per-KPI Monthly and MTD getters pass an
 * achievement string through getStats, take its first or second part and append "%". Missing
 * values are replaced with the "---" placeholder in some paths but not in others.
 */
package com.soltetro.psflow.toamapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.it.soul.lab.sql.entity.Entity;
import com.soltetro.psflow.toamapp.operation.PatternFactory;
import com.soltetro.psflow.toamapp.operation.PatternType;

import java.util.regex.Matcher;

public class KPIData extends Entity {
    /**
     * Returned by the default branch of getName, by getEssauPercent, by getEssauRating and for any
     * part getStats cannot find; the percent getters then append "%", which gives "---%".
     */
    private static final String BLANK_TEXT_PLACEHOLDER = "---";
    @SerializedName("cluster_NAME")
    @Expose
    private String CLUSTER_NAME;
    @SerializedName("cluster_HEAD_MOBILE")
    @Expose
    private String CLUSTER_HEAD_MOBILE;
    @SerializedName("regional_NAME")
    @Expose
    private String REGION_NAME;
    @SerializedName("rsm_NAME")
    @Expose
    private String RSM_NAME;
    @SerializedName("rsm_MOBILE")
    @Expose
    private String RSM_MOBILE;
    @SerializedName("am_NAME")
    @Expose
    private String AM_NAME;
    @SerializedName("am_MOBILE")
    @Expose
    private String AM_MOBILE;
    @SerializedName("dh_NAME")
    @Expose
    private String DH_NAME;
    @SerializedName("dh_WALLET")
    @Expose
    private String DH_WALLET;
    @SerializedName("total_PERCENT")
    @Expose
    private String TOTAL_PERCENT;
    @SerializedName("essau_RATING")
    @Expose
    private String ESSAU_RATING;
    /**
     * Typed as Number rather than int, so the JSON number is kept in whatever Number type Gson
     * builds, and getNationalStat prints it through toString.
     */
    @SerializedName("rank_NATIONAL")
    @Expose
    private Number RANK_NATIONAL;
    @SerializedName("rank_REGIONAL")
    @Expose
    private Number RANK_REGIONAL;
    @SerializedName("trx_TARGET")
    @Expose
    private String TRX_TARGET;
    @SerializedName("trx_ACHIEVEMENT")
    @Expose
    private String TRX_ACHIEVEMENT;
    @SerializedName("trx_KPI_WEIGHTAGE")
    @Expose
    private String TRX_KPI_WEIGHTAGE;
    @SerializedName("strike_RATE_TARGET")
    @Expose
    private String STRIKE_RATE_TARGET;
    @SerializedName("strike_RATE_ACHIEVEMENT")
    @Expose
    private String STRIKE_RATE_ACHIEVEMENT;
    @SerializedName("strike_RATE_KPI_WEIGHTAGE")
    @Expose
    private String STRIKE_RATE_KPI_WEIGHTAGE;
    @SerializedName("act_UDDOKTA_1LAC_TXN_TARGET")
    @Expose
    private String ACT_UDDOKTA_1LAC_TXN_TARGET;
    @SerializedName("act_UDDOKTA_1LAC_TXN_ACHIEVEMENT")
    @Expose
    private String ACT_UDDOKTA_1LAC_TXN_ACHIEVEMENT;
    @SerializedName("act_UDDOKTA_1LAC_TXN_KPI_WEIGHTAGE")
    @Expose
    private String ACT_UDDOKTA_1LAC_TXN_KPI_WEIGHTAGE;
    @SerializedName("uddokta_EOD_60_TARGET")
    @Expose
    private String UDDOKTA_EOD_60_TARGET;
    @SerializedName("uddokta_EOD_60_ACHIEVEMENT")
    @Expose
    private String UDDOKTA_EOD_60_ACHIEVEMENT;
    @SerializedName("uddokta_EOD_60_KPI_WEIGHTAGE")
    @Expose
    private String UDDOKTA_EOD_60_KPI_WEIGHTAGE;
    @SerializedName("dso_NAME")
    @Expose
    private String DSO_NAME;
    /**
     * The JSON key here is dso_MASTER_WALTER and does not follow the field name, so incoming data
     * must use that exact key for this field to be filled.
     */
    @SerializedName("dso_MASTER_WALTER")
    @Expose
    private String DSO_MASTER_WALLET;
    @SerializedName("dso_CHILD_WALLET")
    @Expose
    private String DSO_CHILD_WALLET;
    @SerializedName("responsible_NAME")
    @Expose
    private String RESPONSIBLE_NAME;
    @SerializedName("responsible_MOBILE")
    @Expose
    private String RESPONSIBLE_MOBILE;
    @SerializedName("to_TM_PRO_NAME")
    @Expose
    private String TO_TM_PRO_NAME;
    @SerializedName("to_TM_PRO_MOBILE")
    @Expose
    private String TO_TM_PRO_MOBILE;
    @SerializedName("to_TM_PRO")
    @Expose
    private String TO_TM_PRO;
    @SerializedName("designation")
    @Expose
    private String DESIGNATION;
    private Boolean expanded = false;

    public String getCLUSTER_NAME() {
        return CLUSTER_NAME;
    }

    public void setCLUSTER_NAME(String CLUSTER_NAME) {
        this.CLUSTER_NAME = CLUSTER_NAME;
    }

    public String getCLUSTER_HEAD_MOBILE() {
        return CLUSTER_HEAD_MOBILE;
    }

    public void setCLUSTER_HEAD_MOBILE(String CLUSTER_HEAD_MOBILE) {
        this.CLUSTER_HEAD_MOBILE = CLUSTER_HEAD_MOBILE;
    }

    public String getREGION_NAME() {
        return REGION_NAME;
    }

    public void setREGION_NAME(String REGION_NAME) {
        this.REGION_NAME = REGION_NAME;
    }

    public String getRSM_NAME() {
        return RSM_NAME;
    }

    public void setRSM_NAME(String RSM_NAME) {
        this.RSM_NAME = RSM_NAME;
    }

    public String getRSM_MOBILE() {
        return RSM_MOBILE;
    }

    public void setRSM_MOBILE(String RSM_MOBILE) {
        this.RSM_MOBILE = RSM_MOBILE;
    }

    public String getAM_NAME() {
        return AM_NAME;
    }

    public void setAM_NAME(String AM_NAME) {
        this.AM_NAME = AM_NAME;
    }

    public String getAM_MOBILE() {
        return AM_MOBILE;
    }

    public void setAM_MOBILE(String AM_MOBILE) {
        this.AM_MOBILE = AM_MOBILE;
    }

    public String getDH_NAME() {
        return DH_NAME;
    }

    public void setDH_NAME(String DH_NAME) {
        this.DH_NAME = DH_NAME;
    }

    public String getDH_WALLET() {
        return DH_WALLET;
    }

    public void setDH_WALLET(String DH_WALLET) {
        this.DH_WALLET = DH_WALLET;
    }

    public String getTOTAL_PERCENT() {
        return TOTAL_PERCENT;
    }

    public void setTOTAL_PERCENT(String TOTAL_PERCENT) {
        this.TOTAL_PERCENT = TOTAL_PERCENT;
    }

    public String getESSAU_RATING() {
        return ESSAU_RATING;
    }

    public void setESSAU_RATING(String ESSAU_RATING) {
        this.ESSAU_RATING = ESSAU_RATING;
    }

    public Number getRANK_NATIONAL() {
        return RANK_NATIONAL;
    }

    public void setRANK_NATIONAL(Number RANK_NATIONAL) {
        this.RANK_NATIONAL = RANK_NATIONAL;
    }

    public Number getRANK_REGIONAL() {
        return RANK_REGIONAL;
    }

    public void setRANK_REGIONAL(Number RANK_REGIONAL) {
        this.RANK_REGIONAL = RANK_REGIONAL;
    }

    public String getTRX_TARGET() {
        return TRX_TARGET;
    }

    public void setTRX_TARGET(String TRX_TARGET) {
        this.TRX_TARGET = TRX_TARGET;
    }

    public String getTRX_ACHIEVEMENT() {
        return TRX_ACHIEVEMENT;
    }

    public void setTRX_ACHIEVEMENT(String TRX_ACHIEVEMENT) {
        this.TRX_ACHIEVEMENT = TRX_ACHIEVEMENT;
    }

    public String getTRX_KPI_WEIGHTAGE() {
        return TRX_KPI_WEIGHTAGE;
    }

    public void setTRX_KPI_WEIGHTAGE(String TRX_KPI_WEIGHTAGE) {
        this.TRX_KPI_WEIGHTAGE = TRX_KPI_WEIGHTAGE;
    }

    public String getSTRIKE_RATE_TARGET() {
        return STRIKE_RATE_TARGET;
    }

    public void setSTRIKE_RATE_TARGET(String STRIKE_RATE_TARGET) {
        this.STRIKE_RATE_TARGET = STRIKE_RATE_TARGET;
    }

    public String getSTRIKE_RATE_ACHIEVEMENT() {
        return STRIKE_RATE_ACHIEVEMENT;
    }

    public void setSTRIKE_RATE_ACHIEVEMENT(String STRIKE_RATE_ACHIEVEMENT) {
        this.STRIKE_RATE_ACHIEVEMENT = STRIKE_RATE_ACHIEVEMENT;
    }

    public String getSTRIKE_RATE_KPI_WEIGHTAGE() {
        return STRIKE_RATE_KPI_WEIGHTAGE;
    }

    public void setSTRIKE_RATE_KPI_WEIGHTAGE(String STRIKE_RATE_KPI_WEIGHTAGE) {
        this.STRIKE_RATE_KPI_WEIGHTAGE = STRIKE_RATE_KPI_WEIGHTAGE;
    }

    public String getACT_UDDOKTA_1LAC_TXN_TARGET() {
        return ACT_UDDOKTA_1LAC_TXN_TARGET;
    }

    public void setACT_UDDOKTA_1LAC_TXN_TARGET(String ACT_UDDOKTA_1LAC_TXN_TARGET) {
        this.ACT_UDDOKTA_1LAC_TXN_TARGET = ACT_UDDOKTA_1LAC_TXN_TARGET;
    }

    public String getACT_UDDOKTA_1LAC_TXN_ACHIEVEMENT() {
        return ACT_UDDOKTA_1LAC_TXN_ACHIEVEMENT;
    }

    public void setACT_UDDOKTA_1LAC_TXN_ACHIEVEMENT(String ACT_UDDOKTA_1LAC_TXN_ACHIEVEMENT) {
        this.ACT_UDDOKTA_1LAC_TXN_ACHIEVEMENT = ACT_UDDOKTA_1LAC_TXN_ACHIEVEMENT;
    }

    public String getACT_UDDOKTA_1LAC_TXN_KPI_WEIGHTAGE() {
        return ACT_UDDOKTA_1LAC_TXN_KPI_WEIGHTAGE;
    }

    public void setACT_UDDOKTA_1LAC_TXN_KPI_WEIGHTAGE(String ACT_UDDOKTA_1LAC_TXN_KPI_WEIGHTAGE) {
        this.ACT_UDDOKTA_1LAC_TXN_KPI_WEIGHTAGE = ACT_UDDOKTA_1LAC_TXN_KPI_WEIGHTAGE;
    }

    public String getUDDOKTA_EOD_60_TARGET() {
        return UDDOKTA_EOD_60_TARGET;
    }

    public void setUDDOKTA_EOD_60_TARGET(String UDDOKTA_EOD_60_TARGET) {
        this.UDDOKTA_EOD_60_TARGET = UDDOKTA_EOD_60_TARGET;
    }

    public String getUDDOKTA_EOD_60_ACHIEVEMENT() {
        return UDDOKTA_EOD_60_ACHIEVEMENT;
    }

    public void setUDDOKTA_EOD_60_ACHIEVEMENT(String UDDOKTA_EOD_60_ACHIEVEMENT) {
        this.UDDOKTA_EOD_60_ACHIEVEMENT = UDDOKTA_EOD_60_ACHIEVEMENT;
    }

    public String getUDDOKTA_EOD_60_KPI_WEIGHTAGE() {
        return UDDOKTA_EOD_60_KPI_WEIGHTAGE;
    }

    public void setUDDOKTA_EOD_60_KPI_WEIGHTAGE(String UDDOKTA_EOD_60_KPI_WEIGHTAGE) {
        this.UDDOKTA_EOD_60_KPI_WEIGHTAGE = UDDOKTA_EOD_60_KPI_WEIGHTAGE;
    }

    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Returns the Boolean object, so it gives null if setExpanded(null) was called.
     */
    public Boolean isExpanded() {
        return expanded;
    }

    public String getDSO_NAME() {
        return DSO_NAME;
    }

    public void setDSO_NAME(String DSO_NAME) {
        this.DSO_NAME = DSO_NAME;
    }

    public String getDSO_MASTER_WALLET() {
        return DSO_MASTER_WALLET;
    }

    public void setDSO_MASTER_WALLET(String DSO_MASTER_WALLET) {
        this.DSO_MASTER_WALLET = DSO_MASTER_WALLET;
    }

    public String getDSO_CHILD_WALLET() {
        return DSO_CHILD_WALLET;
    }

    public void setDSO_CHILD_WALLET(String DSO_CHILD_WALLET) {
        this.DSO_CHILD_WALLET = DSO_CHILD_WALLET;
    }

    public String getRESPONSIBLE_NAME() {
        return RESPONSIBLE_NAME;
    }

    public void setRESPONSIBLE_NAME(String RESPONSIBLE_NAME) {
        this.RESPONSIBLE_NAME = RESPONSIBLE_NAME;
    }

    public String getRESPONSIBLE_MOBILE() {
        return RESPONSIBLE_MOBILE;
    }

    public void setRESPONSIBLE_MOBILE(String RESPONSIBLE_MOBILE) {
        this.RESPONSIBLE_MOBILE = RESPONSIBLE_MOBILE;
    }

    public String getTO_TM_PRO_NAME() {
        return TO_TM_PRO_NAME;
    }

    public void setTO_TM_PRO_NAME(String TO_TM_PRO_NAME) {
        this.TO_TM_PRO_NAME = TO_TM_PRO_NAME;
    }

    public String getTO_TM_PRO_MOBILE() {
        return TO_TM_PRO_MOBILE;
    }

    public void setTO_TM_PRO_MOBILE(String TO_TM_PRO_MOBILE) {
        this.TO_TM_PRO_MOBILE = TO_TM_PRO_MOBILE;
    }

    public String getTO_TM_PRO() {
        return TO_TM_PRO;
    }

    public void setTO_TM_PRO(String TO_TM_PRO) {
        this.TO_TM_PRO = TO_TM_PRO;
    }

    public String getDESIGNATION() {
        return DESIGNATION;
    }

    public void setDESIGNATION(String DESIGNATION) {
        this.DESIGNATION = DESIGNATION;
    }

    /**
     * Picks the name field for the level given by the role. HQ and CH share the cluster name, and
     * PRO, TO, TM and DH share DH_NAME. Any Role constant not listed falls to default and gets
     * "---". A listed role whose field was absent from the JSON returns null, not the placeholder.
     * A null userRole throws NullPointerException at the switch.
     */
    public String getName(Role userRole){
        switch (userRole){
            case HQ:
            case CH:
                return CLUSTER_NAME;
            case RSM:
                return RSM_NAME;
            case AM:
                return AM_NAME;
            case PRO:
            case TO:
            case TM:
            case DH:
                return DH_NAME;
            case DSO:
                return DSO_NAME;
            default:
                return BLANK_TEXT_PLACEHOLDER;
        }
    }

    public String getEssauPercent(){
        // Only the exact text "%" becomes the placeholder: "%" gives "---", while "85%" and "" are
        // returned unchanged. equals is called on TOTAL_PERCENT itself, so it must be non-null.
        return TOTAL_PERCENT.equals("%")?BLANK_TEXT_PLACEHOLDER:TOTAL_PERCENT;
    }
    public String getEssauRating(){
        // Replaces only null with the placeholder; the text is returned as-is and is not checked
        // against ESSAURating.
        return getESSAU_RATING() == null ?BLANK_TEXT_PLACEHOLDER:getESSAU_RATING();
    }

    public String getRegionalStat(){
        // toString is called directly on the rank, so RANK_REGIONAL must have been filled; the
        // same holds for RANK_NATIONAL in getNationalStat.
        return getRANK_REGIONAL().toString();
    }
    public String getNationalStat(){
        return getRANK_NATIONAL().toString();
    }

    public String getMonthlyTRx(){
        // Monthly takes part 0 of the split and MTD takes part 1. Each getter calls getStats on
        // its own, so the achievement string is matched again on every call. If only one part is
        // found, getMonthlyTRx gives that part plus "%" and getMTDTRx gives "---%".
        return getStats(getTRX_ACHIEVEMENT())[0]+"%";
    }
    public String getMTDTRx(){
        return getStats(getTRX_ACHIEVEMENT())[1]+"%";
    }
    public String getWgtTRx(){
        // The weightage is returned raw, with no placeholder for null and no "%" appended.
        return getTRX_KPI_WEIGHTAGE();
    }

    public String getMonthlyStrikeRate(){
        // Uses the same two-part split as the TRx getters, applied to STRIKE_RATE_ACHIEVEMENT; a
        // null achievement makes getStats throw.
        return getStats(getSTRIKE_RATE_ACHIEVEMENT())[0]+"%";
    }
    public String getMTDStrikeRate(){
        return getStats(getSTRIKE_RATE_ACHIEVEMENT())[1]+"%";
    }
    public String getWgtStrikeRate(){
        return getSTRIKE_RATE_KPI_WEIGHTAGE();
    }

    public String getMonthlyEOD(){
        // Reads UDDOKTA_EOD_60_ACHIEVEMENT through the same first-part and second-part split.
        return getStats(getUDDOKTA_EOD_60_ACHIEVEMENT())[0]+"%";
    }
    public String getMTDEOD(){
        return getStats(getUDDOKTA_EOD_60_ACHIEVEMENT())[1]+"%";
    }
    public String getWgtEOD(){
        return getUDDOKTA_EOD_60_KPI_WEIGHTAGE();
    }

    public String getMonthlyAUT(){
        // Reads ACT_UDDOKTA_1LAC_TXN_ACHIEVEMENT through the same split, with the weightage below
        // returned untouched.
        return getStats(getACT_UDDOKTA_1LAC_TXN_ACHIEVEMENT())[0]+"%";
    }
    public String getMTDAUT(){
        return getStats(getACT_UDDOKTA_1LAC_TXN_ACHIEVEMENT())[1]+"%";
    }
    public String getWgtAUT(){
        return getACT_UDDOKTA_1LAC_TXN_KPI_WEIGHTAGE();
    }

    // Splits an achievement value into its monthly and MTD parts
    public String[] getStats(String data){
        // The Pattern comes from the shared PatternFactory instance, looked up by type, but a new
        // Matcher is made on each call, so no match position carries over between calls.
        Matcher matcher = PatternFactory.getInstance().getPattern(PatternType.MONTHLY_MTD_SPLITTER_PATTERN).matcher(data);
        // Always length two: slot 0 is read by the Monthly getters and slot 1 by the MTD getters.
        String[] val = new String[2];
        // If data holds fewer than two matches, each missing part gets the placeholder. Matches
        // after the second are ignored. A null data throws before the loop.
        for (int i = 0; i < 2; i++) {
            // Each find resumes after the previous match, so the first pass takes capture group 1
            // of the first match and the second pass takes group 1 of the next one.
            val[i] = matcher.find() ? matcher.group(1) : BLANK_TEXT_PLACEHOLDER;
        }
        return val;
    }
}
