/*
 * Lists audit types, each carrying a string value read through value().
 */
package com.soltetro.psflow.toamapp.form.model;

public enum AuditType {

    UDDOKTA("Uddokta"),
    DISTRIBUTION_HOUSE("DH"),
    UDDOKTA_DSO("Uddokta-dso"),
    UDDOKTA_DSS("Uddokta-dss"),
    UDDOKTA_DH("Uddokta-dh"),
    UDDOKTA_DM("Uddokta-dm"),
    UDDOKTA_HQ("Uddokta-hq"),
    UDDOKTA_CH("Uddokta-ch"),
    UDDOKTA_RSM("Uddokta-rsm"),
    UDDOKTA_BDO_SALES("Uddokta-bdo-sales"),
    UDDOKTA_BDO_REVISIT("Uddokta-bdo-revisit"),
    UDDOKTA_BP("Uddokta-bp"),
    POSM_TMO("Posm-tmo"),
    DSO_MC("Dso-mc"),
    /**
     * None is what AuditForm.getAuditType returns when verify has no auditType entry; that method
     * resolves constants by name, not by this string.
     */
    None("none");

    private String value;

    AuditType(String value) {
        this.value = value;
    }

    public String value(){
        return value;
    }

}
