/*
 * Fetches topic suggestions for the user's typed input and publishes them, sorted by title,
 * through LiveData. Before each new request the CompositeDisposable is cleared, so only the latest
 * request stays alive. Blank input cancels any pending request and empties the list. Repeated
 * identical input is skipped by comparing it with the last queried text.
 */
package com.zennetec.snowchat.repo

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennetec.snowchat.SnowChat
import com.zennetec.snowchat.models.Topic
import com.zennetec.snowchat.network.PlatformService
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Provider

class TopicRepoImpl(
    private val platformService: PlatformService,
    private val consumerAccountId: Provider<String>,
    private val deviceId: Provider<String>,
    private val snowChat: SnowChat
) : TopicRepo {
    private val topicListLiveData = MutableLiveData<List<Topic>>()
    private val compositeDisposable = CompositeDisposable()
    /**
     * The last text that was queried. If the request for "ab" fails, typing "ab" again sends no
     * retry until the input changes or is cleared.
     */
    private var previousUserInput: String? = null

    override fun fetchTopicSuggestions(userInput: String?) {
        when {
            userInput.isNullOrBlank() -> {
                this.clearTopicSuggestions()
                return
            }
            previousUserInput == userInput -> return
            else -> previousUserInput = userInput
        }

        // Disposing the in-flight request stops a slow response for older text from overwriting
        // the list for newer text. clear() keeps the container usable for the next request.
        compositeDisposable.clear()
        val disposable = platformService.fetchTopicSuggestions(
            userInput, deviceId.get(), consumerAccountId.get()
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                snowChat.snowChatCallback.startFirebaseTracing("cs/topic/suggestion", mapOf(
                    Pair("ConsumerAccountId", consumerAccountId.get()),
                    Pair("UserInput", userInput)
                ))
            }
            .doFinally {
                snowChat.snowChatCallback.stopFirebaseTracing("cs/topic/suggestion")
            }
            .subscribe({ response ->
                response.body()?.let { topicResponse ->
                    topicResponse.topics?.let { topics ->
                        val sortedList = topics.sortedBy { it.title }
                        // It is safe to set the value directly because observeOn moved delivery to
                        // the main thread. A missing body or a null topic list leaves the previous
                        // list in place.
                        topicListLiveData.value = sortedList
                    }
                }
            }, { error -> Log.e("TopicRepo", "error", error) })
        compositeDisposable.add(disposable)
    }

    /**
     * In the event that user input is empty or blank, we will clear the topic list.
     */
    override fun clearTopicSuggestions() {
        compositeDisposable.clear()
        // Resetting this value lets the same text, typed again after a clear, trigger a fresh
        // request.
        previousUserInput = null
        // setValue must run on the main thread, so callers must invoke this from there.
        topicListLiveData.value = ArrayList()
    }

    override fun getTopicListLiveData(): LiveData<List<Topic>> = topicListLiveData
}
