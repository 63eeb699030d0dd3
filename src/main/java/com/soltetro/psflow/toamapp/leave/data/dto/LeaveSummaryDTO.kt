/*
 * Holds a leave summary as Gson reads it, with per-type counts taken from upper-case JSON keys
 * such as "SICK_LEAVE".
 */
package com.soltetro.psflow.toamapp.leave.data.dto

import com.google.gson.annotations.SerializedName

data class LeaveSummaryDTO (
    @SerializedName("totalLeaveCount")
    val totalLeaveCount: Int,

    @SerializedName("lastLeaveDay")
    val lastLeaveDay: Long,

    @SerializedName("ANNUAL_LEAVE")
    val annualLeave: Int,

    @SerializedName("SICK_LEAVE")
    val sickLeave: Int,

    @SerializedName("CASUAL_LEAVE")
    val casualLeave: Int
)
