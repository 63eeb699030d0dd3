/*
 * Plain holder of one location fix. DataDAO_Impl binds it into tbl_toTmoTracking by getter and
 * rebuilds it through the setters. The six-argument constructor fills everything except the id.
 */
package com.soltetro.psflow.toamapp.model;

/**
 * One location fix of the signed-in user, a row of tbl_toTmoTracking until TrackingDataSyncWorker uploads it (Gson element of TrackingDataPostModel.data).
 */
public class ToTmoTrackingModel {

    /**
     * 0 for a new fix, which the insert turns into a fresh row id. Deleting one row, or deleting
     * by a list of ids, both need the stored id.
     */
    private int id;
    private String date;
    private String time;
    private String userToken;
    /**
     * Latitude and longitude are text.
     */
    private String latitude;
    private String longitude;
    /**
     * The AssistedGPS preference at the time of the fix.
     */
    private int assistedGPS;

    public ToTmoTrackingModel() {
    }

    /**
     * Arguments go date, userToken, time, which differs from the table's column order of date,
     * time, userToken. Positional calls must follow this signature, not the column list.
     */
    public ToTmoTrackingModel(String date, String userToken, String time, String latitude, String longitude, int assistedGPS) {
        this.date = date;
        this.userToken = userToken;
        this.time = time;
        this.latitude = latitude;
        this.longitude = longitude;
        this.assistedGPS = assistedGPS;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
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

    public int getAssistedGPS() {
        return assistedGPS;
    }

    public void setAssistedGPS(int assistedGPS) {
        this.assistedGPS = assistedGPS;
    }
}
