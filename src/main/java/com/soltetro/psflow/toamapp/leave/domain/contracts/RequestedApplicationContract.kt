/*
 * Suspending fetch of the leave applications requested for a user and role, narrowed by a
 * SearchQuery.
 */
package com.soltetro.psflow.toamapp.leave.domain.contracts

import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveApplication

interface RequestedApplicationContract {
    suspend fun fetchAllRequestedApplications(userId: Int, role: String, query: SearchQuery): List<LeaveApplication>
}
