/*
 * Holds one other-activity as a plain mutable bean: each private field has a getter and setter
 * pair, and no method checks, converts or derives any value. Every field except APP_VERSION starts
 * as null, or 0 for id, until a setter fills it; APP_VERSION starts at "3.1.1" in each new
 * instance and keeps it unless setAPP_VERSION replaces it.
 */
package com.soltetro.psflow.toamapp.post_body;

/**
 * One other-activity (start and end, places, photos, status "Running" or "Done"): a row of tbl_tmrOtherActivity and the JSON body of api/putOtherActivity.
 */
public class TmrOtherActivityPostBody {

    /**
     * Stays 0 until setId is called, because nothing else in this class assigns it.
     */
    private int id;
    private String userToken;
    /**
     * Set per instance, so an object built without calling setAPP_VERSION still reports "3.1.1",
     * while passing null to the setter makes it report null.
     */
    private String APP_VERSION = "3.1.1";
    /**
     * Dates, times and coordinates are kept as text exactly as set, so their format is whatever
     * the caller supplies.
     */
    private String startDate;
    private String startTime;
    private String endDate;
    private String endTime;
    private String startLatitude;
    private String startLongitude;
    private String endLatitude;
    private String endLongitude;
    private String activityType;
    /**
     * The photo fields hold the caller's string unchanged, and nothing here encodes or decodes it.
     */
    private String startPhotoString;
    private String endPhotoString;
    /**
     * Any string is accepted here, because no setter limits it to particular values.
     */
    private String activityStatus;
    private String comment;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getAPP_VERSION() {
        return APP_VERSION;
    }

    /**
     * Replaces the default version text set at construction.
     */
    public void setAPP_VERSION(String APP_VERSION) {
        this.APP_VERSION = APP_VERSION;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(String startLatitude) {
        this.startLatitude = startLatitude;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(String startLongitude) {
        this.startLongitude = startLongitude;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(String endLatitude) {
        this.endLatitude = endLatitude;
    }

    public String getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(String endLongitude) {
        this.endLongitude = endLongitude;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getStartPhotoString() {
        return startPhotoString;
    }

    public void setStartPhotoString(String startPhotoString) {
        this.startPhotoString = startPhotoString;
    }

    public String getEndPhotoString() {
        return endPhotoString;
    }

    public void setEndPhotoString(String endPhotoString) {
        this.endPhotoString = endPhotoString;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
