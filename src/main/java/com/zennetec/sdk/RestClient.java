/*
 * Wraps a remote service API for the SDK: most public methods build a request body, call the
 * matching ServiceGraphApi endpoint and return a Single or Completable, often logging failures
 * through RxUtils before they propagate. Parameter lists are first converted to server values by
 * the write-back body builder, and the request is sent from inside that conversion's flatMap, so
 * it goes out only after conversion succeeds. The release version set through setVersion picks the
 * Madrid body shapes and gates the impersonation calls, so it has to be set before postWriteBack
 * or the impersonation methods are used. File transfers and location posts are handed to the
 * injected downloader, upload helper and location uploader, and navigation and document responses
 * go to a DocumentFetcher to become full document models.
 */
package com.zennetec.sdk;

import android.content.res.Resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zennetec.sdk.auth.FileDownloader;
import com.zennetec.sdk.auth.rest.responses.ServerPropertiesResponse;
import com.zennetec.sdk.network.EventLogger;
import com.zennetec.sdk.network.GeolocationUploader;
import com.zennetec.sdk.network.ResultCallback;
import com.zennetec.sdk.network.ServiceGraphApi;
import com.zennetec.sdk.impersonation.ImpersonateUserResponse;
import com.zennetec.sdk.deeplink.WriteBackBodyBuilder;
import com.zennetec.sdk.offline.db.entity.WriteBackOutboxItem;
import com.zennetec.sdk.rest.bodies.AutoCompleteSignal;
import com.zennetec.sdk.rest.bodies.BatchHeader;
import com.zennetec.sdk.rest.bodies.BatchRequestBody;
import com.zennetec.sdk.rest.bodies.BatchRequestElement;
import com.zennetec.sdk.rest.bodies.BatchResponse;
import com.zennetec.sdk.rest.bodies.BatchResponseElement;
import com.zennetec.sdk.rest.bodies.ChatHandshakeBody;
import com.zennetec.sdk.rest.bodies.ContextRecord;
import com.zennetec.sdk.rest.bodies.CreateFavoriteBody;
import com.zennetec.sdk.rest.bodies.GetGroupBody;
import com.zennetec.sdk.rest.bodies.ParameterReferenceListBody;
import com.zennetec.sdk.rest.bodies.PostDocumentBody;
import com.zennetec.sdk.rest.bodies.PostFilterSearchListBody;
import com.zennetec.sdk.rest.bodies.PostItemBody;
import com.zennetec.sdk.rest.bodies.PostListBody;
import com.zennetec.sdk.rest.bodies.PostOfflineWriteBackActionsBody;
import com.zennetec.sdk.rest.bodies.PostSearchListBody;
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody;
import com.zennetec.sdk.rest.bodies.PushActionBody;
import com.zennetec.sdk.rest.bodies.PushProperties;
import com.zennetec.sdk.rest.bodies.RenameFavoriteBody;
import com.zennetec.sdk.rest.bodies.ReportConfigurationBody;
import com.zennetec.sdk.rest.bodies.SGFilterRequest;
import com.zennetec.sdk.rest.bodies.SessionRequestDto;
import com.zennetec.sdk.rest.bodies.SubmittedForm;
import com.zennetec.sdk.rest.bodies.TransactionInformationRequest;
import com.zennetec.sdk.rest.bodies.UserPreferencesBody;
import com.zennetec.sdk.rest.bodies.ValidateCredentialsBody;
import com.zennetec.sdk.rest.models.GlobalSearchSuggestionModel;
import com.zennetec.sdk.rest.models.TransactionInformation;
import com.zennetec.sdk.rest.models.actions.OfflineWriteBackExecutionResult;
import com.zennetec.sdk.rest.models.application.report.documents.ClickedSignal;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteContext;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteList;
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.GlobalSearchResultsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue;
import com.zennetec.sdk.rest.models.clp.AlpModel;
import com.zennetec.sdk.rest.models.clp.chart.ChartDataConfiguration;
import com.zennetec.sdk.rest.models.clp.chart.ChartReportModel;
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.general.UserModel;
import com.zennetec.sdk.rest.models.impersonate.ImpersonateListResponse;
import com.zennetec.sdk.rest.models.impersonate.ImpersonateRoleResponse;
import com.zennetec.sdk.rest.responces.AgentDailySchedule;
import com.zennetec.sdk.rest.responces.AlertResponse;
import com.zennetec.sdk.rest.responces.AlpFeeds;
import com.zennetec.sdk.rest.responces.ApplicationsResponse;
import com.zennetec.sdk.rest.responces.GlobalSearchAutoCompleteResponse;
import com.zennetec.sdk.rest.responces.GlobalSearchResultsResponse;
import com.zennetec.sdk.rest.responces.ItemResponse;
import com.zennetec.sdk.rest.responces.ListResponse;
import com.zennetec.sdk.rest.responces.LocationPostResponse;
import com.zennetec.sdk.rest.responces.MentionResponse;
import com.zennetec.sdk.rest.responces.OfflineGenerateResponse;
import com.zennetec.sdk.rest.responces.OfflineWriteBackActionsSynchronizeResponse;
import com.zennetec.sdk.rest.responces.ParameterReferenceListResponse;
import com.zennetec.sdk.rest.responces.RedirectionResponse;
import com.zennetec.sdk.rest.responces.ReportResponse;
import com.zennetec.sdk.rest.responces.ResultResponse;
import com.zennetec.sdk.rest.responces.SGFilterResponse;
import com.zennetec.sdk.rest.responces.UserResponse;
import com.zennetec.sdk.rest.responces.ValidateCredentialsResponse;
import com.zennetec.sdk.utils.CrashReportingLogger;
import com.zennetec.sdk.utils.FileVault;
import com.zennetec.sdk.utils.UploadHelper;
import com.zennetec.sdk.utils.functions.RxUtils;
import com.zennetec.snowchat.network.StartSessionRequest;

import io.reactivex.Completable;
import io.reactivex.Single;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

public class RestClient {

	/**
	 * Every network call goes through this API; the doOnError(RxUtils::logError) calls added to
	 * its results only log, and the error still reaches the subscriber.
	 */
	private final ServiceGraphApi api;
	/**
	 * Converts ParamValue lists to server values and builds the write-back bodies; postList,
	 * postSearchList, postFilterSearchList, postFilter, postGroup, postDocument and postWriteBack
	 * all wait on it.
	 */
	private final WriteBackBodyBuilder requestBuilder;
	/**
	 * Used by uploadFile to send a file and by removeUpload to cancel one by path.
	 */
	private final UploadHelper fileStore;
	/**
	 * Not final and null until setVersion is called; postList and postSearchList treat null as not
	 * Madrid, while other methods call its methods directly.
	 */
	private ReleaseVersion version;
	/**
	 * Performs the downloads started by downloadFile and cancels them by URL in cancel.
	 */
	private final FileDownloader authManager;
	private final GeolocationUploader locationClient;
	/**
	 * Status code read from resources once at construction; getReport stamps it on responses that
	 * carry a report.
	 */
	private int successStatus;
	/**
	 * Status code stamped by getReport when the report is missing or the call failed without an
	 * HTTP code.
	 */
	private int badRequestStatus;
	/**
	 * Turns the serialized "Document" JSON that navigateFavorite and postDocument extract into a
	 * full document model.
	 */
	DocumentFetcher documentFetcher;
	/**
	 * Opens the output stream that downloadFile writes into.
	 */
	FileVault fileStreamFactory;

	RestClient(ServiceGraphApi api, Resources r, UploadHelper fileStore, FileDownloader authManager, GeolocationUploader locationManager,
			WriteBackBodyBuilder writeBackRequestBuilder, DocumentFetcher documentFetcher, FileVault fileStreamFactory) {
		this.api = api;
		this.fileStore = fileStore;
		this.authManager = authManager;
		this.locationClient = locationManager;
		this.requestBuilder = writeBackRequestBuilder;
		// Both status codes are looked up through Resources so that getReport compares against
		// configured values rather than literals.
		successStatus = r.getInteger(R.integer.status_success);
		badRequestStatus = r.getInteger(R.integer.status_bad_request);
		this.documentFetcher = documentFetcher;
		this.fileStreamFactory = fileStreamFactory;
	}

	// on HTTP 409 waits the given seconds and retries, up to the given number of tries
	private <T> Single<T> retryOnConflict(Single<T> o, int tries, int seconds) {
		// The range pairs each failure with an attempt number from 1 to tries + 1; a 409 with
		// attempt <= tries becomes a timer whose tick resubscribes, anything else is re-emitted as
		// an error. With tries = 2 and seconds = 5, two 409s cause two retries 5 s apart, and a
		// third 409 meets attempt 3 and fails the Single; any non-409 error fails at once.
		return o.retryWhen(v -> v.zipWith(io.reactivex.Flowable.range(1, tries + 1), (error, attempt) -> attempt <= tries
						&& error instanceof HttpException && ((HttpException) error).code() == 409
						? io.reactivex.Flowable.timer(seconds, TimeUnit.SECONDS, io.reactivex.schedulers.Schedulers.io())
						: io.reactivex.Flowable.<Long>error(error))
				.flatMap(x -> x));
	}

	public void downloadFile(UrlModel baseUrl, ResultCallback<Map<String, String>> callback, String... pathTokens) {
		// The writer is opened synchronously from the path tokens and ownership passes to the
		// downloader, which reports the result through the callback.
		FileOutputStream fos = fileStreamFactory.openWriter(pathTokens);
		this.authManager.download(baseUrl, fos, callback);
	}

	/**
	 * Returns the uploaded document's id, or null when the upload throws; the exception is logged
	 * with the file's absolute path instead of being rethrown, so callers must check for null.
	 */
	public String uploadFile(UrlModel baseUrl, File file, String baseFileName, String fileExtension, EventLogger eventClient) {
		String docSysId;
		try {
			docSysId = this.fileStore.upload(baseUrl, file, baseFileName, fileExtension, eventClient);
		} catch (Exception e) {
			eventClient.logError(file.getAbsolutePath(), e);
			docSysId = null;
		}
		return docSysId;
	}

	public void cancel(UrlModel url) {
		authManager.cancel(url);
	}

	public void removeUpload(String path) {
		fileStore.cancelUpload(path);
	}

	/**
	 * Converts params, then posts the list body; on a Madrid version containsString is replaced by
	 * null, on any other or null version it is sent as given.
	 */
	public Single<ListResponse> postList(final String sysId, final String viewName, final List<? extends ParamValue<?>> params, final String orderBy, final String containsString) {
		return requestBuilder.toServerParamValues(params).flatMap(submittedForm -> {
			PostListBody postListBody;
			if (version != null && version == ReleaseVersion.MADRID) {
				// Madrid instances get no contains string
				postListBody = new PostListBody(sysId, viewName, new SubmittedForm(submittedForm), orderBy, null);
			} else {
				postListBody = new PostListBody(sysId, viewName, new SubmittedForm(submittedForm), orderBy, containsString);
			}
			return api.postList(postListBody, sysId);
		}).doOnError(RxUtils::logError);
	}

	public Single<ListResponse> postSearchList(final String sysId, final String viewName,
			final List<? extends ParamValue<?>> params, final String orderBy,
			final String containsString, final String keepFilters, final int pageNumber, final String displayQuery
	) {
		// Madrid gets the seven-argument body without displayQuery; a null version or any other
		// release gets the body that includes displayQuery.
		return requestBuilder.toServerParamValues(params).flatMap(submittedParams -> api.postSearchList(
				version == null || version != ReleaseVersion.MADRID ?
						new PostSearchListBody(sysId, viewName, submittedParams, orderBy, containsString, keepFilters, pageNumber, displayQuery) :
						new PostSearchListBody(sysId, viewName, submittedParams, orderBy, containsString, keepFilters, pageNumber),
				sysId
		)).doOnError(RxUtils::logError);
	}

	public Single<ListResponse> postFilterSearchList(final String sysId, final String viewName,
			final List<? extends ParamValue<?>> params, final String orderBy,
			final String containsString, final String keepFilters, final int pageNumber, final String displayQuery
	) {
		// The body carries sysId, viewName, containsString, keepFilters and pageNumber; the
		// request is still chained after parameter conversion, so a conversion error fails it
		// without calling the API.
		return requestBuilder.toServerParamValues(params).flatMap(submittedParams -> api.postFilterList(
				new PostFilterSearchListBody(sysId, viewName, containsString, keepFilters, pageNumber),
				sysId
		)).doOnError(RxUtils::logError);
	}

	public Single<AlpFeeds> getAppletFeed(String appletLauncherId) {
		return api.getAppletFeed(appletLauncherId).doOnError(RxUtils::logError);
	}

	public Single<AlpFeeds> getAlpFeeds(String btnId) {
		return api.initializeAppletLauncher(btnId).doOnError(RxUtils::logError);
	}

	public Completable generateSchedule() {
		return api.generateSchedule();
	}

	/**
	 * Fetches the full offline result file, with no retry.
	 */
	public Single<ResponseBody> getFile(String file) {
		return api.retrieveOfflineResult(file);
	}

	/**
	 * Fetches only the offline changes after the given since value for the same file.
	 */
	public Single<ResponseBody> getFile(String file, Long since) {
		return api.getOfflineIncremental(file, since);
	}

	/**
	 * Same request as getFile(file), but an HTTP 409 is retried regularTries times, waiting
	 * seconds between tries, before the error is passed on.
	 */
	public Single<ResponseBody> getFileWithRetry(String file, int regularTries, int seconds) {
		return api.retrieveOfflineResult(file).compose(m -> retryOnConflict(m, regularTries, seconds));
	}

	public Completable sendAnalytic(String performanceMode, Map<String, String> info) {
		// The event map must contain "event.type"; without it the Completable fails immediately
		// and nothing is sent.
		if (!info.containsKey("event.type")) {
			return Completable.error(new Throwable("event map missing event.type"));
		}
		return api.sendAnalytic(performanceMode, info);
	}

	public Single<Boolean> isAnalyticsEnabled() {
		// The server reports whether analytics is disabled, so the flag is inverted to answer
		// "enabled".
		return api.getAnalyticsFrameworkDisabled().map(r -> !r.isAnalyticsDisabled());
	}

	/**
	 * Also tells the crash reporter the release name: a version's performance attribute name, or
	 * the default Madrid's "Madrid" when version is null.
	 */
	public void setVersion(ReleaseVersion version) {
		this.version = version;
		CrashReportingLogger.setRelease(version != null ? version.getPerformanceAttributeName() : ReleaseVersion.defaultVersion().getPerformanceAttributeName());
	}

	public Single<ParameterReferenceListResponse> getParameterReferences(final JsonElement document, final Attributes attributes, final String path, final String parameter) {
		final ParameterReferenceListBody query = new ParameterReferenceListBody(document, attributes, path, parameter);
		return api.getParameterReferenceList(query).doOnError(RxUtils::logError);
	}

	/**
	 * Each outbox item's stored body is sent, in list order, as one synchronize request, and the
	 * reply is unwrapped to the per-action execution results; an empty list still sends a request
	 * with no actions.
	 */
	public Single<List<OfflineWriteBackExecutionResult>> postOfflineWriteBackActions(List<WriteBackOutboxItem> items) {
		List<PostWriteBackActionBody> actions = new ArrayList<>();
		for (WriteBackOutboxItem item : items) {
			actions.add(item.body);
		}

		return api
				.synchronizeOfflineActions(new PostOfflineWriteBackActionsBody(actions))
				.map(OfflineWriteBackActionsSynchronizeResponse::getOfflineWriteBackExecutionResults);
	}

	public Single<AlpModel> getAlpModel(String sysId){
		return api.getAppletLauncher(sysId).doOnError(RxUtils::logError);
	}

	/**
	 * Packs one POST per report id into a single batch request and returns the batch's per-request
	 * responses.
	 */
	public Single<List<BatchResponseElement>> postBatch(List<String> reportIds){
		List<BatchRequestElement> requests = new ArrayList<>();
		String contentType = "Content-Type";
		String applicationJson = "application/json";
		// Every element shares this one header list declaring JSON request and response bodies.
		List<BatchHeader> defaultHeaders = Arrays.asList(
				new BatchHeader(contentType, applicationJson),
				new BatchHeader("Accept", applicationJson)
		);
		for(String reportId : reportIds) {
			// The report id serves as the element's id and ends its path, so ids ["a", "b"] give
			// two elements posting to ".../reports/series/a" and ".../reports/series/b".
			BatchRequestElement req = new BatchRequestElement(reportId, true, defaultHeaders,"/api/now/v2/reporting/reports/series/"+reportId, "POST");
			requests.add(req);
		}
		// Each batch gets a fresh random UUID as its id.
		BatchRequestBody request = new BatchRequestBody(UUID.randomUUID().toString(), false, requests);
		return api.postBatch(request).map(BatchResponse::getServicesRequests).doOnError(RxUtils::logError);
	}

	public Single<RefreshedItem> refreshItem(String itemId) {
		// itemId is a JSON string; it is parsed only to find the record id for the URL, while the
		// whole string is sent as the body.
		final JsonElement parsed = new JsonParser().parse(itemId);
		String sysId = "unknown";
		// For {"RecordId":"42"} the path id is "42"; a non-object, a missing RecordId or a
		// non-primitive value leaves the id "unknown".
		if(parsed.isJsonObject()) {
			final JsonElement element = parsed.getAsJsonObject().get("RecordId");
			if (element != null && element.isJsonPrimitive()) {
				sysId = element.getAsString();
			}
		}
		return api.postItem(new PostItemBody(itemId), sysId)
				.map(ItemResponse::getRefreshedItem)
				.doOnError(RxUtils::logError);
	}

	public Single<Redirection> getRedirection(String readOnlyUrl) {
		return api.redirect(readOnlyUrl).map(RedirectionResponse::getRedirection);
	}

	public Single<ApplicationsResponse> getApplications() {
		return api.getApplications().doOnError(RxUtils::logError);
	}

	public Single<AlpFeeds> refreshAppletLauncher(String sysid){
		return api.refreshAppletLauncher(sysid).doOnError(RxUtils::logError);
	}

	public Single<UserClientModel> getUserClient() {
		return api.getUserClient().doOnError(RxUtils::logError);
	}

	public Completable deleteAutocomplete(String suggestion, String url) {
		return api.deleteAutocomplete(suggestion, url).doOnError(RxUtils::logError);
	}

	public Single<GlobalSearchResultsTemplateModel> searchGlobal(String queryParam, String optionsParam, String startParam, String attributesParam, boolean inChat){
		return api.searchGlobal(queryParam, optionsParam, startParam, attributesParam, inChat)
				.map(GlobalSearchResultsResponse::getGlobalSearchResultsTemplateModel);
	}

	public Single<GlobalSearchAutoCompleteResponse> getAutocomplete(String query, String attributes) {
		return api.getAutocomplete(query, attributes).doOnError(RxUtils::logError);
	}

	public Single<FullDocumentNetworkModel> navigateFavorite(String favoriteId) {
		// The reply's "Document" member is serialized back to a JSON string and handed to the
		// DocumentFetcher, which builds the full model.
		return api.navigateFavorite(favoriteId)
				.map(d -> d.getAsJsonObject().get("Document").toString())
				.flatMap(documentFetcher::fetchDocument)
				.doOnError(RxUtils::logError);
	}

	public Single<FavoriteModel> renameFavorite(String oldFavoriteId, String newFavoriteName) {
		return api.renameFavorite(oldFavoriteId, new RenameFavoriteBody(newFavoriteName)).doOnError(RxUtils::logError);
	}

	public Single<FavoriteModel> createFavorite(String favoriteName, String moduleToken, FavoriteContext context) {
		return api.createFavorite(new CreateFavoriteBody(moduleToken, favoriteName, context)).doOnError(RxUtils::logError);
	}

	public Single<SGFilterResponse> postFilter(final String serviceToken){
		// A null list is converted first, and the filter request carrying only the service token
		// is sent after that conversion emits.
		return requestBuilder.toServerParamValues(null).flatMap(serverParamValues -> api.postFilter(new SGFilterRequest(serviceToken), serviceToken)).doOnError(RxUtils::logError);
	}

	public Single<SGVGroup<ListTemplateItem>> postGroup(String formPath, String fieldName, String serviceToken, List<ServerParamValue<?>> parameters, String orderByAttributes, List<? extends ParamValue<?>> debugInfo){
		// debugInfo is converted to server values while parameters, already server values, go into
		// the body unchanged.
		return requestBuilder.toServerParamValues(debugInfo).flatMap(params -> {
			// Only the first converted value is sent as the debug parameter; an empty conversion
			// result sends null.
			final ServerParamValue<?> debugParamValue = params.isEmpty() ? null : params.get(0);
			final GetGroupBody body = new GetGroupBody(formPath, fieldName, serviceToken, parameters, orderByAttributes, debugParamValue);
			return api.postGroup(body, formPath, serviceToken);
		}).doOnError(RxUtils::logError);
	}

	public Single<ImpersonateUserResponse> impersonateUser(String user) {
		return api.impersonateUser(user)
				.map(ResultResponse::getResult)
				.doOnError(RxUtils::logError);
	}

	public Single<FavoriteList> getFavorites() {
		return api.getFavorites().doOnError(RxUtils::logError);
	}

	public Single<FullDocumentNetworkModel> postDocument(String formPath, List<? extends ParamValue<?>> parameters, String tag) {
		// Same unwrap as navigateFavorite: the response is read as a JSON object, its "Document"
		// member is serialized and passed to the DocumentFetcher.
		return requestBuilder.toServerParamValues(parameters)
				.flatMap(submittedForm -> api.postDocument(new PostDocumentBody(formPath, submittedForm, tag), formPath))
				.map(JsonElement::getAsJsonObject)
				.map(d -> d.get("Document"))
				.map(JsonElement::toString)
				.flatMap(documentFetcher::fetchDocument)
				.doOnError(RxUtils::logError);
	}

	public Single<MentionResponse> getMentions(String query, String template, int offset) {
		return api.getMentions(query, template, offset).doOnError(RxUtils::logError);
	}

	public Single<ImpersonateRoleResponse> getImpersonateRoles() {
		// Deferred so the version check happens at subscription, using the version current then;
		// only PARIS, QUEBEC and ROME pass isParisOrQuebec, every other value gets the error
		// Single.
		return Single.defer(() -> {
			if (version.isParisOrQuebec()) {
				return api.getImpersonationSession().doOnError(RxUtils::logError);
			}
			return Single.error(new Exception("Impersonation API not available on pre-Paris instances"));
		});

	}

	public Single<JsonElement> startChatHandshake(String vendorId, JsonElement form, SubmittedForm submittedForm, StartSessionRequest sessionRequest) {
		// The vendorId argument (the chat launcher's action id) is the dto's vendorId too, and the
		// one passed to postChatHandshake.
		SessionRequestDto dto = new SessionRequestDto(sessionRequest.getDeviceId(),
				Objects.requireNonNull(vendorId),
				sessionRequest.getDeviceType(), sessionRequest.getDirection(), sessionRequest.getContextData());
		// The body combines the launcher form, the session dto and the submitted form;
		// requireNonNull above throws before any Single is built when vendorId is null.
		ChatHandshakeBody sessionRequestDTO = new ChatHandshakeBody(form, dto, submittedForm);
		return api.chatHandshake(vendorId, sessionRequestDTO).doOnError(RxUtils::logError);
	}

	public Single<ImpersonateListResponse> getImpersonateList(int userNo, String token) {
		// Unlike getImpersonateRoles this check runs when the method is called, not on
		// subscription; the same PARIS, QUEBEC and ROME pass.
		if (version.isParisOrQuebec()) {
			return api.getImpersonationUsers(userNo, token).doOnError(RxUtils::logError);
		}
		return Single.error(new Exception("Impersonation API not available on pre-Paris instances"));
	}

	public Single<AlertResponse> postWriteBack(final String formPath, final List<? extends ParamValue<?>> submittedForm, final String type, final List<? extends ParamValue<?>> smartDateAttributes, final List<? extends ParamValue<?>> contextAttributes, int index, final String containsString, ParameterData postData){
		Single<PostWriteBackActionBody> bodyObservable;
		// postData takes precedence over the version; only without it does Madrid get the body
		// built without contextAttributes and index.
		if (postData != null) {
			bodyObservable = requestBuilder.buildParameterDataBody(formPath, submittedForm, postData, type, containsString);
		} else if (version.isMadrid()) {
			bodyObservable = requestBuilder.buildMadridBody(formPath, submittedForm, type, smartDateAttributes, containsString);
		} else {
			bodyObservable = requestBuilder.buildBody(formPath, submittedForm, type, smartDateAttributes, contextAttributes, index, containsString);
		}
		// The request type picks the endpoint path as well as being part of the body.
		return bodyObservable.flatMap(b -> api.postWriteBack(b, type)).doOnError(RxUtils::logError);
	}

	public Single<AlertResponse> pushAction(String name, String value, String action, ContextRecord record, String type) {
		// name, value and type are wrapped together as the push properties; action and record go
		// beside them in the body.
		return api.sendPushAction(new PushActionBody(new PushProperties(name, value, type), action, record)).doOnError(RxUtils::logError);
	}

	public Completable publishAutocompleteSignal(AutoCompleteSignal signal) {
		return api.publishAutocompleteSignal(signal);
	}

	public Completable publishResultClicked(String resultSysId, String table, String queryId, Integer rank, ClickedSignal documentClickResponse) {
		return api.publishResultClicked(resultSysId, table, queryId, rank, documentClickResponse);
	}

	public Completable publishSearchRefinement(String queryId, String query, String sysId){
		return api.publishSearchRefinement(queryId, query, sysId);
	}

	public Completable revokeToken(String token) {
		return api.revokeOAuthToken(token);
	}

	public Single<OfflineGenerateResponse> generateOffline() {
		// A reply whose result is null is turned into an error inside map, so subscribers see a
		// failure rather than a null value.
		return api.generateOfflineData().map(r -> {
			OfflineGenerateResponse result = r.getResult();
			if (result == null) {
				throw new Exception("Server returned null response");
			}
			return result;
		});
	}

	public Completable deleteFavorite(String favoriteId) {
		return api.deleteFavorite(favoriteId).doOnError(RxUtils::logError);
	}

	public Single<Boolean> isScheduledDownloadEnabled() {
		// Boolean.valueOf yields true only for the string "true" in any case; anything else,
		// including null, gives false.
		return api.getScheduledDownloadPreference().doOnError(RxUtils::logError).map(r -> Boolean.valueOf(r.getResult().getOfflineScheduledDownloadEnabled()));
	}

	public Single<Boolean> isOfflineDownloadEnabled(){
		// True when either the scheduled or the incremental download flag is "true"; for example
		// scheduled "false" and incremental "true" gives true.
		return api.getUserPreferences().doOnError(RxUtils::logError)
				.map(r ->
						Boolean.parseBoolean(r.getResult().getOfflineScheduledDownloadEnabled()) ||
								Boolean.parseBoolean(r.getResult().getOfflineIncrementalDownloadEnabled()));
	}

	public Single<Boolean> setOfflineDownloadEnabled(boolean value) {
		// Writes both flags to the same value, then re-reads with isOfflineDownloadEnabled;
		// andThen makes the read wait for the update, and an update error skips the read.
		return api.updateUserPreferences(new UserPreferencesBody(String.valueOf(value), String.valueOf(value))).doOnError(RxUtils::logError).andThen(isOfflineDownloadEnabled());
	}

	public Single<Boolean> setIncrementalDownloadEnabled(boolean value) {
		// The first body argument is fixed to false and only the second takes value; the result is
		// then read back through isOfflineDownloadEnabled.
		return api.updateUserPreferences(new UserPreferencesBody(String.valueOf(false), String.valueOf(value))).doOnError(RxUtils::logError).andThen(isOfflineDownloadEnabled());
	}

	public Single<Boolean> setScheduledDownloadEnabled(boolean value) {
		// Mirror of setIncrementalDownloadEnabled: the first argument takes value and the second
		// is fixed to false, and only the scheduled flag is read back afterwards.
		return api.updateUserPreferences(new UserPreferencesBody(String.valueOf(value),String.valueOf(false)))
				.doOnError(RxUtils::logError)
				.andThen(isScheduledDownloadEnabled());
	}

	/**
	 * The uploader that posts device locations for this client's instance.
	 */
	public GeolocationUploader getLocationClient() {
		return locationClient;
	}

	public Single<LocationPostResponse> postLocation(Double latitude, Double longitude, String fcmToken, Long rawTimestamp) {
		// Delegates to the location uploader, which builds and posts the request.
		return this.locationClient.uploadLocation(latitude, longitude, fcmToken, rawTimestamp);
	}

	/**
	 * Supplied by the caller so this client need not know how a serialized document becomes a
	 * FullDocumentNetworkModel; navigateFavorite and postDocument are its users here.
	 */
	public interface DocumentFetcher {
		Single<FullDocumentNetworkModel> fetchDocument(String navigateResult);
	}

	public Single<List<AgentDailySchedule>> getAgentSchedule(String form) {
		// Unwraps the result list from the response envelope.
		return api.getAgentSchedule(form).map(ResultResponse::getResult);
	}

	public Single<ServerPropertiesResponse> getServerProperties() {
		return api.getServerProperties();
	}

	public Single<List<TransactionInformation>> postInfo(List<String> de) {
		return api.getTransactionsInfo(new TransactionInformationRequest(de));
	}

	public Single<UserModel> getCurrentUser() {
		// Unwraps the user model from the response envelope.
		return api.getCurrentUser().map(UserResponse::getUserModel);
	}

	public Single<ReportResponse> getReport(String reportId) {
		// Never fails on request errors: a reply with a report gets successStatus, one without
		// gets badRequestStatus, and both get the requested id stamped on them.
		return api.getReportSeries(reportId).map(r -> {
			r.setStatusCode(r.getReport() != null ? successStatus : badRequestStatus);
			r.setReportId(reportId);
			return r;
		}).onErrorReturn(throwable -> new ReportResponse(throwable instanceof HttpException ? ((HttpException) throwable).code() : badRequestStatus, reportId, null));
	}

	public Single<ChartReportModel> getChartReport(String reportId, ChartDataConfiguration criteriaGroup){
		// The single criteria group is sent as a one-element list.
		List<ChartDataConfiguration> criteria = Collections.singletonList(criteriaGroup);
		return api.postReportSeries(new ReportConfigurationBody(criteria))
				.map(batchResponseElementBaseResponse -> {
					ChartReportModel model = batchResponseElementBaseResponse.getPayload().getReport();
					// The report id is stamped only when the payload contains a report; the model
					// is returned either way.
					if(model != null) {
						model.setChartReportId(reportId);
					}
					return model;
				});
	}

	public Single<ValidateCredentialsResponse> validateCredentials(String redirectUrl){
		return api.validateCredentials(new ValidateCredentialsBody(redirectUrl)).doOnError(RxUtils::logError);
	}

	public Single<List<GlobalSearchSuggestionModel>> getSearchSuggestions(String q, String path, String attributes) {
		// Unwraps the suggestion list from the nested result model.
		return api.getSearchSuggestions(q, path, attributes).map(result -> result.getGlobalSearchSuggestionResultModel().getGlobalSearchSuggestionModelList());
	}
}
