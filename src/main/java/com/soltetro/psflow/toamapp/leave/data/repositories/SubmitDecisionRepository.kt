/*
 * Records a decision on a leave application. The StatusUpdate is turned into a DTO and sent with
 * the deciding user's id, role and the application id, and the updated application is returned.
 */
package com.soltetro.psflow.toamapp.leave.data.repositories

import com.soltetro.psflow.toamapp.common.data.remote.apis.LeaveAPI
import com.soltetro.psflow.toamapp.leave.data.extensions.toDTO
import com.soltetro.psflow.toamapp.leave.data.extensions.toEntity
import com.soltetro.psflow.toamapp.leave.domain.contracts.SubmitDecisionContract
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveApplication
import com.soltetro.psflow.toamapp.leave.domain.entities.StatusUpdate

class SubmitDecisionRepository(private val api: LeaveAPI) : SubmitDecisionContract {
    override suspend fun submitDecisionForApplication(userId: Int, role: String, applicationId: String, statusUpdate: StatusUpdate): LeaveApplication {
        val dto = statusUpdate.toDTO()
        // The returned LeaveApplication is mapped from the API response, so it shows the state
        // after the update. Any failure in the call or in the mapping reaches the caller.
        return api.updateRequestedLeaveApplication(userId, role, applicationId, dto).toEntity()
    }
}
