/*
 * Loads every leave type from the leave API and converts the response list to domain
 * LeaveTypeDetails.
 */
package com.soltetro.psflow.toamapp.leave.data.repositories

import com.soltetro.psflow.toamapp.common.data.remote.apis.LeaveAPI
import com.soltetro.psflow.toamapp.leave.data.extensions.toEntity
import com.soltetro.psflow.toamapp.leave.domain.contracts.LeaveTypeContract
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveTypeDetails

class LeaveTypeRepository(private val api: LeaveAPI) : LeaveTypeContract {
    override suspend fun fetchLeaveTypes(): List<LeaveTypeDetails> {
        // The call takes no arguments, and the result is neither cached nor filtered, so each call
        // makes a new request.
        return api.getLeaveTypes().toEntity()
    }
}
