package com.soltetro.psflow.toamapp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the re-login call: on status "success" jwt holds the new token.
 */
public class ReAuthResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("jwt")
    @Expose
    private String jwtToken;

    public String getStatus() {
        return status;
    }

    public String getJwtToken() {
        return jwtToken;
    }
}
