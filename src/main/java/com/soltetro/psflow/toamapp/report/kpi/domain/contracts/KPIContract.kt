/*
 * Declares the suspending KPI lookup, by role and search query, that the use case calls.
 */
package com.soltetro.psflow.toamapp.report.kpi.domain.contracts

import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.model.KPIData

interface KPIContract {
    suspend fun getKPIData(role: String, query: SearchQuery): List<KPIData>
}
