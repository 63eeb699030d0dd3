/*
 * Passes each KPI request, a role plus a search query, straight to ReportAPI, so the domain layer
 * gets its KPIContract without any change to the returned list.
 */
package com.soltetro.psflow.toamapp.report.kpi.data.repositories

import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.common.data.remote.apis.ReportAPI
import com.soltetro.psflow.toamapp.model.KPIData
import com.soltetro.psflow.toamapp.report.kpi.domain.contracts.KPIContract

class KPIRepository(private val api: ReportAPI): KPIContract {

    override suspend fun getKPIData(role: String, query: SearchQuery): List<KPIData> {
        return api.fetchKPIData(role, query)
    }
}
