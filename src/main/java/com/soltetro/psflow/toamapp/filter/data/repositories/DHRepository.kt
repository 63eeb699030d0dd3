/*
 * Gives DH items for a role and search query. It prefers the local data source and uses the remote
 * one only when the local one returns no records.
 */
package com.soltetro.psflow.toamapp.filter.data.repositories

import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.filter.data.datasources.contracts.SearchableListDataSource
import com.soltetro.psflow.toamapp.filter.data.extensions.getEntityList
import com.soltetro.psflow.toamapp.filter.domain.contracts.DHContract
import com.soltetro.psflow.toamapp.filter.domain.entities.SearchableItem

class DHRepository(
    private val local: SearchableListDataSource,
    private val remote: SearchableListDataSource
) : DHContract {
    override suspend fun fetchAllDHs(role: String, query: SearchQuery): List<SearchableItem> {
        val localEntitieList = local.getSearchableList(role, query).getEntityList()
        // The remote call happens only for an empty local result. Neither the remote data nor any
        // failure is cached or caught here.
        if (localEntitieList.isNotEmpty()) return localEntitieList
        return remote.getSearchableList(role, query).getEntityList()
    }
}
