/*
 * Loads a category's notification preferences for one channel, keeps only the editable ones, and
 * publishes Loading, Empty or ListReady states through a BehaviorSubject that the view reads via
 * observeUiState. The fetch is one Rx chain built from small predicate and function objects. Its
 * last step stores the filtered list in preferences and emits the state. togglePreference works on
 * that stored list, so it does nothing until a load has succeeded.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.notification_channel_preferences

import androidx.lifecycle.ViewModel
import com.zennetec.mobilesky.ui.dynamic_menu.NotificationSettingsManager
import io.reactivex.rxkotlin.addTo
import com.zennetec.mobilesky.utils.defaultSchedulers
import com.zennetec.sdk.rest.responces.NotificationCategoryPreferencesResponse
import com.zennetec.sdk.rest.responces.Preference
import com.zennetec.sdk.rest.responces.ResultResponse
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.toObservable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

class NotificationChannelPreferencesViewModel(private val settingsManager: NotificationSettingsManager) : ViewModel() {

    private val uiState = BehaviorSubject.create<UiState>()
    private val disposables = CompositeDisposable()
    /**
     * Holds the filtered list last sent in ListReady or Empty. It is null until the first load
     * succeeds and is left unchanged when a later load fails.
     */
    private var preferences: List<Preference>? = null

    fun loadPreferences(categoryId: String, channelName: String) {
        uiState.onNext(UiState.Loading)

        // A null result is dropped by the filter, which leaves the Maybe empty. flatMapObservable
        // then yields no items and toList gives an empty list, so the screen shows Empty rather
        // than an error.
        settingsManager.fetchCategoryPreferences(categoryId)
            .filter(ResultNotNullFilter)
            .map(ResultUnwrapper)
            .map(PreferenceChannelUpdater(channelName))
            .flatMapObservable(PreferenceListFlattener)
            .filter(EditablePreferenceFilter)
            .toList()
            .map {
                // This map returns Unit, so the success handler only logs and all state is emitted
                // here.
                preferences = it
                if (it.isEmpty()) {
                    uiState.onNext(UiState.Empty)
                } else {
                    uiState.onNext(UiState.ListReady(it))
                }
            }
            .defaultSchedulers()
            .subscribeBy(
                onError = {
                    uiState.onNext(UiState.Empty)
                    Timber.e("Couldn't fetch notification preferences for category $categoryId - ${it.message}")
                },
                onSuccess = PreferencesFetchSuccessHandler(categoryId)
            )
            .addTo(disposables)
    }

    // region filters and mappers

    private object ResultNotNullFilter : Predicate<ResultResponse<NotificationCategoryPreferencesResponse>> {
        override fun test(it: ResultResponse<NotificationCategoryPreferencesResponse>): Boolean {
            return it.result != null
        }
    }

    private object ResultUnwrapper : Function<ResultResponse<NotificationCategoryPreferencesResponse>, NotificationCategoryPreferencesResponse> {
        /**
         * The non-null cast holds only because ResultNotNullFilter runs earlier in the chain.
         */
        override fun apply(it: ResultResponse<NotificationCategoryPreferencesResponse>): NotificationCategoryPreferencesResponse = it.result as NotificationCategoryPreferencesResponse
    }

    private class PreferenceChannelUpdater(private val channelName: String) : Function<NotificationCategoryPreferencesResponse, List<Preference>> {
        override fun apply(it: NotificationCategoryPreferencesResponse): List<Preference> {
            // Preferences are changed in place and the same list is returned. Both setters run
            // before EditablePreferenceFilter reads readOnly, so the filter sees any change they
            // make.
            it.preferences.forEach { pref ->
                pref.setIsActiveForCurrentChannel(channelName)
                pref.setIsReadOnlyForCurrentChannel(channelName)
            }
            return it.preferences
        }
    }

    private object PreferenceListFlattener : Function<List<Preference>, Observable<Preference>> {
        override fun apply(it: List<Preference>): Observable<Preference> = it.toObservable()
    }

    private object EditablePreferenceFilter : Predicate<Preference> {
        override fun test(it: Preference) = !it.readOnly
    }

    private class PreferencesFetchSuccessHandler(private val categorySysId: String) : (Unit) -> Unit {
        override fun invoke(it: Unit) {
            Timber.d("Got notification preferences for category $categorySysId")
        }
    }

    // endregion

    fun observeUiState(): Observable<UiState> = uiState.hide()

    /**
     * position must index the list last sent in ListReady, because that is the list stored in
     * preferences; an out-of-range value throws. The returned list replaces the stored one. On
     * failure the unchanged list is emitted again.
     */
    fun togglePreference(state: Boolean, position: Int, channelName: String) {
        preferences?.let {
            settingsManager.updatePreference(state, it[position], channelName, it)
                .defaultSchedulers()
                .subscribeBy(
                    onSuccess = {
                        preferences = it
                        preferences?.let { prefs -> uiState.onNext(UiState.ListReady(prefs)) }
                        Timber.d("Successfully toggled pref $it")
                    },
                    onError = {
                        preferences?.let { prefs -> uiState.onNext(UiState.ListReady(prefs)) }
                        Timber.e(it, "Could not toggle pref ${it.message}")
                    }
                )
                .addTo(disposables)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes pending fetches and toggles so their callbacks stop emitting states once the
        // ViewModel is cleared.
        disposables.clear()
    }
}
