/*
 * Gson-mapped record of a responsible person, with region, name, wallet and designation, each null
 * when its JSON key is absent.
 */
package com.soltetro.psflow.toamapp.filter.data.dto

import com.google.gson.annotations.SerializedName

data class ToTmProDTO(
    @SerializedName("REGION_NAME") val regionName: String?,
    @SerializedName("RESPONSIBLE_NAME") val responsibleName: String?,
    @SerializedName("RESPONSIBLE_MOBILE") val responsibleWallet: String?,
    @SerializedName("DESIGNATION") val designation: String?,
) {
    /**
     * Designation and wallet are not shown.
     */
    override fun toString(): String {
        return "$regionName: $responsibleName"
    }

}
