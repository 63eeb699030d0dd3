/*
 * Holds one leave application; only its two status fields can change after it is built.
 */
package com.soltetro.psflow.toamapp.leave.domain.entities

import java.util.UUID

data class LeaveApplication(
    val leaveType: Int,
    val leaveTypeName: String,
    val description: String,
    val logs: List<LogEvent>?,
    var applicationStatus: Int,
    var applicationStatusName: String,
    val applicationId: UUID,
    val applicantId: Int,
    val applicantDetail: ApplicantDetail?,
    val approverId: Int,
    val leaveFrom: String,
    val leaveTill: String,
    val createdAt: String,
    val leaveCount: Int,
) {
    // Applications are identified by their id only
    override fun equals(other: Any?): Boolean {
        // Null or non-LeaveApplication input gives false, because the safe cast yields null and a
        // UUID never equals null.
        return applicationId == (other as? LeaveApplication)?.applicationId
    }

    /**
     * Hashing only the fixed id keeps the hash stable when the status vars change while the object
     * sits in a set or map.
     */
    override fun hashCode(): Int = applicationId.hashCode()
}
