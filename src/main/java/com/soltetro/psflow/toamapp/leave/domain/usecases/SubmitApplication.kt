package com.soltetro.psflow.toamapp.leave.domain.usecases

import com.soltetro.psflow.toamapp.common.domain.base.BaseUsecaseWithParam
import com.soltetro.psflow.toamapp.common.domain.translators.OnErrorReceive
import com.soltetro.psflow.toamapp.leave.domain.contracts.SubmitApplicationContract
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveApplication

class SubmitApplication (
    errorTranslator: OnErrorReceive,
    private val contract: SubmitApplicationContract
) : BaseUsecaseWithParam<LeaveApplication, SubmitApplication.Params>(errorTranslator) {

    data class Params(
        val application: LeaveApplication
    )

    /**
     * Returns the contract's application, which may differ from the one sent. The input
     * is not checked here.
     */
    override suspend fun buildUseCase(params: Params): LeaveApplication {
        return contract.submitApplication(params.application)
    }
}
