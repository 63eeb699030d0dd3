/*
 * Gives area-manager items for a role and search query. It reads the local data source first and
 * turns to the remote one only when the local one has nothing.
 */
package com.soltetro.psflow.toamapp.filter.data.repositories

import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.filter.data.datasources.contracts.SearchableListDataSource
import com.soltetro.psflow.toamapp.filter.data.extensions.getEntityList
import com.soltetro.psflow.toamapp.filter.domain.contracts.AMContract
import com.soltetro.psflow.toamapp.filter.domain.entities.SearchableItem

class AreaManagerRepository(
    private val local: SearchableListDataSource,
    private val remote: SearchableListDataSource
) : AMContract {
    override suspend fun fetchAllAreaManagers(role: String, query: SearchQuery): List<SearchableItem> {
        val localEntitieList = local.getSearchableList(role, query).getEntityList()
        // Only an empty local list sends the same role and query to the remote source. The remote
        // result is not written back locally. Exceptions from either source propagate.
        if (localEntitieList.isNotEmpty()) return localEntitieList
        return remote.getSearchableList(role, query).getEntityList()
    }
}
