/*
 * Maps a reply with a status, a list of messages, a nested data object and a "jwt" token onto
 * fields that Gson fills by their @SerializedName keys. The nested Data type holds whether start
 * and end records exist, as integers, with their times as strings. No values are converted or
 * checked here.
 */
package com.soltetro.psflow.toamapp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DayStartEndDataResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private List<String> msg = null;
    @SerializedName("data")
    @Expose
    private Data data;

    @SerializedName("jwt")
    @Expose
    private String jwtToken;

    public String getStatus() {
        return status;
    }

    public List<String> getMsg() {
        return msg;
    }

    public void setMsg(List<String> msg) {
        this.msg = msg;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getJwtToken() {
        return jwtToken;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public static class Data {

        @SerializedName("has_start_data")
        @Expose
        private int hasStartData;

        @SerializedName("start_time")
        @Expose
        private String startTime;

        @SerializedName("has_end_data")
        @Expose
        private int hasEndData;

        @SerializedName("end_time")
        @Expose
        private String endTime;

        public int getHasStartData() {
            return hasStartData;
        }

        public void setHasStartData(int hasStartData) {
            this.hasStartData = hasStartData;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getHasEndData() {
            return hasEndData;
        }

        public void setHasEndData(int hasEndData) {
            this.hasEndData = hasEndData;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

    }
}
