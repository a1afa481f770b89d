/*
 * Tracks whether the document or template screen on display is saved as a favorite, and drives
 * adding, removing and reloading that favorite. The state lives in favoriteModel, favoriteState
 * and documentId2, and refreshFavoriteState recomputes it whenever a template loads, a document
 * opens silently, favorite params are applied or backend filters change. Adds and removals go
 * through the favorites repository's Rx calls, and their outcomes reach the UI through LiveData
 * fields for toasts, errors and the title prompt. A forever observer on the repository's favorite
 * list drops the model once the favorite is gone, and onCleared detaches it along with the
 * offline-state source added in init.
 */
package com.zennetec.mobilesky.ui.documents.templates

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.zennetec.mobilesky.OfflineModeController
import com.zennetec.mobilesky.repository.ChartReportRepository
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.repository.EmptyStateCache
import com.zennetec.mobilesky.repository.FavoritesRepository
import com.zennetec.mobilesky.ui.documents.DocumentViewModel
import com.zennetec.mobilesky.utils.UserRole
import com.zennetec.mobilesky.utils.UrlHandler
import com.zennetec.mobilesky.utils.toAppseeAppName
import com.zennetec.requestor.R
import com.zennetec.sdk.ServiceNowSdk
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.deeplink.RequestResult
import com.zennetec.sdk.deeplink.WriteBackBodyBuilder
import com.zennetec.sdk.elementcache.ElementRepository
import com.zennetec.sdk.properties.AppProperties
import com.zennetec.sdk.rest.bodies.SubmittedForm
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteContext
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.RecordInfo
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValue
import com.zennetec.sdk.rest.models.general.IconModel
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData
import com.zennetec.sdk.utils.lifecycle.SingleEventLiveData
import com.zennetec.sdk.utils.functions.RxUtils
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Provider
import timber.log.Timber

/**
 * Subclasses supply the filter params used to build a favorite's context, and may override the
 * screen identifier, record info, default title and the handling of a loaded favorite document.
 */
abstract class FavoriteTemplateViewModel(
    application: Application,
    documentRepository: DocumentRepository,
    serviceNow: ServiceNowSdk,
    offlineModeTracker: OfflineModeController,
    linkManager: UrlHandler,
    appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>,
    serverPropertiesRepo: Provider<AppProperties>,
    chartReportRepository: ChartReportRepository,
    favoritesRepository: FavoritesRepository,
    private val documentRequestUtils: WriteBackBodyBuilder,
    emptyStateRepositoryProvider: Provider<EmptyStateCache>
) : DocumentViewModel(
    application, documentRepository, serviceNow,
    offlineModeTracker, linkManager, appseeAnalyticsTracker, serverPropertiesRepo, chartReportRepository, favoritesRepository, emptyStateRepositoryProvider
) {

    /**
     * Read once at construction, so a later change in the repository does not affect
     * refreshFavoriteState.
     */
    private val isFavoritesEnabled = favoritesRepository.isEnabledValue()
    val favoriteLoadingState = BooleanLiveData()
    /**
     * Holds false while an add request runs; otherwise it follows the inverse of the offline
     * preference.
     */
    val onlineState = MediatorLiveData<Boolean>()
    val errorMessageRes = SingleEventLiveData<Int>()
    val toastMessage = SingleEventLiveData<String>()
    val favoriteTitleState = SingleEventLiveData<String>()

    /**
     * Overwritten by every applyFavoriteParams call, including with null, and loadFavoriteDocument
     * does nothing while it is null.
     */
    protected var pendingFavoriteId: String? = null
        private set

    private var showFavoriteEnabled = false
    private var favoriteModel: FavoriteModel? = null
    private var uiParams: List<ServerParamValue<*>>? = null
    private var skipFavoriteCheck = false
    val favoriteState = BooleanLiveData()
    /**
     * Id used for favorite lookups and adds: the held favorite's document id when there is one,
     * otherwise documentId or the template id.
     */
    private var documentId2: String? = null

    // Drops the current favorite once it is no longer found in the repository
    private val favoritesObserver = Observer<List<FavoriteModel>> {
        // Only a held favorite is rechecked, so a list update never turns favoriteState on by
        // itself.
        favoriteModel?.let {
            val favorite = favoritesRepository.findFavoriteById(it.getFavoriteId())
            favoriteState.value = favorite != null

            favorite ?: run {
                favoriteModel = null
            }
        }
    }

    init {
        // Runs at construction so onlineState follows the offline preference before any favorite
        // call.
        observeOfflineState()
    }

    private fun onFavoriteAdded(message: String) {
        Timber.d("Favorites Flow : onFavoriteAddedToBE: was called.")
        // When the repository says not to show the first-saved message, no toast is posted and the
        // pending rename is not cleared.
        if (canSyncFavorites()) {
            showToast(message)
        }
    }

    @SuppressLint("CheckResult")
    private fun removeScreenFromFavorites() {
        // Set optimistically before the request; any error except no-connection restores it to
        // true, while a no-connection error leaves it false and keeps the model.
        favoriteState.value = false
        favoriteModel?.also {
            favoritesRepository.removeScreenFromFavorites(it)
                .subscribe({ favoriteModel = null }, {
                    RxUtils.logError(it)
                    if (!ElementRepository.isNoConnection(it)) {
                        favoriteState.postValue(true)
                        showErrorMessage(R.string.error_removing_screen_from_favorites)
                    }
                })
        } ?: Timber.e("Favorites Flow: removeScreenFromFavorites: favoriteModel is null !!")
    }

    private fun showToast(message: String) {
        toastMessage.value = message
        // Clears the pending rename right after the message is posted.
        favoritesRepository.clearPendingRename()
    }

    private fun canSyncFavorites(): Boolean {
        return favoritesRepository.shouldShowFirstSaved()
    }

    private fun showErrorMessage(messageRes: Int) {
        errorMessageRes.value = messageRes
    }

    private fun refreshFavoriteState() {
        // With a held favorite, the screen counts as a favorite without a query and onlineState is
        // forced true. Otherwise the id is derived and a lookup runs only when favorites are
        // enabled, the template allows them, an id exists and checks are not skipped. For example,
        // with showFavoriteEnabled false nothing changes, not even the loading flag.
        favoriteModel?.let {
            documentId2 = it.getDocumentId()
            favoriteLoadingState.value = true
            onlineState.value = true
            favoriteState.value = true
        } ?: run {
            // An explicit document id takes precedence over the template id.
            documentId2 = documentId ?: template?.id
            if(isFavoritesEnabled && showFavoriteEnabled && documentId2 != null && !skipFavoriteCheck) {
                favoriteLoadingState.value = true
                checkIfScreenFavorite()
            }
        }
    }

    @SuppressLint("CheckResult")
    fun addToFavorites(title: String) {
        // Optimistic update; onlineState stays false until doFinally restores it from the offline
        // preference, treating an unknown value as online.
        favoriteState.value = true
        onlineState.value = false

        // A null documentId2 is sent as an empty string.
        favoritesRepository.addFavorite(documentId2.orEmpty(), title, buildFavoriteContext())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { onlineState.value = prefs.offlineState.value?.not() ?: true }
            .subscribe({
                favoriteModel = it
                trackFavoriteSave(favoriteModel)
                onFavoriteAdded(title)
            }, {
                RxUtils.logError(it)
                // postValue reverts the optimistic state from the error path.
                favoriteState.postValue(false)
                showErrorMessage(R.string.error_adding_screen_to_favorites)
            })
    }

    private fun trackFavoriteSave(favorite: FavoriteModel?) {
        // When the provider returns null, no analytics event is recorded.
        analyticsTrackerProvider.get()?.let {
            val attributes = HashMap<String, String>().apply {
                put(AppseeAnalyticsTracker.AppseeKey.APPLICATION_NAME.getKeyString(), UserRole.getDefault().toAppseeAppName().getValue())
                // With a null favorite, the nullable toString yields the literal text "null" for
                // the applet id.
                put(AppseeAnalyticsTracker.AppseeKey.APPLET_ID.getKeyString(), favorite?.getFavoriteId().toString())
                put(AppseeAnalyticsTracker.AppseeKey.APPLET_TYPE.getKeyString(), IconModel.getFavoriteType(
                    favorite?.icon?.value
                ).toString())
                put(AppseeAnalyticsTracker.AppseeKey.INSTANCE_ID.getKeyString(), it.getInstanceUserIds().toString())
            }
            it.addEvent(AppseeAnalyticsTracker.AppseeEvent.FAVORITE_SCREEN_SAVE.getEventString(), attributes)
        }
    }

    @SuppressLint("CheckResult")
    private fun checkIfScreenFavorite() {
        Timber.d("Favorites Flow: checkIfScreenFavorite was called.")
        val context = buildFavoriteContext()
        // A synchronous lookup matching both the document id and the current context, so the same
        // document under different filters can give a different result.
        favoriteModel = favoritesRepository.findFavoriteByDocument(documentId2.orEmpty(), context)
        favoriteState.value = favoriteModel != null
    }

    private fun buildFavoriteContext(): FavoriteContext {
        // Only the first converted filter param goes into the context as submittedFilter.
        val params = documentRequestUtils.toServerParams(getFilterParams())
        return FavoriteContext(
            submittedFilter = params.firstOrNull(),
            submittedForm = uiParams?.takeIf { it.isNotEmpty() }?.let { SubmittedForm(uiParams) },
            recordInfo = recordInfo,
            serializedString = screenIdentifier
        )
    }

    @SuppressLint("CheckResult")
    fun loadFavoriteDocument() {
        // Needs applyFavoriteParams to have set a favorite id first.
        pendingFavoriteId?.let { id ->
            repository2.createFavorite(id, documentId, documentParams, contextId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // A failure shows as a failed document load does: its message as the title.
                .subscribe(::onFavoriteLoaded) { super.handleDocumentResponse(RequestResult.error(null, it)) }
        }
    }

    open fun onFavoriteLoaded(favoriteDocumentModel: FullDocumentNetworkModel) {
        // A response without a template loads nothing.
        favoriteDocumentModel.getTemplate()?.let { loadTemplate(it) }
    }

    protected open val screenIdentifier: String?
        get() = contextId

    protected open val recordInfo: RecordInfo?
        get() = null

    abstract fun getFilterParams(): List<ParamValue<*>>

    fun onBackendFiltersApplied() {
        Timber.d("Favorites Flow: onBackendFiltersApplied was called.")
        // Dropping the model makes refreshFavoriteState query again with the new filters instead
        // of keeping the old favorite.
        favoriteModel = null
        refreshFavoriteState()
    }

    fun onBackendFiltersReset(isBackend: Boolean) {
        Timber.d("Favorites Flow: onBackendFiltersReset was called.")
        // Non-backend resets leave the favorite state as it is.
        if (isBackend) {
            favoriteModel = null
            refreshFavoriteState()
        }
    }

    fun setSkipFavoriteCheck(skipFavoriteCheck: Boolean) {
        this.skipFavoriteCheck = skipFavoriteCheck
    }

    fun applyFavoriteParams(
        documentId: String?,
        params: List<ParamValue<*>>?,
        favoriteId: String?
    ) {
        // A null favoriteId keeps any model already held, even though pendingFavoriteId is still
        // cleared below.
        if (favoriteId != null) {
            favoriteModel = favoritesRepository.findFavoriteById(favoriteId)
        }
        pendingFavoriteId = favoriteId
        val favorite = favoriteModel
        // A held favorite's stored uiParams take precedence over the params passed in.
        uiParams = if (favorite == null) documentRequestUtils.toServerParams(params) else favorite.uiParams
        refreshFavoriteState()
    }

    fun setShowFavoriteEnabled(showFavorite: Boolean?) {
        // Null leaves the previous setting in place.
        if (showFavorite != null) {
            showFavoriteEnabled = showFavorite
        }
    }

    override fun onTemplateLoaded(templateModel: TemplateModel) {
        // The template's flag replaces any value given through setShowFavoriteEnabled.
        showFavoriteEnabled = templateModel.shouldShowFavorite()
        refreshFavoriteState()
    }

    override fun openDocumentSilently(documentId: String?, params: List<ParamValue<*>>?, embeddedDocumentId: String?, actionLabel: String?) {
        super.openDocumentSilently(documentId, params, embeddedDocumentId, actionLabel)
        refreshFavoriteState()
    }

    fun applyFiltersAndLoad(documentId: String?, params: List<ParamValue<*>>?, filterLabel: String?, filterId: String?, updateUrl: Boolean, favoriteId: String?) {
        // Favorite params and uiParams are applied first, so the context built later reflects
        // them.
        applyFavoriteParams(documentId, params, favoriteId)
        super.openDocument(documentId, params, filterLabel, filterId, updateUrl)
    }

    private fun isFavorite(): Boolean {
        return favoriteState.isTrue()
    }

    fun toggleFavorite() {
        // Nothing is added here; a default title is emitted, and adding happens when
        // addToFavorites is called with the chosen title.
        if (isFavorite()) {
            removeScreenFromFavorites()
        } else {
            favoriteTitleState.value = getDefaultFavoriteTitle()
        }
    }

    fun reloadFavoriteState() {
        refreshFavoriteState()
    }

    fun observeOfflineState() {
        // Null offline values are ignored, leaving onlineState unchanged.
        onlineState.addSource(prefs.offlineState, {
            it?.also {
                Timber.d("Favorites Flow: isOffline? $it")
                onlineState.value = !it
            }
        })
        // Observe forever to be able to track removal
        favoritesRepository.favoriteListLiveData.observeForever(favoritesObserver)
    }

    override fun onCleared() {
        Timber.d("Favorites Flow: onCleared was called.")
        // observeForever is not bound to a lifecycle, so the observer has to be removed explicitly
        // here.
        favoritesRepository.favoriteListLiveData.removeObserver(favoritesObserver)
        onlineState.removeSource(prefs.offlineState)
        super.onCleared()
    }

    /**
     * Read-only view of the ui params for subclasses.
     */
    protected val serverParamValues: List<ServerParamValue<*>>?
        get() = uiParams

    /**
     * The title offered when a favorite is added: the template's title.
     */
    protected open fun getDefaultFavoriteTitle(): String? = getModelTitle()

}
