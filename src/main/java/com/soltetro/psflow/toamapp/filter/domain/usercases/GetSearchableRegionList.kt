/*
 * Loads searchable region items for the given role and search query from RegionContract. It
 * returns them after a fixed pause, and the error translator goes to the base use case class.
 */
package com.soltetro.psflow.toamapp.filter.domain.usercases

import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.common.domain.base.BaseUsecaseWithParam
import com.soltetro.psflow.toamapp.common.domain.translators.OnErrorReceive
import com.soltetro.psflow.toamapp.filter.domain.contracts.RegionContract
import com.soltetro.psflow.toamapp.filter.domain.entities.SearchableItem
import kotlinx.coroutines.delay

class GetSearchableRegionList(
    errorTranslator: OnErrorReceive,
    private val regionContract: RegionContract
) : BaseUsecaseWithParam<List<SearchableItem>, GetSearchableRegionList.Params>(errorTranslator) {

    override suspend fun buildUseCase(params: Params): List<SearchableItem> {

        //getting Region from repository
        return regionContract.fetchAllRegions(params.role, params.query).also {
            // Runs only after fetchAllRegions returns, so a failing fetch skips the 1200 ms wait,
            // and the list itself is not altered.
            delay(1200)
        }

    }

    /**
     * Both fields are passed unchanged to fetchAllRegions.
     */
    data class Params(
            val role: String,
            val query: SearchQuery
    )
}
