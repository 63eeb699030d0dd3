/*
 * Serves searchable items only from the local database, looked up by the first query property's
 * value or, when the query has none, by the role, which is the same parent key the remote sources
 * store rows under.
 */
package com.soltetro.psflow.toamapp.filter.data.datasources

import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.filter.data.datasources.contracts.SearchableListDataSource
import com.soltetro.psflow.toamapp.filter.data.dto.SearchableItemDTO
import com.soltetro.psflow.toamapp.offlinework.TMODatabase

class LocalSearchableListDataSource(private val db: TMODatabase):
    SearchableListDataSource {

    override suspend fun getSearchableList(role: String, query: SearchQuery): List<SearchableItemDTO> {
        return if (query.properties.isEmpty()) db.getDatasDao().getSearchableListByParent(role)
        else db.getDatasDao().getSearchableListByParent(query.properties[0].value)
    }

}
