/*
 * Turns edit-text changes into debounced mention searches and exposes popup, trigger and result
 * visibility as LiveData for a view to observe. Text and cursor callbacks decide whether an '@'
 * was just typed, onAtMentionSubmitted pushes queries into a PublishSubject, and a 300 ms debounce
 * subscription hands the last query of each quiet window to runMentionSearch, which calls the
 * repository and posts results. The searchEnabled flag is written by addMention, removeMention,
 * setSearchEnabled and onTextChanged, and it gates both emitting and running searches. Search
 * paths are skipped while offline or when apiVersion.isNewYorkOrMadrid() is true, and all
 * subscriptions share one CompositeDisposable released in onCleared.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream.input

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zennetec.mobilesky.OfflineModeController
import com.zennetec.mobilesky.repository.MentionRepository
import com.zennetec.mobilesky.ui.core.mentions.MentionSearchQuery
import com.zennetec.mobilesky.ui.core.views.MentionsInputView
import com.zennetec.sdk.ReleaseVersion
import com.zennetec.sdk.rest.models.general.Mention
import com.zennetec.sdk.rest.responces.MentionResponse
import com.zennetec.sdk.utils.LoggerRegistry

import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList
import java.util.concurrent.TimeUnit

class MentionInputViewModel(
    private val mentionsRepository: MentionRepository,
    private val offlineModeTracker: OfflineModeController,
    private val apiVersion: ReleaseVersion
) : ViewModel() {

    /**
     * A PublishSubject only delivers to current subscribers, so a query emitted while no
     * observation is registered is lost.
     */
    private val mentionSubject: PublishSubject<MentionSearchQuery> = PublishSubject.create()
    /**
     * Holds the query observation and every in-flight repository search, so clearing it cancels
     * both at once.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Starts true and becomes false after addMention; removeMention, an '@' in onTextChanged or
     * setSearchEnabled(true) turn it back on.
     */
    private val searchEnabled: MutableLiveData<Boolean> = MutableLiveData(true)
    private val mentionTriggerVisible: MutableLiveData<Boolean> = MutableLiveData()

    private val hasSearchText: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Plain list rather than LiveData; getSelectedMentions hands out copies, so only this class
     * changes it.
     */
    private val selectedMentions: MutableList<Mention> = mutableListOf()
    /**
     * The first value is the search term that produced the list, letting an observer match results
     * to the text they belong to.
     */
    private val mentionResults: MutableLiveData<Pair<String, List<Mention>>> = MutableLiveData()
    private val popupVisible: MutableLiveData<Boolean> = MutableLiveData()
    private val resultsVisible: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Must subscribe before any query is emitted, since the subject does not replay earlier items.
     */
    init {
        observeSearchQueries()
    }

    fun onTextChanged(
        text: String,
        cursorPos: Int,
        editTextLayoutManager: MentionsInputView<in Mention>
    ) {
        // Empty text, offline mode or the version check hide both trigger and results and skip the
        // '@' test.
        if ((text.isEmpty() || offlineModeTracker.isOffline() || apiVersion.isNewYorkOrMadrid())) {
            mentionTriggerVisible.postValue(false)
            resultsVisible.postValue(false)
            return
        }

        // Looks only at the character just before the cursor; for "hi @" with cursorPos 4 it reads
        // index 3, which is '@'. The cursorPos > 0 test prevents index -1, and the length test
        // prevents reading past the end.
        if (cursorPos > 0 && (text.length > cursorPos - 1) && text[cursorPos - 1] == '@') {
            // setValue applies at once, unlike postValue, and must run on the main thread.
            searchEnabled.value = true
            mentionTriggerVisible.postValue(true)
            resultsVisible.postValue(false)
            // Resets the view's mention state, then applies the current selection end again as the
            // selection.
            editTextLayoutManager.onMentionsCleared()
            editTextLayoutManager.setEditTextSelection(editTextLayoutManager.editTextSelectionEnd)
        } else
            mentionTriggerVisible.postValue(false)
    }

    fun updateHasSearchText(text: String) {
        if (text.isEmpty())
            hasSearchText.postValue(false)
        else
            hasSearchText.postValue(true)
    }

    /**
     * Closes suggestions when aray is true or the character before the cursor is a newline, and
     * drops any pending debounced query and running search.
     */
    fun onNewlineEntered(
        text: String,
        cursorPos: Int,
        aray: Boolean,
        editTextLayoutManager: MentionsInputView<in Mention>
    ) {
        if (offlineModeTracker.isOffline() || apiVersion.isNewYorkOrMadrid()) {
            editTextLayoutManager.hideSuggestions()
            resultsVisible.postValue(false)
            return
        }
        if (aray || (cursorPos > 0 && (text.length > cursorPos - 1) && text[cursorPos - 1] == '\n')) {
            editTextLayoutManager.hideSuggestions()
            resultsVisible.postValue(false)
            // clear() disposes every held subscription but leaves the container usable, unlike
            // dispose().
            disposables.clear()
            // Query observation is registered again after disposables.clear(), so later searches still
            // reach runMentionSearch.
            observeSearchQueries()
        }
    }

    fun clearMentionCache() {
        mentionsRepository.clearCache()
    }

    override fun onCleared() {
        // dispose() is final: anything added afterwards would be disposed immediately, which suits
        // a ViewModel that is finished.
        disposables.dispose()
        super.onCleared()
    }

    fun getPopupVisible(): LiveData<Boolean> {
        return popupVisible
    }

    fun getMentionTriggerVisible(): LiveData<Boolean> {
        return mentionTriggerVisible
    }

    fun getResultsVisible(): LiveData<Boolean> {
        return resultsVisible
    }

    fun getHasSearchText(): LiveData<Boolean> {
        return hasSearchText
    }

    /**
     * Returns a fresh ArrayList, so changes made by the caller never reach selectedMentions.
     */
    fun getSelectedMentions(): ArrayList<Mention> {
        return ArrayList(selectedMentions)
    }

    fun getMentionResults(): LiveData<Pair<String, List<Mention>>> {
        return mentionResults
    }

    /**
     * Turns search back on so the next submitted term runs, then has the view reset its mention
     * state.
     */
    fun removeMention(mention: Mention, editTextLayoutManager: MentionsInputView<in Mention>) {
        searchEnabled.value = true
        selectedMentions.remove(mention)
        editTextLayoutManager.onMentionsCleared()
    }

    /**
     * Turns search off, so text typed after a mention is picked fires no queries until a mention
     * is removed or search is enabled again.
     */
    fun addMention(mention: Mention, editTextLayoutManager: MentionsInputView<in Mention>) {
        searchEnabled.value = false
        editTextLayoutManager.showSuggestions(mention)
        editTextLayoutManager.hideSuggestions()
        selectedMentions.add(mention)
        resultsVisible.postValue(false)
    }

    fun onAtMentionSubmitted(
        atMentionRedirectUrl: String,
        searchTerm: String,
        cursorPos: Int
    ) {
        // Rejects a query when offline, on the version check, with no redirect URL, or when the
        // term is blank after trimming or contains a double space or a newline; "ann smith"
        // passes, "ann  smith" does not.
        if ((offlineModeTracker.isOffline()
                    || apiVersion.isNewYorkOrMadrid()
                    || atMentionRedirectUrl.isEmpty()
                    || searchTerm.trim().isEmpty()
                    || searchTerm.contains("  ") || searchTerm.contains("\n"))
        ) {
            resultsVisible.postValue(false)
            return
        }

        // Written as != false so that a null value counts as enabled.
        if (searchEnabled.value != false) {
            emitSearchQuery(atMentionRedirectUrl, searchTerm.toString(), cursorPos)
        }
    }

    private fun emitSearchQuery(atMentionRedirectUrl: String, searchTerm: String, cursorPos: Int) {
        mentionSubject.onNext(MentionSearchQuery(atMentionRedirectUrl, searchTerm, cursorPos))
    }

    /**
     * With "a", "an" and "ann" emitted less than 300 ms apart, only "ann" reaches
     * runMentionSearch, 300 ms after the last emission.
     */
    private fun observeSearchQueries() {
        disposables.add(
            mentionSubject
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribe(object : Consumer<MentionSearchQuery> {
                    override fun accept(t: MentionSearchQuery) {
                        runMentionSearch(t)
                    }

                })
        )
    }

    /**
     * debounce emits on RxJava's computation scheduler by default, so this runs off the main
     * thread and posts every LiveData update with postValue.
     */
    private fun runMentionSearch(searchQuery: MentionSearchQuery) {
        if (searchQuery.searchTerm.isEmpty()) {
            timber.log.Timber.d("Not performing mention search query. Empty or null search query.")
            resultsVisible.postValue(false)
            return
        }

        // Gets reset in removeMention()
        if (searchEnabled.value == false) {
            // Checked again because addMention may have turned search off during the debounce
            // window after the query was emitted.
            return
        }

        // Schedulers.single() runs repository searches one at a time on one shared thread. Adding
        // the subscription to disposables lets onNewlineEntered and onCleared cancel it.
        disposables.add(
            mentionsRepository
                .searchUsersForMention(
                    searchQuery.redirectUrl,
                    searchQuery.searchTerm,
                    searchQuery.cursorPosition
                )
                .subscribeOn(io.reactivex.schedulers.Schedulers.single())
                .subscribe(object : Consumer<MentionResponse> {
                    override fun accept(t: MentionResponse) {
                        timber.log.Timber.d("Mention Search Query success. Query: $searchQuery")
                        // An empty response only hides the list and leaves the previous
                        // mentionResults value in place.
                        if (t.mentions.isNotEmpty()) {
                            mentionResults.postValue(Pair(searchQuery.searchTerm, t.mentions))
                            resultsVisible.postValue(true)
                        } else {
                            resultsVisible.postValue(false)
                        }
                    }

                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable) {
                        // The error is logged and the list hidden; with an error consumer present,
                        // a failed search ends its subscription without reaching RxJava's global
                        // error handler.
                        LoggerRegistry.logThrowable(t,
                            "Unable to retrieve mentions"
                        )
                        resultsVisible.postValue(false)
                    }

                })
        )
    }

    fun setSearchEnabled(enabled: Boolean) {
        searchEnabled.value = enabled
    }

    fun setPopupVisible(visible: Boolean) {
        popupVisible.postValue(visible)
    }

    companion object

}
