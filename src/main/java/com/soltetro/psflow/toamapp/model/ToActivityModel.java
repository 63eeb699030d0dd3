/*
 * Plain holder of one activity entry. DataDAO_Impl binds its nine fields by getter into
 * tbl_toActivity and rebuilds it through the setters when reading. The two-argument constructor
 * starts an entry with only its date and user token.
 */
package com.soltetro.psflow.toamapp.model;

/**
 * One activity entry (details, place and two selfies), a row of tbl_toActivity until DataSyncWorker sends it.
 */
public class ToActivityModel {

    /**
     * Stays 0 until the entry is stored; the insert turns 0 into NULL so SQLite assigns the id.
     * Deleting needs the stored id, because the delete matches on id alone.
     */
    private int id;
    private String date;
    private String userToken;
    private String time;
    /**
     * Coordinates are kept and stored as text, not as numbers.
     */
    private String latitude;
    private String longitude;
    private String activityDetails;
    /**
     * Base64 JPEG text, as Operation.getResizedBitmap gives it.
     */
    private String selfieOne;
    private String selfieTwo;

    public ToActivityModel() {
    }

    /**
     * Sets only the date and the user token. The id stays 0, and every other field stays null,
     * which binds as NULL when saved.
     */
    public ToActivityModel(String date, String userToken) {
        this.date = date;
        this.userToken = userToken;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getActivityDetails() {
        return activityDetails;
    }

    public void setActivityDetails(String activityDetails) {
        this.activityDetails = activityDetails;
    }

    public String getSelfieOne() {
        return selfieOne;
    }

    public void setSelfieOne(String selfieOne) {
        this.selfieOne = selfieOne;
    }

    public String getSelfieTwo() {
        return selfieTwo;
    }

    public void setSelfieTwo(String selfieTwo) {
        this.selfieTwo = selfieTwo;
    }
}
