/*
 * Holds the parsed reply listing the user's leave applications, with one nested Application per
 * entry. Gson builds both levels from the keys in the @SerializedName annotations, and the getters
 * return the fields unchanged, so a missing key gives null.
 */
package com.soltetro.psflow.toamapp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson body listing the user's leave applications.
 */
public class MyLeaveAppliResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private List<String> msg;
    @SerializedName("jwt")
    @Expose
    private String jwtToken;
    /**
     * Null rather than an empty list when the reply has no "applications" key, so check it before
     * iterating.
     */
    @SerializedName("applications")
    @Expose
    private List<Application> applications;

    public String getStatus() {
        return status;
    }

    public List<String> getMsg() {
        return msg;
    }

    public String getJwtToken() {
        return jwtToken;
    }

    public List<Application> getApplications() {
        return applications;
    }

    /**
     * One leave application; dates are "yyyy-MM-dd" text, status PENDING, APPROVED or REJECTED.
     */
    public static class Application {

        /**
         * Dates stay strings, so any day arithmetic or comparison needs them parsed first.
         */
        @SerializedName("fromDate")
        @Expose
        private String fromDate;
        @SerializedName("tillDate")
        @Expose
        private String tillDate;
        /**
         * A count held as text, e.g. "3"; parse it before adding days together.
         */
        @SerializedName("totalDays")
        @Expose
        private String totalDays;
        @SerializedName("purposeDetail")
        @Expose
        private String purposeDetail;
        @SerializedName("status")
        @Expose
        private String status;

        public String getFromDate() {
            return fromDate;
        }

        public String getTillDate() {
            return tillDate;
        }

        public String getTotalDays() {
            return totalDays;
        }

        public String getPurposeDetail() {
            return purposeDetail;
        }

        public String getStatus() {
            return status;
        }
    }
}
