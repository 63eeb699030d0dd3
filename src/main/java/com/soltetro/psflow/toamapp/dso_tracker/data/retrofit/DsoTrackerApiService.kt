/*
 * Declares the Retrofit endpoints for the tracker: one GET for the DSO list and two POST report
 * queries that take a SearchQuery body. Each call returns a NetworkResponse that holds either the
 * parsed body or an ErrorResponseModel, so HTTP errors arrive as values instead of exceptions.
 */
package com.soltetro.psflow.toamapp.dso_tracker.data.retrofit

import com.haroldadmin.cnradapter.NetworkResponse
import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.complaint.model.ErrorResponseModel
import com.soltetro.psflow.toamapp.dso_tracker.model.DsoModelItem
import com.soltetro.psflow.toamapp.dso_tracker.model.TMAuditDataItem
import com.soltetro.psflow.toamapp.dso_tracker.model.TMVisitDataItem
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface DsoTrackerApiService {

    /**
     * Sends no query or body, so the request carries no client-side filter.
     */
    @GET("api/v1/tracker/fetch/byRole")
    suspend fun getDsoList(): NetworkResponse<List<DsoModelItem>, ErrorResponseModel>

    /**
     * Reports use POST so the SearchQuery travels as a JSON body.
     */
    @POST("api/v1/tracker/fetch/report/audit")
    suspend fun getAuditList(@Body searchQuery: SearchQuery): NetworkResponse<List<List<TMAuditDataItem>>, ErrorResponseModel>

    /**
     * Takes the same kind of body as the audit report, but the response is a flat list.
     */
    @POST("api/v1/tracker/fetch/report/visit")
    suspend fun getVisitList(@Body searchQuery: SearchQuery): NetworkResponse<List<TMVisitDataItem>, ErrorResponseModel>

}
