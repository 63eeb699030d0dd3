/*
 * Gson-mapped cluster head record whose JSON keys are upper-case names; a missing key leaves its
 * field null.
 */
package com.soltetro.psflow.toamapp.filter.data.dto

import com.google.gson.annotations.SerializedName

data class ClusterHeadDTO(
    @SerializedName("CLUSTER_NAME") val clusterName: String?,
    @SerializedName("CLUSTER_HEAD_NAME") val clusterHeadName: String?,
    @SerializedName("CLUSTER_HEAD_MOBILE") val clusterHeadWallet: String?,
) {
    /**
     * Omits the wallet field from the text.
     */
    override fun toString(): String {
        return "$clusterName: $clusterHeadName"
    }
}
