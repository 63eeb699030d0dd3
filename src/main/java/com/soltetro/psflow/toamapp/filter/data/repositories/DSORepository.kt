/*
 * Gives DSO items for a role and query. It queries the local data source first and falls back to
 * the remote source when the local list maps to nothing.
 */
package com.soltetro.psflow.toamapp.filter.data.repositories

import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.filter.data.datasources.contracts.SearchableListDataSource
import com.soltetro.psflow.toamapp.filter.data.extensions.getEntityList
import com.soltetro.psflow.toamapp.filter.domain.contracts.DSOContract
import com.soltetro.psflow.toamapp.filter.domain.entities.SearchableItem

class DSORepository(
    private val local: SearchableListDataSource,
    private val remote: SearchableListDataSource
) : DSOContract {
    override suspend fun fetchAllDSOs(role: String, query: SearchQuery): List<SearchableItem> {
        val localEntitieList = local.getSearchableList(role, query).getEntityList()
        // Remote is consulted only when the local list is empty. The same role and query are
        // passed through unchanged, and exceptions propagate to the caller.
        if (localEntitieList.isNotEmpty()) return localEntitieList
        return remote.getSearchableList(role, query).getEntityList()
    }
}
