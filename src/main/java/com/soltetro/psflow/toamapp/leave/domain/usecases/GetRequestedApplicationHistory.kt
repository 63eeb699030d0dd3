/*
 * Loads the past applications for a user in a given role, narrowed by a search query. Each
 * parameter is forwarded unchanged to the history contract, and this class adds no logic of its
 * own.
 */
package com.soltetro.psflow.toamapp.leave.domain.usecases

import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.common.domain.base.BaseUsecaseWithParam
import com.soltetro.psflow.toamapp.common.domain.translators.OnErrorReceive
import com.soltetro.psflow.toamapp.leave.domain.contracts.RequestedApplicationHistoryContract
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveApplication

class GetRequestedApplicationHistory(
    errorTranslator: OnErrorReceive,
    private val contract: RequestedApplicationHistoryContract
) : BaseUsecaseWithParam<List<LeaveApplication>, GetRequestedApplicationHistory.Params>(errorTranslator) {

    /**
     * All three values are required and none is validated here, so any filtering or limits carried
     * by the query are applied only by the contract.
     */
    data class Params(
        val userId: Int,
        val role: String,
        val query: SearchQuery
    )

    /**
     * Same inputs as GetRequestedApplications, but this calls the history method.
     */
    override suspend fun buildUseCase(params: Params): List<LeaveApplication> {
        return contract.fetchRequestedApplicationHistory(params.userId, params.role, params.query)
    }
}
