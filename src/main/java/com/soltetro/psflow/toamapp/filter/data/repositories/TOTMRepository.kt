/*
 * Returns TOTM items for a role and query by reading the local data source first and using the
 * remote one as a fallback. Both sources receive the same role and query.
 */
package com.soltetro.psflow.toamapp.filter.data.repositories

import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.filter.data.datasources.contracts.SearchableListDataSource
import com.soltetro.psflow.toamapp.filter.data.extensions.getEntityList
import com.soltetro.psflow.toamapp.filter.domain.contracts.TOTMContract
import com.soltetro.psflow.toamapp.filter.domain.entities.SearchableItem

class TOTMRepository(
    private val local: SearchableListDataSource,
    private val remote: SearchableListDataSource
) : TOTMContract {
    override suspend fun fetchAllTOTMs(role: String, query: SearchQuery): List<SearchableItem> {
        // A local result that is null or empty counts as a miss, so an empty local list always
        // leads to a remote call.
        return local.getSearchableList(role, query).getEntityList()
            .takeIf { !it.isNullOrEmpty() } ?: remote.getSearchableList(role, query).getEntityList()
    }
}
