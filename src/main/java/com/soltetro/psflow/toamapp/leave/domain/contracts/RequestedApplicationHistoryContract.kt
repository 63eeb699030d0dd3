/*
 * Suspending fetch of the history of requested leave applications for a user and role, narrowed by
 * a SearchQuery.
 */
package com.soltetro.psflow.toamapp.leave.domain.contracts

import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveApplication

interface RequestedApplicationHistoryContract {
    suspend fun fetchRequestedApplicationHistory(userId: Int, role: String, query: SearchQuery): List<LeaveApplication>
}
