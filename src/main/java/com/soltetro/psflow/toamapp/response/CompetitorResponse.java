/*
 * Gson fills these four fields from the JSON keys named in their @SerializedName annotations. The
 * class has only getters, so its values come from deserialization alone, and a key missing from
 * the body leaves its field null.
 */
package com.soltetro.psflow.toamapp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.soltetro.psflow.toamapp.model.Competitor;
import java.util.List;

/**
 * Gson body listing the competitors of the competitor form.
 */
public class CompetitorResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private List<String> msg;
    /**
     * Read from the JSON key "jwt", not from the field name.
     */
    @SerializedName("jwt")
    @Expose
    private String jwtToken;
    @SerializedName("competitors")
    @Expose
    private List<Competitor> competitors;

    public String getStatus() {
        return status;
    }

    public List<String> getMsg() {
        return msg;
    }

    public String getJwtToken() {
        return jwtToken;
    }

    public List<Competitor> getCompetitors() {
        return competitors;
    }
}
