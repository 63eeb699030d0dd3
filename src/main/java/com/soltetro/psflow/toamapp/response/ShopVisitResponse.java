package com.soltetro.psflow.toamapp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Common Gson body of the form calls: status, messages for the user and the renewed token.
 */
public class ShopVisitResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private List<String> msg;
    @SerializedName("jwt")
    @Expose
    private String jwtToken;

    public String getStatus() {
        return status;
    }

    public List<String> getMsg() {
        return msg;
    }

    public String getJwtToken() {
        return jwtToken;
    }
}
