/*
 * Holds the parsed statistics reply, with the two counts nested in a Stats object under the
 * "stats" key. Gson fills both levels, and the getters return the fields unchanged.
 */
package com.soltetro.psflow.toamapp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson body of the entry statistics shown on the dashboard.
 */
public class StatsResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private List<String> msg;
    @SerializedName("jwt")
    @Expose
    private String jwtToken;
    @SerializedName("stats")
    @Expose
    private Stats stats;

    public String getStatus() {
        return status;
    }

    public List<String> getMsg() {
        return msg;
    }

    public String getJwtToken() {
        return jwtToken;
    }

    public Stats getStats() {
        return stats;
    }

    /**
     * Entry counts as number text.
     */
    public static class Stats {

        /**
         * DashboardActivity reads these only when status is "success". It passes each through
         * Long.parseLong into the prefs and shows the raw text, so both must stay plain integer
         * text such as "12".
         */
        @SerializedName("todaysEntry")
        @Expose
        private String todaysEntry;
        @SerializedName("thisMonthEntry")
        @Expose
        private String thisMonthEntry;

        public String getTodaysEntry() {
            return todaysEntry;
        }

        public String getThisMonthEntry() {
            return thisMonthEntry;
        }
    }
}
