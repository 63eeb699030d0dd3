package com.soltetro.psflow.toamapp.model;

/**
 * An area manager of the dashboard filter lists (Gson element).
 */
public class AreaManager {

    private String name;
    private String wallet;

    public String getName() {
        return name;
    }

    public String getWallet() {
        return wallet;
    }
}
