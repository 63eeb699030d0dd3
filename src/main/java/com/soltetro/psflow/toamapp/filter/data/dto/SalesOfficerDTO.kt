/*
 * Gson-mapped record for one sales officer, holding region, name and master wallet, each nullable.
 */
package com.soltetro.psflow.toamapp.filter.data.dto

import com.google.gson.annotations.SerializedName

data class SalesOfficerDTO (
    @SerializedName("REGION_NAME") val regionName: String?,
    @SerializedName("DSO_NAME") val dsoName: String?,
    @SerializedName("DSO_MASTER_WALLET") val masterWallet: String?,
) {
    /**
     * With regionName null and dsoName "A", this yields "null: A".
     */
    override fun toString(): String {
        return "$regionName: $dsoName"
    }
}
