/*
 * Declares the platform's REST endpoints as Retrofit methods, which ServiceGraphApiProvider turns
 * into a working client wrapped in TrackedRestService. Calling a method sends nothing by itself:
 * the request goes out when the returned Single or Completable is subscribed, and each new
 * subscription sends it again. A Single yields the body parsed by the configured Gson converter,
 * while a Completable reports only success or failure. With the RxJava2 adapter, a non-2xx
 * response arrives as an HttpException error instead of a value.
 */
package com.zennetec.sdk.network;

import com.google.gson.JsonElement;
import com.zennetec.sdk.auth.rest.responses.ServerPropertiesResponse;
import com.zennetec.sdk.impersonation.ImpersonateUserResponse;
import com.zennetec.sdk.properties.AnalyticsProperties;
import com.zennetec.sdk.rest.bodies.AnalyticsFrameworkDisabledResult;
import com.zennetec.sdk.rest.bodies.AutoCompleteSignal;
import com.zennetec.sdk.rest.bodies.BatchRequestBody;
import com.zennetec.sdk.rest.bodies.BatchResponse;
import com.zennetec.sdk.rest.bodies.ChatHandshakeBody;
import com.zennetec.sdk.rest.bodies.CreateFavoriteBody;
import com.zennetec.sdk.rest.bodies.GetGroupBody;
import com.zennetec.sdk.rest.bodies.MobileDeviceInfoRequest;
import com.zennetec.sdk.rest.bodies.NotificationSettingsUpdateIndividualRequest;
import com.zennetec.sdk.rest.bodies.ParameterReferenceListBody;
import com.zennetec.sdk.rest.bodies.PostDocumentBody;
import com.zennetec.sdk.rest.bodies.PostFilterSearchListBody;
import com.zennetec.sdk.rest.bodies.PostItemBody;
import com.zennetec.sdk.rest.bodies.PostListBody;
import com.zennetec.sdk.rest.bodies.PostNotificationSettingsUpdateBody;
import com.zennetec.sdk.rest.bodies.PostOfflineWriteBackActionsBody;
import com.zennetec.sdk.rest.bodies.PostPushNotificationRegistrationBody;
import com.zennetec.sdk.rest.bodies.PostSearchListBody;
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody;
import com.zennetec.sdk.rest.bodies.PushActionBody;
import com.zennetec.sdk.rest.bodies.RenameFavoriteBody;
import com.zennetec.sdk.rest.bodies.ReportConfigurationBody;
import com.zennetec.sdk.rest.bodies.SGFilterRequest;
import com.zennetec.sdk.rest.bodies.TransactionInformationRequest;
import com.zennetec.sdk.rest.bodies.UserPreferencesBody;
import com.zennetec.sdk.rest.bodies.ValidateCredentialsBody;
import com.zennetec.sdk.rest.models.TransactionInformation;
import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteList;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.clp.AlpModel;
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel;
import com.zennetec.sdk.rest.models.impersonate.ImpersonateListResponse;
import com.zennetec.sdk.rest.models.impersonate.ImpersonateRoleResponse;
import com.zennetec.sdk.rest.responces.AgentDailySchedule;
import com.zennetec.sdk.rest.responces.AlertResponse;
import com.zennetec.sdk.rest.responces.AlpFeeds;
import com.zennetec.sdk.rest.responces.ApplicationsResponse;
import com.zennetec.sdk.rest.responces.GlobalSearchAutoCompleteResponse;
import com.zennetec.sdk.rest.responces.GlobalSearchResultsResponse;
import com.zennetec.sdk.rest.responces.GlobalSearchSuggestionsResult;
import com.zennetec.sdk.rest.responces.ItemResponse;
import com.zennetec.sdk.rest.responces.ListResponse;
import com.zennetec.sdk.rest.responces.LocationPostResponse;
import com.zennetec.sdk.rest.responces.MentionResponse;
import com.zennetec.sdk.rest.responces.NotificationCategoryPreferencesResponse;
import com.zennetec.sdk.rest.responces.NotificationSettingsCategoriesResponse;
import com.zennetec.sdk.rest.responces.NotificationSettingsChannelResponse;
import com.zennetec.sdk.rest.responces.OfflineGenerateResponse;
import com.zennetec.sdk.rest.responces.OfflineWriteBackActionsSynchronizeResponse;
import com.zennetec.sdk.rest.responces.ParameterReferenceListResponse;
import com.zennetec.sdk.rest.responces.RedirectionResponse;
import com.zennetec.sdk.rest.responces.ReportResponse;
import com.zennetec.sdk.rest.responces.ResultResponse;
import com.zennetec.sdk.rest.responces.SGFilterResponse;
import com.zennetec.sdk.rest.responces.StrippedReportResponse;
import com.zennetec.sdk.rest.responces.UpdateIndividualNotificationPreferenceResponse;
import com.zennetec.sdk.rest.responces.UserResponse;
import com.zennetec.sdk.rest.responces.ValidateCredentialsResponse;

import io.reactivex.Completable;
import io.reactivex.Single;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

import java.util.List;
import java.util.Map;

public interface ServiceGraphApi {

    /**
     * A template that starts with a slash is resolved against the host root, dropping any path in
     * the base URL. Templates without one, such as api/now/sg/filter, are appended to the base
     * URL's path, and every other leading-slash method here behaves like this one.
     */
    @GET("/api/now/sg/properties")
    Single<ServerPropertiesResponse> getServerProperties();

    @POST("api/now/sg/filter")
    Single<SGFilterResponse> postFilter(@Body SGFilterRequest sgFilterRequest, @Query("DocumentId") String documentId);

    /**
     * disableSpellCheck is a primitive, so it is always sent as true or false, even when the
     * String parameters are null and dropped.
     */
    @GET("api/now/sg/search")
    Single<GlobalSearchResultsResponse> searchGlobal(@Query("sysparm_term") String query,
                            @Query("sysparm_search_config") String configId,
                            @Query("sysparm_sources") String sources,
                            @Query("sysparm_next_token") String requestToken,
                            @Query("sysparm_disable_spell_check") boolean disableSpellCheck);


    @GET("api/now/sg/favorite")
    Single<FavoriteList> getFavorites();

    /**
     * Delete and rename place favoriteId into the path, URL-encoded, while create and list use the
     * bare collection path; delete's success carries no value, so it maps to Completable.
     */
    @DELETE("api/now/sg/favorite/{favoriteId}")
    Completable deleteFavorite(@Path("favoriteId") String favoriteId);

    @POST("api/now/sg/favorite")
    Single<FavoriteModel> createFavorite(@Body CreateFavoriteBody createFavoriteBody);

    @PUT("api/now/sg/favorite/{favoriteId}")
    Single<FavoriteModel> renameFavorite(@Path("favoriteId") String favoriteId, @Body RenameFavoriteBody renameFavoriteBody);

    /**
     * The response type is JsonElement rather than a dedicated model class.
     */
    @GET("api/now/sg/favorite/navigate/{favoriteId}")
    Single<JsonElement> navigateFavorite(@Path("favoriteId") String favoriteId);

    /**
     * Like navigateFavorite, the body comes back as an unparsed JSON tree, so callers read fields
     * from it themselves, and a change in the server's shape won't fail parsing here.
     */
    @POST("api/now/sg/document")
    Single<JsonElement> postDocument(@Body PostDocumentBody postDocumentBody, @Query("DocumentId") String documentId);

    /**
     * postSearchList posts to this same path with a different body class, so the two calls differ
     * only in the JSON their bodies serialize to; both pass the list id as ListId.
     */
    @POST("api/now/sg/list")
    Single<ListResponse> postList(@Body PostListBody filterPostBody, @Query("ListId")String listId);

    @POST("api/now/sg/item")
    Single<ItemResponse> postItem(@Body PostItemBody item, @Query("RecordId")String recordId);

    @POST("api/now/sg/filter_list")
    Single<ListResponse> postFilterList(@Body PostFilterSearchListBody postFilterSearchListBody , @Query("ListId")String listId);

    @POST("api/now/sg/list")
    Single<ListResponse> postSearchList(@Body PostSearchListBody body , @Query("ListId")String listId);

    /**
     * This GET and the DELETE below share their path and query names and differ only in HTTP
     * method; the DELETE returns no body.
     */
    @GET("api/now/sg/search/autocomplete")
    Single<GlobalSearchAutoCompleteResponse> getAutocomplete(@Query("sysparm_search_config") String configurationId,
                                       @Query("sysparm_term") String term);

    @DELETE("api/now/sg/search/autocomplete")
    Completable deleteAutocomplete(@Query("sysparm_search_config") String configurationId,
                                   @Query("sysparm_term") String term);

    /**
     * Unlike searchGlobal, this sits under api/now/search rather than api/now/sg and names its
     * configuration and sources parameters differently, so arguments for the two calls are not
     * interchangeable.
     */
    @GET("api/now/search/suggestions")
    Single<GlobalSearchSuggestionsResult> getSearchSuggestions(@Query("sysparm_term") String query,
                                           @Query("sysparm_search_context_config_id") String configurationId,
                                           @Query("sysparm_search_sources") String searchSources);

    @POST("api/now/v1/batch")
    Single<BatchResponse> postBatch(@Body BatchRequestBody batchRequestBody);

    @POST("api/now/sg/chat_handshake/{actionId}")
    Single<JsonElement> chatHandshake(@Path("actionId") String actionID, @Body ChatHandshakeBody chatHandshakeBody);

    /**
     * Retrofit hands the full generic return type to the Gson converter, so the group's items are
     * parsed as ListTemplateItem; changing the type argument changes how items are deserialized.
     */
    @POST("api/now/sg/group")
    Single<SGVGroup<ListTemplateItem>> postGroup(@Body GetGroupBody getGroupBody, @Query("GroupId")String groupId, @Query("DocumentId")String documentId);

    @GET("api/now/sg/impersonation/session")
    Single<ImpersonateRoleResponse> getImpersonationSession();

    /**
     * pageStart is an int, so the start offset is always sent, even when it is zero.
     */
    @GET("api/now/sg/impersonation/users")
    Single<ImpersonateListResponse> getImpersonationUsers(@Query("start") int pageStart, @Query("filter") String filter);

    @POST("api/now/sg/push/action")
    Single<AlertResponse> sendPushAction(@Body PushActionBody pushActionBody);

    @POST("/api/now/v1/push/{appName}/installation")
    Completable registerPushNotification(@Path("appName") String appName, @Body PostPushNotificationRegistrationBody postPushNotificationRegistrationBody);

    @GET("api/now/sg/applications")
    Single<ApplicationsResponse> getApplications();

    /**
     * The three applet launcher calls take the same query parameter and parse into the same
     * AlpFeeds type, differing only in the initialize, feed or refresh path segment.
     */
    @GET("api/now/sg/applet_launcher/initialize")
    Single<AlpFeeds> initializeAppletLauncher(@Query("applet_launcher_id") String appletLauncherId);

    @GET("api/now/sg/applet_launcher/feed")
    Single<AlpFeeds> getAppletFeed(@Query("applet_launcher_id") String appletLauncherId);

    @GET("api/now/sg/applet_launcher/refresh")
    Single<AlpFeeds> refreshAppletLauncher(@Query("applet_launcher_id") String appletLauncherId);

    @POST("api/now/sg/writeback")
    Single<AlertResponse> postWriteBack(@Body PostWriteBackActionBody postWriteBackActionBody,@Query("ActionId") String actionId);

    @POST("api/now/sg/offline/synchronize")
    Single<OfflineWriteBackActionsSynchronizeResponse> synchronizeOfflineActions(@Body PostOfflineWriteBackActionsBody body);

    /**
     * The generation result arrives inside the generic ResultResponse wrapper, parsed with
     * OfflineGenerateResponse as its type argument.
     */
    @GET("api/now/sg/offline/generate")
    Single<ResultResponse<OfflineGenerateResponse>> generateOfflineData();

    @GET("api/now/sg/offline/schedule_generate")
    Completable generateSchedule();

    @Streaming
    @GET("api/now/sg/offline/retrieve/{result_token}")
    Single<ResponseBody> retrieveOfflineResult(@Path("result_token") String token);

    @GET("api/now/sg/user_client")
    Single<UserClientModel> getUserClient();

    @GET("api/now/sg/applet_launcher")
    Single<AlpModel> getAppletLauncher(@Query("applet_launcher_id") String appletId);

    @PUT("/api/now/sg/search/analytics/publish/refinement")
    Completable publishSearchRefinement(@Query("sysparm_search_context_application_id") String applicationId, @Query("sysparm_search_config") String configurationId, @Query("sysparm_term") String searchTerm);

    /**
     * A PUT carrying both query parameters and a JSON body; the int click rank is always present
     * in the query.
     */
    @PUT("/api/now/sg/search/analytics/publish/resultclicked")
    Completable publishResultClicked(@Query("sysparm_search_context_application_id") String applicationId, @Query("sysparm_search_config") String configurationId, @Query("sysparm_term") String searchTerm, @Query("sysparm_click_rank") int sysparmClickRank, @Body ClickedSignal body);

    @POST("/api/now/sg/search/analytics/publish/autocomplete")
    Completable publishAutocompleteSignal(@Body AutoCompleteSignal autoCompleteSignal);

    @POST("api/now/sg/validate_credentials")
    Single<ValidateCredentialsResponse> validateCredentials(@Body ValidateCredentialsBody validateCredentialsBody);

    /**
     * The whole path comes from the argument, so the endpoint reached depends entirely on the
     * caller's value resolved against the base URL; limit is an int and is always sent.
     */
    @GET("{atMentionRedirectUrl}")
    Single<MentionResponse> getMentions(@Path("atMentionRedirectUrl") String atMentionRedirectUrl, @Query("term") String term, @Query("limit") int pageSize);

    @POST("api/now/sg/reference_list")
    Single<ParameterReferenceListResponse> getParameterReferenceList(@Body ParameterReferenceListBody parameterReferenceListBody);

    /**
     * The response must be a JSON array, since it is parsed straight into a List.
     */
    @POST("/api/now/sg/transactions_info")
    Single<List<TransactionInformation>> getTransactionsInfo(@Body TransactionInformationRequest body);

    @GET("/api/now/v1/ua/analytics/frameworkdisabled")
    Single<AnalyticsFrameworkDisabledResult> getAnalyticsFrameworkDisabled();

    /**
     * Gson serializes the map into a flat JSON object of string keys and values, while the stream
     * id travels in the query.
     */
    @POST("/api/now/v1/ua/analytics/sendAnalytic")
    Completable sendAnalytic(@Query("sysparm_streamid") String sysparmStreamid, @Body Map<String, String> analyticsRequest);

    @GET("api/now/sg/deeplink/redirect/{payload}")
    Single<RedirectionResponse> redirect(@Path("payload") String payload);

    @POST("api/now/v2/reporting/reports/series/{report_id}")
    Single<ReportResponse> getReportSeries(@Path("report_id") String sysId);

    @POST("api/now/v2/reporting/reports/series")
    Single<StrippedReportResponse> postReportSeries(@Body ReportConfigurationBody reportConfigurationBody);

    @GET("/api/now/ui/user/current_user")
    Single<UserResponse> getCurrentUser();

    /**
     * The preference names are fixed in the template's query string: this call asks for one name,
     * while getUserPreferences repeats sysparm_pref_name to ask for two, and both parse into the
     * same wrapper type.
     */
    @GET("api/now/sg/preferences?sysparm_pref_name=glide.sg.offline.scheduled_download.enabled")
    Single<ResultResponse<UserPreferencesBody>> getScheduledDownloadPreference();

    @GET("api/now/sg/preferences?sysparm_pref_name=glide.sg.offline.scheduled_download.enabled&sysparm_pref_name=glide.sg.offline.incremental.enabled")
    Single<ResultResponse<UserPreferencesBody>> getUserPreferences();

    @POST("/api/now/sg/preferences")
    Completable updateUserPreferences(@Body UserPreferencesBody body);

    @GET("/api/now/v1/notification/preference")
    Single<ResultResponse<NotificationCategoryPreferencesResponse>> getNotificationCategoryPreferences(@Query("category")String appId);

    @POST("/api/now/v1/notification/preference")
    Single<ResultResponse<UpdateIndividualNotificationPreferenceResponse>> updateNotificationPreference(@Body NotificationSettingsUpdateIndividualRequest request);

    @GET("/api/now/v1/notification/preference/channel")
    Single<ResultResponse<NotificationSettingsChannelResponse>> getNotificationChannelPreferences();

    @POST("/api/now/v1/notification/preference/channel")
    Completable updateNotificationChannel(@Body PostNotificationSettingsUpdateBody updateBody);

    @GET("/api/now/v1/notification/preference/category")
    Single<ResultResponse<NotificationSettingsCategoriesResponse>> getNotificationCategories();

    @POST("/api/now/v1/mobileapp/devices")
    Single<LocationPostResponse> registerMobileDevice(@Body MobileDeviceInfoRequest request);

    /**
     * lastUpdateTS is a boxed Long, so passing null omits the parameter entirely; the body is
     * streamed as in retrieveOfflineResult and must be closed by whoever reads it.
     */
    @GET("api/now/sg/offline/incremental/{resultId}")
    @Streaming
    Single<ResponseBody> getOfflineIncremental(@Path("resultId") String resultId, @Query("lastUpdateTS") Long currentTimeStamp);

    @GET("api/now/sg/schedule/{user_id}")
    Single<ResultResponse<List<AgentDailySchedule>>> getAgentSchedule(@Path("user_id")String userId);

    @GET("api/now/sg/analytics/settings")
    Single<ResultResponse<AnalyticsProperties>> getAnalyticsSettings(@Query("include_consent_settings") boolean isIncludeSettings);

    @POST("api/now/ui/impersonate/{user_id}")
    Single<ResultResponse<ImpersonateUserResponse>> impersonateUser(@Path("user_id") String userId);

    /**
     * A relative path outside the api tree; the refresh token travels as a query parameter named
     * token, and only completion is reported.
     */
    @GET("oauth_revoke_token.do")
    Completable revokeOAuthToken(@Query("token") String refreshToken);
}
