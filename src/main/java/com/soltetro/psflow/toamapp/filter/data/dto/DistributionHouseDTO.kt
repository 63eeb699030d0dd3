/*
 * Gson-mapped record with region, name and wallet; declared as a plain class, so equality is by
 * reference.
 */
package com.soltetro.psflow.toamapp.filter.data.dto

import com.google.gson.annotations.SerializedName

class DistributionHouseDTO (
    @SerializedName("REGION_NAME") val regionName: String?,
    @SerializedName("DH_NAME") val dhName: String?,
    @SerializedName("DH_WALLET") val dhWallet: String?,
){
    override fun toString(): String {
        return "$regionName: $dhName"
    }
}
