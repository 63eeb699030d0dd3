/*
 * Runs a KPIContract lookup as a parameterised use case: the caller packs role and query into
 * Params, and buildUseCase unpacks them into the contract call.
 */
package com.soltetro.psflow.toamapp.report.kpi.domain.usecases

import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.common.domain.base.BaseUsecaseWithParam
import com.soltetro.psflow.toamapp.common.domain.translators.OnErrorReceive
import com.soltetro.psflow.toamapp.model.KPIData
import com.soltetro.psflow.toamapp.report.kpi.domain.contracts.KPIContract

/**
 * The error translator is only handed on to the base class and is not used here.
 */
class GetKPIData(errorTranslator: OnErrorReceive, private val kpiContract: KPIContract)
    : BaseUsecaseWithParam<List<KPIData>, GetKPIData.Params>(errorTranslator) {

    override suspend fun buildUseCase(params: Params): List<KPIData> {
        return kpiContract.getKPIData(params.role, params.query)
    }

    data class Params(
        val role: String,
        val query: SearchQuery
    )

}
