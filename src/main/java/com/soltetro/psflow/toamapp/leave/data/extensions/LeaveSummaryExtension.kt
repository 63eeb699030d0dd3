/*
 * Maps a leave summary DTO to its display entity. It formats the last leave day as text and keys
 * the per-type counts by LeaveType constant name.
 */
package com.soltetro.psflow.toamapp.leave.data.extensions

import com.soltetro.psflow.toamapp.leave.data.dto.LeaveSummaryDTO
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveSummary
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

fun LeaveSummaryDTO.toEntity(): LeaveSummary {
    val calendar = Calendar.getInstance().apply { timeInMillis = lastLeaveDay }
    // A lastLeaveDay of 0 shows as a dash. Any other value prints as two-digit day, English short
    // month and four-digit year in the device's default time zone. The segment map always holds
    // exactly three entries.
    return LeaveSummary(
            totalLeaveCount = totalLeaveCount,
            lastLeaveDay = if (lastLeaveDay == 0L) "-" else SimpleDateFormat(
                    "dd MMM yyyy",
                    Locale.US
            ).format(calendar.time),
            leaveSegments = mapOf(
                    LeaveType.ANNUAL_LEAVE.name to annualLeave,
                    LeaveType.SICK_LEAVE.name to sickLeave,
                    LeaveType.CASUAL_LEAVE.name to casualLeave,
            )
    )
}
