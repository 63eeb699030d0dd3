/*
 * Suspending lookup of one user's leave summary for a role between two time bounds.
 */
package com.soltetro.psflow.toamapp.leave.domain.contracts

import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveSummary

interface LeaveSummaryContract {
    suspend fun fetchLeaveSummeryByUser(userId: Int, role: String, from: Long, till: Long) : LeaveSummary
}
