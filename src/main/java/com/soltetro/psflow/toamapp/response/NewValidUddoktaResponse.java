/*
 * Holds the parsed reply of the uddokta number check. Gson maps each field from its annotated key,
 * and the getters return the fields unchanged.
 */
package com.soltetro.psflow.toamapp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.soltetro.psflow.toamapp.model.Uddokta;
import java.util.List;

/**
 * Gson body of the uddokta number check: the uddokta when the number is valid.
 */
public class NewValidUddoktaResponse {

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
     * Null whenever the reply carries no "uddoktaData" object, so test it before reading the
     * uddokta.
     */
    @SerializedName("uddoktaData")
    @Expose
    private Uddokta uddoktaData;

    public String getStatus() {
        return status;
    }

    public List<String> getMsg() {
        return msg;
    }

    public String getJwtToken() {
        return jwtToken;
    }

    public Uddokta getUddoktaData() {
        return uddoktaData;
    }
}
