/*
 * Lists the leave applications a user has submitted under a role, filtered by a SearchQuery, and
 * maps the leave API response to LeaveApplication entities.
 */
package com.soltetro.psflow.toamapp.leave.data.repositories

import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.common.data.remote.apis.LeaveAPI
import com.soltetro.psflow.toamapp.leave.data.extensions.toEntity
import com.soltetro.psflow.toamapp.leave.domain.contracts.SubmittedApplicationContract
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveApplication

class SubmittedApplicationRepository(private val api: LeaveAPI) : SubmittedApplicationContract {
    override suspend fun fetchAllSubmittedApplications(userId: Int, role: String, query: SearchQuery): List<LeaveApplication> {
        // The user id, role and query are passed straight to getSubmittedLeaveApplication, and no
        // paging, sorting or error handling is added in this layer.
        return api.getSubmittedLeaveApplication(userId, role, query).toEntity()
    }
}
