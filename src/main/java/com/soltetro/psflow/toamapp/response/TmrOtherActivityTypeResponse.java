/*
 * Holds the parsed list of activity types. Unlike most replies here it carries no "jwt" key, so
 * there is no renewed token to read from it.
 */
package com.soltetro.psflow.toamapp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.soltetro.psflow.toamapp.model.TmrOtherActivityType;
import java.util.List;

/**
 * Gson body listing the activity types offered on the other-activity screen.
 */
public class TmrOtherActivityTypeResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private List<String> msg;
    /**
     * Null when the reply has no "activityTypes" key.
     */
    @SerializedName("activityTypes")
    @Expose
    private List<TmrOtherActivityType> activityTypes;

    public String getStatus() {
        return status;
    }

    public List<String> getMsg() {
        return msg;
    }

    public List<TmrOtherActivityType> getActivityTypes() {
        return activityTypes;
    }
}
