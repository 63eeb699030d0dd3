/*
 * Submits a leave application in a suspending call and returns a LeaveApplication.
 */
package com.soltetro.psflow.toamapp.leave.domain.contracts

import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveApplication

interface SubmitApplicationContract {
    suspend fun submitApplication(application: LeaveApplication): LeaveApplication
}
