/*
 * Lists the requested leave applications for a user and role through the leave API, using the
 * caller's SearchQuery, and maps the results to LeaveApplication entities.
 */
package com.soltetro.psflow.toamapp.leave.data.repositories

import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.common.data.remote.apis.LeaveAPI
import com.soltetro.psflow.toamapp.leave.data.extensions.toEntity
import com.soltetro.psflow.toamapp.leave.domain.contracts.RequestedApplicationContract
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveApplication

class RequestedApplicationRepository(private val api: LeaveAPI) : RequestedApplicationContract {
    override suspend fun fetchAllRequestedApplications(userId: Int, role: String, query: SearchQuery): List<LeaveApplication> {
        // This differs from the history repository only in the API method it calls,
        // getRequestedLeaveApplication.
        return api.getRequestedLeaveApplication(userId, role, query).toEntity()
    }
}
