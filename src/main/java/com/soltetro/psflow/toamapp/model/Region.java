/*
 * Maps a region row's REGION_NAME, RSM_NAME and RSM_MOBILE keys to fields through Gson names, on a
 * class that extends Entity.
 */
package com.soltetro.psflow.toamapp.model;

import com.google.gson.annotations.SerializedName;
import com.it.soul.lab.sql.entity.Entity;

public class Region extends Entity {

    @SerializedName("REGION_NAME")
    private String name;
    @SerializedName("RSM_NAME")
    private String rsmName;
    /**
     * The RSM_MOBILE key fills rsmWallet, so getRsmWallet returns that mobile value.
     */
    @SerializedName("RSM_MOBILE")
    private String rsmWallet;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRsmName() {
        return rsmName;
    }

    public void setRsmName(String rsmName) {
        this.rsmName = rsmName;
    }

    public String getRsmWallet() {
        return rsmWallet;
    }

    public void setRsmWallet(String rsmWallet) {
        this.rsmWallet = rsmWallet;
    }
}
