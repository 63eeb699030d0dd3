/*
 * Fetches area managers from the report API, turns each complete record into a searchable item
 * tagged with the AM role, stores those items through the local database's DAO and returns them.
 * getSearchableList picks the parent id and passes it, with the raw list, to saveToLocal, which
 * filters, maps and persists in one chain. An empty API response skips the database and yields an
 * empty list.
 */
package com.soltetro.psflow.toamapp.filter.data.datasources

import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.common.data.remote.apis.ReportAPI
import com.soltetro.psflow.toamapp.filter.data.datasources.contracts.SearchableListDataSource
import com.soltetro.psflow.toamapp.filter.data.dto.AreaManagerDTO
import com.soltetro.psflow.toamapp.filter.data.dto.SearchableItemDTO
import com.soltetro.psflow.toamapp.model.Role
import com.soltetro.psflow.toamapp.offlinework.TMODatabase

class AreaManagerSearchableListDataSource(private val api: ReportAPI, private val db: TMODatabase) :
    SearchableListDataSource {

    override suspend fun getSearchableList(
        role: String,
        query: SearchQuery
    ): List<SearchableItemDTO> {
        val list = api.fetchAllAreaManagers(role, query)
        // The parent is the first query property's value when present, otherwise the role.
        return if (list.isNotEmpty()) saveToLocal(
            if (query.properties.size == 0) {
                role
            } else {
                query.properties[0].value
            }, list
        ) else emptyList()
    }

    /**
     * The role parameter receives the parent id picked by the caller; each item's own role is
     * fixed to AM.
     */
    private fun saveToLocal(
        role: String,
        remoteData: List<AreaManagerDTO>
    ) : List<SearchableItemDTO> {
        // Records lacking a region, name or wallet are dropped, so the !! calls below only see
        // non-null values; the trimmed wallet fills both tid and number.
        return remoteData
            .filter { it.regionName != null && it.amName != null && it.amWallet != null }
            .map { dto ->
                SearchableItemDTO(tid = dto.amWallet!!.trim(), role = Role.AM.name,
                                    zone = dto.regionName!!.trim(), name = dto.amName!!.trim(),
                                    number = dto.amWallet!!.trim(), designation = Role.AM.name, parentId = role)
            }.also { db.datasDao.insertAllSearchable(it) }
    }
}
