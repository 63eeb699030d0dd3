/*
 * Maps a leave-statistics reply onto fields Gson fills by their @SerializedName keys: status,
 * messages, the last leave date as a string, the total leave days and a "jwt" token.
 */
package com.soltetro.psflow.toamapp.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyNewLeaveStats {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("msg")
    @Expose
    private List<String> msg = null;
    /**
     * Date kept as the raw string from the reply; its format is not parsed or checked here.
     */
    @SerializedName("lastLeaveDate")
    @Expose
    private String lastLeaveDate;
    /**
     * An Integer rather than int, so a reply without "totalLeaveDays" leaves it null, and unboxing
     * getTotalLeaveDays into an int would then throw NullPointerException.
     */
    @SerializedName("totalLeaveDays")
    @Expose
    private Integer totalLeaveDays;

    @SerializedName("jwt")
    @Expose
    private String jwtToken;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<String> getMsg() {
        return msg;
    }

    public void setMsg(List<String> msg) {
        this.msg = msg;
    }

    public String getLastLeaveDate() {
        return lastLeaveDate;
    }

    public void setLastLeaveDate(String lastLeaveDate) {
        this.lastLeaveDate = lastLeaveDate;
    }

    public Integer getTotalLeaveDays() {
        return totalLeaveDays;
    }

    public void setTotalLeaveDays(Integer totalLeaveDays) {
        this.totalLeaveDays = totalLeaveDays;
    }

    public String getJwtToken() {
        return jwtToken;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

}
