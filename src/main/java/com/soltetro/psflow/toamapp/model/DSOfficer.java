/*
 * Holds a DSO's name plus master and child wallet values, mapped through @SerializedName keys
 * without @Expose.
 */
package com.soltetro.psflow.toamapp.model;

import com.google.gson.annotations.SerializedName;
import com.it.soul.lab.sql.entity.Entity;

public class DSOfficer extends Entity {

    @SerializedName("DSO_NAME")
    private String name;

    @SerializedName("DSO_MASTER_WALLET")
    private String masterWallet;

    @SerializedName("DSO_CHILD_WALLET")
    private String childWallet;

    public DSOfficer() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMasterWallet() {
        return masterWallet;
    }

    public void setMasterWallet(String masterWallet) {
        this.masterWallet = masterWallet;
    }

    public String getChildWallet() {
        return childWallet;
    }

    public void setChildWallet(String childWallet) {
        this.childWallet = childWallet;
    }

    @Override
    public String toString() {
        // Shows the name with the master wallet in parentheses: name A and wallet W give "A (W)".
        // The child wallet is left out, and null parts print as null.
        return name + " (" + masterWallet + ")";
    }
}
