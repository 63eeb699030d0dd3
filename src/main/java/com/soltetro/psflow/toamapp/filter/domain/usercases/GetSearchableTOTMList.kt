/*
 * Fetches searchable TOTM items for a role and search query through TOTMContract, then pauses
 * before returning them. The error translator is handed to the base use case class.
 */
package com.soltetro.psflow.toamapp.filter.domain.usercases

import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.common.domain.base.BaseUsecaseWithParam
import com.soltetro.psflow.toamapp.common.domain.translators.OnErrorReceive
import com.soltetro.psflow.toamapp.filter.domain.contracts.TOTMContract
import com.soltetro.psflow.toamapp.filter.domain.entities.SearchableItem
import kotlinx.coroutines.delay

class GetSearchableTOTMList(
    errorTranslator: OnErrorReceive,
    private val TOTMContract: TOTMContract
) : BaseUsecaseWithParam<List<SearchableItem>, GetSearchableTOTMList.Params>(errorTranslator) {

    override suspend fun buildUseCase(params: Params): List<SearchableItem> {
        return TOTMContract.fetchAllTOTMs(params.role, params.query).also {
            // The wait is 1000 ms here, shorter than the 1200 ms in the DSO and region use cases.
            // It starts only once the fetch has returned successfully.
            delay(1000)
        }
    }

    data class Params(
            val role: String,
            val query: SearchQuery
    )
}
