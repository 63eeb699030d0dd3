/*
 * Holds the parsed reply with the user's uddoktas. Gson maps each field from its annotated key,
 * and the getters return the fields unchanged, so missing keys read as null.
 */
package com.soltetro.psflow.toamapp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.soltetro.psflow.toamapp.model.Uddokta;
import java.util.List;

/**
 * Gson body of the assigned-uddokta call: the user's uddoktas, stored in tbl_uddokta.
 */
public class UddoktaResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private List<String> msg;
    /**
     * The renewed token sits in field jwt, read through getJwt().
     */
    @SerializedName("jwt")
    @Expose
    private String jwt;
    @SerializedName("data")
    @Expose
    private List<Uddokta> data;

    public String getStatus() {
        return status;
    }

    public List<String> getMsg() {
        return msg;
    }

    public String getJwt() {
        return jwt;
    }

    public List<Uddokta> getData() {
        return data;
    }
}
