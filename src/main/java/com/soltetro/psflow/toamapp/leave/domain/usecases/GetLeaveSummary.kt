/*
 * Fetches a leave summary for one user and role over a time span. The four parameters go straight
 * to the contract, and the error translator is only handed to the base class.
 */
package com.soltetro.psflow.toamapp.leave.domain.usecases

import com.soltetro.psflow.toamapp.common.domain.base.BaseUsecaseWithParam
import com.soltetro.psflow.toamapp.common.domain.translators.OnErrorReceive
import com.soltetro.psflow.toamapp.leave.domain.contracts.LeaveSummaryContract
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveSummary

class GetLeaveSummary (
    errorTranslator: OnErrorReceive,
    private val leaveSummaryContract: LeaveSummaryContract
) : BaseUsecaseWithParam<LeaveSummary, GetLeaveSummary.Params>(errorTranslator) {

    data class Params(
        val userId: Int,
        val role : String,
        val from : Long,
        val till : Long
    )

    /**
     * The from and till values are not checked here, so a reversed or empty span reaches the
     * contract as given.
     */
    override suspend fun buildUseCase(params: Params): LeaveSummary {
        return leaveSummaryContract.fetchLeaveSummeryByUser(params.userId, params.role, params.from, params.till)
    }

}
