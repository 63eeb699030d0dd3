/*
 * Declares one suspending lookup that turns a role and a search query into a list of cluster
 * items.
 */
package com.soltetro.psflow.toamapp.filter.domain.contracts

import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.filter.domain.entities.SearchableItem

interface ClusterContract {
    suspend fun fetchAllClusters(role: String, query: SearchQuery): List<SearchableItem>
}
