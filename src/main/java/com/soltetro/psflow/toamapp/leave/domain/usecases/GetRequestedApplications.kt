/*
 * Loads the applications requested of a user in a given role, matching a search query. The
 * parameters are passed unchanged to the contract, and this class adds no filtering or mapping.
 */
package com.soltetro.psflow.toamapp.leave.domain.usecases

import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.common.domain.base.BaseUsecaseWithParam
import com.soltetro.psflow.toamapp.common.domain.translators.OnErrorReceive
import com.soltetro.psflow.toamapp.leave.domain.contracts.RequestedApplicationContract
import com.soltetro.psflow.toamapp.leave.domain.entities.LeaveApplication

class GetRequestedApplications(
    errorTranslator: OnErrorReceive,
    private val contract: RequestedApplicationContract
) : BaseUsecaseWithParam<List<LeaveApplication>, GetRequestedApplications.Params>(errorTranslator) {

    /**
     * None of these values is validated here, so the user and role checks and the query's criteria
     * all take effect only in the contract.
     */
    data class Params(
        val userId: Int,
        val role: String,
        val query: SearchQuery
    )

    /**
     * An empty list from the contract is returned unchanged.
     */
    override suspend fun buildUseCase(params: Params): List<LeaveApplication> {
        return contract.fetchAllRequestedApplications(params.userId, params.role, params.query)
    }
}
