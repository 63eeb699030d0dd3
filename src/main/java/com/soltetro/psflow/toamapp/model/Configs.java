/*
 * Two integer settings read from JSON. For the maximum repeated visit count, any negative value is
 * turned into Integer.MAX_VALUE; the acceptable distance passes through unchanged.
 */
package com.soltetro.psflow.toamapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Configs {

    @Expose
    @SerializedName("max_repeated_visit_count")
    private int maxRepeatedVisitCount;

    @Expose
    @SerializedName("acceptable_distance_from_uddokta")
    private int acceptableDistanceFromUddokta;

    public int getMaxRepeatedVisitCount() {
        // Gson writes the field directly without calling the setter, so the negative check is
        // repeated here. A JSON value of -1 is stored as -1, then replaced by Integer.MAX_VALUE
        // and saved back on the first read.
        if (maxRepeatedVisitCount < 0) maxRepeatedVisitCount = Integer.MAX_VALUE;

        return maxRepeatedVisitCount;
    }

    /**
     * The Integer argument is unboxed for the comparison, so it must not be null.
     */
    public void setMaxRepeatedVisitCount(Integer maxRepeatedVisitCount) {
        if (maxRepeatedVisitCount < 0) this.maxRepeatedVisitCount = Integer.MAX_VALUE;
        else this.maxRepeatedVisitCount = maxRepeatedVisitCount;
    }

    public int getAcceptableDistanceFromUddokta() {
        return acceptableDistanceFromUddokta;
    }

    public void setAcceptableDistanceFromUddokta(Integer acceptableDistanceFromUddokta) {
        this.acceptableDistanceFromUddokta = acceptableDistanceFromUddokta;
    }

}
