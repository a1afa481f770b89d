/*
 * Keeps the favorites list for the favorites screen, sorted by a user-chosen SortType, and tells
 * the screen when to redraw. Repository LiveData is watched with observeForever from init: each
 * new list gets relative-time labels, is sorted into favorites, and a fetched-screen signal
 * triggers a refresh event in recently-viewed mode. setSortType and markAsUsed re-sort the current
 * list and fire refreshEvent. Remove and rename run through repository Rx calls and surface
 * failures on errorEvent. onCleared must remove both observers, since observeForever keeps them
 * alive otherwise.
 */
package com.zennetec.mobilesky.ui.dynamic_menu

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.zennetec.mobilesky.OfflineModeController
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder
import com.zennetec.mobilesky.repository.ChartReportRepository
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.mobilesky.repository.EmptyStateCache
import com.zennetec.mobilesky.repository.FavoritesRepository
import com.zennetec.mobilesky.ui.documents.DocumentViewModel
import com.zennetec.mobilesky.utils.UrlHandler
import com.zennetec.requestor.R
import com.zennetec.sdk.ServiceNowSdk
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.elementcache.ElementRepository
import com.zennetec.sdk.favorites.OpenFavoritesAction
import com.zennetec.sdk.favorites.PerformanceTrace
import com.zennetec.sdk.properties.AppProperties
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModel
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModelCreatedDateComparator
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModelLastUsedComparator
import com.zennetec.sdk.rest.models.application.report.documents.favorites.FavoriteModelNameComparator
import com.zennetec.sdk.utils.lifecycle.SingleEventLiveData
import com.zennetec.sdk.utils.functions.RxUtils.logError
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import timber.log.Timber
import java.text.DateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Provider

class FavoritesViewModel(
    application: Application,
    documentRepository: DocumentRepository,
    serviceNow: ServiceNowSdk,
    offlineModeTracker: OfflineModeController,
    linkManager: UrlHandler,
    serverPropertiesRepo: Provider<AppProperties>,
    private val performanceTraceRepository: PerformanceTraceRecorder,
    chartReportRepository: ChartReportRepository,
    favoritesRepository: FavoritesRepository,
    appseeAnalyticsTracker: Provider<AppseeAnalyticsTracker>,
    emptyStateRepositoryProvider: Provider<EmptyStateCache>
) : DocumentViewModel(
    application,
    documentRepository,
    serviceNow,
    offlineModeTracker,
    linkManager,
    appseeAnalyticsTracker,
    serverPropertiesRepo,
    chartReportRepository,
    favoritesRepository,
    emptyStateRepositoryProvider
) {

    private var disposable: Disposable? = null
    /**
     * One-shot events the screen consumes for error messages and redraw requests.
     */
    private val errorEvent = SingleEventLiveData<String>()
    private val refreshEvent = SingleEventLiveData<Any>()

    /**
     * Starts as RECENTLY_VIEWED; getSortType also falls back to it if the value is ever null.
     */
    private val sortType: MutableLiveData<SortType> = MutableLiveData(SortType.RECENTLY_VIEWED)

    private val favorites = MutableLiveData<List<FavoriteModel>>()
    private val applicationContext = application.applicationContext


    /**
     * Labels are written into the repository's own model objects before sorting, so every holder
     * of those models sees the updated creationDateAsString.
     */
    private val favoritesObserver = Observer<List<FavoriteModel>> { favoriteList ->
        if (favoriteList != null) {
            Timber.d("Favorites Flow: listObserver: was triggered. favoriteList.size = ${favoriteList.size}")
            favoriteList.forEach {
                it.creationDateAsString = formatRelativeTime(it.getCreationDate())
            }
            favorites.value = sortList(favoriteList)
        }
    }

    private val screenFetchedObserver = Observer<Any?> {
        Timber.d("Favorites Flow: onFavoriteScreenFetchedObserver: was triggered.")
        // Only the recently-viewed order depends on usage data, so other sort orders skip the
        // refresh; postValue allows this observer to fire off the main thread.
        if (getSortType() == SortType.RECENTLY_VIEWED) refreshEvent.postValue(null)
    }

    init {
        favoritesRepository.favoriteListLiveData.observeForever(favoritesObserver)
        favoritesRepository.favoriteUpdatesValue.observeForever(screenFetchedObserver)
    }

    /**
     * Formats a timestamp as a medium-length date in the default locale and time zone.
     */
    private fun dateAsString(time: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time

        val formatter = DateFormat.getDateInstance(DateFormat.MEDIUM)
        formatter.timeZone = calendar.timeZone

        return formatter.format(calendar.time)
    }

    /**
     * Re-sorts whatever list is current; with no list yet it yields an empty list.
     */
    private val sortedFavorites: List<FavoriteModel>
        get() = sortList(favorites.value ?: ArrayList())

    @SuppressLint("BinaryOperationInTimber")
    private fun sortList(favoriteList: List<FavoriteModel>): List<FavoriteModel> {
        Timber.d(
            "Favorites Flow: sortList: was called. favoriteList.size = ${favoriteList.size} | sortType = ${getSortType().name}")
        // Lists with zero or one item are returned as the same instance, unsorted.
        if (favoriteList.size < 2) return favoriteList
        return when (getSortType()) {
            SortType.RECENTLY_VIEWED -> favoriteList.sortedWith(FavoriteModelLastUsedComparator())
            SortType.CREATED_DATE_ASCENDING -> favoriteList.sortedWith(FavoriteModelCreatedDateComparator(false))
            SortType.CREATED_DATE_DESCENDING -> favoriteList.sortedWith(FavoriteModelCreatedDateComparator(true))
            SortType.ALPHABETICAL -> favoriteList.sortedWith(FavoriteModelNameComparator())
        }.toMutableList()
    }

    /**
     * Picks the largest whole unit that is non-zero. Saved 90 minutes ago: days 0, hours 1, so
     * "last used hours" with 1; 30 seconds ago: minutes 0, so "just saved". Anything a day or
     * older shows the date, and a future time gives a negative difference and falls through to
     * "just saved".
     */
    private fun formatRelativeTime(timeMillis: Long): String {
        val calendar = Calendar.getInstance()
        val difference = calendar.timeInMillis - timeMillis
        val days = TimeUnit.MILLISECONDS.toDays(difference)
        val hoursDiff = TimeUnit.MILLISECONDS.toHours(difference)
        val minDiff = TimeUnit.MILLISECONDS.toMinutes(difference)

        return when {
            days > 0 -> applicationContext.getString(R.string.saved_on_x, dateAsString(timeMillis))
            hoursDiff > 0 -> applicationContext.getString(R.string.last_used_hours, hoursDiff)
            minDiff > 0 -> applicationContext.getString(R.string.last_used_minutes, minDiff)
            else -> applicationContext.getString(R.string.just_saved)
        }
    }

    fun getDocumentMetadata(favoriteModel: FavoriteModel): DocumentMetadata =
        repository2.getDocumentMetadata(favoriteModel.getDocumentId())

    fun getFavorites(): MutableLiveData<List<FavoriteModel>> = this.favorites

    fun getLoadingState2(): LiveData<Boolean> = favoritesRepository.firstSavedStateValue

    fun getRefreshEvent(): SingleEventLiveData<Any> = refreshEvent

    fun getErrorEvent(): SingleEventLiveData<String> = errorEvent

    // Position of the favorite pending rename when sorted alphabetically; the pending id is cleared afterwards.
    fun getSelectedIndex(): Int {
        // Without a pending id (null or empty), with an id not in the list, or in any other sort
        // order, the result is RecyclerView.NO_POSITION.
        val index = if (sortType.value == SortType.ALPHABETICAL) {
            this.favorites.value?.let { favs ->
                when (val selectedId: String? = favoritesRepository.pendingRenameIdValue) {
                    null, "" -> null
                    else -> {
                        favs.find { it.getFavoriteId() == selectedId }
                            ?.let { selected -> favs.indexOf(selected) }
                    }
                }
            }
        } else {
            null
        } ?: RecyclerView.NO_POSITION
        // Runs on every call, so a second call returns NO_POSITION until a new rename is pending.
        favoritesRepository.clearPendingRename()
        return index
    }

    fun getShowEmptyState(): LiveData<Boolean> = favoritesRepository.loadingState

    fun getSortType(): SortType =
        sortType.value?: SortType.RECENTLY_VIEWED

    fun getSortTypeLiveData(): MutableLiveData<SortType> =
        sortType

    /**
     * Mutates the model in place; only the recently-viewed order uses this date, so other sort
     * orders keep their list and send no refresh.
     */
    fun markAsUsed(favoriteModel: FavoriteModel) {
        favoriteModel.setLastUsedDate(System.currentTimeMillis())
        if (getSortType() == SortType.RECENTLY_VIEWED) {
            favorites.value = sortedFavorites
            // setValue requires the main thread, so this method and setSortType must be called
            // from it.
            refreshEvent.setValue(Any())
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.let { if (it.isDisposed.not()) it.dispose() }
        favoritesRepository.favoriteListLiveData.removeObserver(favoritesObserver)
        favoritesRepository.favoriteUpdatesValue.removeObserver(screenFetchedObserver)
    }

    fun setSortType(newSortType: SortType) {
        // Choosing the current sort again is a no-op. The new type is stored before
        // sortedFavorites is read, because sortList reads it.
        if (getSortType() != newSortType) {
            sortType.value = newSortType
            favorites.value = sortedFavorites
            refreshEvent.setValue(Any())
        }
    }

    @SuppressLint("CheckResult")
    fun removeFavorite(favoriteModel: FavoriteModel) {
        favoritesRepository.removeScreenFromFavorites(favoriteModel)
            .subscribe(
                OnRemovedAction,

                Consumer<Throwable> {
                    logError(it)
                    // Failures caused by lost connectivity are only logged; other failures show a
                    // message.
                    if (!ElementRepository.isNoConnection(it)) {
                        postError("Error removing screen from favorites")
                    }
                }
            )
    }

    @SuppressLint("CheckResult")
    fun renameFavorite(favoriteId: String, newTitle: String) {
        favoritesRepository.renameFavorite(favoriteId, newTitle)
            .subscribe(
                OnRenamedConsumer,

                Consumer<Throwable> {
                    logError(it)
                    // Unlike removal, every rename failure is reported to the screen.
                    postError("Error renaming a favorite screen")
                }
            )
    }

    fun refreshFavorites() {
        Timber.d("Favorites Flow: screenPulledToRefresh: was called.")
        // Results are ignored here; a successful fetch reaches the screen through the repository
        // LiveData observed in init.
        favoritesRepository.fetchFavorites(true).subscribe({ }, { logError(it) })
    }

    fun postError(errorMessage: String) {
        // Sets the value directly, so callers must be on the main thread.
        errorEvent.value = errorMessage
    }

    fun endPerformanceTrace() {
        performanceTraceRepository.trackTrace(OpenFavoritesAction.INSTANCE)
    }

    /**
     * Each sort order holds the string resource for its label, read through getStringRes.
     */
    enum class SortType (private val stringRes: Int) {
        RECENTLY_VIEWED(R.string.recently_viewed),
        CREATED_DATE_DESCENDING(R.string.date_new_to_old),
        CREATED_DATE_ASCENDING(R.string.date_old_to_new),
        ALPHABETICAL(R.string.alphabetical_ascending);

        fun getStringRes(): Int = stringRes
    }

    /**
     * Success handler passed to subscribe in removeFavorite.
     */
    private object OnRemovedAction : Action {
        override fun run() {
            io.reactivex.internal.functions.Functions.emptyConsumer<Any>()
        }
    }

    /**
     * Success handler passed to subscribe in renameFavorite.
     */
    private object OnRenamedConsumer : Consumer<FavoriteModel> {
        override fun accept(t: FavoriteModel?) {
            io.reactivex.internal.functions.Functions.emptyConsumer<Any>()
        }
    }
}
