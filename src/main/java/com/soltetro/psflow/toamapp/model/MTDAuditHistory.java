/*
 * Carries one wallet's audit tally: a wallet, a name and a count, each bound to a snake_case JSON
 * key through Gson annotations, with plain accessors and a readable toString.
 */
package com.soltetro.psflow.toamapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MTDAuditHistory {

    @Expose
    @SerializedName("uddokta_wallet")
    private String uddoktaWallet;
    @Expose
    @SerializedName("uddokta_name")
    private String uddoktaName;
    /**
     * This is a primitive int, so a missing uniq_audit_count key leaves it at 0 rather than null.
     */
    @Expose
    @SerializedName("uniq_audit_count")
    private int AuditCount;

    public String getUddoktaWallet() {
        return uddoktaWallet;
    }

    public void setUddoktaWallet(String uddoktaWallet) {
        this.uddoktaWallet = uddoktaWallet;
    }

    public String getUddoktaName() {
        return uddoktaName;
    }

    public void setUddoktaName(String uddoktaName) {
        this.uddoktaName = uddoktaName;
    }

    public int getAuditCount() {
        return AuditCount;
    }

    public void setAuditCount(int auditCount) {
        AuditCount = auditCount;
    }

    @Override
    public String toString() {
        // The count is printed inside quotes like the string fields, for example AuditCount='3'.
        return "MTDAuditHistory{" +
                "uddoktaWallet='" + uddoktaWallet + '\'' +
                ", uddoktaName='" + uddoktaName + '\'' +
                ", AuditCount='" + AuditCount + '\'' +
                '}';
    }

}
