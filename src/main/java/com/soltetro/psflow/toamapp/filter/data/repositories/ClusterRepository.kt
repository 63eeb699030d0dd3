/*
 * Gives cluster items for a role and query. The local data source is tried first, and the remote
 * one serves as the fallback when nothing comes back locally.
 */
package com.soltetro.psflow.toamapp.filter.data.repositories

import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.filter.data.datasources.contracts.SearchableListDataSource
import com.soltetro.psflow.toamapp.filter.data.extensions.getEntityList
import com.soltetro.psflow.toamapp.filter.domain.contracts.ClusterContract
import com.soltetro.psflow.toamapp.filter.domain.entities.SearchableItem

class ClusterRepository(
    private val local: SearchableListDataSource,
    private val remote: SearchableListDataSource
) : ClusterContract {
    override suspend fun fetchAllClusters(role: String, query: SearchQuery): List<SearchableItem> {
        val localEntitieList = local.getSearchableList(role, query).getEntityList()
        // A non-empty local list returns at once with no remote call. An empty one repeats the
        // request remotely, and that result is returned as mapped.
        if (localEntitieList.isNotEmpty()) return localEntitieList
        return remote.getSearchableList(role, query).getEntityList()
    }
}
