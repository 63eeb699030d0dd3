/*
 * Retrieves distribution houses from the report API and keeps the records that have a region, name
 * and wallet. It turns them into searchable items with the DH role and the caller-chosen parent
 * id, inserts them into the local database and returns the inserted list. saveToLocal does all the
 * filtering, trimming and persisting, and getSearchableList calls it only when the API returns at
 * least one record.
 */
package com.soltetro.psflow.toamapp.filter.data.datasources

import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.common.data.remote.apis.ReportAPI
import com.soltetro.psflow.toamapp.filter.data.datasources.contracts.SearchableListDataSource
import com.soltetro.psflow.toamapp.filter.data.dto.DistributionHouseDTO
import com.soltetro.psflow.toamapp.filter.data.dto.SearchableItemDTO
import com.soltetro.psflow.toamapp.model.Role
import com.soltetro.psflow.toamapp.offlinework.TMODatabase

class DHouseSearchableListDataSource(private val api: ReportAPI, private val db: TMODatabase) :
    SearchableListDataSource {

    override suspend fun getSearchableList(
        role: String,
        query: SearchQuery
    ): List<SearchableItemDTO> {
        val list = api.fetchAllDHs(role, query)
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
     * role holds the parent id here; if every record fails the null check, insertAllSearchable is
     * still called with an empty list, and an empty list is returned.
     */
    private fun saveToLocal(
        role: String,
        remoteData: List<DistributionHouseDTO>
    ) : List<SearchableItemDTO> {
        // The trimmed wallet serves as both tid and number, and the DH role name doubles as
        // designation.
        return remoteData
            .filter { it.regionName != null && it.dhName != null && it.dhWallet != null }
            .map { dto ->
                SearchableItemDTO(tid = dto.dhWallet!!.trim(), role = Role.DH.name,
                                    zone = dto.regionName!!.trim(), name = dto.dhName!!.trim(),
                                    number = dto.dhWallet!!.trim(), designation = Role.DH.name, parentId = role)
            }.also { db.datasDao.insertAllSearchable(it) }
    }
}
