/*
 * Holds a cluster name, its head's name, and the value under the CLUSTER_HEAD_MOBILE key, which is
 * stored in a field called clusterHeadWallet. The fields carry only @SerializedName, so a Gson
 * instance set to exclude fields without @Expose skips all of them.
 */
package com.soltetro.psflow.toamapp.model;

import com.google.gson.annotations.SerializedName;
import com.it.soul.lab.sql.entity.Entity;

public class Cluster extends Entity {

    @SerializedName("CLUSTER_NAME")
    private String name;

    @SerializedName("CLUSTER_HEAD_NAME")
    private String clusterHeadName;

    @SerializedName("CLUSTER_HEAD_MOBILE")
    private String clusterHeadWallet;

    public Cluster() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClusterHeadName() {
        return clusterHeadName;
    }

    public void setClusterHeadName(String clusterHeadName) {
        this.clusterHeadName = clusterHeadName;
    }

    public String getClusterHeadWallet() {
        return clusterHeadWallet;
    }

    public void setClusterHeadWallet(String clusterHeadWallet) {
        this.clusterHeadWallet = clusterHeadWallet;
    }

}
