/*
 * Gson-mapped area manager record read from upper-case JSON keys; all three fields are nullable.
 */
package com.soltetro.psflow.toamapp.filter.data.dto

import com.google.gson.annotations.SerializedName

data class AreaManagerDTO(
    @SerializedName("REGION_NAME") val regionName: String?,
    @SerializedName("AM_NAME") val amName: String?,
    @SerializedName("AM_MOBILE") val amWallet: String?,
) {
    /**
     * Wallet is left out, and a null field prints as the text null.
     */
    override fun toString(): String {
        return "$regionName: $amName"
    }
}
