/*
 * Contract for suspending retrieval of searchable items, selected by a role string and a
 * SearchQuery.
 */
package com.soltetro.psflow.toamapp.filter.data.datasources.contracts

import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.filter.data.dto.SearchableItemDTO

interface SearchableListDataSource {
    suspend fun getSearchableList(role: String, query: SearchQuery): List<SearchableItemDTO>
}
