/*
 * Asks the contract for every leave type with no input. The error translator is only passed to the
 * base class.
 */
package com.soltetro.psflow.toamapp.leave.domain.usecases

import com.soltetro.psflow.toamapp.common.domain.base.BaseUsecase
import com.soltetro.psflow.toamapp.common.domain.translators.OnErrorReceive
import com.soltetro.psflow.toamapp.leave.domain.contracts.LeaveTypeContract
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveTypeDetails

class GetLeaveTypes (
    errorTranslator: OnErrorReceive,
    private val leaveTypeContract: LeaveTypeContract
) : BaseUsecase<List<LeaveTypeDetails>>(errorTranslator)  {

    /**
     * No parameters are taken.
     */
    override suspend fun buildUseCase(): List<LeaveTypeDetails> {
        // The list is returned exactly as the contract supplies it, with no filtering, sorting or
        // copying.
        return leaveTypeContract.fetchLeaveTypes()
    }

}
