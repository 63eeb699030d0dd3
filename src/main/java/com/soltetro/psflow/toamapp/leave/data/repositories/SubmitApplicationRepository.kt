/*
 * Submits a new leave application by converting the domain entity to a DTO and sending selected
 * fields to the leave API. It returns the server's version of the application, not the input.
 */
package com.soltetro.psflow.toamapp.leave.data.repositories

import com.soltetro.psflow.toamapp.common.data.remote.apis.LeaveAPI
import com.soltetro.psflow.toamapp.leave.data.extensions.toDTO
import com.soltetro.psflow.toamapp.leave.data.extensions.toEntity
import com.soltetro.psflow.toamapp.leave.domain.contracts.SubmitApplicationContract
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveApplication
import com.soltetro.psflow.toamapp.operation.MyApplication

class SubmitApplicationRepository(private val api: LeaveAPI) : SubmitApplicationContract {
    override suspend fun submitApplication(application: LeaveApplication): LeaveApplication {
        val app = application.toDTO()
        // Only applicantId, leaveTypeName, leaveFrom, leaveTill and description come from the DTO.
        // The role is read from the shared MyApplication.pref, so it must be set before this
        // method is called.
        return api.submitLeaveApplication(app.applicantId, MyApplication.pref.role, app.leaveTypeName, app.leaveFrom, app.leaveTill, app.description).toEntity()
    }
}
