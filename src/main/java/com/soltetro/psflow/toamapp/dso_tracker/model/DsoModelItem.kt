/*
 * Holds one DSO record that Gson parses from the tracker list. Every server field is nullable, and
 * there is an extra isSelected flag for selection state. The class is Serializable so instances
 * can be put into bundles or intents.
 */
package com.soltetro.psflow.toamapp.dso_tracker.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DsoModelItem(
    @SerializedName("dhName") var dhName: String?,
    @SerializedName("email") var email: String?,
    @SerializedName("firstName") var firstName: String?,
    @SerializedName("fkUserId") var fkUserId: Int?,
    @SerializedName("id") var id: Int?,
    @SerializedName("lastName") var lastName: String?,
    @SerializedName("position") var position: String?,
    @SerializedName("status") var status: String?,
    @SerializedName("walletNumber") var walletNumber: String?,
    var isSelected: Boolean = false
) : Serializable {
    /**
     * Prints only the id, for example "42", or "null" when the id is missing.
     */
    override fun toString(): String {
        return "${id}"
    }
}
