/*
 * Keeps the user's favorites in a persistent element cache and keeps it in step with the server
 * through the SDK's pushRegistrar. Add, remove and rename each change the cache first on an io
 * thread, then chain the matching server call, whose success or failure handler tells the cache
 * the outcome and, on failure, puts the previous entry or title back. Fetching replaces the whole
 * cached list with the server's converted list, while loading and first-saved flags are published
 * as LiveData. The repository registers itself as an SDK listener when built, and each storeToken
 * callback wipes the cache and the favorites preferences.
 */
package com.zennetec.mobilesky.repository

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder
import com.zennetec.sdk.SdkListener
import com.zennetec.sdk.ServiceNowSdk
import com.zennetec.sdk.elementcache.ElementRepository
import com.zennetec.sdk.elementcache.PendingChanges
import com.zennetec.sdk.elementcache.PersistentCache
import com.zennetec.sdk.performance.TraceType
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteContext
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteList
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel
import com.zennetec.sdk.rest.models.application.report.params.values.server.ServerParamValueConverter
import com.zennetec.sdk.utils.PreferencesProvider
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData
import com.zennetec.sdk.utils.lifecycle.SingleEventLiveData
import com.zennetec.sdk.utils.functions.RxUtils
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.util.UUID

class FavoritesRepository(
    private val serviceNow: ServiceNowSdk,
    private val preferenceProvider: PreferencesProvider,
    private val performanceTraceRepository: PerformanceTraceRecorder
) : SdkListener {

    /**
     * Elements are persisted through the preferences provider under the "Favorites" name, with
     * PendingChanges tracking local edits; its liveData is what favoriteListLiveData exposes.
     */
    private val favoritesCacheManager = ElementRepository<FavoriteModel>(
        PersistentCache<FavoriteModel>(preferenceProvider, "Favorites", FavoriteModel::class.java),
        PendingChanges()
    )

    private val loading = MutableLiveData<Boolean>()

    val loadingState: LiveData<Boolean>
        get() = loading

    private var isEnabled = false

    /**
     * updateLastUsed posts null here, so observers treat each delivery as a signal rather than
     * reading the value.
     */
    private val favoriteUpdates = SingleEventLiveData<Any>()
    val favoriteUpdatesValue: LiveData<Any>
        get() = favoriteUpdates

    /**
     * Set by renameFavorite before the rename chain runs and cleared only by clearPendingRename,
     * so it outlives both rename success and failure until a caller clears it.
     */
    private var pendingRenameId: String? = null
    val pendingRenameIdValue
        get() = pendingRenameId

    /**
     * Starts true; a fetch posts true when subscribed and sets false when it ends, whether it
     * succeeded or failed.
     */
    private val firstSavedState = BooleanLiveData(true)
    val firstSavedStateValue: LiveData<Boolean>
        get() = firstSavedState

    val favoriteListLiveData: MutableLiveData<MutableList<FavoriteModel>> get() = favoritesCacheManager.liveData

    init {
        // Registers with the singleton from getInstance() rather than the constructor's
        // serviceNow, so storeToken below is called on SDK token changes.
        ServiceNowSdk.getInstance().addListener(this)
    }

    // fetch
    @SuppressLint("CheckResult")
    fun fetchFavoritesSilently() {
        // The success value is ignored and errors are only logged, so this is for refreshing the
        // cache without a caller waiting on the result.
        fetchFavorites(false)
            .subscribe(
                Functions.emptyConsumer(),
                LogErrorHandler
            )
    }

    private object LogErrorHandler : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            RxUtils.logError(error)
        }
    }

    /**
     * shouldShowLoading only ever posts loading=true here; nothing in this chain posts false.
     */
    fun fetchFavorites(shouldShowLoading: Boolean): Single<List<FavoriteModel>> {
        timber.log.Timber.d("Favorites Flow: fetchFavorites: was called")
        performanceTraceRepository.trackTrace(TraceType.FAVORITE_FETCH)
        if (shouldShowLoading) {
            setLoading(true)
        }

        // With no pushRegistrar the cache is untouched and an error Single is returned. map and
        // doOnSuccess run on the io thread, so doOnSubscribe must use postValue, while doFinally
        // sits after observeOn and runs on the main thread, where the direct value setter is
        // allowed. The performance trace started above is only completed on success.
        return serviceNow.pushRegistrar?.favorites
            ?.doOnSubscribe { firstSavedState.postValue(true) }
            ?.map { convertFavoriteList(it) }
            ?.doOnSuccess {
                favoritesCacheManager.replaceAll(it.toMutableList())
                performanceTraceRepository.trackPerformanceTrace(TraceType.FAVORITE_FETCH)
            }
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnError(FetchErrorLogger)
            ?.doFinally { firstSavedState.value = false }
            ?: Single.error(IllegalStateException("fetchFavorites: REST client is not available"))
    }

    private object FetchErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            timber.log.Timber.e(
                error,
                "fetchFavorites: Favorites Flow: fetchFavorites failed"
            )
        }
    }

    /**
     * Models are changed in place: each submitted form's params are rebuilt through
     * ServerParamValueConverter with the SDK's Gson, and null params become an empty list. A
     * non-empty server list also clears the first-saved hint in preferences.
     */
    private fun convertFavoriteList(favoriteList: FavoriteList): List<FavoriteModel> {
        val convertFavoriteList = favoriteList.getFavoriteList()
        if (convertFavoriteList.isNotEmpty()) {
            markFirstSavedShown()
        }
        convertFavoriteList.forEach { favoriteModel ->
            favoriteModel.favoriteContext?.submittedForm?.let { context ->
                context.params = context.params?.map { paramValue ->
                    ServerParamValueConverter.convert(serviceNow.gson, paramValue)
                } ?: emptyList()
            }
        }
        return convertFavoriteList.toList()
    }

    // add
    fun addFavorite(
        documentId: String,
        title: String,
        favoriteContext: FavoriteContext?
    ): Single<FavoriteModel> {
        // The "PENDING_" prefix plus a random UUID gives the local placeholder an id that cannot
        // clash with a server id; replacePendingElement and removeLocally later find the
        // placeholder by this id.
        val newFavoriteId = PENDING_FAVORITE_TAG + UUID.randomUUID().toString()

        val model = FavoriteModel(
            favoriteId = newFavoriteId,
            documentId = documentId,
            title = title,
            favoriteContext = favoriteContext
        )
        // The placeholder is added to the cache before the server request is subscribed, so the
        // list shows the favorite at once.
        return favoritesCacheManager.addElement(model).subscribeOn(Schedulers.io())
            .andThen(addFavoriteToBE(newFavoriteId, documentId, title, favoriteContext))
    }

    /**
     * addFavorite passes the title as the id parameter, so createFavorite receives the title
     * first, then the document id and context.
     */
    private fun addFavoriteToBE(
        favId: String,
        documentId: String,
        id: String,
        context: FavoriteContext?
    ): Single<FavoriteModel> {
        timber.log.Timber.d("Favorites Flow : addFavoriteToBE: was called.")
        return serviceNow.pushRegistrar?.createFavorite(id, documentId, context)
            ?.doOnSuccess { addedFavorite -> onFavoriteAddedToBE(addedFavorite, favId) }
            ?.doOnError { error -> onAddFavoriteFailed(error, favId) }
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?: Single.error(Throwable("Rest client is null"))
    }

    private fun onFavoriteAddedToBE(added: FavoriteModel, favoriteId: String) {
        timber.log.Timber.d("Favorites Flow : onFavoriteAddedToBE: was called.")
        setLoading(true)
        // The server's model, carrying its real favorite id, replaces the placeholder stored under
        // the pending id.
        favoritesCacheManager.replacePendingElement(added, favoriteId)
    }

    private fun onAddFavoriteFailed(throwable: Throwable, pendingFavoriteId: String) {
        timber.log.Timber.e(
            throwable,
            "Favorites Flow : onAddFavoriteFailed: was called."
        )
        // The placeholder is dropped by its pending id, so the list no longer shows a favorite the
        // server never created.
        favoritesCacheManager.removeLocally(pendingFavoriteId)
    }

    // remove
    fun removeScreenFromFavorites(favoriteModel: FavoriteModel): Completable =
        timber.log.Timber.d("Favorites Flow : removeScreenFromFavorites: was called.")
            .let {
                // The local removal completes before the server request is subscribed. On server
                // failure the model is put back in the cache's list.
                favoritesCacheManager.removeElementAsync(favoriteModel).subscribeOn(Schedulers.io())
                    .andThen(removeFavoriteFromBE(favoriteModel))
                    .observeOn(AndroidSchedulers.mainThread())
            }

    private fun removeFavoriteFromBE(favoriteModel: FavoriteModel): Completable =
        timber.log.Timber.d("Favorites Flow : removeFavoriteFromBE: was called.")
            .let {
                // Success removes the entry from the cache by its favorite id; failure goes to
                // onRemoveFavoriteFailed to restore it.
                serviceNow.pushRegistrar?.deleteFavorite(favoriteModel.getFavoriteId())
                    ?.doOnComplete { onFavoriteRemovedFromBE(favoriteModel.getFavoriteId()) }
                    ?.doOnError { error -> onRemoveFavoriteFailed(favoriteModel, error) }
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?: Completable.error(Throwable("Rest client is null"))
            }

    private fun onFavoriteRemovedFromBE(favoriteId: String) {
        timber.log.Timber.d("Favorites Flow : onFavoriteRemovedFromBE: was called.")
        favoritesCacheManager.removeById(favoriteId)
    }

    private fun onRemoveFavoriteFailed(favoriteModel: FavoriteModel, error: Throwable) {
        timber.log.Timber.e(
            error,
            "Favorites Flow : onRemoveFavoriteFailed: was called."
        )
        // The favorite is still on the server, so it goes back in the list whatever the failure,
        // and its pending removal is dropped.
        favoritesCacheManager.replaceInList(favoriteModel)
        favoritesCacheManager.deleteElement(favoriteModel)
    }

    // rename
    fun renameFavorite(
        favoriteId: String,
        newTitle: String
    ): Single<FavoriteModel> {
        timber.log.Timber.d("Favorites Flow : renameFavoriteTitle: was called.")
        // A favorite that is not in the cache yields an error Single without changing the cache or
        // pendingRenameId.
        val favoriteModel = favoritesCacheManager.findById(favoriteId)

        if (favoriteModel == null) {
            val message = "Could not find a favorite model with favoriteId $favoriteId"
            timber.log.Timber.e("Favorites Flow : renameFavoriteTitle: $message")
            return Single.error(Throwable(message))
        }

        // The copy gets the new title while the cached original keeps the old one until
        // updateElement runs; oldTitle is kept for the rollback in onRenameFavoriteFailed.
        val updatedFavoriteModel = favoriteModel.copy()
        val oldTitle = favoriteModel.getTitle()
        updatedFavoriteModel.setTitle(newTitle)
        pendingRenameId = favoriteId

        return favoritesCacheManager.updateElement(updatedFavoriteModel)
            .subscribeOn(Schedulers.io())
            .andThen(
                renameFavoriteOnBE(
                    favoriteModel = updatedFavoriteModel,
                    title = newTitle,
                    oldTitle = oldTitle
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun clearPendingRename() {
        pendingRenameId = null
    }

    private fun renameFavoriteOnBE(
        favoriteModel: FavoriteModel,
        title: String,
        oldTitle: String
    ): Single<FavoriteModel> {
        timber.log.Timber.d("Favorites Flow : renameFavoriteTitle: was called.")

        return serviceNow.pushRegistrar?.renameFavorite(favoriteModel.id, title)

            ?.doOnSuccess { updatedFavoriteModel -> onFavoriteRenamedInBE(updatedFavoriteModel) }
            ?.doOnError { error -> onRenameFavoriteFailed(favoriteModel, oldTitle, error) }
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?: Single.error(Throwable("Rest client is null"))
    }

    private fun onFavoriteRenamedInBE(updatedFavoriteModel: FavoriteModel) {
        timber.log.Timber.d("Favorites Flow : onFavoriteRenamedInBE: was called.")
        // The model returned by the server, not the local copy, is passed to the cache.
        favoritesCacheManager.deleteElement(updatedFavoriteModel)
    }

    private fun onRenameFavoriteFailed(favoriteModel: FavoriteModel, oldTitle: String, error: Throwable) {
        timber.log.Timber.e(
            error,
            "Favorites Flow : onRenameFavoriteFailed: was called."
        )
        // A copy with the old title is handed to the cache together with the error, so the list
        // shows the name from before the rename.
        val updateToOldName = favoriteModel.copy()
        updateToOldName.setTitle(oldTitle)
        favoritesCacheManager.onUpdateFailed(updateToOldName, error)
    }

    // last used
    fun updateLastUsed(favoriteId: String) {
        // Only the local list is changed, with no server call, and only if the id is in the
        // current list; the copy is stamped with the current time in milliseconds.
        findFavoriteById(favoriteId)?.let { model ->
            val updateModel = model.copy()
            updateModel.setLastUsedDate(System.currentTimeMillis())
            favoriteUpdates.postValue(null)
            favoritesCacheManager.replaceInList(updateModel)
        }
    }

    // loading
    fun setLoading(isLoading: Boolean) {
        // postValue lets this be called from any thread; if several values are posted before the
        // main thread runs, observers get only the last one.
        loading.postValue(isLoading)
    }

    // enabled
    fun setEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
    }

    fun isEnabledValue() = isEnabled

    // misc
    fun findFavoriteById(favoriteId: String): FavoriteModel? {
        // Linear search over the current list; pending placeholders are found only by their
        // PENDING_ id.
        return favoritesCacheManager.getCurrentList().find { model -> model.getFavoriteId() == favoriteId }
    }

    fun findFavoriteByDocument(documentId: String, context: FavoriteContext?): FavoriteModel? {
        // Both fields must match and the context is compared with equals, so a null context
        // matches only favorites whose context is also null.
        return favoritesCacheManager.getCurrentList().find { model ->
            model.getDocumentId() == documentId && model.favoriteContext == context
        }
    }

    //region Show first saved once
    fun markFirstSavedShown() =
        preferenceProvider.getPreferences(FAVORITES_PREFS_NAME)
            .edit()
            .putBoolean(SHOULD_SHOW_FIRST_SAVED_KEY, false)
            .apply()

    /**
     * Returns false once the flag is cleared. Otherwise it returns true while the list has 0 or 1
     * entries; the first call that sees 2 or more clears the flag for good. Example: size 1 gives
     * true, size 2 gives false and clears the flag, so a later size of 1 still gives false.
     */
    fun shouldShowFirstSaved(): Boolean {
        val prefs = preferenceProvider.getPreferences(FAVORITES_PREFS_NAME)
        if (!prefs.getBoolean(SHOULD_SHOW_FIRST_SAVED_KEY, true)) return false

        val sz = favoritesCacheManager.getCurrentList().size
        val hasTwoOrMore = sz > 1
        if (hasTwoOrMore) prefs.edit().putBoolean(SHOULD_SHOW_FIRST_SAVED_KEY, false).apply()
        return !hasTwoOrMore
    }
    //endregion

    // global
    override fun storeToken(instanceUrl: String?, isReLogin: Boolean) {
        // Clearing the whole preferences file also resets the first-saved flag to its default of
        // true.
        favoritesCacheManager.clearAll()
        preferenceProvider.getPreferences(FAVORITES_PREFS_NAME).edit().clear().apply()
    }

    override fun onRegistration(isRegisterExecuted: Boolean) {}
    override fun onLogin() {}
    override fun onSessionExpired() {}

    companion object {
        private const val PENDING_FAVORITE_TAG = "PENDING_"
        private const val FAVORITES_PREFS_NAME = "Favorites_prefs"
        private const val SHOULD_SHOW_FIRST_SAVED_KEY = "SHOULD_SHOW_FIRST_SAVED_KEY"
    }
}
