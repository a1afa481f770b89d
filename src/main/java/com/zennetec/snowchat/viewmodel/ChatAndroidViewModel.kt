/*
 * Connects the chat screen to its repositories and runs voice input and spoken replies. The
 * constructor wires up permissions, network events, a speech recognizer, TextToSpeech, two
 * LiveData observers, a 200 ms debounce pipeline and the user session, in that order. A mic click
 * checks the audio permission and starts a new recognizer. Recognizer callbacks push
 * VoiceViewState values into uiState, which the UI reads through uiStateChanged(). Outbound
 * messages that arrive in VOICE state queue their voice readout on TextToSpeech and send hide or
 * show states through the debounce. localChatState is shared state: the chat state observer writes
 * it, and the message observer and session setup read it. onCleared releases all of this.
 */
package com.zennetec.snowchat.viewmodel

import android.Manifest
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.SpeechRecognizer.ERROR_AUDIO
import android.speech.SpeechRecognizer.ERROR_CLIENT
import android.speech.SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS
import android.speech.SpeechRecognizer.ERROR_NETWORK
import android.speech.SpeechRecognizer.ERROR_NETWORK_TIMEOUT
import android.speech.SpeechRecognizer.ERROR_NO_MATCH
import android.speech.SpeechRecognizer.ERROR_RECOGNIZER_BUSY
import android.speech.SpeechRecognizer.ERROR_SERVER
import android.speech.SpeechRecognizer.ERROR_SPEECH_TIMEOUT
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.permission.PermissionFacade
import app.permission.PermissionDelegate
import com.zennetec.snowchat.SnowChat
import com.zennetec.snowchat.helpers.NetworkChangeHandler
import com.zennetec.snowchat.network.ChatState
import com.zennetec.snowchat.network.ConversationHistory
import com.zennetec.snowchat.network.MessageType
import com.zennetec.snowchat.repo.ChatRepo
import com.zennetec.snowchat.repo.ConversationItem
import com.zennetec.snowchat.repo.SessionContextDao
import com.zennetec.snowchat.repo.SessionInformationDao
import com.zennetec.snowchat.repo.TopicRepo
import com.zennetec.snowchat.ui.SessionStateUIHandler
import com.zennetec.snowchat.ui.ViewModelDelayQueue
import com.zennetec.snowchat.ui.ViewModelTransformer
import com.zennetec.snowchat.ui.VoiceViewState
import com.zennetec.snowchat.ui.VoiceViewState.AmplitudeChange
import com.zennetec.snowchat.ui.VoiceViewState.Error
import com.zennetec.snowchat.ui.VoiceViewState.Hide
import com.zennetec.snowchat.ui.VoiceViewState.PartialTextReady
import com.zennetec.snowchat.ui.VoiceViewState.PromptForTTSData
import com.zennetec.snowchat.ui.VoiceViewState.ShowVoiceInputView
import com.zennetec.snowchat.ui.VoiceViewState.TextReady
import com.zennetec.snowchat.ui.VoiceViewState.VoiceAllowed
import com.zennetec.snowchat.utilities.getTAG
import com.zennetec.snowchat.utilities.isNLUControl
import com.zennetec.voice.VoiceRecognitionListener
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import javax.inject.Provider

/**
 * Delegation to chatRepo and topicRepo exposes both repositories' members directly on this
 * ViewModel.
 */
class ChatAndroidViewModel(
    private val chatRepo: ChatRepo,
    private val topicRepo: TopicRepo,
    private val chatTransformer: ViewModelTransformer,
    private val sessionContextDao: SessionContextDao,
    private val snowChat: SnowChat,
    private val conversationHistory: ConversationHistory,
    private val viewModelDelayQueue: ViewModelDelayQueue,
    private val speechRecognizerProvider: Provider<SpeechRecognizer>,
    sessionInformationDao: SessionInformationDao,
    networkChangeHandler: NetworkChangeHandler,
    sessionStateUIHandler: SessionStateUIHandler
) : ViewModel(), VoiceRecognitionListener.VoiceRecognitionCallback,
    ChatRepo by chatRepo,
    TopicRepo by topicRepo {

    /**
     * The transformer maps raw conversation state to view models, and the delay queue then decides
     * when each one reaches the list.
     */
    val viewModelListLiveData = viewModelDelayQueue.delayViewModels(chatTransformer.transform(chatRepo.conversationStateLiveData))
    val topicsLiveData = topicRepo.topicListLiveData
    val sessionStateLiveData = sessionContextDao.liveData
    val supportQueueLiveData = sessionInformationDao.getSupportQueueLiveData()

    val textInputVisibilityLiveData = viewModelDelayQueue.textInputVisibilityLiveData
    val newConversationVisibilityLiveData = viewModelDelayQueue.newConversationVisibilityLiveData
    val textMaskingVisibilityLiveData = viewModelDelayQueue.textMaskingVisibilityLiveData

    val bannerMessageLiveData = sessionStateUIHandler.bannerMessageLiveData
    val blockingViewVisibilityLiveData = sessionStateUIHandler.blockingViewVisibilityLiveData
    val progressBarVisibilityLiveData = sessionStateUIHandler.progressBarVisibilityLiveData

    /**
     * Only the chat state observer writes this. It stays null until the first emission, so checks
     * made before then see no state.
     */
    var localChatState: ChatState? = null
    /**
     * Being a BehaviorSubject, it replays the latest voice state to each new subscriber of
     * uiStateChanged().
     */
    private val uiState: BehaviorSubject<VoiceViewState> = BehaviorSubject.create()

    /**
     * Replaced on every resetTimer, because a cancelled Timer cannot schedule further tasks.
     */
    var networkTimer: Timer = Timer()

    private val permissionHelper: PermissionDelegate
    private val requestVoicePermissions: PublishSubject<Array<String>> = PublishSubject.create()
    /**
     * Replaced with a fresh instance each time voice collection starts.
     */
    private var speechRecognizer: SpeechRecognizer
    var recognitionListener: VoiceRecognitionListener? = null
    lateinit var textToSpeech: TextToSpeech
    /**
     * The last readout list queued for speech, kept so an identical list arriving again is not
     * spoken twice.
     */
    var currentTTSReadout: List<String> = listOf()
    /**
     * Hide and show states go through here so that the debounce in
     * setupThrottledHideAndShowEmissions can merge bursts before they reach uiState.
     */
    private val debouncedHideShowEmitter = BehaviorSubject.create<VoiceViewState>()
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    val startActivityRequestMap = mutableMapOf<Int, ((requestCode: Int, resultCode: Int, data: Intent?) -> Unit)?>()

    /**
     * Assigned in the listen methods called from init and removed in onCleared, so both must run
     * before the ViewModel is cleared.
     */
    lateinit var mostRecentMessageObserver: Observer<ConversationItem>
    lateinit var currentChatStateObserver: Observer<ChatState>

    /**
     * initializeTTS runs before the observers are attached. observeForever can deliver a current
     * value at once, and the message observer may then call textToSpeech.speak, which needs the
     * lateinit field set.
     */
    init {
        val permissionFacade = PermissionFacade(snowChat.application)
        permissionHelper = PermissionDelegate(permissionFacade)

        networkChangeHandler.registerForNetworkChangeEvents()

        speechRecognizer = speechRecognizerProvider.get()
        initializeTTS()

        listenForNewConversationItems()
        listenForChatStateUpdates()

        setupThrottledHideAndShowEmissions()

        // The mic is shown only after the session is established, and not at all during a live
        // agent chat. This work runs on the io scheduler, so the uiState emission from
        // showMicIfVoiceEnabled happens off the main thread.
        val disposable = snowChat.establishUserSession()
            .andThen(Completable.fromAction { if (localChatState != ChatState.LIVE_AGENT_CHAT) showMicIfVoiceEnabled() })
            .subscribeOn(Schedulers.io())
            .subscribe(
                { Log.d(compositeDisposable.getTAG(), "Preparing and establishing session") },
                { e -> Log.d(compositeDisposable.getTAG(), "Error preparing session!\n", e) })
        compositeDisposable.add(disposable)
    }

    companion object {
        val TAG = "ChatAndroidViewModel"
        val VOICE_INPUT_PERMISSIONS = arrayOf(Manifest.permission.RECORD_AUDIO)
        /**
         * Milliseconds a network change must wait before its callback runs. See
         * onNetworkConnected.
         */
        private const val NETWORK_CHANGE_DELAY = 3000L
    }

    /**
     * Any speech in progress is stopped so the recognizer does not hear the app's own readout. The
     * previous recognizer is torn down and a new one is created and listened to. The default
     * language is the locale's language code, for example "en" for an English locale.
     */
    private fun collectVoice(language: String = Locale.getDefault().language) {
        if (this@ChatAndroidViewModel.textToSpeech.isSpeaking) {
            this@ChatAndroidViewModel.textToSpeech.stop()
        }
        destroySpeechRecognizer()
        destroyRecognitionListener()

        speechRecognizer = speechRecognizerProvider.get()
        recognitionListener = VoiceRecognitionListener(this@ChatAndroidViewModel, snowChat.application)
        speechRecognizer.setRecognitionListener(recognitionListener)

        setChatState(ChatState.VOICE)
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        // Partial results let setTranslatedText stream interim text to the UI before
        // handleComplete delivers the final text.
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language)
        speechRecognizer.startListening(intent)
    }

    private fun destroyRecognitionListener() {
        recognitionListener = null
    }

    /**
     * cancel stops any recognition in progress before destroy releases the recognizer. An
     * IllegalArgumentException from destroy is logged rather than thrown.
     */
    private fun destroySpeechRecognizer() {
        speechRecognizer.cancel()
        try {
            speechRecognizer.destroy()
        } catch (e: IllegalArgumentException) {
            Log.e(this.getTAG(), "Speech recognizer failed to destroy", e)
        }
    }

    /**
     * Each call shuts down and replaces the TextToSpeech instance. Passing
     * attemptedDownloadAlready = true keeps a still-missing language from prompting for data again.
     */
    private fun initializeTTS(attemptedDownloadAlready: Boolean = false) {
        // The old engine is shut down before the field is overwritten so its resources are
        // released.
        if (::textToSpeech.isInitialized) textToSpeech.shutdown()
        textToSpeech = TextToSpeech(snowChat.application, TextToSpeech.OnInitListener { status ->
            if (status == TextToSpeech.SUCCESS) {
                Log.d(this@ChatAndroidViewModel.getTAG(), "Initialized TTS")
                val languageAvailability = textToSpeech.setLanguage(Locale.getDefault())

                // Either result means the default locale cannot be spoken. The UI is prompted for
                // data only on a first attempt.
                if (languageAvailability == TextToSpeech.LANG_MISSING_DATA || languageAvailability == TextToSpeech.LANG_NOT_SUPPORTED) {
                    if (!attemptedDownloadAlready) {
                        Log.e(this@ChatAndroidViewModel.getTAG(), "Missing TTS data with error code ->: $languageAvailability")
                        uiState.onNext(PromptForTTSData)
                    }
                }
            }
            // An init error is only logged. The instance is kept, and later speak calls go to it.
            if (status == TextToSpeech.ERROR) {
                Log.e(this@ChatAndroidViewModel.getTAG(), "Failed to init TTS")
            }
        })
    }

    /**
     * These states go straight to uiState without the debounce. A live agent chat hides voice
     * input and disables the mic. No active chat hides the input and then shows the mic according
     * to the voice setting. Every other state applies only the voice setting.
     */
    private fun listenForChatStateUpdates() {
        currentChatStateObserver = Observer { newChatState ->
            localChatState = newChatState
            Log.d(this.getTAG(), "Local Chat state is now $localChatState")

            when (localChatState) {
                ChatState.LIVE_AGENT_CHAT -> {
                    uiState.onNext(Hide)
                    uiState.onNext(VoiceAllowed(false))
                }
                ChatState.NO_ACTIVE_CHAT -> {
                    uiState.onNext(Hide)
                    showMicIfVoiceEnabled()
                }
                else -> showMicIfVoiceEnabled()
            }
        }
        chatRepo.currentChatStateLiveData.observeForever(currentChatStateObserver)
    }

    /**
     * Each conversation item with a new id arrives here. Items whose data has no "direction" of
     * "outbound" are ignored entirely.
     */
    private fun listenForNewConversationItems() {
        mostRecentMessageObserver = Observer { mostRecentConversationItem ->
            val dataMap = mostRecentConversationItem.data
            val direction = dataMap?.get("direction")
            if (direction == "outbound") {
                // The readout lines sit under data["richControl"]["voiceReadout"]
                Log.d(
                    this.getTAG(),
                    "Message direction : $direction Type is ${mostRecentConversationItem.type} and is nlu? ${mostRecentConversationItem.isNLUControl()} and readout is ${(mostRecentConversationItem.data?.get("richControl") as? Map<*, *>)?.get("voiceReadout") as? List<*>}"
                )

                // Readout is spoken only while the chat is in VOICE state and only for messages
                // that are not multi-part controls.
                if (direction == "outbound" && localChatState == ChatState.VOICE && mostRecentConversationItem.type != MessageType.MULTI_PART_CONTROL_MESSAGE) {
                    @Suppress("UNCHECKED_CAST")
                    val voiceReadout = (mostRecentConversationItem.data?.get("richControl") as? Map<*, *>)?.get("voiceReadout") as? List<String>

                    if (voiceReadout != null && (currentTTSReadout.isEmpty() || currentTTSReadout != voiceReadout)) {
                        Log.d(this.getTAG(), "Current readout was not equal to the list. Current: $currentTTSReadout \n List: $voiceReadout")
                        currentTTSReadout = voiceReadout

                        voiceReadout.forEachIndexed { index, utterance ->
                            Log.d(this.getTAG(), "Adding $utterance to the speak queue")
                            // QUEUE_ADD appends each line after anything already queued, so the
                            // lines play in order. Their utterance ids are "0", "1" and so on.
                            textToSpeech.speak(utterance, TextToSpeech.QUEUE_ADD, null, index.toString())
                        }
                    }
                }

                // Non-NLU items always hide voice input. NLU items in VOICE state show it, except
                // multi-part controls, which hide it. NLU items in any other state emit nothing.
                if (!mostRecentConversationItem.isNLUControl()) {
                    debouncedHideShowEmitter.onNext(Hide)
                } else {
                    if (localChatState == ChatState.VOICE && mostRecentConversationItem.type != MessageType.MULTI_PART_CONTROL_MESSAGE)
                        debouncedHideShowEmitter.onNext(ShowVoiceInputView)

                    if (localChatState == ChatState.VOICE && mostRecentConversationItem.type == MessageType.MULTI_PART_CONTROL_MESSAGE)
                        debouncedHideShowEmitter.onNext(Hide)
                }
            }
        }
        chatRepo.mostRecentMessageWithNewIdLiveData.observeForever(mostRecentMessageObserver)
    }

    /**
     * Cancelling discards any callback still pending. A new Timer is then needed because the
     * cancelled one cannot schedule again.
     */
    private fun resetTimer() {
        networkTimer.cancel()
        networkTimer = Timer()
    }

    private fun scheduleNetworkTimerTask(task: TimerTask, delay: Long) {
        networkTimer.schedule(task, delay)
    }

    /**
     * Persists the new state to the session context on the io scheduler. The call returns before
     * the update finishes, so localChatState changes only when the chat state observer later
     * fires.
     */
    private fun setChatState(newChatState: ChatState) {
        val sessionContextSingle: Single<Unit> = Single.just(sessionContextDao)
            .map { dao ->
                dao.applyUpdate {
                    currentChatState = newChatState
                }
            }.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())

        sessionContextSingle.subscribeBy(
            onError = { throwable -> Log.e(this@ChatAndroidViewModel.getTAG(), "Failed to updated chat state", throwable) },
            onSuccess = {
                Log.d(this@ChatAndroidViewModel.getTAG(), "Updated chat state to ${sessionContextDao.get().currentChatState}")
            }
        )
    }

    /**
     * Only the last state of a burst within 200 ms passes. For example, Hide followed 100 ms later
     * by ShowVoiceInputView delivers only ShowVoiceInputView to uiState, and it is delivered on
     * the main thread.
     */
    private fun setupThrottledHideAndShowEmissions() {
        val disposable = debouncedHideShowEmitter
            .debounce(200, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { state -> uiState.onNext(state) },
                { t -> Log.e(this.getTAG(), "Failure when emitting debounced hide/show states: ${t.message}", t) }
            )
        compositeDisposable.add(disposable)
    }

    private fun showMicIfVoiceEnabled() {
        // Only an explicit true enables the mic. Missing session information, missing settings or
        // a null flag all lead to VoiceAllowed(false).
        if (snowChat.startSessionInformation?.settings?.voiceEnabled == true) {
            uiState.onNext(VoiceAllowed(true))
        } else {
            uiState.onNext(VoiceAllowed(false))
        }
    }

    /**
     * Re-creates TextToSpeech after the UI has dealt with the data prompt. Passing true keeps a
     * still-missing language from prompting again.
     */
    fun ttsDataAvailable(attemptedDownloadAlready: Boolean = false) {
        initializeTTS(attemptedDownloadAlready)
    }

    fun fetchConversationHistory() {
        conversationHistory.fetchConversationHistory()
    }

    /**
     * Returns the enabled flag of the "cancelTopic" option on the first input control. It returns
     * null when any link in the chain is missing or no option has that value.
     */
    fun isConversationButtonEnd() = snowChat.startSessionInformation
        ?.contextualActionControl
        ?.uiMetadata
        ?.inputControls?.getOrNull(0)
        ?.uiMetadata
        ?.options
        ?.find { it.value == "cancelTopic" }
        ?.enabled

    /**
     * Disposes the subscriptions first so no further states are emitted. It then detaches the
     * forever observers, releases speech resources, cancels pending network callbacks and logs
     * out.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        chatTransformer.onCleared()
        viewModelDelayQueue.reset()
        chatRepo.mostRecentMessageWithNewIdLiveData.removeObserver(mostRecentMessageObserver)
        chatRepo.currentChatStateLiveData.removeObserver(currentChatStateObserver)
        destroySpeechRecognizer()
        textToSpeech.shutdown()
        networkTimer.cancel()
        snowChat.logout()
    }

    /**
     * When the permission is missing, the permission array is emitted for subscribers of
     * permissionsRequested(). onRecordAudioPermissionGranted is the public entry point that starts
     * collection.
     */
    fun onMicButtonClicked() {
        if (permissionHelper.hasPermissions(Companion.VOICE_INPUT_PERMISSIONS)) {
            onRecordAudioPermissionGranted()
        } else {
            requestVoicePermissions.onNext(Companion.VOICE_INPUT_PERMISSIONS)
        }
    }

    /**
     * Each network event cancels the callback still pending from the previous one. For example, a
     * connect followed two seconds later by a disconnect runs only the disconnect callback, three
     * seconds after the disconnect. The callback runs on the timer's thread.
     */
    fun onNetworkConnected() {
        resetTimer()
        scheduleNetworkTimerTask(object : TimerTask() {
            override fun run() {
                snowChat.snowChatCallback.onNetworkConnected(networkTimer)
            }
        }, NETWORK_CHANGE_DELAY)
    }

    fun onNetworkDisconnected(activity: AppCompatActivity) {
        resetTimer()
        scheduleNetworkTimerTask(object : TimerTask() {
            override fun run() {
                snowChat.snowChatCallback.onNetworkDisconnected(networkTimer, activity)
            }
        }, NETWORK_CHANGE_DELAY)
    }

    override fun onReadyForSpeech() {
        Log.d(this@ChatAndroidViewModel.getTAG(), "onReadyForSpeech()")
    }

    fun onRecordAudioPermissionGranted() {
        collectVoice()
    }

    // region observables

    fun permissionsRequested(): Observable<Array<String>> {
        // hide() hands out a read-only Observable, so subscribers cannot push values into the
        // subject.
        return requestVoicePermissions.hide()
    }

    fun provideProgressBarView(context: Context): View {
        return snowChat.snowChatCallback.provideProgressView(context)
    }

    /**
     * Each amplitude reading from the recognizer becomes an AmplitudeChange state, for example for
     * a level meter.
     */
    override fun setAmplitude(dataToSend: Float) {
        uiState.onNext(AmplitudeChange(dataToSend))
    }

    /**
     * Interim recognition text, emitted as PartialTextReady and replaced by the final TextReady
     * when recognition ends.
     */
    override fun setTranslatedText(translated: String) {
        Log.d(this@ChatAndroidViewModel.getTAG(), translated)
        uiState.onNext(PartialTextReady(translated))
    }

    fun uiStateChanged(): Observable<VoiceViewState> {
        return uiState.hide()
    }

    /**
     * Releases the listener and recognizer when the voice view is no longer shown. collectVoice
     * creates new ones on the next mic use.
     */
    fun voiceInputWasHidden() {
        destroyRecognitionListener()
        destroySpeechRecognizer()
    }

    // endregion

    override fun handleComplete(translated: String) {
        Log.d(this@ChatAndroidViewModel.getTAG(), translated)
        // The final recognized text is published as TextReady.
        uiState.onNext(TextReady(translated))
    }

    /**
     * Any recognizer failure first moves the chat back to VIRTUAL_AGENT_CHAT. Only ERROR_NETWORK
     * and ERROR_SPEECH_TIMEOUT leave warrantsRetry true. For example, ERROR_NO_MATCH produces
     * Error("No match", false), and ERROR_SPEECH_TIMEOUT produces Error("No voice input was
     * detected", true).
     */
    override fun handleFailure(errorMessage: Int) {
        setChatState(ChatState.VIRTUAL_AGENT_CHAT)
        var warrantsRetry = true
        val error = when (errorMessage) {
            ERROR_AUDIO -> {
                warrantsRetry = false; "Audio recording error"
            }
            ERROR_CLIENT -> {
                warrantsRetry = false; "Client side error"
            }
            ERROR_INSUFFICIENT_PERMISSIONS -> {
                warrantsRetry = false; "Insufficient permissions"
            }
            ERROR_NO_MATCH -> {
                warrantsRetry = false; "No match"
            }
            ERROR_NETWORK -> {
                Log.e(this@ChatAndroidViewModel.getTAG(), "Network error, are you using charles or on a vpn?")
                "Network error, check your connection"
            }
            ERROR_NETWORK_TIMEOUT -> {
                warrantsRetry = false; "Network timeout"
            }
            ERROR_RECOGNIZER_BUSY -> {
                warrantsRetry = false; "RecognitionService busy"
            }
            ERROR_SERVER -> {
                warrantsRetry = false; "error from server"
            }
            ERROR_SPEECH_TIMEOUT -> {
                Log.e(this@ChatAndroidViewModel.getTAG(), "Speech timed out")
                "No voice input was detected"
            }
            else -> {
                warrantsRetry = false; "Not recognized"
            }
        }

        Log.e(this@ChatAndroidViewModel.getTAG(), "handleFailure: SpeechRecognizer Error: $error")
        uiState.onNext(Error(error, warrantsRetry))
    }

}
