/*
 * Holds one logged status change with its approver, plus a display date and a text form that puts
 * each field on its own line.
 */
package com.soltetro.psflow.toamapp.leave.domain.entities

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

data class LogEvent (
    val timestamp : Long,
    val status: Int,
    val statusName: String,
    val approverID: String,
    val approvedBy: String
) {
    /**
     * Recomputed on each read from epoch milliseconds in the device time zone, with US month
     * abbreviations.
     */
    val formattedDate : String
        get() = SimpleDateFormat("dd MMM yyyy", Locale.US).run {
            Calendar.getInstance().apply {
                timeInMillis = timestamp
            }.let { format(it.time) }
        }

    override fun toString(): String {
        return "$timestamp \n$status \n$statusName \n$approverID \n$approvedBy"
    }
}
