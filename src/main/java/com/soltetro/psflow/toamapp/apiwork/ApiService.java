/*
 * Declares the app's HTTP endpoints as a Retrofit interface. A proxy built by one of the AppConfig
 * factories turns each method into a request against that factory's base URL, and the returned
 * Call sends nothing until the caller runs execute or enqueue. The older endpoints post
 * form-encoded fields, most of them API, APP_VERSION and userToken. The v1 and v2 endpoints send a
 * SearchQuery or model object as a JSON body, often with a role query parameter. Replies are
 * decoded into the declared type by the factory's Gson converter, so a field absent from the JSON
 * keeps its Java default.
 */
package com.soltetro.psflow.toamapp.apiwork;

import com.infoworks.lab.rest.models.SearchQuery;
import com.soltetro.psflow.toamapp.infoverification.domain.entities.BeneficiaryInfo;
import com.soltetro.psflow.toamapp.infoverification.domain.entities.SuccessResponse;
import com.soltetro.psflow.toamapp.model.AreaManager;
import com.soltetro.psflow.toamapp.model.AssignedUddokta;
import com.soltetro.psflow.toamapp.model.Cluster;
import com.soltetro.psflow.toamapp.model.DHouse;
import com.soltetro.psflow.toamapp.model.DSOfficer;
import com.soltetro.psflow.toamapp.model.DashboardData;
import com.soltetro.psflow.toamapp.model.FieldOfficer;
import com.soltetro.psflow.toamapp.model.HealthCheck;
import com.soltetro.psflow.toamapp.model.KPIData;
import com.soltetro.psflow.toamapp.model.LastUpdateDate;
import com.soltetro.psflow.toamapp.model.MTDAuditHistory;
import com.soltetro.psflow.toamapp.model.NPushToken;
import com.soltetro.psflow.toamapp.model.POSMRcvReturnBody;
import com.soltetro.psflow.toamapp.model.Region;
import com.soltetro.psflow.toamapp.model.TrackingDataPostModel;
import com.soltetro.psflow.toamapp.model.UddoktaData;
import com.soltetro.psflow.toamapp.post_body.ServerBody;
import com.soltetro.psflow.toamapp.post_body.TmrOtherActivityPostBody;
import com.soltetro.psflow.toamapp.report.dashboard.domain.entities.DashboardItem;
import com.soltetro.psflow.toamapp.response.CompetitorResponse;
import com.soltetro.psflow.toamapp.response.ConfigsResponse;
import com.soltetro.psflow.toamapp.response.DHouseRespons;
import com.soltetro.psflow.toamapp.response.DayStartEndDataResponse;
import com.soltetro.psflow.toamapp.response.DhStockResponse;
import com.soltetro.psflow.toamapp.response.IsChangePassResponse;
import com.soltetro.psflow.toamapp.response.IsConnectibleResponse;
import com.soltetro.psflow.toamapp.response.LoginResponse;
import com.soltetro.psflow.toamapp.response.MessageResponse;
import com.soltetro.psflow.toamapp.response.MyLeaveAppliResponse;
import com.soltetro.psflow.toamapp.response.MyNewLeaveStats;
import com.soltetro.psflow.toamapp.response.NewValidUddoktaResponse;
import com.soltetro.psflow.toamapp.response.POSMResponse;
import com.soltetro.psflow.toamapp.response.POSMStockResponse;
import com.soltetro.psflow.toamapp.response.ReAuthResponse;
import com.soltetro.psflow.toamapp.response.ShopVisitResponse;
import com.soltetro.psflow.toamapp.response.StatsResponse;
import com.soltetro.psflow.toamapp.response.TmrOtherActivityTypeResponse;
import com.soltetro.psflow.toamapp.response.UddoktaResponse;
import com.soltetro.psflow.toamapp.response.ValidUddoktaResponse;
import com.soltetro.psflow.toamapp.response.VisibilityResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * The only parameters are the credentials and the API and APP_VERSION identifiers, with no
     * userToken. Retrofit leaves a null String field out of the form body rather than sending it
     * empty.
     */
    @POST("api/login")
    @FormUrlEncoded
    Call<LoginResponse> loginUser(
            @Field("userName") String mPhone,
            @Field("userPassword") String mPassword,
            @Field("API") String api,
            @Field("APP_VERSION") String app_version
    );

    /**
     * Plain GET with no parameters, outside the api/ prefix, so it resolves directly against the
     * factory's base URL.
     */
    @GET("actuator/health")
    Call<HealthCheck> reportApiHealthCheck();

    @POST("api/isChangePassword")
    @FormUrlEncoded
    Call<IsChangePassResponse> checkPasswordChange(
            @Field("API") String api,
            @Field("APP_VERSION") String app_version,
            @Field("userToken") String userToken
    );

    /**
     * The new password goes in the new_password field next to userToken, and the reply is parsed
     * as ShopVisitResponse, the same type the save endpoints return.
     */
    @POST("api/changePassword")
    @FormUrlEncoded
    Call<ShopVisitResponse> changePassword(
            @Field("API") String api,
            @Field("APP_VERSION") String app_version,
            @Field("userToken") String userToken,
            @Field("new_password") String newPassword
    );


    /**
     * latitude and longitude are primitives, so they are always sent, while a null image1 or
     * image2 is dropped from the form.
     */
    @POST("api/putActivity")
    @FormUrlEncoded
    Call<ValidUddoktaResponse> sendToActivity(
            @Field("API") String api,
            @Field("APP_VERSION") String app_version,
            @Field("userToken") String userToken,
            @Field("date") String date,
            @Field("time") String time,
            @Field("comment") String comment,
            @Field("image1") String image1,
            @Field("image2") String image2,
            @Field("latitude") double latitude,
            @Field("longitude") double longitude
    );

    @POST("api/putHomeLocation")
    @FormUrlEncoded
    Call<ValidUddoktaResponse> sendHomeLocation(
            @Field("API") String api,
            @Field("APP_VERSION") String app_version,
            @Field("userToken") String userToken,
            @Field("date") String date,
            @Field("time") String time,
            @Field("text") String text,
            @Field("latitude") double latitude,
            @Field("longitude") double longitude
    );

    /**
     * Sends only APP_VERSION and userToken, without the API field that most form endpoints carry.
     */
    @POST("api/get_my_distribution_houses")
    @FormUrlEncoded
    Call<DHouseRespons> getMyDHs(
            @Field("APP_VERSION") String app_version,
            @Field("userToken") String userToken
    );

    @POST("api/get_my_uddoktas")
    @FormUrlEncoded
    Call<UddoktaResponse> getMyUddoktas(
            @Field("APP_VERSION") String app_version,
            @Field("userToken") String userToken
    );

    @POST("api/save_data")
    Call<ShopVisitResponse> sendData(
            @Body ServerBody serverBody
    );

    @POST("api/getUserStats")
    @FormUrlEncoded
    Call<StatsResponse> getStats(
            @Field("API") String api,
            @Field("APP_VERSION") String app_version,
            @Field("userToken") String userToken
    );
    /**
     * Takes the same fields and returns the same type as getStats; only the path tells the two
     * apart.
     */
    @POST("api/getActivityStats")
    @FormUrlEncoded
    Call<StatsResponse> getToActivityStats(
            @Field("API") String api,
            @Field("APP_VERSION") String app_version,
            @Field("userToken") String userToken
    );

    @POST("api/saveUddoktaFormData")
    Call<ShopVisitResponse> sendUddoktaFormData(
            @Body ServerBody serverBody
    );

    @POST("api/saveDHFormData")
    Call<ShopVisitResponse> sendDHFormData(
            @Body ServerBody serverBody
    );

    @POST("api/get_my_configs")
    @FormUrlEncoded
    Call<ConfigsResponse> getMyConfigs(
            @Field("APP_VERSION") String app_version,
            @Field("userToken") String userToken
    );

    /**
     * Has exactly the parameter list of sendDayStartEndData, so swapping the two calls silently
     * sends identical data to the other endpoint.
     */
    @POST("api/resetDayEndData")
    @FormUrlEncoded
    Call<ValidUddoktaResponse> resetDayEndData(
            @Field("API") String api,
            @Field("APP_VERSION") String app_version,
            @Field("userToken") String userToken,
            @Field("date") String date,
            @Field("time") String time,
            @Field("type") String type,
            @Field("selected_time") String selected_time,
            @Field("latitude") double latitude,
            @Field("longitude") double longitude
    );

    @POST("api/putDayStartEndData")
    @FormUrlEncoded
    Call<ValidUddoktaResponse> sendDayStartEndData(
            @Field("API") String api,
            @Field("APP_VERSION") String app_version,
            @Field("userToken") String userToken,
            @Field("date") String date,
            @Field("time") String time,
            @Field("type") String type,
            @Field("selected_time") String selected_time,
            @Field("latitude") double latitude,
            @Field("longitude") double longitude
    );

    /**
     * date is a String passed through unchanged, so its format is up to the caller.
     */
    @POST("api/getDayStartEndData")
    @FormUrlEncoded
    Call<DayStartEndDataResponse> getDayStartEndData(
            @Field("API") String api,
            @Field("APP_VERSION") String app_version,
            @Field("userToken") String userToken,
            @Field("date") String date
    );
    @POST("api/getDhStock")
    @FormUrlEncoded
    Call<DhStockResponse> getDhStock(
            @Field("APP_VERSION") String app_version,
            @Field("userToken") String userToken
    );
    /**
     * The POSM receive or return data goes as a JSON body, and the reply reuses
     * ValidUddoktaResponse like the other write endpoints.
     */
    @POST("api/tmoPosmReceiveReturn")
    Call<ValidUddoktaResponse> tmoPosmReceive(
            @Body POSMRcvReturnBody posmRcvReturnBody
    );


    /**
     * send_all is a String field sent as given, not a boolean.
     */
    @POST("api/get_my_messages")
    @FormUrlEncoded
    Call<MessageResponse> getMyMessages(
            @Field("APP_VERSION") String app_version,
            @Field("userToken") String userToken,
            @Field("send_all") String send_all
    );

    /**
     * Takes nothing but userToken and decodes ReAuthResponse.
     */
    @POST("api/relogin")
    @FormUrlEncoded
    Call<ReAuthResponse> reAuthentication(
            @Field("userToken") String userToken
    );

    /**
     * Sends only the API field, with no token or version.
     */
    @POST("api/isConnectible")
    @FormUrlEncoded
    Call<IsConnectibleResponse> isConnectible(
            @Field("API") String api
    );

    /**
     * Retrofit writes one message_ids[] field per list element, so three ids give three repeated
     * fields and an empty list adds none.
     */
    @POST("api/set_message_as_opened")
    @FormUrlEncoded
    Call<ValidUddoktaResponse> setMessageAsOpened(
            @Field("APP_VERSION") String app_version,
            @Field("userToken") String userToken,
            @Field("message_ids[]") ArrayList<String> message_ids
    );

    /**
     * The wallet string is posted after the usual three fields, and the reply decodes as
     * NewValidUddoktaResponse rather than ValidUddoktaResponse.
     */
    @POST("api/isValidUddokta")
    @FormUrlEncoded
    Call<NewValidUddoktaResponse> isValidUddokta(
            @Field("API") String api,
            @Field("APP_VERSION") String app_version,
            @Field("userToken") String userToken,
            @Field("wallet") String wallet
    );

    @POST("api/getTmoStock")
    @FormUrlEncoded
    Call<POSMStockResponse> getTmoStock(
            @Field("API") String api,
            @Field("APP_VERSION") String app_version,
            @Field("userToken") String userToken
    );

    @POST("api/getPOSM")
    @FormUrlEncoded
    Call<POSMResponse> getPOSMList(
            @Field("API") String api,
            @Field("APP_VERSION") String app_version,
            @Field("userToken") String userToken
    );
    /**
     * This lookup and getCompetitorsPOSM both decode into CompetitorResponse, so only the path
     * distinguishes them.
     */
    @POST("api/getCompetitors")
    @FormUrlEncoded
    Call<CompetitorResponse> getCompetitors(
            @Field("API") String api,
            @Field("APP_VERSION") String app_version,
            @Field("userToken") String userToken
    );

    @POST("api/getCompetitorsPOSM")
    @FormUrlEncoded
    Call<CompetitorResponse> getCompetitorsPOSM(
            @Field("API") String api,
            @Field("APP_VERSION") String app_version,
            @Field("userToken") String userToken
    );

    /**
     * Posts to saveCompetition although the method is named saveCompetitor. A null image1 or
     * image2 is omitted from the form.
     */
    @POST("api/saveCompetition")
    @FormUrlEncoded
    Call<ValidUddoktaResponse> saveCompetitor(
            @Field("API") String api,
            @Field("APP_VERSION") String app_version,
            @Field("userToken") String userToken,
            @Field("competitorId") String competitorId,
            @Field("competitorComment") String competitorComment,
            @Field("image1") String image1,
            @Field("image2") String image2
    );

    @POST("api/myLeaveApplications")
    @FormUrlEncoded
    Call<MyLeaveAppliResponse> getMyLeaveApplications(
            @Field("API") String api,
            @Field("APP_VERSION") String app_version,
            @Field("userToken") String userToken
    );

    @POST("api/getNewApplicationStats")
    @FormUrlEncoded
    Call<MyNewLeaveStats> getNewApplicationStats(
            @Field("API") String api,
            @Field("APP_VERSION") String app_version,
            @Field("userToken") String userToken
    );

    /**
     * from_date, till_date and total_days are all Strings sent as given. Nothing here checks that
     * they agree.
     */
    @POST("api/putLeaveApplication")
    @FormUrlEncoded
    Call<ValidUddoktaResponse> putLeaveApplication(
            @Field("API") String api,
            @Field("APP_VERSION") String app_version,
            @Field("userToken") String userToken,
            @Field("from_date") String from_date,
            @Field("till_date") String till_date,
            @Field("total_days") String total_days,
            @Field("purpose_id") String purpose_id,
            @Field("purpose_detail") String purpose_detail
    );

    @POST("api/getTMROtherActivityCategories")
    @FormUrlEncoded
    Call<TmrOtherActivityTypeResponse> getTmrOtherActivityTypes(
            @Field("APP_VERSION") String app_version,
            @Field("userToken") String userToken
    );

    @POST("api/putOtherActivity")
    Call<ValidUddoktaResponse> putOtherActivity(
            @Body TmrOtherActivityPostBody tmrOtherActivityPostBody
    );

    /**
     * GET with a fixed Content-Type header but no body; the reply decodes into LastUpdateDate.
     */
    @GET("api/v1/dashboard/lastSync")
    @Headers("Content-Type: application/json")
    Call<LastUpdateDate> getLastSync();

    @POST("api/get_my_visibility_share")
    @FormUrlEncoded
    Call<VisibilityResponse> getMyVisibilityShare(
            @Field("APP_VERSION") String app_version,
            @Field("userToken") String userToken
    );

    /**
     * role goes on the URL and SearchQuery in the JSON body. For example, role "X" gives
     * api/v1/dashboard?role=X, and a null role is left off the URL.
     */
    @POST("api/v1/dashboard")
    @Headers("Content-Type: application/json")
    Call<List<DashboardData>> dashboardData(@Query("role") String role, @Body SearchQuery searchQuery);

    /**
     * The second String is sent as the wallet parameter, and offset and limit as ints. For
     * example, offset 20 and limit 10 append offset=20&limit=10.
     */
    @GET("api/v1/dashboard/mock")
    Call<List<DashboardData>> mockData(@Query("role") String role,  @Query("wallet") String role2, @Query("offset") int offset,  @Query("limit") int limit);


    @POST("api/v1/dashboard/hq")
    @Headers("Content-Type: application/json")
    Call<List<DashboardData>> hqDashboardData(@Query("role") String role, @Body SearchQuery searchQuery);

    @POST("api/v1/dashboard/cluster")
    @Headers("Content-Type: application/json")
    Call<List<DashboardData>> clusterDashboardData(@Query("role") String role, @Body SearchQuery searchQuery);

    @POST("api/v1/kpi")
    @Headers("Content-Type: application/json")
    Call<List<KPIData>> kpiData(@Query("role") String role, @Body SearchQuery searchQuery);

    /**
     * This method and the five after it post identical arguments to the same path and differ only
     * in the element type Gson decodes into. The caller must pick the one matching the list
     * returned, because Gson fills matching fields and leaves the rest at defaults.
     */
    @POST("api/v1/dashboard/filter")
    @Headers("Content-Type: application/json")
    Call<List<Region>> filterRegion(@Query("role") String role, @Body SearchQuery searchQuery);

    @POST("api/v1/dashboard/filter")
    @Headers("Content-Type: application/json")
    Call<List<Cluster>> filterCluster(@Query("role") String role, @Body SearchQuery searchQuery);

    @POST("api/v1/dashboard/filter")
    @Headers("Content-Type: application/json")
    Call<List<AreaManager>> filterAManagers(@Query("role") String role, @Body SearchQuery searchQuery);

    @POST("api/v1/dashboard/filter")
    @Headers("Content-Type: application/json")
    Call<List<DSOfficer>> filterDSOffices(@Query("role") String role, @Body SearchQuery searchQuery);

    @POST("api/v1/dashboard/filter")
    @Headers("Content-Type: application/json")
    Call<List<FieldOfficer>> filterFieldOffices(@Query("role") String role, @Body SearchQuery searchQuery);

    @POST("api/v1/dashboard/filter")
    @Headers("Content-Type: application/json")
    Call<List<DHouse>> filterDHouse(@Query("role") String role, @Body SearchQuery searchQuery);

    /**
     * No role parameter; the query travels entirely in the body.
     */
    @POST("api/v2/ssn/search/beneficiary")
    @Headers("Content-Type: application/json")
    Call<List<BeneficiaryInfo>> searchBeneficiaryInfo(@Body SearchQuery searchQuery);

    /**
     * The edited BeneficiaryInfo is posted whole as JSON, and the reply decodes into
     * SuccessResponse.
     */
    @POST("api/v2/ssn/update/beneficiary")
    @Headers("Content-Type: application/json")
    Call<SuccessResponse> submitUpdatedInformation(@Body BeneficiaryInfo beneficiaryInfo);

    @POST("api/v1/audit/report/uddokta/count")
    @Headers("Content-Type: application/json")
    Call<List<MTDAuditHistory>> getMTDAuditHistory(@Body SearchQuery searchQuery);

    /**
     * The tracking model is sent as JSON, and the reply reuses ValidUddoktaResponse.
     */
    @POST("api/putLocationTrackingData")
    @Headers("Content-Type: application/json")
    Call<ValidUddoktaResponse> putTrackingData(@Body TrackingDataPostModel serverPostBody);

    /**
     * Returns the raw ResponseBody with no conversion, so the caller must read and close it to
     * release the OkHttp connection.
     */
    @POST("api/v1/push/registerPushToken")
    Call<ResponseBody> registerToken(@Body NPushToken nPushToken);

    /**
     * role is a query parameter and SearchQuery the body, as in the dashboard calls.
     */
    @POST("api/v2/uddokta/filter")
    @Headers("Content-Type: application/json")
    Call<List<AssignedUddokta>> getAssignedUddokta(
            @Query("role") String role,
            @Body SearchQuery searchQuery);

    /**
     * The v2 dashboard decodes into DashboardItem instead of the DashboardData used by the v1
     * dashboard calls.
     */
    @POST("api/v2/dashboard")
    @Headers("Content-Type: application/json")
    Call<List<DashboardItem>> dashboardItem(@Query("role") String role, @Body SearchQuery searchQuery);

    @POST("api/v1/uddokta/dashboard")
    @Headers("Content-Type: application/json")
    Call<List<UddoktaData>> getUddoktaData(@Query("role") String role, @Body SearchQuery searchQuery);
}
