/*
 * Holds the parsed visibility-share reply. Gson fills each annotated field from its key, and its
 * getter returns it unchanged.
 */
package com.soltetro.psflow.toamapp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.soltetro.psflow.toamapp.model.CompanyVisibility;
import java.util.List;

/**
 * Gson body of the visibility-share call.
 */
public class VisibilityResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private List<String> msg;
    @SerializedName("jwt")
    @Expose
    private String jwtToken;
    /**
     * DashboardActivity shows this list without checking status; a null or empty list switches to
     * the no-data text.
     */
    @SerializedName("data")
    @Expose
    private List<CompanyVisibility> data;

    public String getStatus() {
        return status;
    }

    public List<String> getMsg() {
        return msg;
    }

    public String getJwtToken() {
        return jwtToken;
    }

    public List<CompanyVisibility> getData() {
        return data;
    }
}
