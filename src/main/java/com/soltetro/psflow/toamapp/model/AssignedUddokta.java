/*
 * Gson-mapped record of one agent assignment: registration date, agent mobile number, name and
 * status, and the DSO and DH mobile numbers, all kept as plain strings, plus a nested Uddokta
 * object. Each field carries @Expose and a fixed JSON key. The class extends Entity, and its
 * getters and setters only read and write the fields.
 */
package com.soltetro.psflow.toamapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.it.soul.lab.sql.entity.Entity;

public class AssignedUddokta extends Entity {

    @Expose
    @SerializedName("registration_DATE")
    private String registrationDate;
    @Expose
    @SerializedName("agent_MOBILE_NO")
    private String agentMobileNo;
    @Expose
    @SerializedName("agent_NAME")
    private String agentName;
    @Expose
    @SerializedName("agent_STATUS")
    private String agentStatus;
    @Expose
    @SerializedName("dso_MOBILE_NO")
    private String dsoMobileNo;
    @Expose
    @SerializedName("dh_MOBILE_NO")
    private String dhMobileNo;
    /**
     * Nested object read from the uddoktaInfo key; it stays null when that key is absent from the
     * JSON.
     */
    @Expose
    @SerializedName("uddoktaInfo")
    private Uddokta uddoktaInfo;

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public String getAgentMobileNo() {
        return agentMobileNo;
    }

    public void setAgentMobileNo(String agentMobileNo) {
        this.agentMobileNo = agentMobileNo;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getAgentStatus() {
        return agentStatus;
    }

    public void setAgentStatus(String agentStatus) {
        this.agentStatus = agentStatus;
    }

    public String getDsoMobileNo() {
        return dsoMobileNo;
    }

    public void setDsoMobileNo(String dsoMobileNo) {
        this.dsoMobileNo = dsoMobileNo;
    }

    public String getDhMobileNo() {
        return dhMobileNo;
    }

    public void setDhMobileNo(String dhMobileNo) {
        this.dhMobileNo = dhMobileNo;
    }

    public Uddokta getUddoktaInfo() {
        return uddoktaInfo;
    }

    public void setUddoktaInfo(Uddokta uddoktaInfo) {
        this.uddoktaInfo = uddoktaInfo;
    }

    /**
     * Prints uddoktaInfo through its own toString, and writes any null field as the text null.
     */
    @Override
    public String toString() {
        return "AssignedUddokta{" +
                "registrationDate='" + registrationDate + '\'' +
                ", agentMobileNo='" + agentMobileNo + '\'' +
                ", agentName='" + agentName + '\'' +
                ", agentStatus='" + agentStatus + '\'' +
                ", dsoMobileNo='" + dsoMobileNo + '\'' +
                ", dhMobileNo='" + dhMobileNo + '\'' +
                ", uddoktaInfo=" + uddoktaInfo +
                '}';
    }
}
