/*
 * Drives the notification settings screen for one channel. It asks whether the channel is active,
 * whether the server allows category management and whether the toggle is read-only, and it turns
 * each answer into states on a BehaviorSubject. loadChannelState decides whether loadCategories
 * runs. Categories are sorted by name and cached so selectCategory can turn a row into a
 * navigation event on a separate subject.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.notification_settings

import androidx.lifecycle.ViewModel
import com.zennetec.mobilesky.push.PushAnalytics
import com.zennetec.mobilesky.ui.dynamic_menu.NotificationSettingsManager
import io.reactivex.rxkotlin.addTo
import com.zennetec.mobilesky.utils.defaultSchedulers
import com.zennetec.sdk.rest.responces.Category
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class NotificationSettingsViewModel(private val settingsManager: NotificationSettingsManager,
                                    private val notificationAppseeTracker: PushAnalytics)
    : ViewModel() {

    /**
     * A BehaviorSubject replays only its latest value. When several states are emitted in a row,
     * such as Idle then CategoryList, a view that subscribes later sees only the last one.
     */
    private val uiState = BehaviorSubject.create<UiState>()
    /**
     * Navigation events are not replayed; only observers subscribed when selectCategory runs
     * receive them.
     */
    private val uiNavigation = PublishSubject.create<UiState>()
    private val disposables = CompositeDisposable()
    /**
     * Kept in the same name order as the last CategoryList sent, so a row index from the view maps
     * to the right entry. It stays empty until a fetch succeeds.
     */
    private var categories = listOf<Category>()
    /**
     * Written by the isToggleEnabledOnServer step and read when a category fetch succeeds,
     * possibly on different threads. When true, it stops loadCategories from re-enabling the
     * switch.
     */
    @Volatile
    private var switchReadOnly = false

    private fun loadCategories(channelName: String) {

        // The switch is disabled while categories load. It is enabled again only on success, and
        // only if switchReadOnly is false; an error emits just Idle.
        uiState.onNext(UiState.SwitchDisabled)

        // The map stores the sorted list and yields Unit, so onSuccess reads the field.
        settingsManager.getCategories3(channelName)
                .map(CategorySorter)
                .map { categories = it }
                .defaultSchedulers()
                .subscribeBy(
                        onError = {
                            uiState.onNext(UiState.Idle)
                            Timber.e(it, "Couldn't fetch notification categories ${it.message}")
                        },
                        onSuccess = {
                            uiState.onNext(UiState.Idle)
                            if (!switchReadOnly) {
                                uiState.onNext(UiState.SwitchEnabled)
                            }
                            uiState.onNext(UiState.CategoryList(categories))
                            Timber.d("Got notification category list")
                        }
                )
                .addTo(disposables)
    }

    private object CategorySorter : Function<List<Category>, List<Category>> {
        override fun apply(t: List<Category>): List<Category> {
            // Sorts the incoming list in place and returns it; lists of zero or one item are
            // returned as they are. For names "b", "a" the result is "a", "b".
            var categories = t as MutableList

            if (categories.size > 1) {
                categories.sortWith(compareBy { it.name })
            }

            return categories
        }
    }

    fun setAllNotificationsEnabled(state: Boolean, channelName: String) {
        uiState.onNext(UiState.Loading)

        // state is not sent to updateChannelActive. After the update completes, flatMap replaces
        // Single.just(state) with the category fetch, and state only picks the branch in
        // onSuccess.
        settingsManager.updateChannelActive(channelName)
                .andThen(Single.just(state))
                .flatMap { settingsManager.getCategories3(channelName) }
                .zipWith(settingsManager.isNotificationsManagementEnabled().onErrorReturnItem(true))
                .defaultSchedulers()
                .subscribeBy(
                        onError = {
                            uiState.onNext(UiState.Error)
                            Timber.e(it, "Failed to update all notification prefs ${it.message}")
                        },
                        onSuccess = {
                            // Unpack
                            categories = it.first
                            categories = categories.sortedWith(compareBy(Category::name))
                            val serverSupportsManagement = it.second

                            if (state) {
                                Timber.d("Successfully enabled all notifications")
                                // When the flag is false, only SwitchEnabled is emitted and no
                                // category list is sent.
                                if (serverSupportsManagement == true) {
                                    Timber.d("Server allows categories to be shown")
                                    uiState.onNext(UiState.Idle)
                                    uiState.onNext(UiState.CategoryList(categories))
                                } else {
                                    Timber.d("Server does not allow categories to be shown")
                                    uiState.onNext(UiState.Idle)
                                    uiState.onNext(UiState.SwitchEnabled)
                                }
                            } else {
                                // Disabling ignores the management flag: the disable is tracked
                                // and the categories are hidden.
                                Timber.d("Successfully disabled all notifications")
                                notificationAppseeTracker.trackAllNotificationsDisabled()
                                uiState.onNext(UiState.Idle)
                                uiState.onNext(UiState.CategoriesHidden)
                            }
                        }
                )
                .addTo(disposables)
    }

    fun loadChannelState(channelName: String) {

        uiState.onNext(UiState.Loading)

        // If isCurrentChannelActive returns null, nothing is subscribed and the last emitted state
        // stays Loading.
        settingsManager.isCurrentChannelActive(channelName)
                ?.zipWith(settingsManager.isNotificationsManagementEnabled())
                ?.map {
                    // States are emitted as side effects inside map, and there is no success
                    // handler. A failure anywhere in the chain, including the later toggle check,
                    // emits Error.
                    val channelActive = it.first
                    val serverAllowed = it.second
                    if (channelActive) {
                        Timber.d("Notification channel enabled on user level")
                        uiState.onNext(UiState.ChannelEnabled)
                    } else {
                        Timber.d("Notification channel disabled on user level")
                        uiState.onNext(UiState.ChannelDisabled)
                    }

                    // Together the checks cover each mix of the two flags. Active and allowed
                    // loads categories, and that load emits its own states. Allowed but inactive,
                    // or not allowed, hides the categories.
                    if (serverAllowed == true && channelActive) {
                        Timber.d("Show categories enabled on server level")
                        loadCategories(channelName)
                    }

                    if (serverAllowed == true && !channelActive) {
                        Timber.d("Allowed to show categories, but channel is not enabled on the user level")
                        uiState.onNext(UiState.Idle)
                        uiState.onNext(UiState.CategoriesHidden)
                    }

                    if (serverAllowed == false) {
                        Timber.d("Show categories disabled on server level")
                        uiState.onNext(UiState.Idle)
                        uiState.onNext(UiState.CategoriesHidden)
                    }
                }
                ?.flatMap { settingsManager.isToggleEnabledOnServer(channelName) }
                ?.map {
                    // true means the toggle is read-only. Storing it lets a category fetch that
                    // finishes later keep the switch disabled.
                    switchReadOnly = it
                    if (it) {
                        Timber.d("Notifications are read only, disabling switch")
                        uiState.onNext(UiState.SwitchDisabled)
                    } else {
                        Timber.d("Notifications are NOT read only, enabling switch")
                        uiState.onNext(UiState.SwitchEnabled)
                    }
                }
                ?.defaultSchedulers()
                ?.subscribeBy(
                        onError = {
                            uiState.onNext(UiState.Error)
                            Timber.e(it, "Unable to determine if notifications are enabled ${it.message}")
                        })
                ?.addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    fun observeUiState(): Observable<UiState> = uiState.hide()

    fun observeUiNavigation(): Observable<UiState> = uiNavigation.hide()

    fun selectCategory(row: Int) {
        // row must fall within categories or this throws. The chosen category's sys_id and name
        // travel in the navigation event.
        val selectedCat = categories[row]
        uiNavigation.onNext(UiState.NavigateToCategory(selectedCat.sys_id, selectedCat.name))
    }
}
