/*
 * The three leave categories, with no codes or limits of their own.
 */
package com.soltetro.psflow.toamapp.leave.domain.entities

enum class LeaveType {
    SICK_LEAVE, CASUAL_LEAVE, ANNUAL_LEAVE
}
