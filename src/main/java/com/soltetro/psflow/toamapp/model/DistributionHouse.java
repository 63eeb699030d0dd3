package com.soltetro.psflow.toamapp.model;

/**
 * A distribution house (Gson element of the distribution-house reply), cached by DHSCacheManager.
 */
public class DistributionHouse {

    private String pkUserId;
    /**
     * The house's display name.
     */
    private String lastname;

    public String getPkUserId() {
        return pkUserId;
    }

    public String getLastname() {
        return lastname;
    }
}
