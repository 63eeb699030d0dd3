package com.soltetro.psflow.toamapp.model;

/**
 * A field officer of the dashboard filter lists (Gson element).
 */
public class FieldOfficer {

    private String name;
    private String wallet;
    private String designation;

    public String getName() {
        return name;
    }

    public String getWallet() {
        return wallet;
    }

    public String getDesignation() {
        return designation;
    }
}
