package com.soltetro.psflow.toamapp.model;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Represents the data model for tracking data post request.</p>
 *
 * <p>This class is used to encapsulate the tracking data for a user and send it to the server.</p>
 *
 */
public class TrackingDataPostModel {
    /**
     * The API endpoint for the tracking data post request.
     */
    private String API = "putLocationTrackingData";

    /**
     * The version of the application.
     */
    private String APP_VERSION = "3.1.1";

    /**
     * The user token for authentication.
     */
    private String userToken;

    /**
     * The list of tracking data records.
     */
    private List<ToTmoTrackingModel> data;

    /**
     * Constructs a new instance of {@link TrackingDataPostModel}.
     *
     * @param userToken the user token for authentication
     * @param data the list of tracking data records
     */
    public TrackingDataPostModel(String userToken, List<ToTmoTrackingModel> data) {
        // The list reference is stored as given, so later changes to the caller's list show up in
        // this model.
        this.userToken = userToken;
        this.data = data;
    }

    /**
     * Returns the API endpoint for the tracking data post request.
     *
     * @return the API endpoint
     */
    public String getAPI() {
        return API;
    }

    /**
     * Sets the API endpoint for the tracking data post request.
     *
     * @param API the new API endpoint
     */
    public void setAPI(String API) {
        this.API = API;
    }

    /**
     * Returns the version of the application.
     *
     * @return the application version
     */
    public String getAPP_VERSION() {
        return APP_VERSION;
    }

    /**
     * Sets the version of the application.
     *
     * @param APP_VERSION the new application version
     */
    public void setAPP_VERSION(String APP_VERSION) {
        this.APP_VERSION = APP_VERSION;
    }

    /**
     * Returns the user token for authentication.
     *
     * @return the user token
     */
    public String getUserToken() {
        return userToken;
    }

    /**
     * Sets the user token for authentication.
     *
     * @param userToken the new user token
     */
    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    /**
     * Returns the list of tracking data records.
     *
     * @return the list of tracking data records
     */
    public List<ToTmoTrackingModel> getData() {
        return data;
    }

    /**
     * Sets the list of tracking data records.
     *
     * @param data the new list of tracking data records
     */
    public void setData(ArrayList<ToTmoTrackingModel> data) {
        this.data = data;
    }
}
