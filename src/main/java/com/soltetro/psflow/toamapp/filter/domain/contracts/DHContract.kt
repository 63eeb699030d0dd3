/*
 * Declares one suspending lookup that returns searchable items for a role and a search query.
 */
package com.soltetro.psflow.toamapp.filter.domain.contracts

import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.filter.domain.entities.SearchableItem

interface DHContract {
    suspend fun fetchAllDHs(role: String, query: SearchQuery): List<SearchableItem>
}
