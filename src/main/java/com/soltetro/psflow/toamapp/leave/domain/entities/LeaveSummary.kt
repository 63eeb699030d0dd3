/*
 * Holds a leave total, the last leave day and per-key leave counts.
 */
package com.soltetro.psflow.toamapp.leave.domain.entities

data class LeaveSummary(
    val totalLeaveCount: Int,
    val lastLeaveDay: String,
    val leaveSegments: Map<String, Int>,
) {
    /**
     * Prints only two fields and leaves out leaveSegments.
     */
    override fun toString(): String {
        return "totalLeaveCount: $totalLeaveCount \nlastLeaveDay: $lastLeaveDay"
    }
}
