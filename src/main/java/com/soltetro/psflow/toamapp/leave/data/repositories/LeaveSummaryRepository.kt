/*
 * Fetches a leave summary for one user, role and from–till range through the leave API, and maps
 * the response to the domain LeaveSummary.
 */
package com.soltetro.psflow.toamapp.leave.data.repositories

import com.soltetro.psflow.toamapp.common.data.remote.apis.LeaveAPI
import com.soltetro.psflow.toamapp.leave.data.extensions.toEntity
import com.soltetro.psflow.toamapp.leave.domain.contracts.LeaveSummaryContract
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveSummary

class LeaveSummaryRepository(private val api: LeaveAPI) : LeaveSummaryContract {
    override suspend fun fetchLeaveSummeryByUser(
        userId: Int,
        role: String,
        from: Long,
        till: Long
    ): LeaveSummary {
        // All four arguments reach the API unchanged, and nothing here catches errors, so a
        // failure in the call or in toEntity reaches the caller.
        return api.getLeaveSummaryByUser(userId, role, from, till).toEntity()
    }
}
