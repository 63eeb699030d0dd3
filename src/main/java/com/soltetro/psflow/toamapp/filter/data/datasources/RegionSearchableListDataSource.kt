/*
 * Fetches regional heads from the report API and keeps those that have a region, a name and a
 * wallet. It turns them into searchable items tagged with the RSM role and stores them in the
 * local database before returning them. The parent id is the first query property's value, or the
 * role when the query has no properties.
 */
package com.soltetro.psflow.toamapp.filter.data.datasources

import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.common.data.remote.apis.ReportAPI
import com.soltetro.psflow.toamapp.filter.data.datasources.contracts.SearchableListDataSource
import com.soltetro.psflow.toamapp.filter.data.dto.RegionalHeadDTO
import com.soltetro.psflow.toamapp.filter.data.dto.SearchableItemDTO
import com.soltetro.psflow.toamapp.model.Role
import com.soltetro.psflow.toamapp.offlinework.TMODatabase

class RegionSearchableListDataSource(private val api: ReportAPI,
                                     private val db: TMODatabase):
    SearchableListDataSource {

    override suspend fun getSearchableList(role: String, query: SearchQuery): List<SearchableItemDTO> {
        val remoteData = api.fetchAllRegions(role,query)
        // An empty response gives an empty list and causes no database write.
        return if (remoteData.isNotEmpty()) {
            val parentId = if (query.properties.isNotEmpty()) query.properties[0].value else role
            saveToLocal(parentId, remoteData)
        } else emptyList()
    }

    private fun saveToLocal(parentId: String, remoteData: List<RegionalHeadDTO>): List<SearchableItemDTO> {
        val dtoList = remoteData.filter {
            it.regionName != null && it.rsmName != null && it.rsmWallet != null
        }.map {
            SearchableItemDTO(
                it.rsmWallet!!.trim(),
                Role.RSM.name,
                it.regionName!!.trim(),
                it.rsmName!!.trim(),
                it.rsmWallet!!.trim(),
                "",
                parentId
            )
        }
        // Saving before returning lets the local data source later serve these rows under the same
        // parent id.
        db.getDatasDao().insertAllSearchable(dtoList)
        return dtoList
    }
}
