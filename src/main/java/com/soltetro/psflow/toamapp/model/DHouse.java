package com.soltetro.psflow.toamapp.model;

/**
 * A distribution house of the dashboard filter lists (Gson element).
 */
public class DHouse {

    private String name;
    private String wallet;

    public String getName() {
        return name;
    }

    public String getWallet() {
        return wallet;
    }
}
