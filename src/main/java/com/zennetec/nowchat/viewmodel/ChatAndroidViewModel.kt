/*
 * Backs the chat screen. It turns repository, session-context and chat-state updates into LiveData
 * and StateFlow values the UI observes, and forwards user actions to uiInteractionHandler,
 * chatService and the repositories. Construction registers for network events, builds the speech
 * recognizer and text-to-speech, registers forever-observers on the chat repo's chat state and
 * newest message, and chains session preparation, the AMB connection and the user session.
 * localChatState, copied from the chat-state observer, steers the voice, hint and attachment
 * logic. Voice runs from onMicButtonClicked through collectVoice to the recognition callbacks,
 * which all push VoiceViewState values into uiState. onCleared ends every stored subscription,
 * removes both forever-observers, resets shared repositories and syncs messages in a coroutine
 * that outlives this view model.
 */
package com.zennetec.nowchat.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.speech.tts.TextToSpeech
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.zennetec.amb.AMBClient
import com.zennetec.amb.AMBConnection
import com.zennetec.nowchat.ChatConfiguration
import com.zennetec.nowchat.FirebaseTrace
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatExitCode
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.TraceAttribute
import com.zennetec.nowchat.TrackEvent
import com.zennetec.nowchat.TrackPropertyKeys
import com.zennetec.nowchat.chatStates.ChatAgentState
import com.zennetec.nowchat.chatStates.ChatSessionStateProvider
import com.zennetec.nowchat.chatStates.DocQnAState
import com.zennetec.nowchat.chatStates.NetworkState
import com.zennetec.nowchat.chatStates.WebSearchState
import com.zennetec.nowchat.helpers.NetworkChangeHandler
import com.zennetec.nowchat.helpers.TextToSpeechHelper
import com.zennetec.nowchat.models.FileUploadActionType
import com.zennetec.nowchat.models.FileUploadUIAction
import com.zennetec.nowchat.models.SupportQueueResult
import com.zennetec.nowchat.models.Topic
import com.zennetec.nowchat.network.AuthManager
import com.zennetec.nowchat.network.ChatHistoryListRepository
import com.zennetec.nowchat.network.ChatService
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.ContactMenuSettings
import com.zennetec.nowchat.network.ContactSupportManager
import com.zennetec.nowchat.network.ContactType
import com.zennetec.nowchat.network.ConversationHistory
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.ModelType
import com.zennetec.nowchat.network.RichControl
import com.zennetec.nowchat.network.SessionContext
import com.zennetec.nowchat.network.SupportQueue
import com.zennetec.nowchat.network.UnreadMessageCountResponse
import com.zennetec.nowchat.network.handlers.ActionMessageHandler
import com.zennetec.nowchat.providers.StringValue
import com.zennetec.nowchat.repo.ChatRepo
import com.zennetec.nowchat.repo.ConversationItem
import com.zennetec.nowchat.repo.FileUploadActionRepo
import com.zennetec.nowchat.repo.FileUploadUIActionRepo
import com.zennetec.nowchat.repo.ListPickerRepo
import com.zennetec.nowchat.repo.SessionContextDao
import com.zennetec.nowchat.repo.StandardSearchResultRepo
import com.zennetec.nowchat.repo.StreamingMessageRepo
import com.zennetec.nowchat.repo.TopicRepo
import com.zennetec.nowchat.repo.UnreadMessageCountRepo
import com.zennetec.nowchat.ui.BannerUiState
import com.zennetec.nowchat.ui.PickerBottomSheetConfig
import com.zennetec.nowchat.ui.SessionStateUIHandler
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.ViewModelDelayQueue
import com.zennetec.nowchat.ui.ViewModelTransformer
import com.zennetec.nowchat.ui.VoiceViewState
import com.zennetec.nowchat.ui.controls.AnchoredTextInputControl
import com.zennetec.nowchat.ui.controls.PickerAnchoredButtonType
import com.zennetec.nowchat.ui.controls.SingleLiveEvent
import com.zennetec.nowchat.ui.models.ConversationsHistoryData
import com.zennetec.nowchat.ui.models.InlineViewModel
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.viewmodeltransformers.TextInputTransformer
import com.zennetec.nowchat.utilities.acceptsTextInput
import com.zennetec.nowchat.utilities.defaultSchedulers
import com.zennetec.nowchat.utilities.getTAG
import com.zennetec.nowchat.utilities.into
import com.zennetec.nowchat.utilities.isMultiSelect
import com.zennetec.nowchat.utilities.stateInWhileSubscribed
import com.zennetec.voice.VoiceRecognitionListener
import hy.c
import ix.b0_2
import ix.m
import ix.r
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lx.f_2
import lx.h
import ly.b
import permissions.PermissionHelper
import w10.c1

/**
 * Members of ChatRepo and TopicRepo are forwarded by delegation to chatRepo and topicRepo, so this
 * class can be handed out wherever either interface is expected. It also receives the speech
 * results as VoiceRecognitionListener.VoiceRecognitionCallback. Constructor parameters without
 * val, such as actionMessageHandler and fileUploadActionRepo, are used only while construction
 * runs, in the init block and field initialisers.
 */
class ChatAndroidViewModel @ly.a_2 constructor(
    private val chatRepo: ChatRepo,
    private val topicRepo: TopicRepo,
    private val chatTransformer: ViewModelTransformer,
    private val sessionContextDao: SessionContextDao,
    val nowChat: NowChat,
    private val conversationHistory: ConversationHistory,
    private val chatHistoryListRepo: ChatHistoryListRepository,
    private val viewModelDelayQueue: ViewModelDelayQueue,
    private val speechRecognizerProvider: b<SpeechRecognizer>,
    private val chatService: ChatService,
    private val uiInteractionHandler: UIInteractionHandler,
    private val contactSupportManager: ContactSupportManager,
    private val permissionHelper: PermissionHelper,
    private val textToSpeechHelper: TextToSpeechHelper,
    private val listPickerRepo: ListPickerRepo,
    actionMessageHandler: ActionMessageHandler,
    networkChangeHandler: NetworkChangeHandler,
    sessionStateUIHandler: SessionStateUIHandler,
    fileUploadActionRepo: FileUploadActionRepo,
    fileUploadUIActionRepo: FileUploadUIActionRepo,
    private val unreadMessageCountRepo: UnreadMessageCountRepo,
    private val searchResultRepo: uw.a_2<StandardSearchResultRepo>,
    private val streamingMessageRepo: uw.a_2<StreamingMessageRepo>,
    private val ambClient: uw.a_2<AMBClient>,
    deviceDensity: Density,
    chatSessionStateProvider: ChatSessionStateProvider
) : ViewModel(), VoiceRecognitionListener.VoiceRecognitionCallback, ChatRepo by chatRepo, TopicRepo by topicRepo {

    // Single stream of VoiceViewState values for the voice UI. The recognition callbacks, the
    // chat-state observer, TTS initialisation and the debounced hide/show chain all push into it.
    // The UI reads it through getUiState or uiStateChanged.
    private val uiState: hy.a_2<VoiceViewState> = hy.a_2.r0()
    // onMicButtonClicked pushes VOICE_INPUT_PERMISSIONS here when the record-audio permission is
    // missing. The UI reads it through permissionsRequested and is expected to call
    // onRecordAudioPermissionGranted once permission is granted.
    private val requestVoicePermissions: c<Array<String>> = c.r0()
    // The new-message observer pushes Hide and ShowVoiceInputView here instead of into uiState.
    // They reach uiState only through the chain built in setupThrottledHideAndShowEmissions.
    private val debouncedHideShowEmitter = hy.a_2.r0<VoiceViewState>()
    // Holds the subscriptions from init, search input, picker confirmation, menu updates and
    // conversation switching. onCleared disposes it, which ends every one of them at once.
    private val compositeDisposable: jx.a_2 = jx.a_2()
    // The last voice readout list that was queued for speech. Comparing against it stops the same
    // list from being spoken again when an identical readout arrives.
    private var currentTTSReadout: List<String> = emptyList()
    // Mirror of the repository's current chat state, written by the observer in
    // listenForChatStateUpdates. It is null until the first emission, and while it is null
    // requestAttachmentIndicatorState does nothing.
    private var localChatState: ChatState? = null
    // Rebuilt for each voice session in collectVoice and set to null by
    // destroyRecognitionListener.
    private var recognitionListener: VoiceRecognitionListener? = null
    // Conversation state is turned into inline view models by chatTransformer and then paced
    // through viewModelDelayQueue. The chain is built once, when the view model is constructed.
    private val _viewModelListLiveData = viewModelDelayQueue.delayViewModels(chatTransformer.transform(chatRepo.getConversationStateLiveData()))
    // Emits the last conversation item, or null when there are none, and drops repeats of an equal
    // item. Its value is read directly by onEndDocumentQnaMode. Like any mapped LiveData, that
    // value is only kept up to date while something observes it.
    private val lastConversationItemLiveData = chatRepo.getConversationStateLiveData()
        .map { it.getAllConversationItems().lastOrNull() }.distinctUntilChanged()
    private val topicsLiveData = topicRepo.getTopicListLiveData()
    // Stays null until fetchConversationHistoryList succeeds. A failed fetch leaves the previous
    // value in place.
    private val _conversationsData = MutableStateFlow<ConversationsHistoryData?>(null)
    // Set to true while fetchConversationHistoryList runs; its finally block sets it back to
    // false.
    private val _loadingState = MutableStateFlow(false)
    private val sessionStateLiveData: LiveData<SessionContext> = sessionContextDao.getLiveData()
    // The support-queue subscription in init writes this through value rather than postValue, and
    // LiveData only permits that on the main thread.
    private val _supportQueueActionMessageLiveData = MutableLiveData<SupportQueue>()
    // This field and the three below are the delay queue's own LiveData objects, not copies.
    // Posting here changes what the queue's other users see, and viewModelDelayQueue.reset affects
    // them as well.
    private val textInputStatusLiveData = viewModelDelayQueue.textInputStatusLiveData
    private val newConversationVisibilityLiveData = viewModelDelayQueue.newConversationVisibilityLiveData
    private val pickerAnchoredButtonsVisibilityLiveData = viewModelDelayQueue.pickerAnchoredButtonsVisibilityLiveData
    private val listPickerBottomSheetVisibilityLiveData = viewModelDelayQueue.listPickerBottomSheetVisibilityLiveData
    // null means no bottom sheet. showBottomSheet posts a fragment and
    // ensureListPickerStateConsistency posts null again.
    private val _bottomSheetFragmentLiveData = MutableLiveData<Fragment?>(null)
    // Both observers are assigned by the listen methods that init calls, so onCleared can remove
    // them. The setters only replace the stored reference without registering anything, and
    // onCleared removes whatever object the field holds at that moment.
    private lateinit var currentChatStateObserver: Observer<ChatState>
    private lateinit var mostRecentMessageObserver: Observer<ConversationItem>
    // Refreshed from nowChat.isWebSearchEnabled on every chat-state emission.
    private val isWebSearchEnabled = MutableLiveData(false)
    // Written only by showAttachmentIndicatorIfEnabled, which combines chat state, DocQnA and
    // web-search state.
    private val shouldShowAddAttachmentLiveData = MutableLiveData(false)
    // Written by both setForceNewConversation and setForceNewConversationFlag, and read by
    // isForceNewConversation.
    private var isForceNewConversation = false
    private val textMaskingVisibilityLiveData = viewModelDelayQueue.textMaskingVisibilityLiveData
    // Written by updateSupportMenuItemState, by updateSupportMenuItems and by the error path of
    // onMenuOptionClicked.
    private val liveAgentChatStateLiveData = MutableLiveData<LiveAgentChatState>()
    // handleInitializationError posts the exit codes here when session setup fails.
    private val exitChatSingleLiveEvent = SingleLiveEvent<NowChatExitCode>()
    private val blockingViewVisibilityLiveData: LiveData<Int> = sessionStateUIHandler.blockingViewVisibilityLiveData
    private val progressBarVisibilityLiveData: LiveData<Int> = sessionStateUIHandler.progressBarVisibilityLiveData
    private val fileUploadIntentData = MutableLiveData<FileUploadActionType>()
    private val fileUploadUIActionData = MutableLiveData<FileUploadUIAction>()
    private val _unreadCount = MutableLiveData<Int>()
    // The repository is kept for updateState and resetState calls, and docQnaStatus for
    // synchronous value reads in isDocQnaActive.
    private val docQnaStateRepo = chatSessionStateProvider.getDocQnAState()
    private val docQnaStatus = docQnaStateRepo.observeState
    // webSearchState.value is read synchronously by isWebSearchActive and by the attachment logic.
    private val webSearchStateRepo = chatSessionStateProvider.getWebSearchState()
    private val webSearchState = webSearchStateRepo.observeState
    // Starts as NetworkSuccessState, so the banner combine can emit before the handler reports any
    // network information.
    private val networkState = stateInWhileSubscribed(
        NetworkState.NetworkSuccessState,
        sessionStateUIHandler.networkStatusBannerInfo
    )
    private val chatAgentStateRepository = chatSessionStateProvider.getChatAgentState()
    // Replaced by resetTimer because a java.util.Timer cannot schedule anything once it has been
    // cancelled.
    private var networkTimer = Timer()
    // Starts as CABOT_CLOSED ("Closed") and changes only through setCurrentConversationTitle.
    private var currentConversationLabel: String? = CABOT_CLOSED
    private var enableActivityMenu: Boolean = true
    // Starts with the start-of-chat hint, is rewritten by updateTextInputHint, and is exposed as
    // LiveData through currentTextInputHint.
    private val _currentTextInputHint =
        MutableStateFlow<StringValue>(StringValue.StringResource(R.string.text_input_start_hint))
    private val currentTextInputHint: LiveData<StringValue> = _currentTextInputHint.asLiveData()
    private val _toolbarTitle = MutableLiveData<String>()

    // Compose bottom sheet that starts hidden. isSkipHalfExpanded makes it move between hidden and
    // fully expanded with no half-expanded stop.
    val sheetState = ModalBottomSheetState(ModalBottomSheetValue.Hidden, deviceDensity, isSkipHalfExpanded = true)
    // An empty composable until the UI assigns real content. Compose reads sheetContent and
    // sheetTitle as state, so writes to them recompose the sheet.
    val sheetContent = mutableStateOf<@Composable (ColumnScope.() -> Unit)>({})
    val sheetTitle = mutableStateOf("")

    // State for banners displayed during chat interactions
    private val _bannerState = MutableStateFlow<BannerUiState>(BannerUiState.HideBanner)
    // Read-only view of _bannerState. Only listenForBannerUpdates writes to it.
    private val bannerState: StateFlow<BannerUiState> = _bannerState

    // Declared without an initialiser, so init must assign it before anything uses it.
    // collectVoice replaces it for each voice session.
    private var speechRecognizer: SpeechRecognizer
    // Only its getter reads or writes this map anywhere in the class.
    private val startActivityRequestMap: MutableMap<Int, (Int, Int, Intent?) -> Unit> = mutableMapOf()

    companion object {
        val TAG = "ChatAndroidViewModel"
        // The delay used by both network-change timer tasks, so a connect or disconnect callback
        // fires 3 seconds after the last change.
        const val NETWORK_CHANGE_DELAY: Long = 3000L // ms
        private const val CABOT_CLOSED = "Closed"
        // The only permission checked by onMicButtonClicked and requested through
        // requestVoicePermissions.
        val VOICE_INPUT_PERMISSIONS = arrayOf(android.Manifest.permission.RECORD_AUDIO)

        // Success handler of the session-setup chain in init. It only logs.
        private fun logSessionPreparation(disposable: jx.a_2) {
            NowChatLog.d("${disposable.getTAG()}: Preparing and establishing session")
        }
    }

    // Every field above is initialised before this block runs. That matters because observeForever
    // calls an observer at once when the LiveData already holds a value, and those observers read
    // _currentTextInputHint, webSearchState and uiState.
    init {
        networkChangeHandler.registerForNetworkChangeEvents()
        // First recognizer instance. collectVoice destroys it and takes a fresh one from the
        // provider for each voice session.
        speechRecognizer = speechRecognizerProvider.get()
        // Called with attemptedDownloadAlready = false, so missing language data can raise the
        // PromptForTTSData state.
        initializeTTS()
        // Registers both forever-observers and assigns the lateinit fields that onCleared removes.
        listenForNewConversationItems()
        listenForChatStateUpdates()
        setupThrottledHideAndShowEmissions()

        // Chains session preparation, an AMB connection with Options(false) and the user session,
        // in that order.
        val sessionSetup = NowChat.prepareSession()
            .h(ambClient.get().connect(AMBConnection.Options(false)))
            .h(nowChat.establishUserSession())
        // Runs before the session chain completes. If start-session information is not yet
        // available it emits VoiceAllowed(false), and later chat-state emissions call it again.
        showMicIfVoiceEnabled()

        // Any failure in the chain goes to handleInitializationError, which can end the chat.
        // Success only logs.
        compositeDisposable.b(
            sessionSetup.h(ix.b.J(ix.x_2.D(Unit)))
                .a0(gy.a_2.b())
                .Y({ logSessionPreparation(compositeDisposable) }, f_2<Throwable> { e -> handleInitializationError(e) })
        )

        // Forward support queue action messages to the UI
        val supportQueueUpdates: r<SupportQueue> = actionMessageHandler.supportQueueSubject.f0(gy.a_2.b()).T(hx.b.d())
        compositeDisposable.b(
            supportQueueUpdates.c0(
                f_2<SupportQueue> { newSupportQueue ->
                    _supportQueueActionMessageLiveData.value = newSupportQueue
                },
                f_2<Throwable> {
                    logError(it)
                }
            )
        )

        // File-upload actions are posted with postValue, which is allowed from any thread, for the
        // UI to launch the matching intent.
        compositeDisposable.b(
            fileUploadActionRepo.action.f0(gy.a_2.b()).c0(
                f_2<FileUploadActionType> {
                    fileUploadIntentData.postValue(it)
                },
                f_2<Throwable> {
                    logError(it)
                }
            )
        )

        // Policy-blocked upload notices are forwarded the same way for the UI's snackbar.
        compositeDisposable.b(
            fileUploadUIActionRepo.actionBlockedByPolicySnackBar.f0(gy.a_2.b()).c0(
                f_2<FileUploadUIAction> {
                    fileUploadUIActionData.postValue(it)
                },
                f_2<Throwable> {
                    logError(it)
                }
            )
        )

        // Each DocQnA or web-search state change recomputes the attachment indicator.
        listenForDocQnaModeStatus(chatSessionStateProvider.getDocQnAState().observeState)
        listenForWebSearchModeStatus(chatSessionStateProvider.getWebSearchState().observeState)
        // Banner state is recomputed whenever any of the four inputs changes.
        listenForBannerUpdates(
            chatSessionStateProvider.getDocQnAState().observeState,
            chatSessionStateProvider.getWebSearchState().observeState,
            chatSessionStateProvider.getChatAgentState().observeState,
            networkState
        )
        // Tracks the launch event only if start-session information already has an LLM or NLU
        // model type at this point.
        logLaunchEvent()
    }

    private fun logError(e: Throwable) {
        // Logs an empty string when the throwable has no message.
        NowChatLog.e(e.message ?: "")
    }

    // Stops any readout and tears down the previous recognizer and listener before building fresh
    // ones, so only one recognition session is active. language defaults to the device locale's
    // language code, for example "en".
    private fun collectVoice(language: String = Locale.getDefault().language) {
        stopTextToSpeech()
        destroySpeechRecognizer()
        destroyRecognitionListener()
        speechRecognizer = speechRecognizerProvider.get()
        // Passes this view model as the callback, so recognition results arrive at handleComplete,
        // setTranslatedText, setAmplitude and handleFailure.
        recognitionListener = VoiceRecognitionListener(this, nowChat.application)

        speechRecognizer.setRecognitionListener(recognitionListener)
        // Writes VOICE into the session context. The voice branches of the new-message observer
        // check localChatState for VOICE.
        setChatState(ChatState.VOICE)

        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        // Asks for partial results as well as final ones.
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language)

        speechRecognizer.startListening(intent)
    }

    // Chooses one banner by priority: network error first, then live agent, then DocQnA (only with
    // NASS LLM mode on), then web search. Example: DocQnA active with NASS mode off gives no
    // DocQnA banner, and because the web-search branch needs DOC_QNA_INACTIVE the result is
    // HideBanner even when web search is active.
    private fun createBannerUiState(
        networkState: NetworkState,
        chatAgentState: ChatAgentState,
        docQnaState: DocQnAState,
        webSearchState: WebSearchState
    ): BannerUiState {
        return when {
            networkState is NetworkState.NetworkErrorState ->
                BannerUiState.NetworkErrorBanner(networkState.errorText)
            chatAgentState is ChatAgentState.LiveAgentState ->
                BannerUiState.LiveAgentBanner(chatAgentState)
            (docQnaState == DocQnAState.DOC_QNA_ACTIVE) && isNassLlmModeEnabled() ->
                BannerUiState.DocumentQnaActiveStatus { actionValue, actionDisplayText -> onEndDocumentQnaMode(actionValue, actionDisplayText) }
            (webSearchState == WebSearchState.WEB_SEARCH_ACTIVE) && (docQnaState == DocQnAState.DOC_QNA_INACTIVE) ->
                BannerUiState.WebSearchActiveStatus { disableWebSearch() }
            else -> BannerUiState.HideBanner
        }
    }

    // All four inputs are StateFlows that always hold a value, so combine emits at once and again
    // on every change. launchIn viewModelScope stops collection when the view model is cleared.
    private fun listenForBannerUpdates(
        docQnaUpdates: StateFlow<DocQnAState>,
        webSearchUpdates: StateFlow<WebSearchState>,
        chatAgentStateUpdates: StateFlow<ChatAgentState>,
        networkStateUpdates: StateFlow<NetworkState>
    ) {
        combine(
            docQnaUpdates,
            webSearchUpdates,
            chatAgentStateUpdates,
            networkStateUpdates,
        ) { docQnaStatus, webSearchStatus, chatAgentState, networkState ->

            createBannerUiState(
                networkState,
                chatAgentState,
                docQnaStatus,
                webSearchStatus
            )

        }.onEach { podBannerState ->
            NowChatLog.d("Banner stats is $podBannerState")
            _bannerState.value = podBannerState
        }.launchIn(viewModelScope)
    }

    // Used as the action of the web-search banner. It asks uiInteractionHandler to turn web search
    // off.
    private fun disableWebSearch() {
        uiInteractionHandler.handleWebSearchToggle(false)
    }

    // Clears every piece of list-picker UI state together: anchored buttons, sheet config,
    // bottom-sheet fragment and the picker repository's selection. The LiveData writes use
    // postValue, so they take effect later on the main thread.
    private fun ensureListPickerStateConsistency() {
        hidePickerAnchoredButtons()
        listPickerBottomSheetVisibilityLiveData.postValue(null)
        _bottomSheetFragmentLiveData.postValue(null)
        listPickerRepo.clear()
    }

    // DOC_QNA_INACTIVE when the feature is on, otherwise DISABLED. selectConversation uses it to
    // reset the state.
    private fun getDocQnAInitialState(): DocQnAState {
        return if (nowChat.isDocQnAEnabled()) {
            DocQnAState.DOC_QNA_INACTIVE
        } else {
            DocQnAState.DISABLED
        }
    }

    // UNKNOWN when the service has no start-session information yet.
    private fun getSessionModelType(): ModelType {
        val startSessionInformation = chatService.getStartSessionInformation()
        return startSessionInformation?.modelType ?: ModelType.UNKNOWN
    }

    private fun getWebSearchInitialState(): WebSearchState {
        return if (nowChat.isWebSearchEnabled()) {
            WebSearchState.WEB_SEARCH_INACTIVE
        } else {
            WebSearchState.DISABLED
        }
    }

    // Picks the message id that the search text is sent against. The most recent conversation item
    // wins. With no item but a current conversation, the picker's message id is used if it is
    // non-empty. Otherwise the pair is ("", false). Example: no items, conversation "c1" and
    // picker id "m7" give ("m7", true).
    private fun handleSearchTextInput(inputText: String) {
        NowChatLog.d("${getTAG()}: Preparing to send search text: $inputText")

        compositeDisposable.b(
            ix.x_2.B {
                try {
                    val lastConversationItem: ConversationItem? = chatRepo.getMostRecentConversationItem()
                    when {
                        lastConversationItem != null -> {
                            Pair(lastConversationItem.messageId, true)
                        }

                        sessionContextDao.get().currentConversationId != null -> {
                            val messageId = listPickerRepo.getMessageId()
                            when {
                                messageId.isNotEmpty() -> {
                                    Pair(messageId, true)
                                }

                                else -> {
                                    Pair("", false)
                                }
                            }
                        }

                        else -> {
                            Pair("", false)
                        }
                    }
                } catch (e: Exception) {
                    NowChatLog.e("${getTAG()}: Error retrieving data: ${e.message}")
                    Pair("", false)
                }
            }
                .R(gy.a_2.b())
                .F(hx.b.d())
                .P(
                    f_2<Pair<String, Boolean>> { result ->
                        val messageId = result.first
                        val isValid = result.second

                        // Sends the text with SEARCH_INPUT status only for a valid, non-empty id.
                        // The picker state is cleared in both cases.
                        if (isValid && messageId.isNotEmpty()) {
                            NowChatLog.d("${getTAG()}: Using messageId for search: $messageId")
                            uiInteractionHandler.handleTextInput(
                                messageId,
                                inputText,
                                AnchoredTextInputControl.TextInputStatus.SEARCH_INPUT
                            )
                        } else {
                            NowChatLog.e("${getTAG()}: No valid messageId available for search")
                        }

                        // Not reached by the error handler below, which only logs.
                        ensureListPickerStateConsistency()
                    },
                    f_2<Throwable> { error ->
                        NowChatLog.e("${getTAG()}: Exception in handleSearchTextInput: ${error.message}")
                    }
                )
        )
    }

    // An empty list means no anchored picker buttons are shown.
    private fun hidePickerAnchoredButtons() {
        pickerAnchoredButtonsVisibilityLiveData.postValue(emptyList())
    }

    // On successful creation it applies the device locale. Missing or unsupported language data
    // raises PromptForTTSData only when attemptedDownloadAlready is false, so a retry through
    // ttsDataAvailable(true) does not prompt again. A failed creation is only logged.
    private fun initializeTTS(attemptedDownloadAlready: Boolean = false) {
        textToSpeechHelper.recreateTextToSpeech { status ->
            if (status == TextToSpeechHelper.TextToSpeechResult.Success) {
                val locale = Locale.getDefault()
                val result = textToSpeechHelper.setLanguage(locale)

                if ((result == TextToSpeech.LANG_MISSING_DATA ||
                            result == TextToSpeech.LANG_NOT_SUPPORTED) && !attemptedDownloadAlready
                ) {
                    NowChatLog.e("${getTAG()}: Missing TTS data with error code ->: $result")
                    uiState.onNext(VoiceViewState.PromptForTTSData)
                }
            } else {
                NowChatLog.e("${getTAG()}: Failed to init TTS with error status $status")
            }
        }
    }

    // Looks only at the first input control of the contextual action control. Returns false when
    // any link in the chain is missing or no option has the value "interruptAndReset".
    private fun isInterruptAndResetAvailable(): Boolean {
        val resetAndInterrupt = chatService.getStartSessionInformation()
            ?.contextualActionControl?.uiMetadata?.inputControls?.get(0)?.uiMetadata?.options?.find { it.value == "interruptAndReset" }
        return resetAndInterrupt?.enabled ?: false
    }

    private fun isNassLlmModeEnabled(): Boolean {
        return nowChat.isNassLlmModeEnabled()
    }

    // NO_ACTIVE_CHAT and LIVE_AGENT_CHAT first hide the voice view. Live-agent chat then forbids
    // voice, and every other state follows the session's voice setting. Each emission also
    // refreshes the hint, the attachment indicator and the web-search flag.
    private fun listenForChatStateUpdates() {
        currentChatStateObserver = Observer {
            localChatState = it
            NowChatLog.d("${getTAG()}: Local Chat state is now $localChatState")

            when (localChatState) {
                ChatState.NO_ACTIVE_CHAT -> {
                    uiState.onNext(VoiceViewState.Hide)
                    showMicIfVoiceEnabled()
                }

                ChatState.LIVE_AGENT_CHAT -> {
                    uiState.onNext(VoiceViewState.Hide)
                    uiState.onNext(VoiceViewState.VoiceAllowed(false))
                }

                else -> showMicIfVoiceEnabled()
            }
            updateTextInputHint(it)
            showAttachmentIndicatorIfEnabled(it)
            // setValue requires the main thread. LiveData delivers observer callbacks there.
            isWebSearchEnabled.setValue(nowChat.isWebSearchEnabled())
        }
        // observeForever is not tied to a lifecycle, which is why onCleared must remove this
        // observer.
        chatRepo.getCurrentChatStateLiveData().observeForever(currentChatStateObserver)
    }

    // Collected in viewModelScope, so collection stops when the view model is cleared.
    private fun listenForDocQnaModeStatus(docQnaUpdates: StateFlow<DocQnAState>) {
        docQnaUpdates.onEach {
            requestAttachmentIndicatorState()
        }.launchIn(viewModelScope)
    }

    // Reacts only to newest-message items whose data map has direction "outbound". For those it
    // logs, handles the response traces, queues voice readouts, shows or hides the voice input
    // view and refreshes the hint. Calling it registers another forever-observer and overwrites
    // the stored observer field.
    fun listenForNewConversationItems() {
        mostRecentMessageObserver = Observer { conversationItem ->
            val messageDirection = conversationItem.data?.get("direction")
            if (messageDirection == "outbound") {
                NowChatLog.d(
                    "${getTAG()}: Message direction : $messageDirection Type is ${conversationItem.type} and is nlu? ${conversationItem.acceptsTextInput()} and readout is ${
                        conversationItem.data?.let { data ->
                            // Walk the nested maps along the key path down to the readout list
                            val path = arrayOf("richControl", "voiceReadout")
                            var current: Map<*, *>? = data
                            for (key in path.dropLast(1)) {
                                current = current?.get(key) as? Map<*, *>
                            }
                            return@let current?.get(path.last()) as? List<*>
                        }
                    }"
                )

                // Read once here and tested below against RichControl before any trace attributes
                // are built.
                val controlType = conversationItem.type.controlType

                // Plain let rather than ?.let, so a null model type still runs the block and
                // reaches the "not sending trace" log.
                chatService.getStartSessionInformation()?.modelType.let { modelType ->
                    if (modelType == ModelType.LLM) {
                        NowChatLog.v("name:${conversationItem.name}  type:${conversationItem.type.name}")

                        // Trace attribute value: "NASS" when NASS LLM mode is on, otherwise
                        // "NAVA".
                        val bizExpType = if (nowChat.isNassLlmModeEnabled()) "NASS" else "NAVA"

                        // For rich-control responses in LLM sessions, it stops both response-time
                        // traces and starts the UI render trace for this message.
                        if (controlType is RichControl) {

                            val firstPrint = FirebaseTrace.VaResponseTimeFromSearch
                            NowChatLog.d("Stopping firebase trace for $firstPrint")
                            nowChat.nowChatCallback.stopFirebaseTracing(
                                firstPrint.traceName,
                                firstPrint.isApi,
                                true
                            )

                            val secondPrint = FirebaseTrace.VaResponseTimeFromConversation
                            NowChatLog.d("Stopping firebase trace for $secondPrint")
                            nowChat.nowChatCallback.stopFirebaseTracing(
                                secondPrint.traceName,
                                secondPrint.isApi,
                                true
                            )

                            // The render trace carries the experience type and the control's
                            // uiType, with "UNKNOWN" when uiType is null.
                            val newTrace = FirebaseTrace.VaUIRenderTimeAfterResponse
                            NowChatLog.d("Starting firebase trace for $newTrace ${conversationItem.messageId} ${conversationItem.type.name}")
                            nowChat.nowChatCallback.startFirebaseTracing(
                                newTrace.traceName,
                                mapOf(
                                    TraceAttribute.ChatExperienceType.attributeName to bizExpType,
                                    TraceAttribute.ControlType.attributeName to (controlType.uiType
                                        ?: "UNKNOWN")
                                ),
                                newTrace.isApi,
                                true
                            )
                        } else {
                            NowChatLog.d("Received ControlType of ${conversationItem.type.controlType}, not sending trace")
                        }
                    } else {
                        NowChatLog.d("Received ModelType of $modelType, not sending trace")
                    }

                }

                if (messageDirection == "outbound") {
                    // Readouts are spoken only in voice state and never for multi-part control
                    // messages.
                    if (localChatState == ChatState.VOICE && conversationItem.type != MessageType.MULTI_PART_CONTROL_MESSAGE) {
                        // Walks data["richControl"]["voiceReadout"]. The result is null when
                        // either level is missing or is not a map or list. The cast does not check
                        // that the elements are strings.
                        val listOfText = conversationItem.data?.let { data ->
                            val path = arrayOf("richControl", "voiceReadout")
                            var current: Map<*, *>? = data
                            for (key in path.dropLast(1)) {
                                current = current?.get(key) as? Map<*, *>
                            }
                            @Suppress("UNCHECKED_CAST")
                            return@let current?.get(path.last()) as? List<String>
                        }
                        if (listOfText != null) {
                            if (currentTTSReadout.isEmpty() || currentTTSReadout != listOfText) {
                                NowChatLog.d("${getTAG()}: Current readout was not equal to the list. Current: $currentTTSReadout \n List: $listOfText")
                                currentTTSReadout = listOfText

                                listOfText.forEachIndexed { index, s ->
                                    NowChatLog.d("${getTAG()}: Adding $s to the speak queue")
                                    textToSpeechHelper.speak(s, index.toString())
                                }
                            }
                        }
                    }
                }

                // Items that accept text show the voice input view in voice state, except
                // multi-part messages, which hide it. Items that do not accept text always send
                // Hide. Every one of these values goes through debouncedHideShowEmitter.
                if (conversationItem.acceptsTextInput()) {
                    if (localChatState == ChatState.VOICE && conversationItem.type != MessageType.MULTI_PART_CONTROL_MESSAGE) {
                        debouncedHideShowEmitter.onNext(VoiceViewState.ShowVoiceInputView)
                    }
                    if (localChatState == ChatState.VOICE && conversationItem.type == MessageType.MULTI_PART_CONTROL_MESSAGE) {
                        debouncedHideShowEmitter.onNext(VoiceViewState.Hide)
                    }
                } else {
                    debouncedHideShowEmitter.onNext(VoiceViewState.Hide)
                }
                // Falls back to LIVE_AGENT_CHAT when no chat state has been received yet.
                updateTextInputHint(localChatState ?: ChatState.LIVE_AGENT_CHAT)
            }
        }
        chatRepo.getMostRecentMessageWithNewIdLiveData().observeForever(mostRecentMessageObserver)
    }

    // Collected in viewModelScope, so collection stops when the view model is cleared.
    private fun listenForWebSearchModeStatus(webSearchUpdates: StateFlow<WebSearchState>) {
        webSearchUpdates.onEach {
            requestAttachmentIndicatorState()
        }.launchIn(viewModelScope)
    }

    /**
     * Sends the chat launched event for LLM and NLU sessions.
     */
    private fun logLaunchEvent() {
        // Sessions with any other model type, or with no start-session information, send no event.
        chatService.getStartSessionInformation()?.modelType?.let {
            if (listOf(ModelType.LLM, ModelType.NLU).contains(it)) {
                nowChat.nowChatCallback.trackAnalyticsEvent(
                    TrackEvent.VIRTUAL_AGENT_CHAT_LAUNCHED,
                    mapOf(TrackPropertyKeys.CHAT_TYPE to it.name)
                )
            }
        }
    }

    // Sends the banner's action as an Option against the last conversation item's message id. It
    // does nothing when that LiveData holds no item.
    private fun onEndDocumentQnaMode(actionValue: String, displayValue: String) {
        lastConversationItemLiveData.value?.messageId?.let { messageId ->
            uiInteractionHandler.handle(
                messageId,
                Option(displayValue, actionValue)
            )
        }
    }

    fun getSpeechRecognizer(): SpeechRecognizer {
        return speechRecognizer
    }

    // Writes the state into the session context through applyUpdate. The outcome goes only to the
    // two log handlers below, and the subscription is not added to compositeDisposable.
    private fun setChatState(state: ChatState) {
        NowChatLog.e(state.name)
        val update = ix.x_2.D(sessionContextDao)
            .E(h<SessionContextDao, Unit> { dao -> dao.applyUpdate { currentChatState = state } })
            .R(gy.a_2.b())
            .F(gy.a_2.b())
        ay.f_2.g(update, ::setChatStateError, ::setChatStateDone)
    }

    private fun setChatStateError(error: Throwable) {
        NowChatLog.e("${getTAG()}: Failed to updated chat state $error")
    }

    private fun setChatStateDone(it: Unit) {
        NowChatLog.d("${getTAG()}: Updated chat state to ${sessionContextDao.get().currentChatState}")
    }

    // Values from debouncedHideShowEmitter pass through a 200 ms window before being re-emitted
    // into uiState. Errors are only logged. The subscription is stored in compositeDisposable.
    private fun setupThrottledHideAndShowEmissions() {
        val throttledStates: r<VoiceViewState> = debouncedHideShowEmitter
            .n(200L, TimeUnit.MILLISECONDS)
            .f0(hx.b.d())
            .T(hx.b.d())
        compositeDisposable.b(
            ay.f_2.j(
                throttledStates,
                ::setupThrottledHideAndShowEmissionsError,
                null,
                { state: VoiceViewState ->
                    uiState.onNext(state)
                },
                2,
                null
            )
        )
    }

    private fun setupThrottledHideAndShowEmissionsError(it: Throwable) {
        NowChatLog.e("${getTAG()}: Failure when emitting debounced hide/show states: ${it.message}")
    }

    // Shows the indicator when DocQnA is enabled, or when the chat is a live-agent chat whose
    // configured attachment button is visible, provided web search is disabled or inactive. Active
    // web search or active DocQnA forces it off. Example: live-agent chat with no configuration
    // gives true, because the button visibility defaults to true.
    private fun showAttachmentIndicatorIfEnabled(chatState: ChatState) {
        val isDocQnaModeEnabled = nowChat.isDocQnAEnabled()
        val isWebSearchDisabledOrInactive =
            (webSearchState.value == WebSearchState.WEB_SEARCH_INACTIVE) || (webSearchState.value == WebSearchState.DISABLED)

        // Outside live-agent chat, file upload counts as unsupported whatever the configuration
        // says.
        val supportsFileUpload = when (chatState) {
            ChatState.LIVE_AGENT_CHAT -> {
                val configuration = nowChat.nowChatCallback.provideChatConfiguration()
                val uiConfiguration = configuration?.uiConfiguration
                uiConfiguration?.attachmentUploadButton?.isVisible ?: true
            }

            else -> false
        }

        val shouldShowAttachmentIndicator =
            (isDocQnaModeEnabled || supportsFileUpload) && isWebSearchDisabledOrInactive

        if (isWebSearchActive() || isDocQnaActive()) {
            shouldShowAddAttachmentLiveData.setValue(false)
        } else {
            shouldShowAddAttachmentLiveData.setValue(shouldShowAttachmentIndicator)
        }
    }

    /**
     * Emits whether voice input is allowed for the current session.
     */
    private fun showMicIfVoiceEnabled() {
        // The comparison with true makes a missing session, missing settings or a null flag count
        // as voice disabled.
        if (chatService.getStartSessionInformation()?.getSettings()?.getVoiceEnabled() == true) {
            uiState.onNext(VoiceViewState.VoiceAllowed(true))
        } else {
            uiState.onNext(VoiceViewState.VoiceAllowed(false))
        }
    }

    private fun stopTextToSpeech() {
        textToSpeechHelper.stop()
    }

    // The menu settings are read inside the lambda, so they reflect the menu LiveData at the
    // moment that lambda runs. If display is not true, a Disabled state is posted, possibly with
    // null settings.
    private fun updateSupportMenuItemState(currentChatState: ChatState?): ix.b = ix.b.t {
        val settings = getMenuItemsLiveData().value?.brandingSettings?.contactMenuSettings
        if (settings?.display == true) {
            updateSupportMenuItems(settings, currentChatState)
        } else {
            ix.b.F {
                liveAgentChatStateLiveData.postValue(
                    LiveAgentChatState.Disabled(
                        title = null,
                        contactMenuSettings = settings
                    )
                )
            }
        }
    }

    // Posts Enabled only when the live-agent option is enabled and has both texts. The title is
    // the secondary text in parentheses, for example "5 min" becomes "(5 min)". During a
    // live-agent chat a Disabled value is posted afterwards, and being the last post it is the
    // value that remains.
    private fun updateSupportMenuItems(
        contactMenuOptions: ContactMenuSettings,
        currentChatState: ChatState?
    ): ix.b {
        return contactSupportManager.liveAgentContactOption.s(f_2<ContactSupportManager.LiveAgentContactOption> { contactOption ->
            if (contactOption.enabled && contactOption.primaryText != null && contactOption.secondaryText != null) {
                liveAgentChatStateLiveData.postValue(
                    LiveAgentChatState.Enabled(
                        "(${contactOption.secondaryText})",
                        contactMenuSettings = contactMenuOptions
                    )
                )
            } else {
                liveAgentChatStateLiveData.postValue(
                    LiveAgentChatState.Disabled(
                        title = null,
                        contactMenuSettings = contactMenuOptions
                    )
                )
            }
            currentChatState?.let {
                if (it == ChatState.LIVE_AGENT_CHAT) {
                    liveAgentChatStateLiveData.postValue(
                        LiveAgentChatState.Disabled(
                            title = null,
                            contactMenuSettings = contactMenuOptions
                        )
                    )
                }
            }
        }).C()
    }

    // The local named modelType holds a string resource id. Example: VIRTUAL_AGENT_CHAT in an NLU
    // session picks text_input_reply_hint_string_params, the only hint given the virtual agent's
    // name as an argument.
    private fun updateTextInputHint(chatState: ChatState) {
        val modelType = when (chatState) {
            ChatState.NO_ACTIVE_CHAT -> R.string.text_input_start_hint
            ChatState.LIVE_AGENT_CHAT -> R.string.text_input_reply_hint_live_agent
            ChatState.AGENTIC -> R.string.text_input_agentic_flow
            else -> {
                when (getSessionModelType()) {
                    ModelType.LLM -> R.string.text_input_reply_hint_llm
                    else -> R.string.text_input_reply_hint_string_params
                }
            }
        }

        _currentTextInputHint.value =
            if (modelType == R.string.text_input_reply_hint_string_params) {
                StringValue.StringResource(modelType, chatTransformer.getVirtualAgentName())
            } else {
                StringValue.StringResource(modelType)
            }
    }

    // Only drops the reference. The recognizer keeps whatever listener was set on it until it is
    // destroyed.
    fun destroyRecognitionListener() {
        recognitionListener = null
    }

    // cancel runs before destroy. An IllegalArgumentException from destroy is logged and
    // swallowed, so callers such as collectVoice and onCleared carry on.
    fun destroySpeechRecognizer() {
        speechRecognizer.cancel()
        try {
            speechRecognizer.destroy()
        } catch (e: IllegalArgumentException) {
            NowChatLog.e("${getTAG()}: Speech recognizer failed to destroy: ${e.message}")
        }
    }

    // Passes the NASS LLM mode flag through to the history fetch.
    fun fetchConversationHistory() {
        conversationHistory.fetchConversationHistory(isNassLlmModeEnabled())
    }

    // The loading flag is raised before the coroutine starts and lowered in finally, so it drops
    // again after success, a failed Result or a thrown exception. Only success replaces
    // _conversationsData.
    fun fetchConversationHistoryList(
        expandActiveSection: Boolean,
        expandNotificationSection: Boolean,
        expandClosedSection: Boolean
    ) {
        _loadingState.value = true
        viewModelScope.launch {
            try {
                val result = chatHistoryListRepo.fetchConversationHistoryListNASS(
                    expandActiveSection,
                    expandNotificationSection,
                    expandClosedSection
                )

                result.fold(
                    onSuccess = { response ->
                        _conversationsData.value = response
                    },
                    onFailure = { error ->
                        NowChatLog.e("fetchConversationHistoryList: Error fetching conversation history: ${error.localizedMessage}")
                    }
                )

            } catch (e: Exception) {
                NowChatLog.e("fetchConversationHistoryList: Unexpected error: ${e.localizedMessage}")
            } finally {
                _loadingState.value = false
            }
        }
    }

    fun getBannerState(): StateFlow<BannerUiState> {
        return bannerState
    }

    fun getBlockingViewVisibilityLiveData(): LiveData<Int> {
        return blockingViewVisibilityLiveData
    }

    fun getBottomSheetFragmentLiveData(): LiveData<Fragment?> {
        return _bottomSheetFragmentLiveData
    }

    fun getChatRepo(): ChatRepo {
        return chatRepo
    }

    fun getChatTransformer(): ViewModelTransformer {
        return chatTransformer
    }

    // Anything a caller adds to this is disposed in onCleared along with the view model's own
    // subscriptions.
    fun getCompositeDisposable(): jx.a_2 = compositeDisposable

    fun getConversationsData(): StateFlow<ConversationsHistoryData?> {
        return _conversationsData
    }

    fun getCurrentChatStateObserver(): Observer<ChatState> {
        return currentChatStateObserver
    }

    fun getCurrentConversationTitle(): String? {
        return currentConversationLabel
    }

    fun getCurrentTTSReadout(): List<String> {
        return currentTTSReadout
    }

    fun getCurrentTextInputHint(): LiveData<StringValue> {
        return currentTextInputHint
    }

    fun getEnableActivityMenu(): Boolean {
        return enableActivityMenu
    }

    fun getExitChatSingleLiveEvent(): SingleLiveEvent<NowChatExitCode> {
        return exitChatSingleLiveEvent
    }

    fun getFileUploadIntentData(): MutableLiveData<FileUploadActionType> {
        return fileUploadIntentData
    }

    fun getFileUploadUIActionData(): MutableLiveData<FileUploadUIAction> {
        return fileUploadUIActionData
    }

    fun getLastConversationItemLiveData(): LiveData<ConversationItem?> {
        return lastConversationItemLiveData
    }

    fun getListPickerBottomSheetVisibilityLiveData(): MutableLiveData<PickerBottomSheetConfig?> {
        return listPickerBottomSheetVisibilityLiveData
    }

    fun getLiveAgentChatStateLiveData(): MutableLiveData<LiveAgentChatState> {
        return liveAgentChatStateLiveData
    }

    fun getLoadingState(): StateFlow<Boolean> {
        return _loadingState
    }

    fun getLocalChatState(): ChatState? {
        return localChatState
    }

    fun getMostRecentMessageObserver(): Observer<ConversationItem> {
        return mostRecentMessageObserver
    }

    // The timer tasks call this when they run, so the callbacks receive the timer current at that
    // moment, which resetTimer may already have replaced.
    fun getNetworkTimer(): Timer {
        return networkTimer
    }

    fun getNewConversationVisibilityLiveData(): MutableLiveData<Boolean> {
        return newConversationVisibilityLiveData
    }

    fun getPickerAnchoredButtonsVisibilityLiveData(): MutableLiveData<List<PickerAnchoredButtonType>> {
        return pickerAnchoredButtonsVisibilityLiveData
    }

    fun getProgressBarVisibilityLiveData(): LiveData<Int> {
        return progressBarVisibilityLiveData
    }

    fun getRecognitionListener(): VoiceRecognitionListener? {
        return recognitionListener
    }

    fun getRequestVoicePermissions(): c<Array<String>> {
        return requestVoicePermissions
    }

    fun getSessionStateLiveData(): LiveData<SessionContext> {
        return sessionStateLiveData
    }

    fun getShouldShowAddAttachmentLiveData(): MutableLiveData<Boolean> {
        return shouldShowAddAttachmentLiveData
    }

    fun getStartActivityRequestMap(): MutableMap<Int, (Int, Int, Intent?) -> Unit> {
        return startActivityRequestMap
    }

    fun getSupportQueueActionMessageLiveData(): LiveData<SupportQueue> {
        return _supportQueueActionMessageLiveData
    }

    fun getTextInputStatusLiveData(): MutableLiveData<AnchoredTextInputControl.TextInputStatus?> {
        return textInputStatusLiveData
    }

    fun getTextMaskingVisibilityLiveData(): MutableLiveData<TextInputTransformer.MaskType> {
        return textMaskingVisibilityLiveData
    }

    fun getToolbarTitle(): LiveData<String> {
        return _toolbarTitle
    }

    fun getTopicsLiveData(): LiveData<List<Topic>?> {
        return topicsLiveData
    }

    fun getUiState(): hy.a_2<VoiceViewState> {
        return uiState
    }

    fun getUnreadCount(): LiveData<Int> {
        return _unreadCount
    }

    // The result is written with value, which needs the main thread. The subscription is not
    // stored in compositeDisposable, so onCleared does not end it.
    @SuppressLint("CheckResult")
    fun getUnreadMessageCountToMac() {
        ay.f_2.g(
            unreadMessageCountRepo.fetchUnreadMessageCount().defaultSchedulers(),
            { throwable: Throwable ->
                NowChatLog.e("Error getting unread message", throwable)
            },
            { response: UnreadMessageCountResponse ->
                NowChatLog.d("Unread message count: ${response.totalUnreadMessageCount}")
                _unreadCount.value = response.totalUnreadMessageCount
            }
        )
    }

    fun getViewModelDelayQueue(): ViewModelDelayQueue {
        return viewModelDelayQueue
    }

    fun getViewModelListLiveData(): LiveData<MutableList<InlineViewModel<*>>> {
        return _viewModelListLiveData
    }

    // The final recognised text goes to the UI as TextReady.
    override fun handleComplete(translated: String) {
        NowChatLog.d("${getTAG()}: translated")
        uiState.onNext(VoiceViewState.TextReady(translated))
    }

    // Returns the chat to VIRTUAL_AGENT_CHAT before reporting the failure. recoverable stays true
    // only for ERROR_NETWORK and ERROR_SPEECH_TIMEOUT. Example: ERROR_NO_MATCH emits Error("No
    // match", false).
    override fun handleFailure(errorCode: Int) {
        setChatState(ChatState.VIRTUAL_AGENT_CHAT)
        var recoverable = true
        val message = when (errorCode) {
            SpeechRecognizer.ERROR_AUDIO -> {
                recoverable = false
                "Audio recording error"
            }

            SpeechRecognizer.ERROR_CLIENT -> {
                recoverable = false
                "Client side error"
            }

            SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> {
                recoverable = false
                "Insufficient permissions"
            }

            SpeechRecognizer.ERROR_NETWORK -> {
                NowChatLog.e("${getTAG()}: Network error, are you using charles or on a vpn?")
                "Network error, check your connection"
            }

            SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> {
                recoverable = false
                "Network timeout"
            }

            SpeechRecognizer.ERROR_NO_MATCH -> {
                recoverable = false
                "No match"
            }

            SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> {
                recoverable = false
                "RecognitionService busy"
            }

            SpeechRecognizer.ERROR_SERVER -> {
                recoverable = false
                "error from server"
            }

            SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> {
                NowChatLog.e("${getTAG()}: Speech timed out")
                "No voice input was detected"
            }

            else -> {
                recoverable = false
                "Not recognized"
            }
        }

        NowChatLog.e("${getTAG()}: handleFailure: SpeechRecognizer Error: $message")
        uiState.onNext(VoiceViewState.Error(message, recoverable))
    }

    // A missing plugin and any other failure both post an exit code for the UI. An invalid token
    // only notifies the host callback and posts nothing.
    fun handleInitializationError(throwable: Throwable) {
        when (throwable) {
            is AuthManager.InstancePluginNotInstalledException -> {
                exitChatSingleLiveEvent.postValue(NowChatExitCode.ChatPluginNotInstalledError)
            }

            is AuthManager.InvalidTokenException -> {
                nowChat.nowChatCallback.authBecameInvalid()
            }

            else -> {
                NowChatLog.e("Exiting with SessionInitializationError due to", throwable)
                exitChatSingleLiveEvent.postValue(NowChatExitCode.SessionInitializationError)
            }
        }
    }

    /*
     * Returns the enabled flag of the Cancel Topic anchored button, or null if it isn't configured
     */
    fun isConversationButtonEnd(): Boolean? {
        return chatService.getStartSessionInformation()
            ?.contextualActionControl?.uiMetadata?.inputControls?.get(0)?.uiMetadata?.options?.find { it.value == "cancelTopic" }?.enabled
    }

    fun isDocQnaActive(): Boolean {
        return docQnaStatus.value == DocQnAState.DOC_QNA_ACTIVE
    }

    fun isForceNewConversation(): Boolean {
        return isForceNewConversation
    }

    // false when there is no configuration or no list of disabled features.
    fun isNewConversationDisabledByChatConfiguration(): Boolean {
        val configuration = nowChat.nowChatCallback.provideChatConfiguration()
        return configuration?.disabledFeatures?.contains(ChatConfiguration.Feature.START_NEW_CONVERSATION)
            ?: false
    }

    // A null selection, or one that is not a list, counts as no selection.
    fun isSelectionMadeInBottomSheet(): Boolean {
        val optionsList = listPickerRepo.selectedOptionsLiveData.value as? List<*>
        return optionsList?.isNotEmpty() ?: false
    }

    fun isWebSearchActive(): Boolean {
        return webSearchState.value == WebSearchState.WEB_SEARCH_ACTIVE
    }

    fun isWebSearchEnabled(): MutableLiveData<Boolean> {
        return isWebSearchEnabled
    }

    // Stops readout before asking the handler to end the conversation.
    fun onAnchoredButtonSelected() {
        stopTextToSpeech()
        uiInteractionHandler.endConversation()
    }

    // The coroutine runs in its own scope, not viewModelScope, so it keeps going after the view
    // model is cleared. It reads the session context before clearing it, so the exit sync sees the
    // current conversation. Everything after the launch runs synchronously during onCleared.
    public override fun onCleared() {
        NowChatLog.d("onCleared started")
        CoroutineScope(c1.b()).launch {
            val sessionContext = sessionContextDao.get()
            try {
                val syncMessagesDeferred = chatService.syncMessagesOnExit(sessionContext)
                launch {
                    // Both result handlers are empty, so the outcome of the exit sync is ignored.
                    syncMessagesDeferred.Y({}, {})
                }
            } catch (e: Throwable) {
                NowChatLog.e("onCleared Failed to setup sync messages while exiting", e)
            }

            withContext(c1.c()) {
                // Clears the session for the next conversation and then the conversation id, so a
                // later screen starts with no current conversation.
                sessionContextDao.applyUpdate { cleanUpForNextConversation() }
                sessionContextDao.applyUpdate { currentConversationId = null }
            }
        }

        // Disposal ends every stored subscription. The forever-observers must be removed
        // separately because they are not tied to a lifecycle.
        compositeDisposable.dispose()
        chatAgentStateRepository.resetState()
        docQnaStateRepo.resetState()
        chatTransformer.onCleared()
        viewModelDelayQueue.reset()
        chatRepo.getMostRecentMessageWithNewIdLiveData()
            .removeObserver(getMostRecentMessageObserver())
        chatRepo.getCurrentChatStateLiveData().removeObserver(getCurrentChatStateObserver())
        destroySpeechRecognizer()
        networkTimer.cancel()
    }

    // The payload shape depends on the original item. A multi-select item gets the whole list, a
    // single selection otherwise gets its one element, and several selections go as a list.
    // Example: a single-select item with one option "A" sends "A". Both outcomes clear the
    // anchored buttons and the picker, and an empty selection does nothing.
    fun onConfirmAnchoredButtonSelected() {
        val optionsList = listPickerRepo.selectedOptionsLiveData.value as? List<*>
        optionsList?.let { selectedOptions ->
            if (selectedOptions.isNotEmpty()) {
                val messageId = listPickerRepo.getMessageId()
                compositeDisposable.b(
                    ix.x_2.B<Any> {
                        val originalConversationItem =
                            chatRepo.getConversationItem(messageId)
                        when {
                            originalConversationItem?.isMultiSelect() == true -> selectedOptions
                            selectedOptions.size == 1 -> selectedOptions[0]
                            else -> selectedOptions
                        }
                    }
                        .R(gy.a_2.b())
                        .F(hx.b.d())
                        .P(
                            f_2<Any> { processedData ->
                                uiInteractionHandler.handle(messageId, processedData)
                                hidePickerAnchoredButtons()
                                listPickerRepo.clear()
                            },
                            f_2<Throwable> { error ->
                                NowChatLog.e("${getTAG()}: Error processing selection: ${error.message}")
                                hidePickerAnchoredButtons()
                                listPickerRepo.clear()
                            }
                        )
                )
            }
        }
    }

    fun onControlItemClicked() {
        stopTextToSpeech()
    }

    // Resets web search to its initial state: inactive when the feature is on, otherwise disabled.
    fun onConversationMenuButtonSelected() {
        webSearchStateRepo.updateState(getWebSearchInitialState())
        stopTextToSpeech()
    }

    // With the bottom sheet showing, the text goes down the search path and previousMessageId and
    // status are ignored. Otherwise it is sent only when previousMessageId is non-null.
    fun onInputTextChanged(
        previousMessageId: String?,
        inputText: String,
        status: AnchoredTextInputControl.TextInputStatus,
        isBottomSheetShowing: Boolean = false
    ) {
        clearTopicSuggestions()
        stopTextToSpeech()

        if (isBottomSheetShowing) {
            NowChatLog.d("${getTAG()}: Processing search text input while bottom sheet is showing")
            handleSearchTextInput(inputText)
        } else {
            previousMessageId?.let { messageId ->
                uiInteractionHandler.handleTextInput(messageId, inputText, status)
            }
        }
    }

    // Reads the current conversation id, fetches its support queue, stores it in
    // contactSupportManager and then rebuilds the live-agent menu state. Any failure posts
    // Disabled with the current contact menu settings.
    fun onMenuOptionClicked(currentChatState: ChatState?) {
        val supportQueueUpdate = m.r<String> { sessionContextDao.get().currentConversationId }
            .q(h<String, b0_2<out SupportQueueResult>> { conversationId -> nowChat.getSupportQueue(conversationId) })
            .o(h<SupportQueueResult, ix.f_2> { supportQueueResult -> contactSupportManager.updateSupportQueue(supportQueueResult) })
        compositeDisposable.b(
            supportQueueUpdate
                .h(updateSupportMenuItemState(currentChatState))
                .a0(gy.a_2.b())
                .Q(hx.b.d())
                .Y(
                    { NowChatLog.d("Updated menu with support queue from request") },
                    f_2<Throwable> { e ->
                        liveAgentChatStateLiveData.postValue(
                            LiveAgentChatState.Disabled(
                                null,
                                getMenuItemsLiveData().value?.brandingSettings?.contactMenuSettings
                            )
                        )
                        NowChatLog.e("Error preparing Support Queue!", e)
                    }
                )
        )
    }

    // Starts recording at once when permission is held. Otherwise it asks the UI to request the
    // permission.
    fun onMicButtonClicked() {
        if (permissionHelper.hasPermissions(VOICE_INPUT_PERMISSIONS)) {
            onRecordAudioPermissionGranted()
        } else {
            requestVoicePermissions.onNext(VOICE_INPUT_PERMISSIONS)
        }
    }

    // resetTimer cancels any task still pending from an earlier change. Example: disconnect at 0 s
    // and connect at 1 s cancel the disconnect task, so only the connect callback runs, at 4 s.
    // TimerTask.run executes on the Timer's own thread, not the main thread.
    fun onNetworkConnected() {
        resetTimer()
        scheduleNetworkTimerTask(object : TimerTask() {
            override fun run() {
                nowChat.nowChatCallback.onNetworkConnected(getNetworkTimer())
            }
        }, NETWORK_CHANGE_DELAY)
    }

    // The activity is held by the task until it runs or its timer is cancelled.
    fun onNetworkDisconnected(activity: AppCompatActivity) {
        resetTimer()
        scheduleNetworkTimerTask(object : TimerTask() {
            override fun run() {
                nowChat.nowChatCallback.onNetworkDisconnected(getNetworkTimer(), activity)
            }
        }, NETWORK_CHANGE_DELAY)
    }

    override fun onReadyForSpeech() {
        NowChatLog.d("${getTAG()}: onReadyForSpeech()")
    }

    fun onRecordAudioPermissionGranted() {
        collectVoice()
    }

    fun onScreenBackgrounded() {
        stopTextToSpeech()
    }

    // The skip text is used as both the display text and the value of the option.
    fun onSkipAnchoredButtonSelected(skipText: String) {
        uiInteractionHandler.handleSkipQuestion(
            listPickerRepo.getMessageId(),
            Option(skipText, skipText)
        )
        pickerAnchoredButtonsVisibilityLiveData.postValue(emptyList())
        listPickerRepo.clear()
    }

    // Clears topic suggestions and stops readout before handing the selection to
    // uiInteractionHandler.
    fun <T> onSuggestionTopicSelected(messageId: String, data: T) {
        NowChatLog.e("ChatTest: onSuggestionTopicSelected")
        clearTopicSuggestions()
        stopTextToSpeech()
        uiInteractionHandler.handle(messageId, data)
    }

    // Takes the first Link entry whose label equals menuTitle exactly. Returns true only when a
    // URL was found and passed on. It returns false when there is no menu, no match or a null
    // value.
    fun openMenuLink(menuTitle: String): Boolean {
        val contactMenu = getMenuItemsLiveData().value?.brandingSettings?.contactMenuSettings?.contactMenu
        if (contactMenu != null) {
            val item = contactMenu.firstOrNull {
                it.type == ContactType.Link && it.label.equals(menuTitle)
            }
            if (item != null) {
                val url = item.value
                if (url != null) {
                    contactSupportManager.openUrl(url)
                    return true
                }
                NowChatLog.e("${getTAG()}: unable to open link, due to invalid url provided")
            }
            return false
        }
        return false
    }

    // Same lookup as openMenuLink, for Phone entries, calling the number when one is present.
    fun openPhone(menuTitle: String): Boolean {
        val contactMenu = getMenuItemsLiveData().value?.brandingSettings?.contactMenuSettings?.contactMenu
        if (contactMenu != null) {
            val item = contactMenu.firstOrNull {
                it.type == ContactType.Phone && it.label.equals(menuTitle)
            }
            if (item != null) {
                val number = item.value
                if (number != null) {
                    contactSupportManager.callSupport(number)
                    return true
                }
                NowChatLog.e("${getTAG()}: unable to call support, no number available")
            }
            return false
        }
        return false
    }

    // The UI observes this to learn when to show the system permission request.
    fun permissionsRequested(): r<Array<String>> = requestVoicePermissions.N()

    // Shows the LLM answer notice when NASS LLM mode is on or the session's model is LLM.
    // Otherwise it returns an empty value.
    fun provideNoticeText(): StringValue {
        return if (isNassLlmModeEnabled() || (getSessionModelType() == ModelType.LLM)) {
            StringValue.StringResource(R.string.llm_answer_notice)
        } else {
            StringValue.Empty
        }
    }

    fun provideProgressBarView(context: Context): View? {
        return nowChat.nowChatCallback.provideProgressView(context)
    }

    /**
     * Refreshes the attachment indicator for the current chat state.
     */
    fun requestAttachmentIndicatorState() {
        localChatState?.let { showAttachmentIndicatorIfEnabled(it) }
    }

    // Cancels the old timer, dropping any pending task, and creates a new one so later tasks can
    // still be scheduled.
    fun resetTimer() {
        networkTimer.cancel()
        networkTimer = Timer()
    }

    fun scheduleNetworkTimerTask(timerTask: TimerTask, delay: Long) {
        networkTimer.schedule(timerTask, delay)
    }

    // The local reset runs first: set the id, clear the queue, repository, search and streaming
    // state, and reset agent, web-search and DocQnA state. A null or empty id then goes through
    // the new-conversation path, unsubscribe, establish(true, true) and subscribe to AMB, while
    // any other id only calls establish(true). Messages are synced after either path. Success
    // refreshes the unread count.
    fun selectConversation(conversationId: String?) {
        // null or "" give true, and "abc" gives false.
        val currentConversationIdEmpty = (conversationId?.isEmpty() != false)
        val switchConversation = ix.b.F {
            sessionContextDao.applyUpdate {
                currentConversationId = conversationId
            }
            viewModelDelayQueue.reset()
            chatRepo.deleteEverything()
            chatAgentStateRepository.updateState(ChatAgentState.VirtualAgentState)
            searchResultRepo.get().clear()
            streamingMessageRepo.get().reset()
            webSearchStateRepo.updateState(getWebSearchInitialState())
            docQnaStateRepo.updateState(getDocQnAInitialState())
        }
            .h(
                if (currentConversationIdEmpty) {
                    chatService.unsubscribeFromChannel()
                        .h(chatService.establishUserSession(true, true))
                        .h(chatService.subscribeToAMB())
                } else chatService.establishUserSession(true)
            )
            .h(chatService.syncMessages())
            .a0(gy.a_2.b())
        ay.f_2.d(
            switchConversation,
            { e: Throwable -> NowChatLog.e("Error selecting conversation", e) },
            {
                NowChatLog.d("Conversation switched to $conversationId")
                getUnreadMessageCountToMac()
            }
        ).into(compositeDisposable)
    }

    fun sendEmail(menuTitle: String): Boolean {
        val contactMenu = getMenuItemsLiveData().value?.brandingSettings?.contactMenuSettings?.contactMenu
        if (contactMenu != null) {
            val item = contactMenu.firstOrNull {
                it.type == ContactType.Email && it.label.equals(menuTitle)
            }
            if (item != null) {
                val address = item.value
                if (address != null) {
                    contactSupportManager.sendEmailToSupport(address)
                    return true
                }
                NowChatLog.e("${getTAG()}: unable to email support, no email address available")
            }
            return false
        }
        return false
    }

    // Passes each audio level from the recognizer to the UI as AmplitudeChange.
    override fun setAmplitude(rmsdB: Float) {
        uiState.onNext(VoiceViewState.AmplitudeChange(rmsdB))
    }

    fun setCurrentChatStateObserver(currentChatStateObserver: Observer<ChatState>) {
        this.currentChatStateObserver = currentChatStateObserver
    }

    fun setCurrentConversationTitle(label: String?) {
        currentConversationLabel = label
    }

    fun setCurrentTTSReadout(currentTTSReadout: List<String>) {
        this.currentTTSReadout = currentTTSReadout
    }

    fun setEnableActivityMenu(enableActivityMenu: Boolean) {
        this.enableActivityMenu = enableActivityMenu
    }

    fun setForceNewConversation(isForceNewConversation: Boolean) {
        this.isForceNewConversation = isForceNewConversation
    }

    fun setForceNewConversationFlag(value: Boolean) {
        this.isForceNewConversation = value
    }

    // The next chat-state emission overwrites whatever is set here.
    fun setLocalChatState(localChatState: ChatState?) {
        this.localChatState = localChatState
    }

    fun setMostRecentMessageObserver(mostRecentMessageObserver: Observer<ConversationItem>) {
        this.mostRecentMessageObserver = mostRecentMessageObserver
    }

    fun setNetworkTimer(networkTimer: Timer) {
        this.networkTimer = networkTimer
    }

    fun setRecognitionListener(recognitionListener: VoiceRecognitionListener?) {
        this.recognitionListener = recognitionListener
    }

    // The previous recognizer is replaced without being cancelled or destroyed.
    fun setSpeechRecognizer(speechRecognizer: SpeechRecognizer) {
        this.speechRecognizer = speechRecognizer
    }

    // postValue, so it may be called from any thread.
    fun setToolbarTitle(title: String) {
        _toolbarTitle.postValue(title)
    }

    // Partial recognised text goes to the UI as PartialTextReady, separate from the final
    // TextReady.
    override fun setTranslatedText(translated: String) {
        NowChatLog.d("${getTAG()} translated")
        uiState.onNext(VoiceViewState.PartialTextReady(translated))
    }

    fun shouldHideInputModeChangedButton(): Boolean {
        return localChatState == ChatState.LIVE_AGENT_CHAT
    }

    // Removes the LLM typing indicator before showing the sheet.
    fun showBottomSheet(fragment: Fragment) {
        NowChatLog.d("${getTAG()}: Show Bottom sheet")
        viewModelDelayQueue.removeLlmTypingIndicator()
        _bottomSheetFragmentLiveData.postValue(fragment)
    }

    // Passing null takes the new-conversation path in selectConversation.
    fun startNewConversationNASS() {
        selectConversation(null)
    }

    fun trackEvent(event: TrackEvent, properties: Map<TrackPropertyKeys, Any>? = null) {
        nowChat.nowChatCallback.trackAnalyticsEvent(event, properties)
    }

    // Pass true after a data-download attempt so a second missing-data result does not prompt
    // again.
    fun ttsDataAvailable(attemptedDownloadAlready: Boolean = false) {
        initializeTTS(attemptedDownloadAlready)
    }

    fun uiStateChanged(): r<VoiceViewState> = uiState.N()

    // Frees the recognizer and listener once the voice view is gone. collectVoice builds new ones
    // next time.
    fun voiceInputWasHidden() {
        destroyRecognitionListener()
        destroySpeechRecognizer()
    }

    // Menu state for contacting a live agent. Enabled carries the parenthesised secondary text as
    // its title, and every Disabled value built in this class has a null title.
    sealed class LiveAgentChatState {
        abstract val title: String?
        abstract val contactMenuSettings: ContactMenuSettings?

        data class Disabled(
            override val title: String?,
            override val contactMenuSettings: ContactMenuSettings?
        ) : LiveAgentChatState()

        data class Enabled(
            override val title: String?,
            override val contactMenuSettings: ContactMenuSettings?
        ) : LiveAgentChatState()
    }
}
