package com.soltetro.psflow.toamapp.model;

/**
 * One activity type offered on the other-activity screen (Gson element of TmrOtherActivityTypeResponse), cached in tbl_tmrOtherActivityType.
 */
public class TmrOtherActivityType {

    private int id;
    private String activityType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    /**
     * The spinner on the other-activity screen shows the type name.
     */
    @Override
    public String toString() {
        return activityType;
    }
}
