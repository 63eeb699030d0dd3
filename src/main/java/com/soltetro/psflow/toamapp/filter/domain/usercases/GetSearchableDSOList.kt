/*
 * Fetches searchable DSO items for a role and search query through DSOContract. The error
 * translator is passed straight to the base use case class, and the list is returned only after a
 * fixed pause.
 */
package com.soltetro.psflow.toamapp.filter.domain.usercases

import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.common.domain.base.BaseUsecaseWithParam
import com.soltetro.psflow.toamapp.common.domain.translators.OnErrorReceive
import com.soltetro.psflow.toamapp.filter.domain.contracts.DSOContract
import com.soltetro.psflow.toamapp.filter.domain.entities.SearchableItem
import kotlinx.coroutines.delay

class GetSearchableDSOList(
    errorTranslator: OnErrorReceive,
    private val dsoContract: DSOContract
) : BaseUsecaseWithParam<List<SearchableItem>, GetSearchableDSOList.Params>(errorTranslator) {

    override suspend fun buildUseCase(params: Params): List<SearchableItem> {

        return dsoContract.fetchAllDSOs(params.role, params.query).also {
            // also hands back the fetched list unchanged, so this delay only holds the suspending
            // caller 1200 ms after the fetch finishes.
            delay(1200)
        }
    }

    data class Params(
        val role: String,
        val query: SearchQuery
    )
}
