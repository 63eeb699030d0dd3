/*
 * Declares the reporting endpoints as suspend Retrofit calls. The health check and the last-sync
 * date are read by GET. The KPI, dashboard and filter lists are fetched by POST, with the role as
 * a query parameter and a SearchQuery body. Gson maps each reply onto the model or DTO type
 * declared on the method.
 */
package com.soltetro.psflow.toamapp.common.data.remote.apis

import com.infoworks.lab.rest.models.SearchQuery
import com.soltetro.psflow.toamapp.filter.data.dto.AreaManagerDTO
import com.soltetro.psflow.toamapp.filter.data.dto.ClusterHeadDTO
import com.soltetro.psflow.toamapp.filter.data.dto.DistributionHouseDTO
import com.soltetro.psflow.toamapp.filter.data.dto.RegionalHeadDTO
import com.soltetro.psflow.toamapp.filter.data.dto.SalesOfficerDTO
import com.soltetro.psflow.toamapp.filter.data.dto.ToTmProDTO
import com.soltetro.psflow.toamapp.model.DashboardData
import com.soltetro.psflow.toamapp.model.HealthCheck
import com.soltetro.psflow.toamapp.model.KPIData
import com.soltetro.psflow.toamapp.model.LastUpdateDate

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ReportAPI {
    /**
     * Sits at actuator/health, outside the api/v1 path that the other calls use.
     */
    @GET("actuator/health")
    suspend fun reportApiHealthCheck(  ): HealthCheck

    @GET("api/v1/dashboard/lastSync")
    suspend fun getLastSync(  ): LastUpdateDate

    @POST("api/v1/kpi")
    suspend fun fetchKPIData(
        @Query("role") role: String,
        @Body query: SearchQuery
    ): List<KPIData>

    /**
     * The plain, hq and cluster dashboard calls share the same parameters and return type; only
     * the path differs, so the caller picks the variant.
     */
    @POST("api/v1/dashboard")
    suspend fun fetchDashboardData(
        @Query("role") role: String,
        @Body query: SearchQuery
    ): List<DashboardData>

    @POST("api/v1/dashboard/hq")
    suspend fun fetchDashboardDataForHQ(
        @Query("role") role: String,
        @Body query: SearchQuery
    ): List<DashboardData>

    @POST("api/v1/dashboard/cluster")
    suspend fun fetchDashboardDataForCH(
        @Query("role") role: String,
        @Body query: SearchQuery
    ): List<DashboardData>

    /**
     * Six methods post to this same path with the same parameters, so which list the server
     * returns must come from the SearchQuery contents. The declared list type only tells Gson how
     * to parse the reply, and Gson leaves absent fields unset rather than failing.
     */
    @POST("api/v1/dashboard/filter")
    suspend fun fetchAllTOTMs(
        @Query("role") role: String,
        @Body query: SearchQuery
    ): List<ToTmProDTO>

    @POST("api/v1/dashboard/filter")
    suspend fun fetchAllDSOs(
        @Query("role") role: String,
        @Body query: SearchQuery
    ): List<SalesOfficerDTO>

    @POST("api/v1/dashboard/filter")
    suspend fun fetchAllDHs(
        @Query("role") role: String,
        @Body query: SearchQuery
    ): List<DistributionHouseDTO>

    @POST("api/v1/dashboard/filter")
    suspend fun fetchAllClusters(
        @Query("role") role: String,
        @Body query: SearchQuery
    ): List<ClusterHeadDTO>

    @POST("api/v1/dashboard/filter")
    suspend fun fetchAllAreaManagers(
        @Query("role") role: String,
        @Body query: SearchQuery
    ): List<AreaManagerDTO>

    @POST("api/v1/dashboard/filter")
    suspend fun fetchAllRegions(
        @Query("role") role: String,
        @Body query: SearchQuery
    ): List<RegionalHeadDTO>
}
