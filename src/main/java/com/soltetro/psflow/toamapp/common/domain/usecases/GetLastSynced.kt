package com.soltetro.psflow.toamapp.common.domain.usecases

import com.soltetro.psflow.toamapp.common.domain.base.BaseUsecase
import com.soltetro.psflow.toamapp.common.domain.contracts.LastSyncContract
import com.soltetro.psflow.toamapp.common.domain.translators.OnErrorReceive
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GetLastSynced(
    errorTranslator: OnErrorReceive,
    private val lastSyncContract: LastSyncContract) : BaseUsecase<String>(errorTranslator) {
    override suspend fun buildUseCase(): String {
        val response = lastSyncContract.getLastSyncData()
        // Locale.US keeps month names and the AM/PM marker parsing the same whatever the device
        // language.
        val inputSdf = SimpleDateFormat("dd-MMM-yy hh.mm.ss.SSSSSS a", Locale.US)
        val outputSdf = SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.US)
        // Throws ParseException if LAST_UPDATE_DATE does not match the input pattern, failing the
        // use case.
        // Fractional seconds are cut to milliseconds before parsing, since S counts milliseconds.
        val convertedDate: Date = inputSdf.parse(
            response.getLAST_UPDATE_DATE()?.replace(Regex("(\\.\\d{3})\\d+"), "\$1"))
        val dateStr: String = outputSdf.format(convertedDate)
        return "Last synced: $dateStr"
    }
}
