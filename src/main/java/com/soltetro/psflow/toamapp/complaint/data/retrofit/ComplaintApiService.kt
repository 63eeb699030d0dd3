/*
 * Declares the complaint endpoints as Retrofit suspend calls, each returning a NetworkResponse
 * whose success body is one complaint or a list of them and whose error body is
 * ErrorResponseModel.
 */
package com.soltetro.psflow.toamapp.complaint.data.retrofit

import com.haroldadmin.cnradapter.NetworkResponse
import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.complaint.model.ComplaintModel
import com.soltetro.psflow.toamapp.complaint.model.ErrorResponseModel
import com.soltetro.psflow.toamapp.complaint.model.ImageText
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Without this, Kotlin would expose Map<String, Any> to Java as a wildcard type, which Retrofit
 * rejects for QueryMap parameters.
 */
@JvmSuppressWildcards
interface ComplaintApiService {

    @POST("api/v1/complaint/create")
    suspend fun createComplaint(
        @QueryMap model: Map<String, Any>,
        @Body image: ImageText
    ): NetworkResponse<ComplaintModel, ErrorResponseModel>

    @POST("api/v1/complaint/update")
    suspend fun updateComplaint(
        @QueryMap item: Map<String, Any?>
    ): NetworkResponse<ComplaintModel, ErrorResponseModel>

    /**
     * Both list fetches post the SearchQuery as the JSON body; the paging source advances that
     * query's page and timestamp after each non-empty page it gets from getOtherComplaints.
     */
    @POST("api/v1/complaint/fetch/self")
    suspend fun getMyComplaints(
        @Body query: SearchQuery
    ): NetworkResponse<List<ComplaintModel>, ErrorResponseModel>

    @POST("api/v1/complaint/fetch/byRole")
    suspend fun getOtherComplaints(
        @Body query: SearchQuery
    ): NetworkResponse<List<ComplaintModel>, ErrorResponseModel>

}
