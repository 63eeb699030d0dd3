/*
 * Fetches field-officer records from the report API and keeps only those that are complete and not
 * AM. It maps them to searchable items tagged with the TO role and stores them in the local
 * database under a parent id before returning them. The parent id is the first query property's
 * value, or the role when the query has no properties, which matches the key the local data source
 * reads by.
 */
package com.soltetro.psflow.toamapp.filter.data.datasources

import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.common.data.remote.apis.ReportAPI
import com.soltetro.psflow.toamapp.filter.data.datasources.contracts.SearchableListDataSource
import com.soltetro.psflow.toamapp.filter.data.dto.SearchableItemDTO
import com.soltetro.psflow.toamapp.filter.data.dto.ToTmProDTO
import com.soltetro.psflow.toamapp.model.Role
import com.soltetro.psflow.toamapp.offlinework.TMODatabase

class FieldOfficerSearchableListDataSource(private val api: ReportAPI,
                                           private val db: TMODatabase) :
    SearchableListDataSource {

    override suspend fun getSearchableList(role: String, query: SearchQuery): List<SearchableItemDTO> {
        val remoteData = api.fetchAllTOTMs(role,query)
        // An empty remote result returns an empty list and writes nothing, so rows already cached
        // for this parent are left as they are.
        return if (remoteData.isNotEmpty()) {
            val parentId = if (query.properties.isNotEmpty()) query.properties[0].value else role
            saveToLocal(parentId, remoteData)
        } else emptyList()
    }

    private fun saveToLocal(parentId: String, remoteData: List<ToTmProDTO>): List<SearchableItemDTO> {
        // Records that lack a region, name, designation or wallet are dropped, as are AM
        // designations, so the non-null assertions in the mapping below cannot fail.
        val dtoList = remoteData.filter {
            it.regionName != null && it.responsibleName != null && it.designation != null
                    && it.designation != Role.AM.name && it.responsibleWallet != null
        }.map {
            SearchableItemDTO(
                it.responsibleWallet!!.trim(),
                Role.TO.name,
                it.regionName!!.trim(),
                it.responsibleName!!.trim(),
                it.responsibleWallet!!.trim(),
                it.designation!!,
                parentId
            )
        }
        // Rows are written before they are returned, so a later local lookup under the same parent
        // id can find them.
        db.getDatasDao().insertAllSearchable(dtoList)
        return dtoList
    }

}
