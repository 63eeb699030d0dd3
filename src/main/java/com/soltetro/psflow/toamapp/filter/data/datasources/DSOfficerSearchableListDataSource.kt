/*
 * Requests sales officers from the report API, maps each record that has a region and a master
 * wallet into a searchable item with the DSO role, persists those items locally and returns them.
 * The name may be absent, but the master wallet is required because it becomes both the item's tid
 * and its number. The parent id passed to saveToLocal comes from getSearchableList.
 */
package com.soltetro.psflow.toamapp.filter.data.datasources

import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.common.data.remote.apis.ReportAPI
import com.soltetro.psflow.toamapp.filter.data.datasources.contracts.SearchableListDataSource
import com.soltetro.psflow.toamapp.filter.data.dto.SalesOfficerDTO
import com.soltetro.psflow.toamapp.filter.data.dto.SearchableItemDTO
import com.soltetro.psflow.toamapp.model.Role
import com.soltetro.psflow.toamapp.offlinework.TMODatabase

class DSOfficerSearchableListDataSource(private val api: ReportAPI, private val db: TMODatabase) :
    SearchableListDataSource {

    override suspend fun getSearchableList(
        role: String,
        query: SearchQuery
    ): List<SearchableItemDTO> {
        val list = api.fetchAllDSOs(role, query)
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
     * role carries the parent id chosen above and is written to each item's parentId.
     */
    private fun saveToLocal(
        role: String,
        remoteData: List<SalesOfficerDTO>
    ) : List<SearchableItemDTO> {
        // Officers without a name are kept rather than dropped; their name becomes the literal
        // "Name: --", which then appears in both the stored and the returned items.
        return remoteData
            .filter { it.regionName != null && it.masterWallet != null }
            .map { dto ->
                SearchableItemDTO(tid = dto.masterWallet!!.trim(), role = Role.DSO.name,
                                    zone = dto.regionName!!.trim(), name = dto.dsoName?.trim() ?: "Name: --",
                                    number = dto.masterWallet!!.trim(), designation = Role.DSO.name, parentId = role)
            }.also { db.datasDao.insertAllSearchable(it) }
    }
}
