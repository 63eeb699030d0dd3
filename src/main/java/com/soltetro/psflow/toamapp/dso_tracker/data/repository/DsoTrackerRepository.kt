/*
 * Passes calls straight between callers and the tracker API. Each method forwards to the Retrofit
 * service that DsoTrackerApiClient builds for this application and returns its NetworkResponse
 * unchanged, so callers must unwrap success and error cases themselves.
 */
package com.soltetro.psflow.toamapp.dso_tracker.data.repository

import android.app.Application
import com.haroldadmin.cnradapter.NetworkResponse
import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.complaint.data.retrofit.DsoTrackerApiClient
import com.soltetro.psflow.toamapp.complaint.model.ErrorResponseModel
import com.soltetro.psflow.toamapp.dso_tracker.data.retrofit.DsoTrackerApiService
import com.soltetro.psflow.toamapp.dso_tracker.model.DsoModelItem
import com.soltetro.psflow.toamapp.dso_tracker.model.TMAuditDataItem
import com.soltetro.psflow.toamapp.dso_tracker.model.TMVisitDataItem

class DsoTrackerRepository(val application: Application) {
    /**
     * Created when the repository is constructed; because it is a var, it may be reassigned later,
     * and every later call uses the current value.
     */
    var apiInterface: DsoTrackerApiService = DsoTrackerApiClient.instance(application)

    suspend fun getDsoList(): NetworkResponse<List<DsoModelItem>, ErrorResponseModel> =
        apiInterface.getDsoList()

    /**
     * Audit results arrive nested, as a list of lists of TMAuditDataItem, unlike the flat visit
     * list.
     */
    suspend fun getAuditList(searchQuery: SearchQuery): NetworkResponse<List<List<TMAuditDataItem>>, ErrorResponseModel> =
        apiInterface.getAuditList(searchQuery)

    suspend fun getVisitList(searchQuery: SearchQuery): NetworkResponse<List<TMVisitDataItem>, ErrorResponseModel> =
        apiInterface.getVisitList(searchQuery)
}
