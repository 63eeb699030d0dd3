/*
 * Holds one date value, read as text under the key LAST_UPDATE_DATE, on a class that extends
 * Entity; the string is kept as received and no date parsing happens here.
 */
package com.soltetro.psflow.toamapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.it.soul.lab.sql.entity.Entity;

public class LastUpdateDate extends Entity {

    @Expose
    @SerializedName("LAST_UPDATE_DATE")
    private String LAST_UPDATE_DATE;

    public String getLAST_UPDATE_DATE() {
        return LAST_UPDATE_DATE;
    }

    public void setLAST_UPDATE_DATE(String LAST_UPDATE_DATE) {
        this.LAST_UPDATE_DATE = LAST_UPDATE_DATE;
    }
}
