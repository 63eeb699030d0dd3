/*
 * Suspending call that applies a StatusUpdate to the application with the given id, as a user in a
 * role, and returns a LeaveApplication.
 */
package com.soltetro.psflow.toamapp.leave.domain.contracts

import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveApplication
import com.soltetro.psflow.toamapp.leave.domain.entities.StatusUpdate

interface SubmitDecisionContract {
    suspend fun submitDecisionForApplication(userId: Int, role: String, applicationId: String, statusUpdate: StatusUpdate): LeaveApplication
}
