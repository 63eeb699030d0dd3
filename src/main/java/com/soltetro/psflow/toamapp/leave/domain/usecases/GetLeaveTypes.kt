package com.soltetro.psflow.toamapp.leave.domain.usecases

import com.soltetro.psflow.toamapp.common.domain.base.BaseUsecase
import com.soltetro.psflow.toamapp.common.domain.translators.OnErrorReceive
import com.soltetro.psflow.toamapp.leave.domain.contracts.LeaveTypeContract

class GetLeaveTypes (
    errorTranslator: OnErrorReceive,
    private val leaveTypeContract: LeaveTypeContract
) : BaseUsecase(errorTranslator)  {

    /**
     * Typed as Any?, so callers must cast the result. No parameters are taken.
     */
    override suspend fun buildUseCase(): Any? {
        return leaveTypeContract.fetchLeaveTypes()
    }

}
