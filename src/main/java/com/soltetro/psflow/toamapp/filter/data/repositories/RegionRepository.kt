/*
 * Gives region items for a role and search query. It returns local data when there is any and
 * otherwise fetches from the remote data source.
 */
package com.soltetro.psflow.toamapp.filter.data.repositories

import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.filter.data.datasources.contracts.SearchableListDataSource
import com.soltetro.psflow.toamapp.filter.data.extensions.getEntityList
import com.soltetro.psflow.toamapp.filter.domain.contracts.RegionContract
import com.soltetro.psflow.toamapp.filter.domain.entities.SearchableItem

class RegionRepository(
    private val local: SearchableListDataSource,
    private val remote: SearchableListDataSource
) : RegionContract {
    override suspend fun fetchAllRegions(role: String, query: SearchQuery): List<SearchableItem> {
        val localEntitieList = local.getSearchableList(role, query).getEntityList()
        // A single local record is enough to skip the remote source. Only an empty local list
        // triggers the remote request, whose result is mapped and returned without being stored.
        if (localEntitieList.isNotEmpty()) return localEntitieList
        return remote.getSearchableList(role, query).getEntityList()
    }
}
