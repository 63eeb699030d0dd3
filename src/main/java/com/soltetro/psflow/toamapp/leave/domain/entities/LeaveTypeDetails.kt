/*
 * Pairs a LeaveType with an integer value and a maximum count.
 */
package com.soltetro.psflow.toamapp.leave.domain.entities

data class LeaveTypeDetails(
    val type: LeaveType,
    val value: Int,
    val maxCount: Int,
)
