/*
 * Sends a reviewer's decision on one leave application through SubmitDecisionContract and returns
 * the LeaveApplication that the contract gives back. Params holds who decides, in which role, on
 * which application, with what status and what remarks.
 */
package com.soltetro.psflow.toamapp.leave.domain.usecases

import com.soltetro.psflow.toamapp.common.domain.base.BaseUsecaseWithParam
import com.soltetro.psflow.toamapp.common.domain.translators.OnErrorReceive
import com.soltetro.psflow.toamapp.leave.domain.contracts.SubmitDecisionContract
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveApplication
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveApplicationStatus
import com.soltetro.psflow.toamapp.leave.domain.entities.StatusUpdate
import java.util.UUID

class SubmitDecision(errorTranslator: OnErrorReceive, private val contract: SubmitDecisionContract) :
    BaseUsecaseWithParam<LeaveApplication, SubmitDecision.Params>(errorTranslator) {
    /**
     * Turns the typed params into the contract's arguments: the UUID becomes its string form, and
     * the status enum becomes its constant name, so APPROVED is sent as "APPROVED" inside a
     * StatusUpdate with the remarks.
     */
    override suspend fun buildUseCase(params: Params): LeaveApplication {
        return contract.submitDecisionForApplication(
            params.userId,
            params.role,
            params.applicationId.toString(),
            StatusUpdate(params.status.name, params.remarks)
        )
    }

    data class Params(
        val userId: Int,
        val role: String,
        val applicationId: UUID,
        val status: LeaveApplicationStatus,
        val remarks: String
    )
}
