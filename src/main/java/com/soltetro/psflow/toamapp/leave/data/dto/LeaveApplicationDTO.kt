/*
 * Holds one leave application as Gson reads it, mapping each JSON key to a differently named
 * property, such as "appliedFor" to applicantId.
 */
package com.soltetro.psflow.toamapp.leave.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Status and leave type each arrive twice, as an Int code and as a display name, and the three
 * timestamps are kept as raw Long values.
 */
data class LeaveApplicationDTO(
    @SerializedName("eventType")
    val leaveType: Int,

    @SerializedName("eventTypeName")
    val leaveTypeName: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("approvalLog")
    val log: String,

    @SerializedName("status")
    val applicationStatus: Int,

    @SerializedName("statusName")
    val applicationStatusName: String,

    @SerializedName("uuid")
    val applicationId: String,

    @SerializedName("appliedFor")
    val applicantId: Int,

    @SerializedName("applicantDetail")
    val applicantDetail: String,

    @SerializedName("nextApproverID")
    val approverId: Int,

    @SerializedName("fromTimestamp")
    val leaveFrom: Long,

    @SerializedName("toTimestamp")
    val leaveTill: Long,

    @SerializedName("createTimestamp")
    val createdAt: Long

)
