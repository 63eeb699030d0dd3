/*
 * Suspending source for the list of available leave type details.
 */
package com.soltetro.psflow.toamapp.leave.domain.contracts

import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveTypeDetails

interface LeaveTypeContract {
    suspend fun fetchLeaveTypes(): List<LeaveTypeDetails>
}
