/*
 * Fetches the last-sync record by delegating straight to the report API, exposed to callers
 * through LastSyncContract.
 */
package com.soltetro.psflow.toamapp.common.data.repositories

import com.soltetro.psflow.toamapp.common.data.remote.apis.ReportAPI
import com.soltetro.psflow.toamapp.common.domain.contracts.LastSyncContract
import com.soltetro.psflow.toamapp.model.LastUpdateDate

class LastSyncRepository (private val api: ReportAPI): LastSyncContract {
    override suspend fun getLastSyncData(): LastUpdateDate = api.getLastSync()
}
