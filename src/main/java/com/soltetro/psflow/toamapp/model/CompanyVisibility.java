/*
 * Plain Gson model for one name with its share quantity and share percentage, read from snake_case
 * keys.
 */
package com.soltetro.psflow.toamapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyVisibility {

    @Expose
    @SerializedName("name")
    private String name;
    /**
     * The quantity and percentage are held as strings exactly as received. No range check applies,
     * and any arithmetic needs them parsed first.
     */
    @Expose
    @SerializedName("share_qty")
    private String shareQty;
    @Expose
    @SerializedName("share_percentage")
    private String sharePercentage;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShareQty() {
        return shareQty;
    }

    public void setShareQty(String shareQty) {
        this.shareQty = shareQty;
    }

    public String getSharePercentage() {
        return sharePercentage;
    }

    public void setSharePercentage(String sharePercentage) {
        this.sharePercentage = sharePercentage;
    }
}
