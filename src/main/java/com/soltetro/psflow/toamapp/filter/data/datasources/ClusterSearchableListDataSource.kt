/*
 * Loads cluster heads from the report API for a role and query, and maps each record that has a
 * cluster name, head name and head wallet into a searchable item with the CH role. The mapped
 * items are saved locally and returned. getSearchableList chooses the parent id, and saveToLocal
 * stamps it on every item. When the API returns no records, nothing is written.
 */
package com.soltetro.psflow.toamapp.filter.data.datasources

import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.common.data.remote.apis.ReportAPI
import com.soltetro.psflow.toamapp.filter.data.datasources.contracts.SearchableListDataSource
import com.soltetro.psflow.toamapp.filter.data.dto.ClusterHeadDTO
import com.soltetro.psflow.toamapp.filter.data.dto.SearchableItemDTO
import com.soltetro.psflow.toamapp.model.Role
import com.soltetro.psflow.toamapp.offlinework.TMODatabase

class ClusterSearchableListDataSource(private val api: ReportAPI, private val db: TMODatabase) :
    SearchableListDataSource {

    override suspend fun getSearchableList(
        role: String,
        query: SearchQuery
    ): List<SearchableItemDTO> {
        val list = api.fetchAllClusters(role, query)
        // The parent is the first query property's value when present, otherwise the role.
        return if (list.isNotEmpty()) saveToLocal(
            if (query.properties.size == 0) {
                role
            } else {
                // Example: if the first property's value is "C7", every stored item gets parentId
                // "C7"; if there are no properties and the role is "X", parentId becomes "X".
                query.properties[0].value
            }, list
        ) else emptyList()
    }

    private fun saveToLocal(
        role: String,
        remoteData: List<ClusterHeadDTO>
    ): List<SearchableItemDTO> {
        // The cluster name fills zone, the head wallet fills both tid and number, and designation
        // is an empty string rather than a role name.
        return remoteData
            .filter { it.clusterName != null && it.clusterHeadName != null && it.clusterHeadWallet != null }
            .map { dto ->
                SearchableItemDTO(tid = dto.clusterHeadWallet!!.trim(), role = Role.CH.name,
                                    zone = dto.clusterName!!.trim(), name = dto.clusterHeadName!!.trim(),
                                    number = dto.clusterHeadWallet!!.trim(), designation = "", parentId = role)
            }.also { db.datasDao.insertAllSearchable(it) }
    }
}
