/*
 * Carries one installed-item entry: an id, an installed count, a name, yes/no-style flags held as
 * strings, an install limit and an order. Every field except id and numOfInstalledPOSM is
 * transient, so Java serialization, and Gson at its default settings, carry only those two fields.
 * The rest lives only in the in-memory object and is lost when the object is serialized and read
 * back.
 */
package com.soltetro.psflow.toamapp.model;

import java.io.Serializable;

public class InstalledPOSM implements Serializable {

    private int id;
    /**
     * transient drops this field from the serialized form; after deserialization it is null.
     */
    private  transient String POSMName;
    private  transient  String isInstallable;
    /**
     * The count is stored as a String, so parsing it as a number is left to whoever reads it.
     */
    private String numOfInstalledPOSM;
    private  transient  String isMaintainable;

    /**
     * The accessors sit above the field they use, which Java allows because member order inside a
     * class does not matter.
     */
    public String getPosmDigits() {
        return posmDigits;
    }

    public void setPosmDigits(String posmDigits) {
        this.posmDigits = posmDigits;
    }

    private  transient  String posmDigits;
    private  transient String isReplaceable;
    private transient String maxInstallationLimit;
    private transient Integer posmOrder;

    /**
     * The parameter order differs from the field order: the count comes third, before the three
     * flags, so positional callers must follow this list.
     */
    public InstalledPOSM(int id, String POSMName, String numOfInstalledPOSM, String isInstallable, String isMaintainable, String isReplaceable, String maxInstallationLimit, Integer posmOrder) {
        this.id = id;
        this.POSMName = POSMName;
        this.numOfInstalledPOSM = numOfInstalledPOSM;
        this.isInstallable = isInstallable;
        this.isMaintainable = isMaintainable;
        this.isReplaceable = isReplaceable;
        this.maxInstallationLimit = maxInstallationLimit;
        this.posmOrder = posmOrder;
    }

    /**
     * Leaves id at 0 and every other field null.
     */
    public InstalledPOSM() {

    }

    public Integer getPosmOrder() {
        return posmOrder;
    }

    public void setPosmOrder(Integer posmOrder) {
        this.posmOrder = posmOrder;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPOSMName() {
        return POSMName;
    }

    public void setPOSMName(String POSMName) {
        this.POSMName = POSMName;
    }

    public String getNumOfInstalledPOSM() {
        return numOfInstalledPOSM;
    }

    public void setNumOfInstalledPOSM(String numOfInstalledPOSM) {
        this.numOfInstalledPOSM = numOfInstalledPOSM;
    }

    public String getIsInstallable() {
        return isInstallable;
    }

    public void setIsInstallable(String isInstallable) {
        this.isInstallable = isInstallable;
    }

    public String getIsMaintainable() {
        return isMaintainable;
    }

    public void setIsMaintainable(String isMaintainable) {
        this.isMaintainable = isMaintainable;
    }

    public String getIsReplaceable() {
        return isReplaceable;
    }

    public void setIsReplaceable(String isReplaceable) {
        this.isReplaceable = isReplaceable;
    }

    public String getMaxInstallationLimit() {
        return maxInstallationLimit;
    }

    public void setMaxInstallationLimit(String maxInstallationLimit) {
        this.maxInstallationLimit = maxInstallationLimit;
    }
}
