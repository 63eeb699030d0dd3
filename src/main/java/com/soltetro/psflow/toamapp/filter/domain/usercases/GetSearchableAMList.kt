/*
 * Fetches the searchable area manager items for a role and a search query through AMContract, then
 * returns the list after a fixed pause; the error translator is passed on to BaseUsecaseWithParam.
 */
package com.soltetro.psflow.toamapp.filter.domain.usercases

import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.common.domain.base.BaseUsecaseWithParam
import com.soltetro.psflow.toamapp.common.domain.translators.OnErrorReceive
import com.soltetro.psflow.toamapp.filter.domain.contracts.AMContract
import com.soltetro.psflow.toamapp.filter.domain.entities.SearchableItem
import kotlinx.coroutines.delay

class GetSearchableAMList (
    errorTranslator: OnErrorReceive,
    private val amContract: AMContract,
) : BaseUsecaseWithParam<List<SearchableItem>, GetSearchableAMList.Params>(errorTranslator) {

    data class Params(val role: String, val query : SearchQuery)

    override suspend fun buildUseCase(params: Params): List<SearchableItem> {
        val result = amContract.fetchAllAreaManagers(params.role, params.query)
        /**
         * The 1200 ms pause runs only after the fetch returns, so a fetch that throws skips it.
         */
        delay(1200)
        return result
    }
}
