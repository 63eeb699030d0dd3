package com.soltetro.psflow.toamapp.leave.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Types of leave
 */
data class LeaveTypeDTO(
    @SerializedName("name")
    val name: String,

    @SerializedName("value")
    val value: Int,

    @SerializedName("uuid")
    val uuid: String,

    @SerializedName("maxLeaveCount")
    val maxCount: Int,

    @SerializedName("description")
    val description: String
)
