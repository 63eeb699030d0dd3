/*
 * Gson-mapped regional head record with nullable region, name and wallet fields read from
 * upper-case JSON keys.
 */
package com.soltetro.psflow.toamapp.filter.data.dto

import com.google.gson.annotations.SerializedName

data class RegionalHeadDTO (
    @SerializedName("REGION_NAME") val regionName: String?,
    @SerializedName("RSM_NAME") val rsmName: String?,
    @SerializedName("RSM_MOBILE") val rsmWallet: String?,
){
    /**
     * Null fields print as null.
     */
    override fun toString(): String {
        return "$regionName: $rsmName"
    }
}
