package com.soltetro.psflow.toamapp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson body of the distribution-house call: data carries the list as JSON text.
 */
public class DHouseRespons {

    @SerializedName("data")
    @Expose
    private String data;

    public String getData() {
        return data;
    }
}
