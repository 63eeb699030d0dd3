/*
 * Holds a reply that Gson fills from JSON: a "status" string, a nested Configs object and a "jwt"
 * token, each matched by its @SerializedName key.
 */
package com.soltetro.psflow.toamapp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.soltetro.psflow.toamapp.model.Configs;

public class ConfigsResponse {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Stays null when the reply has no "configs" key, so read its fields only after a null check.
     */
    @SerializedName("configs")
    @Expose
    private Configs configs;
    @SerializedName("jwt")
    @Expose
    private String jwt;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Configs getConfigs() {
        return configs;
    }

    public void setConfigs(Configs configs) {
        this.configs = configs;
    }

    public String getJwt() {
        return jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

}
