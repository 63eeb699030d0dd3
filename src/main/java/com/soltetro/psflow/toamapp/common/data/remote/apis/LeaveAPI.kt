/*
 * Declares the leave endpoints as suspend Retrofit calls whose reply bodies Gson turns into leave
 * DTOs. Every call that takes arguments sends the caller's userID and role as query parameters.
 * The search calls add a SearchQuery body, the update call adds a StatusUpdateDTO body, and the
 * summary and create calls put everything else in the query string. A non-2xx reply makes the call
 * throw rather than return a value.
 */
package com.soltetro.psflow.toamapp.common.data.remote.apis

import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.leave.data.dto.LeaveApplicationDTO
import com.soltetro.psflow.toamapp.leave.data.dto.LeaveSummaryDTO
import com.soltetro.psflow.toamapp.leave.data.dto.LeaveTypeDTO
import com.soltetro.psflow.toamapp.leave.data.dto.StatusUpdateDTO

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LeaveAPI {
    @GET("api/v1/leave/leaveTypes")
    suspend fun getLeaveTypes(
    ): List<LeaveTypeDTO>

    @POST("api/v1/leave/search/summary")
    suspend fun getLeaveSummaryByUser(
        @Query("userID") userId: Int,
        @Query("role") role: String,
        @Query("from") leaveFrom: Long,
        @Query("to") leaveTill: Long,
    ): LeaveSummaryDTO

    /**
     * Returns the applications the user is asked to approve; forAppliedBy below takes the same
     * parameters and returns the applications the user submitted.
     */
    @POST("api/v1/leave/search/forApprovedBy")
    suspend fun getRequestedLeaveApplication(
        @Query("userID") userId: Int,
        @Query("role") role: String,
        @Body query: SearchQuery
    ): List<LeaveApplicationDTO>

    /**
     * applicationID selects the record to change, and the reply is parsed as a single
     * LeaveApplicationDTO.
     */
    @POST("api/v1/leave/update")
    suspend fun updateRequestedLeaveApplication(
        @Query("userID") userId: Int,
        @Query("role") role: String,
        @Query("applicationID") applicationID: String,
        @Body update: StatusUpdateDTO
    ): LeaveApplicationDTO

    @POST("api/v1/leave/search/forAppliedBy")
    suspend fun getSubmittedLeaveApplication(
        @Query("userID") userId: Int,
        @Query("role") role: String,
        @Body query: SearchQuery
    ): List<LeaveApplicationDTO>

    /**
     * All six values, including the free-text description, go in the query string, so Retrofit
     * URL-encodes them rather than sending them as JSON.
     */
    @POST("api/v1/leave/create")
    suspend fun submitLeaveApplication(
        @Query("userID") userId: Int,
        @Query("role") role: String,
        @Query("leaveType") leaveType: String,
        @Query("from") leaveFrom: Long,
        @Query("to") leaveTill: Long,
        @Query("description") description: String
    ): LeaveApplicationDTO

    @POST("api/v1/leave/search/history/for")
    suspend fun getRequestedApplicationHistory(
        @Query("userID") userId: Int,
        @Query("role") role: String,
        @Body query: SearchQuery
    ): List<LeaveApplicationDTO>

}
