/*
 * Gson data class for one complaint record; each property reads from and writes to the JSON key
 * named in its annotation, and the paging lists and the update call carry it.
 */
package com.soltetro.psflow.toamapp.complaint.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and mutable, so Gson leaves a property null when the JSON lacks its
 * key, and callers must null-check fields such as uuid before using them.
 */
data class ComplaintModel(
    @SerializedName("approvalLog")
    var approvalLog: String?,
    @SerializedName("createTimestamp")
    var createTimestamp: Long?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("eventTypeName")
    var eventTypeName: String?,
    @SerializedName("attachment")
    var attachment: String?,
    @SerializedName("fkUserId")
    var fkUserId: Int?,
    @SerializedName("nextApproverID")
    var nextApproverID: Int?,
    @SerializedName("remarks")
    var remarks: String?,
    @SerializedName("status")
    var status: Int?,
    @SerializedName("statusName")
    var statusName: String?,
    @SerializedName("uddoktaWallet")
    var uddoktaWallet: String?,
    @SerializedName("userName")
    var userName: String?,
    @SerializedName("userRole")
    var userRole: String?,
    @SerializedName("uuid")
    var uuid: String?,
    @SerializedName("nextApproverRole")
    var nextApproverRole: String?,
    @SerializedName("contactNumber")
    var contactNumber: String?,
)
