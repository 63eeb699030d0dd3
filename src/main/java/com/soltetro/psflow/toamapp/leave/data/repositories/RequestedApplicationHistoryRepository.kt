/*
 * Retrieves the requested-application history for a user and role, filtered by a SearchQuery, and
 * maps each item of the leave API response to a LeaveApplication.
 */
package com.soltetro.psflow.toamapp.leave.data.repositories

import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.common.data.remote.apis.LeaveAPI
import com.soltetro.psflow.toamapp.leave.data.extensions.toEntity
import com.soltetro.psflow.toamapp.leave.domain.contracts.RequestedApplicationHistoryContract
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveApplication

class RequestedApplicationHistoryRepository(private val api: LeaveAPI) : RequestedApplicationHistoryContract {
    override suspend fun fetchRequestedApplicationHistory(userId: Int, role: String, query: SearchQuery): List<LeaveApplication> {
        // The query object is forwarded as it is, so any paging or filtering comes only from the
        // caller's SearchQuery, and errors are not caught here.
        return api.getRequestedApplicationHistory(userId, role, query).toEntity()
    }
}
