/*
 * Declares one suspending call, callable only from coroutines, returning a LastUpdateDate.
 */
package com.soltetro.psflow.toamapp.common.domain.contracts

import com.soltetro.psflow.toamapp.model.LastUpdateDate

interface LastSyncContract {
    suspend fun getLastSyncData(): LastUpdateDate
}
