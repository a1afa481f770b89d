/*
 * Wraps every call of another ServiceGraphApi so that the returned Single or Completable reports
 * an event name, and sometimes a map of attributes, to an EventTracker when subscribed, and clears
 * that name when it ends. Each override forwards its arguments unchanged to restService, then
 * applies trackSingle or trackCompletable with a fixed or built name, so results, errors and types
 * pass through untouched. Tracking is lazy: calling a method only builds the stream, and nothing
 * reaches the tracker until something subscribes. With a null tracker the wrappers add no side
 * effects. Several methods share one name, such as "list", "preferences" and
 * "search/autocomplete".
 */
package com.zennetec.sdk.network

import com.google.gson.JsonElement
import com.zennetec.sdk.EventTracker
import com.zennetec.sdk.auth.rest.responses.ServerPropertiesResponse
import com.zennetec.sdk.favorites.FavoriteAttribute
import com.zennetec.sdk.impersonation.ImpersonateUserResponse
import com.zennetec.sdk.properties.AnalyticsProperties
import com.zennetec.sdk.rest.bodies.AnalyticsFrameworkDisabledResult
import com.zennetec.sdk.rest.bodies.AutoCompleteSignal
import com.zennetec.sdk.rest.bodies.BatchRequestBody
import com.zennetec.sdk.rest.bodies.BatchResponse
import com.zennetec.sdk.rest.bodies.ChatHandshakeBody
import com.zennetec.sdk.rest.bodies.CreateFavoriteBody
import com.zennetec.sdk.rest.bodies.GetGroupBody
import com.zennetec.sdk.rest.bodies.MobileDeviceInfoRequest
import com.zennetec.sdk.rest.bodies.NotificationSettingsUpdateIndividualRequest
import com.zennetec.sdk.rest.bodies.ParameterReferenceListBody
import com.zennetec.sdk.rest.bodies.PostDocumentBody
import com.zennetec.sdk.rest.bodies.PostFilterSearchListBody
import com.zennetec.sdk.rest.bodies.PostItemBody
import com.zennetec.sdk.rest.bodies.PostListBody
import com.zennetec.sdk.rest.bodies.PostNotificationSettingsUpdateBody
import com.zennetec.sdk.rest.bodies.PostOfflineWriteBackActionsBody
import com.zennetec.sdk.rest.bodies.PostPushNotificationRegistrationBody
import com.zennetec.sdk.rest.bodies.PostSearchListBody
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody
import com.zennetec.sdk.rest.bodies.PushActionBody
import com.zennetec.sdk.rest.bodies.RenameFavoriteBody
import com.zennetec.sdk.rest.bodies.ReportConfigurationBody
import com.zennetec.sdk.rest.bodies.SGFilterRequest
import com.zennetec.sdk.rest.bodies.TransactionInformationRequest
import com.zennetec.sdk.rest.bodies.UserPreferencesBody
import com.zennetec.sdk.rest.bodies.ValidateCredentialsBody
import com.zennetec.sdk.rest.models.TransactionInformation
import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteList
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.clp.AlpModel
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel
import com.zennetec.sdk.rest.models.impersonate.ImpersonateListResponse
import com.zennetec.sdk.rest.models.impersonate.ImpersonateRoleResponse
import com.zennetec.sdk.rest.responces.AgentDailySchedule
import com.zennetec.sdk.rest.responces.AlertResponse
import com.zennetec.sdk.rest.responces.AlpFeeds
import com.zennetec.sdk.rest.responces.ApplicationsResponse
import com.zennetec.sdk.rest.responces.GlobalSearchAutoCompleteResponse
import com.zennetec.sdk.rest.responces.GlobalSearchResultsResponse
import com.zennetec.sdk.rest.responces.GlobalSearchSuggestionsResult
import com.zennetec.sdk.rest.responces.ItemResponse
import com.zennetec.sdk.rest.responces.ListResponse
import com.zennetec.sdk.rest.responces.LocationPostResponse
import com.zennetec.sdk.rest.responces.MentionResponse
import com.zennetec.sdk.rest.responces.NotificationCategoryPreferencesResponse
import com.zennetec.sdk.rest.responces.NotificationSettingsCategoriesResponse
import com.zennetec.sdk.rest.responces.NotificationSettingsChannelResponse
import com.zennetec.sdk.rest.responces.OfflineGenerateResponse
import com.zennetec.sdk.rest.responces.OfflineWriteBackActionsSynchronizeResponse
import com.zennetec.sdk.rest.responces.ParameterReferenceListResponse
import com.zennetec.sdk.rest.responces.RedirectionResponse
import com.zennetec.sdk.rest.responces.ReportResponse
import com.zennetec.sdk.rest.responces.ResultResponse
import com.zennetec.sdk.rest.responces.SGFilterResponse
import com.zennetec.sdk.rest.responces.StrippedReportResponse
import com.zennetec.sdk.rest.responces.UpdateIndividualNotificationPreferenceResponse
import com.zennetec.sdk.rest.responces.UserResponse
import com.zennetec.sdk.rest.responces.ValidateCredentialsResponse
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody

/**
 * Decorator for a [ServiceGraphApi] that reports the start of each call (on subscribe)
 * and its end to an optional [EventTracker].
 */
class TrackedRestService(
    private val restService: ServiceGraphApi,
    private val tracker: EventTracker?,
) : ServiceGraphApi {

    // -------------------------------------------------------------------------
    // Private tracking helpers
    // -------------------------------------------------------------------------

    private fun Completable.trackCompletable(
        name: String,
        additional: Map<FavoriteAttribute, String> = emptyMap(),
    ): Completable = doOnSubscribe {
        // doOnSubscribe runs once per subscription, so subscribing twice to the same Completable,
        // or resubscribing through retry, calls trackEvent again with the same name and map.
        tracker?.trackEvent(name, additional)
    }.doFinally {
        // doFinally fires after completion, error or disposal, once per subscription, so
        // clearEvents(name) pairs with the trackEvent above even when the request fails or is
        // cancelled.
        tracker?.clearEvents(name)
    }

    /**
     * Same pairing as trackCompletable but for a Single; the T : Any bound matches RxJava 2's rule
     * that a Single never emits null. Only the name is passed to both trackEvent and clearEvents,
     * so the additional map is sent at start only.
     */
    private fun <T : Any> Single<T>.trackSingle(
        name: String,
        additional: Map<FavoriteAttribute, String> = emptyMap(),
    ): Single<T> = doOnSubscribe {
        // With a null tracker the ?. call skips this and the stream behaves exactly like the
        // wrapped one.
        tracker?.trackEvent(name, additional)
    }.doFinally {
        // doFinally runs after the downstream has received onSuccess or onError, so subscriber
        // code runs while the name is still tracked; it also runs on dispose, so a subscriber that
        // gives up early still clears the name.
        tracker?.clearEvents(name)
    }

    /**
     * No attributes are passed, so trackSingle's default emptyMap is sent with "applications".
     */
    override fun getApplications(): Single<ApplicationsResponse> =
        restService.getApplications().trackSingle("applications")

    override fun getServerProperties(): Single<ServerPropertiesResponse> =
        restService.getServerProperties().trackSingle("properties")

    /**
     * The body may be null and is forwarded as is; the wrapper neither reads nor checks it, and
     * none of it reaches the tracker.
     */
    override fun validateCredentials(
        validateCredentialsBody: ValidateCredentialsBody?,
    ): Single<ValidateCredentialsResponse> =
        restService.validateCredentials(validateCredentialsBody).trackSingle("validate_credentials")

    // Token revocation is passed through without tracking.
    override fun revokeOAuthToken(token: String): Completable =
        restService.revokeOAuthToken(token)

    /**
     * The batch id comes from the body; a null body or null batchRequestId becomes an empty string
     * through ?. and orEmpty(), so the map always has exactly one entry, e.g. id "b7" gives
     * {ApiBatchId: "b7"}.
     */
    override fun postBatch(batchRequestBody: BatchRequestBody?): Single<BatchResponse> =
        restService.postBatch(batchRequestBody).trackSingle(
            "batch",
            mapOf(FavoriteAttribute.ApiBatchId to batchRequestBody?.batchRequestId.orEmpty()),
        )

    /**
     * A Completable carries no value, only completion or error, and either one ends in doFinally
     * clearing "search/analytics/publish/refinement".
     */
    override fun publishSearchRefinement(
        globalSearchConfigId: String?,
        resultId: String?,
        autocompleteSignal: String?,
    ): Completable =
        restService.publishSearchRefinement(globalSearchConfigId, resultId, autocompleteSignal)
            .trackCompletable("search/analytics/publish/refinement")

    override fun redirect(url: String?): Single<RedirectionResponse> =
        restService.redirect(url).trackSingle("deeplink/redirect")

    /**
     * Shares "search/autocomplete" with getAutocomplete; if both run at once, whichever ends first
     * calls clearEvents("search/autocomplete") while the other is still in flight.
     */
    override fun deleteAutocomplete(
        globalSearchConfigId: String,
        globalSearchTerm: String,
    ): Completable =
        restService.deleteAutocomplete(globalSearchConfigId, globalSearchTerm)
            .trackCompletable("search/autocomplete")

    /**
     * Same name as deleteAutocomplete, and no attribute tells the two apart for the tracker.
     */
    override fun getAutocomplete(
        globalSearchConfigId: String,
        globalSearchTerm: String?,
    ): Single<GlobalSearchAutoCompleteResponse> =
        restService.getAutocomplete(globalSearchConfigId, globalSearchTerm)
            .trackSingle("search/autocomplete")

    override fun publishAutocompleteSignal(
        autoCompleteSignal: AutoCompleteSignal,
    ): Completable =
        restService.publishAutocompleteSignal(autoCompleteSignal)
            .trackCompletable("analytics/publish/autocomplete")

    /**
     * globalSearchRank is a non-null Int and is forwarded unchanged; none of the five arguments
     * become tracking attributes.
     */
    override fun publishResultClicked(
        globalSearchConfigId: String?,
        globalSearchTerm: String?,
        globalSearchResultId: String?,
        globalSearchRank: Int,
        clickedSignal: ClickedSignal?,
    ): Completable =
        restService.publishResultClicked(
            globalSearchConfigId,
            globalSearchTerm,
            globalSearchResultId,
            globalSearchRank,
            clickedSignal,
        ).trackCompletable("analytics/publish/resultclicked")

    /**
     * The search term and token go only to the wrapped call; the tracker sees just the fixed name
     * "search".
     */
    override fun searchGlobal(
        globalSearchTerm: String?,
        globalSearchConfigId: String?,
        token: String?,
        globalSearchSources: String?,
        globalSearchUseSpellCheck: Boolean,
    ): Single<GlobalSearchResultsResponse> =
        restService.searchGlobal(
            globalSearchTerm,
            globalSearchConfigId,
            token,
            globalSearchSources,
            globalSearchUseSpellCheck,
        ).trackSingle("search")

    override fun getSearchSuggestions(
        globalSearchTerm: String,
        globalSearchConfigId: String,
        globalSearchSources: String?,
    ): Single<GlobalSearchSuggestionsResult> =
        restService.getSearchSuggestions(globalSearchTerm, globalSearchConfigId, globalSearchSources)
            .trackSingle("search/suggestions")

    /**
     * Neither the redirect URL, the term nor maxResultCount reaches the tracker; only
     * "searchUsersForMention" is reported.
     */
    override fun getMentions(
        atMentionRedirectUrl: String,
        term: String,
        maxResultCount: Int,
    ): Single<MentionResponse> =
        restService.getMentions(atMentionRedirectUrl, term, maxResultCount)
            .trackSingle("searchUsersForMention")

    /**
     * alpId is recorded under ApiActionId, with null becoming an empty string; alpId "a1" gives
     * {ApiActionId: "a1"}, while the body is forwarded untracked.
     */
    override fun chatHandshake(
        alpId: String?,
        chatHandshakeBody: ChatHandshakeBody?,
    ): Single<JsonElement> =
        restService.chatHandshake(alpId, chatHandshakeBody).trackSingle(
            "chat_handshake",
            mapOf(FavoriteAttribute.ApiActionId to alpId.orEmpty()),
        )

    /**
     * start and filterText go only to the wrapped call, so every page or filter reports the same
     * name.
     */
    override fun getImpersonationUsers(
        start: Int,
        filterText: String?,
    ): Single<ImpersonateListResponse> =
        restService.getImpersonationUsers(start, filterText)
            .trackSingle("api/now/sg/impersonation/users")

    override fun getImpersonationSession(): Single<ImpersonateRoleResponse> =
        restService.getImpersonationSession()
            .trackSingle("api/now/sg/session/current")

    /**
     * The event name embeds userId, so each user gets its own name: userId "abc" yields
     * "api/now/ui/impersonate/abc", and clearEvents later receives that same string.
     */
    override fun impersonateUser(userId: String): Single<ResultResponse<ImpersonateUserResponse>> =
        restService.impersonateUser(userId)
            .trackSingle("api/now/ui/impersonate/$userId")

    override fun createFavorite(
        createFavoriteBody: CreateFavoriteBody,
    ): Single<FavoriteModel> =
        restService.createFavorite(createFavoriteBody).trackSingle("add_favorite")

    /**
     * Unlike navigateFavorite, the favorite id is not added as an attribute here.
     */
    override fun deleteFavorite(favoriteId: String): Completable =
        restService.deleteFavorite(favoriteId).trackCompletable("delete_favorite")

    override fun getFavorites(): Single<FavoriteList> =
        restService.getFavorites().trackSingle("favorites_list")

    /**
     * id is recorded under ApiFavoriteId; a null id is forwarded as null but tracked as an empty
     * string.
     */
    override fun navigateFavorite(id: String?): Single<JsonElement> =
        restService.navigateFavorite(id).trackSingle(
            "favorite",
            mapOf(FavoriteAttribute.ApiFavoriteId to id.orEmpty()),
        )

    /**
     * The id is forwarded but not tracked, so renames of different favorites report the same
     * "rename_favorite" event.
     */
    override fun renameFavorite(
        id: String?,
        body: RenameFavoriteBody,
    ): Single<FavoriteModel> =
        restService.renameFavorite(id, body).trackSingle("rename_favorite")

    override fun getNotificationCategories(): Single<ResultResponse<NotificationSettingsCategoriesResponse>> =
        restService.getNotificationCategories().trackSingle("preference/category")

    /**
     * Shares "notification/preference" with updateNotificationPreference, with no attribute to
     * separate them.
     */
    override fun getNotificationCategoryPreferences(
        category: String?,
    ): Single<ResultResponse<NotificationCategoryPreferencesResponse>> =
        restService.getNotificationCategoryPreferences(category)
            .trackSingle("notification/preference")

    /**
     * ApiHttpMethod "get" separates this from updateNotificationChannel, which reports the same
     * name with "post".
     */
    override fun getNotificationChannelPreferences(): Single<ResultResponse<NotificationSettingsChannelResponse>> =
        restService.getNotificationChannelPreferences().trackSingle(
            "notification/preference/channel",
            mapOf(FavoriteAttribute.ApiHttpMethod to "get"),
        )

    /**
     * The name is built from pushAppName, so pushAppName "app" reports "push/app/installation";
     * the request body stays untracked.
     */
    override fun registerPushNotification(
        pushAppName: String,
        request: PostPushNotificationRegistrationBody,
    ): Completable =
        restService.registerPushNotification(
            pushAppName,
            request,
        ).trackCompletable("push/$pushAppName/installation")

    override fun sendPushAction(
        pushActionBody: PushActionBody,
    ): Single<AlertResponse> =
        restService.sendPushAction(pushActionBody).trackSingle("push/action")

    override fun registerMobileDevice(
        request: MobileDeviceInfoRequest?,
    ): Single<LocationPostResponse> =
        restService.registerMobileDevice(request).trackSingle("mobileapp/devices")

    /**
     * Counterpart of getNotificationChannelPreferences: same name, with ApiHttpMethod set to
     * "post" instead of "get".
     */
    override fun updateNotificationChannel(
        postNotificationSettingsUpdateBody: PostNotificationSettingsUpdateBody?,
    ): Completable =
        restService.updateNotificationChannel(postNotificationSettingsUpdateBody).trackCompletable(
            "notification/preference/channel",
            mapOf(FavoriteAttribute.ApiHttpMethod to "post"),
        )

    override fun updateNotificationPreference(
        notificationSettingsUpdateIndividualRequest: NotificationSettingsUpdateIndividualRequest?,
    ): Single<ResultResponse<UpdateIndividualNotificationPreferenceResponse>> =
        restService.updateNotificationPreference(
            notificationSettingsUpdateIndividualRequest,
        ).trackSingle("notification/preference")

    /**
     * Offline calls each report a name under "offline/", with no attributes.
     */
    override fun generateOfflineData(): Single<ResultResponse<OfflineGenerateResponse>> =
        restService.generateOfflineData().trackSingle("offline/generate")

    override fun generateSchedule(): Completable =
        restService.generateSchedule().trackCompletable("offline/schedule_generate")

    /**
     * lastUpdate may be null and is forwarded as is; the raw ResponseBody is passed through unread
     * and unclosed, so the subscriber handles it.
     */
    override fun getOfflineIncremental(
        id: String?,
        lastUpdate: Long?,
    ): Single<ResponseBody> =
        restService.getOfflineIncremental(id, lastUpdate).trackSingle("offline/incremental")

    /**
     * As with getOfflineIncremental, the ResponseBody reaches the subscriber untouched and the id
     * is not tracked.
     */
    override fun retrieveOfflineResult(id: String?): Single<ResponseBody> =
        restService.retrieveOfflineResult(id).trackSingle("offline/retrieve")

    override fun synchronizeOfflineActions(
        postOfflineWriteBackActionsBody: PostOfflineWriteBackActionsBody?,
    ): Single<OfflineWriteBackActionsSynchronizeResponse> =
        restService.synchronizeOfflineActions(postOfflineWriteBackActionsBody)
            .trackSingle("offline/synchronize")

    /**
     * userId goes only to the wrapped call; every user's schedule reports "schedule".
     */
    override fun getAgentSchedule(
        userId: String?,
    ): Single<ResultResponse<List<AgentDailySchedule>>> =
        restService.getAgentSchedule(userId).trackSingle("schedule")

    override fun getParameterReferenceList(
        parameterReferenceListBody: ParameterReferenceListBody,
    ): Single<ParameterReferenceListResponse> =
        restService.getParameterReferenceList(parameterReferenceListBody)
            .trackSingle("reference_list")

    /**
     * The four applet launcher methods differ only in name; each records alpId under ApiAlpId,
     * with null tracked as an empty string.
     */
    override fun getAppletFeed(alpId: String?): Single<AlpFeeds> =
        restService.getAppletFeed(alpId).trackSingle(
            "applet_launcher/feed",
            mapOf(FavoriteAttribute.ApiAlpId to alpId.orEmpty()),
        )

    override fun getAppletLauncher(alpId: String?): Single<AlpModel> =
        restService.getAppletLauncher(alpId).trackSingle(
            "applet_launcher",
            mapOf(FavoriteAttribute.ApiAlpId to alpId.orEmpty()),
        )

    override fun initializeAppletLauncher(alpId: String?): Single<AlpFeeds> =
        restService.initializeAppletLauncher(alpId).trackSingle(
            "applet_launcher/initialize",
            mapOf(FavoriteAttribute.ApiAlpId to alpId.orEmpty()),
        )

    override fun refreshAppletLauncher(alpId: String?): Single<AlpFeeds> =
        restService.refreshAppletLauncher(alpId).trackSingle(
            "applet_launcher/refresh",
            mapOf(FavoriteAttribute.ApiAlpId to alpId.orEmpty()),
        )

    override fun getUserClient(): Single<UserClientModel> =
        restService.getUserClient().trackSingle("user_client")

    override fun getTransactionsInfo(
        request: TransactionInformationRequest,
    ): Single<List<TransactionInformation>> =
        restService.getTransactionsInfo(request)
            .trackSingle("transaction_info")

    /**
     * This and getUserPreferences both report "preferences" with an empty map, so the tracker
     * cannot tell them apart.
     */
    override fun getScheduledDownloadPreference(): Single<ResultResponse<UserPreferencesBody>> =
        restService.getScheduledDownloadPreference().trackSingle("preferences")

    override fun getUserPreferences(): Single<ResultResponse<UserPreferencesBody>> =
        restService.getUserPreferences().trackSingle("preferences")

    /**
     * Also reports "preferences", but with a fixed ApiSysparm attribute; the same attribute is
     * sent whatever the body holds.
     */
    override fun updateUserPreferences(
        userPreferencesBody: UserPreferencesBody,
    ): Completable =
        restService.updateUserPreferences(userPreferencesBody).trackCompletable(
            "preferences",
            mapOf(FavoriteAttribute.ApiSysparm to "glide.sg.offline.scheduled_download.enabled"),
        )

    override fun getCurrentUser(): Single<UserResponse> =
        restService.getCurrentUser().trackSingle("user/current_user")

    /**
     * Two attributes are sent; reportId null gives {ApiReportId: "", ApiReportType:
     * "report_with_configuration"} while null still goes to the wrapped call.
     */
    override fun getReportSeries(reportId: String?): Single<ReportResponse> =
        restService.getReportSeries(reportId).trackSingle(
            "reporting/reports/series",
            mapOf(
                FavoriteAttribute.ApiReportId to reportId.orEmpty(),
                FavoriteAttribute.ApiReportType to "report_with_configuration",
            ),
        )

    /**
     * Same name and ApiReportType as getReportSeries, but no ApiReportId, since this call takes
     * only a body.
     */
    override fun postReportSeries(
        reportConfigurationBody: ReportConfigurationBody?,
    ): Single<StrippedReportResponse> =
        restService.postReportSeries(reportConfigurationBody).trackSingle(
            "reporting/reports/series",
            mapOf(FavoriteAttribute.ApiReportType to "report_with_configuration"),
        )

    /**
     * documentId is recorded under ApiDocumentId and forwarded as given; the body stays untracked.
     */
    override fun postDocument(
        postDocumentBody: PostDocumentBody?,
        documentId: String?,
    ): Single<JsonElement> =
        restService.postDocument(postDocumentBody, documentId).trackSingle(
            "document",
            mapOf(FavoriteAttribute.ApiDocumentId to documentId.orEmpty()),
        )

    override fun getAnalyticsFrameworkDisabled(): Single<AnalyticsFrameworkDisabledResult> =
        restService.getAnalyticsFrameworkDisabled().trackSingle("ua/analytics/frameworkdisabled")

    override fun getAnalyticsSettings(
        includeConsentProperties: Boolean,
    ): Single<ResultResponse<AnalyticsProperties>> =
        restService.getAnalyticsSettings(includeConsentProperties).trackSingle("analytics/settings")

    /**
     * The analytic map goes to the wrapped call only; the tracker's attribute map stays empty
     * here.
     */
    override fun sendAnalytic(
        streamId: String?,
        analytic: Map<String, String>?,
    ): Completable =
        restService.sendAnalytic(streamId, analytic).trackCompletable("ua/analytics/sendAnalytic")

    /**
     * Neither the filter request nor id is tracked.
     */
    override fun postFilter(
        filterRequest: SGFilterRequest?,
        id: String?,
    ): Single<SGFilterResponse> =
        restService.postFilter(filterRequest, id).trackSingle("filter")

    /**
     * postFilterList, postList and postSearchList all report "list"; ApiType is "search_list" here
     * and in postSearchList and "list" in postList, so filter-list and search-list calls look
     * alike to the tracker.
     */
    override fun postFilterList(
        filterSearchListBody: PostFilterSearchListBody?,
        id: String?,
    ): Single<ListResponse> =
        restService.postFilterList(filterSearchListBody, id).trackSingle(
            "list",
            mapOf(FavoriteAttribute.ApiType to "search_list"),
        )

    /**
     * postfix, not id, is recorded under ApiDocumentId; id and the group body go only to the
     * wrapped call.
     */
    override fun postGroup(
        group: GetGroupBody?,
        id: String?,
        postfix: String?,
    ): Single<SGVGroup<ListTemplateItem>> =
        restService.postGroup(group, id, postfix).trackSingle(
            "group",
            mapOf(FavoriteAttribute.ApiDocumentId to postfix.orEmpty()),
        )

    override fun postItem(
        body: PostItemBody?,
        id: String?,
    ): Single<ItemResponse> =
        restService.postItem(body, id).trackSingle("item")

    /**
     * Reports "list" with ApiType "list", the only one of the three list calls with that value.
     */
    override fun postList(
        postListBody: PostListBody?,
        id: String?,
    ): Single<ListResponse> =
        restService.postList(postListBody, id).trackSingle(
            "list",
            mapOf(FavoriteAttribute.ApiType to "list"),
        )

    /**
     * Same name and attribute as postFilterList.
     */
    override fun postSearchList(
        postSearchListBody: PostSearchListBody?,
        id: String?,
    ): Single<ListResponse> =
        restService.postSearchList(postSearchListBody, id).trackSingle(
            "list",
            mapOf(FavoriteAttribute.ApiType to "search_list"),
        )

    /**
     * actionIdOrSysId is recorded under ApiActionId, the same key chatHandshake uses for alpId,
     * with null tracked as an empty string.
     */
    override fun postWriteBack(
        writeBackBody: PostWriteBackActionBody?,
        actionIdOrSysId: String?,
    ): Single<AlertResponse> =
        restService.postWriteBack(writeBackBody, actionIdOrSysId).trackSingle(
            "writeback",
            mapOf(FavoriteAttribute.ApiActionId to actionIdOrSysId.orEmpty()),
        )
}
