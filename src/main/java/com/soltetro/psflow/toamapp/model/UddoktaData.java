/*
 * Holds one partner's record from JSON: mobile numbers for the partner, agent, DSO and DH, the
 * partner status and type as strings, and seven numeric values. Each field is bound by
 * @SerializedName to a key whose prefix is lower case while the field name is all upper case; for
 * example, partner_MOBILE_NO fills PARTNER_MOBILE_NO. @Expose keeps each field when Gson is told
 * to use only exposed fields. The accessors only read and write fields, and no value is checked or
 * converted.
 */
package com.soltetro.psflow.toamapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.it.soul.lab.sql.entity.Entity;

public class UddoktaData extends Entity {

    /**
     * Mobile numbers are kept as strings, so leading zeros and any symbols stay exactly as
     * received.
     */
    @Expose
    @SerializedName("partner_MOBILE_NO")
    private String PARTNER_MOBILE_NO;
    @Expose
    @SerializedName("partner_STATUS")
    private String PARTNER_STATUS;
    @Expose
    @SerializedName("partner_TYPE")
    private String PARTNER_TYPE;
    @Expose
    @SerializedName("agent_MOBILE_NO")
    private String AGENT_MOBILE_NO;
    @Expose
    @SerializedName("dso_MOBILE_NO")
    private String DSO_MOBILE_NO;
    @Expose
    @SerializedName("dh_MOBILE_NO")
    private String DH_MOBILE_NO;
    /**
     * The numeric values are typed Number rather than a primitive, so the record takes integer or
     * decimal values as the deserializer produces them. A missing key leaves the field null.
     */
    @Expose
    @SerializedName("eod_BALANCE_LTD")
    private Number EOD_BALANCE_LTD;
    @Expose
    @SerializedName("lifting_LTD")
    private Number LIFTING_LTD;
    @Expose
    @SerializedName("refund_LTD")
    private Number REFUND_LTD;
    @Expose
    @SerializedName("cash_IN_LTD")
    private Number CASH_IN_LTD;
    @Expose
    @SerializedName("cash_OUT_LTD")
    private Number CASH_OUT_LTD;
    @Expose
    @SerializedName("txn_CI_CO_LTD")
    private Number TXN_CI_CO_LTD;
    @Expose
    @SerializedName("customer_REGISTRATION_LTD")
    private Number CUSTOMER_REGISTRATION_LTD;

    public String getPARTNER_MOBILE_NO() {
        return PARTNER_MOBILE_NO;
    }

    /**
     * Setters store values as given, without trimming or validation.
     */
    public void setPARTNER_MOBILE_NO(String PARTNER_MOBILE_NO) {
        this.PARTNER_MOBILE_NO = PARTNER_MOBILE_NO;
    }

    public String getPARTNER_STATUS() {
        return PARTNER_STATUS;
    }

    public void setPARTNER_STATUS(String PARTNER_STATUS) {
        this.PARTNER_STATUS = PARTNER_STATUS;
    }

    public String getPARTNER_TYPE() {
        return PARTNER_TYPE;
    }

    public void setPARTNER_TYPE(String PARTNER_TYPE) {
        this.PARTNER_TYPE = PARTNER_TYPE;
    }

    public String getAGENT_MOBILE_NO() {
        return AGENT_MOBILE_NO;
    }

    public void setAGENT_MOBILE_NO(String AGENT_MOBILE_NO) {
        this.AGENT_MOBILE_NO = AGENT_MOBILE_NO;
    }

    public String getDSO_MOBILE_NO() {
        return DSO_MOBILE_NO;
    }

    public void setDSO_MOBILE_NO(String DSO_MOBILE_NO) {
        this.DSO_MOBILE_NO = DSO_MOBILE_NO;
    }

    public String getDH_MOBILE_NO() {
        return DH_MOBILE_NO;
    }

    public void setDH_MOBILE_NO(String DH_MOBILE_NO) {
        this.DH_MOBILE_NO = DH_MOBILE_NO;
    }

    /**
     * Returns null when eod_BALANCE_LTD was absent; calling intValue or doubleValue on that result
     * then throws NullPointerException.
     */
    public Number getEOD_BALANCE_LTD() {
        return EOD_BALANCE_LTD;
    }

    public void setEOD_BALANCE_LTD(Number EOD_BALANCE_LTD) {
        this.EOD_BALANCE_LTD = EOD_BALANCE_LTD;
    }

    public Number getLIFTING_LTD() {
        return LIFTING_LTD;
    }

    public void setLIFTING_LTD(Number LIFTING_LTD) {
        this.LIFTING_LTD = LIFTING_LTD;
    }

    public Number getREFUND_LTD() {
        return REFUND_LTD;
    }

    public void setREFUND_LTD(Number REFUND_LTD) {
        this.REFUND_LTD = REFUND_LTD;
    }

    public Number getCASH_IN_LTD() {
        return CASH_IN_LTD;
    }

    public void setCASH_IN_LTD(Number CASH_IN_LTD) {
        this.CASH_IN_LTD = CASH_IN_LTD;
    }

    public Number getCASH_OUT_LTD() {
        return CASH_OUT_LTD;
    }

    public void setCASH_OUT_LTD(Number CASH_OUT_LTD) {
        this.CASH_OUT_LTD = CASH_OUT_LTD;
    }

    public Number getTXN_CI_CO_LTD() {
        return TXN_CI_CO_LTD;
    }

    public void setTXN_CI_CO_LTD(Number TXN_CI_CO_LTD) {
        this.TXN_CI_CO_LTD = TXN_CI_CO_LTD;
    }

    /**
     * This getter has the same contract as the other Number getters: the caller picks the numeric
     * view and must handle null.
     */
    public Number getCUSTOMER_REGISTRATION_LTD() {
        return CUSTOMER_REGISTRATION_LTD;
    }

    public void setCUSTOMER_REGISTRATION_LTD(Number CUSTOMER_REGISTRATION_LTD) {
        this.CUSTOMER_REGISTRATION_LTD = CUSTOMER_REGISTRATION_LTD;
    }
}
