/*
 * Pairs a status name with a reason, whose JSON key "reason" maps to remarks.
 */
package com.soltetro.psflow.toamapp.leave.data.dto

import com.google.gson.annotations.SerializedName

data class StatusUpdateDTO(
    @SerializedName("statusName")
    val statusName: String,

    @SerializedName("reason")
    val remarks: String
)
