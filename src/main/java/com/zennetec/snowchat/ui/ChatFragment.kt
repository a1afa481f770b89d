/*
 * Hosts a chat conversation: a bottom-anchored message list, a topic suggestion list, an anchored
 * text/voice input with a new-conversation button, status banners and progress views, all fed by
 * an activity-scoped ChatAndroidViewModel. Dagger fills the injected fields in onAttach,
 * onCreateView themes the inflated layout, and onActivityCreated restores saved flags, fetches the
 * view model and runs the setup methods that wire LiveData observers and Rx subscriptions. View
 * model state flows into adapters and views, while typed, spoken and picked input flows back
 * through uiInteractionHandler and view model calls. The flags lockedToBottom,
 * showNewMessageIndicatorOnLoad and previousMessageId are shared by the scroll listeners, list
 * observer and input handlers, and the first two survive recreation through the saved-state
 * bundle. Rx subscriptions live in compositeDisposable, which is cleared with the view and
 * disposed with the fragment.
 */
package com.zennetec.snowchat.ui

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.permission.PermissionDelegate
import app.permission.PermissionFacade

import com.zennetec.snowchat.R
import com.zennetec.snowchat.network.ChatState
import com.zennetec.snowchat.network.DynamicTranslationState
import com.zennetec.snowchat.network.NetworkConnectionState
import com.zennetec.snowchat.network.SessionContext
import com.zennetec.snowchat.network.SyncState
import com.zennetec.snowchat.network.ThemingManager
import com.zennetec.snowchat.ui.controls.AnchoredButtonControl
import com.zennetec.snowchat.ui.controls.AnchoredTextInputControl
import com.zennetec.snowchat.ui.models.InlineViewModel
import com.zennetec.snowchat.ui.models.Option
import com.zennetec.snowchat.utilities.dp
import com.zennetec.voice.ui.SineVisualizerView
import com.zennetec.snowchat.viewmodel.ChatAndroidViewModel

import dagger.android.support.AndroidSupportInjection

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject


import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements EasyPermissions.RationaleCallbacks so that a declined rationale can return the input
 * to text mode.
 */
class ChatFragment : Fragment(), EasyPermissions.RationaleCallbacks {

    companion object {
        fun newInstance(): ChatFragment {
            return ChatFragment()
        }
    }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var adapter: ConversationAdapter
    /**
     * Used as the ViewModel store owner, so the view model is shared with the activity and
     * outlives this fragment; updateNetworkConnectedListener also casts it to AppCompatActivity.
     */
    @Inject lateinit var fragmentActivity: FragmentActivity
    @Inject lateinit var textInputControl: AnchoredTextInputControl
    @Inject lateinit var anchoredButtonControl: AnchoredButtonControl
    @Inject lateinit var themingManager: ThemingManager
    @Inject lateinit var suggestionsAdapter: InlineTopicPickerListAdapter
    @Inject lateinit var newMessagesViewController: NewMessagesViewController
    @Inject lateinit var permissionHelper: PermissionDelegate
    @Inject lateinit var uiInteractionHandler: UIInteractionHandler

    private val TAG = "ChatFragment"
    private val LOCKED_TO_BOTTOM_KEY = "lockedToBottom"
    private val SHOW_NEW_MESSAGES_INDICATOR_ON_LOAD = "showNewMessagesViewOnLoad"
    /**
     * Reverse layout puts adapter position 0 at the bottom, so the newest item is index 0 and
     * "scroll to bottom" means scrolling to position 0.
     */
    private val layoutManager = LinearLayoutManager(
        context, LinearLayoutManager.VERTICAL, true)

    /**
     * True while new or changed items should auto-scroll the list to the bottom; a drag clears it
     * and coming to rest at the bottom sets it again.
     */
    private var lockedToBottom = true
    /**
     * Set once the new-messages indicator has been shown while the user is scrolled away; saved so
     * a recreated fragment keeps showing it.
     */
    private var showNewMessageIndicatorOnLoad = false
    /**
     * Message id of the newest list item seen so far; it is the id that typed and picked replies
     * are sent against.
     */
    private var previousMessageId: String? = null
    /**
     * clear() in onDestroyView keeps this container usable for the next view, while dispose() in
     * onDestroy makes it dispose anything added later.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Non-null only while an upload dialog is showing; handleSessionContextUpdate replaces or
     * dismisses it.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * One-shot observer tied to the latest submitList call; updateList unregisters any earlier one
     * before registering a new one.
     */
    private var announcementObserver: RecyclerView.AdapterDataObserver? = null

    private lateinit var chatAndroidViewModel: ChatAndroidViewModel


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs on attach so the injected fields are set before onCreateView uses
        // themingManager.
        AndroidSupportInjection.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subscriptions touch the fragment's views, so they are dropped when the view goes while
        // the container stays reusable.
        compositeDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    override fun
        onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Replaces the injected permissionHelper with a delegate built on this fragment's context.
        permissionHelper = PermissionDelegate(
            PermissionFacade(this.requireContext()))
        // Without a saved bundle the field defaults apply: locked to the bottom and no pending
        // indicator.
        if (savedInstanceState != null) {
            lockedToBottom = savedInstanceState.getBoolean(LOCKED_TO_BOTTOM_KEY)
        }

        if (savedInstanceState != null) {
            showNewMessageIndicatorOnLoad = savedInstanceState.getBoolean(SHOW_NEW_MESSAGES_INDICATOR_ON_LOAD)
        }

        // Scoped to fragmentActivity rather than this fragment, so the same instance and its
        // LiveData survive fragment recreation.
        chatAndroidViewModel = ViewModelProviders.of(fragmentActivity, viewModelFactory)
            .get(ChatAndroidViewModel::class.java)

        // Tapping the new-messages button scrolls to the newest item.
        newMessagesViewController.configure(newMessagesButton) { scrollToBottom() }

        banners.dynamic_translation_error_banner_close_button.setOnClickListener {
            banners.dynamic_translation_error_banner_layout.visibility = View.GONE
        }

        // The list and its adapter are wired before the observers that feed them; the view model
        // must already be assigned, since every setup method uses it.
        setupList()
        setupLiveDataObservers()
        setupAnchoredControl()
        setupSuggestionList()
        setupProgressBar()
        setupPermissionListeners()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(LOCKED_TO_BOTTOM_KEY, lockedToBottom)
        // The indicator flag is saved only if the list is not at the bottom: e.g. the indicator
        // was shown but the user has since reached the bottom, so false is stored.
        outState.putBoolean(SHOW_NEW_MESSAGES_INDICATOR_ON_LOAD, showNewMessageIndicatorOnLoad && !isScrolledToBottom())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.mic.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            view.sineVisualizerView.micHeightDp = view.mic.measuredHeight.dp
            view.sineVisualizerView.micWidthDp = view.mic.measuredWidth.dp
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_chat, container, false)
        // Theming is applied through the View extension properties below, because requireView() is
        // not yet usable inside onCreateView.
        themingManager.themeBackground(rootView, ThemingManager.Companion.ViewBackgroundTheme.STANDARD)
        themingManager.themeNetworkStatusBanner(rootView.banners.network_status_banner)
        themingManager.themeButton(rootView.newMessagesButton)
        return rootView
    }

    /**
     * Request codes that route TTS activity results back into onActivityResult; they must differ
     * from each other.
     */
    val TTS_AVAILABLE_REQUEST_CODE = 709
    val TTS_DOWNLOAD_REQUEST_CODE = 711

    /**
     * TTS flow: a PromptForTTSData event starts the check activity with 709; if voice data passes,
     * the view model is told directly, otherwise the install activity starts with 711, and its
     * return with any result code reports the data as available with true.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            TTS_AVAILABLE_REQUEST_CODE -> {
                when(resultCode) {
                    TextToSpeech.Engine.CHECK_VOICE_DATA_PASS -> {
                        Log.d(TAG, "User has TTS data available")
                        chatAndroidViewModel.ttsDataAvailable()
                    }
                    else -> {
                        Log.d(TAG, "Need to install tts data")
                        val installIntent = Intent()
                        installIntent.action = TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA
                        startActivityForResult(installIntent, TTS_DOWNLOAD_REQUEST_CODE)
                    }
                }
            }
            TTS_DOWNLOAD_REQUEST_CODE -> {
                chatAndroidViewModel.ttsDataAvailable(true)
            }
            else -> {
                Log.e(TAG, "Unhandled activity request code")
            }
        }
    }

    private fun setupPermissionListeners() {
        // Each emission of requested permissions launches a runtime permission request.
        compositeDisposable.add(
            chatAndroidViewModel.permissionsRequested()
                .subscribeBy(
                    onError = {
                        Log.e(TAG, "Failed to request permissions")
                    },
                    onNext = {
                        requestPermissions(it)
                    })
        )
    }

    private fun requestPermissions(permissions: Array<String>) {
        // Passes the voice-input rationale string with the requested permissions;
        // onRequestPermissionsResult does not check the request code.
        permissionHelper.requestFromFragment(this,
            getString(com.zennetec.snowchat.R.string.voice_input_permissions), permissions, 638)
    }

    override fun onRationaleDenied(requestCode: Int) {
        // Clicking the input mode button toggles the control out of voice mode.
        changeInputModeButton.performClick() // performClick to reset back to text mode
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.d(TAG, "onRequestPermissionsResult: ")
        // Any single granted entry counts: e.g. two permissions requested and one granted still
        // starts voice collection, while an empty result array (a cancelled request) falls back to
        // text mode.
        if (grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
            collectVoice()
        } else {
            changeInputModeButton.performClick() // performClick to reset back to text mode
        }
    }

    private fun collectVoice() {
        chatAndroidViewModel.onRecordAudioPermissionGranted()
    }

    private fun setupSuggestionList() {
        suggestionsRecyclerView.adapter = suggestionsAdapter
        suggestionsRecyclerView.layoutManager = LinearLayoutManager(activity)

        val dividerItemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        ContextCompat.getDrawable(requireContext(), R.drawable.topic_separator)?.let {
            dividerItemDecoration.setDrawable(it)
        }
        suggestionsRecyclerView.addItemDecoration(dividerItemDecoration)

        // Starts empty; topicsLiveData replaces the items as suggestions arrive.
        suggestionsAdapter.items = mutableListOf()
        // A picked topic clears the input and suggestions, then is sent as an Option against
        // previousMessageId, using "" when no message has been seen or the topic has no name.
        suggestionsAdapter.topicSelectedListener = { topic ->
            textInputControl.clear()
            chatAndroidViewModel.clearTopicSuggestions()
            uiInteractionHandler.handle(previousMessageId ?: "", Option(topic.topicName ?: "", topic.topicId))
        }
    }

    private fun setupAnchoredControl() {
        anchoredControlContainer.apply {
            // Results from the text control reach handleInputTextChange with the DEFAULT input
            // status.
            val textInputSubscription = textInputControl.configure(this).subscribeBy(
                onError = { Log.e(TAG, "failed to get result from text input control", it) },
                onNext = { handleInputTextChange(it) })

            // DEFAULT hides the voice views; VOICE shows them and starts listening right away; any
            // other status is ignored.
            val micClicksSubscription = textInputControl.inputModeChanged
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    Log.e(TAG, "Error receiving mic/keyboard button clicks", it)
                }, onNext = {
                    if (it == AnchoredTextInputControl.TextInputStatus.DEFAULT) {
                        hideVoiceInput()
                    } else if (it == AnchoredTextInputControl.TextInputStatus.VOICE){
                        showVoiceInput(true)
                    }
                })

            // Both subscriptions are cleared with the view in onDestroyView.
            compositeDisposable.addAll(textInputSubscription, micClicksSubscription)

            // Any emission from the button's LiveData starts a new conversation; the emitted value
            // is ignored, and the observer stops with the view lifecycle.
            anchoredButtonControl.configure(
                this,
                getString(R.string.start_new_conversation)
            ).observe(
                viewLifecycleOwner,
                Observer {
                    uiInteractionHandler.newConversation()
                }
            )
        }
    }

    /**
     * inputStatus is DEFAULT for typed input and VOICE when called from a TextReady voice event;
     * empty text is ignored entirely.
     */
    private fun handleInputTextChange(inputControlResult: AnchoredTextInputControl.TextInputControlResult, inputStatus: AnchoredTextInputControl.TextInputStatus = AnchoredTextInputControl.TextInputStatus.DEFAULT) {
        val text = inputControlResult.text
        Log.e(TAG, "Text: $text; Submitted: ${if (inputControlResult.submitted) "Yes" else "No"}")
        if (text.isNotEmpty()) {
            if (inputControlResult.submitted) {
                textInputControl.clear()
                chatAndroidViewModel.clearTopicSuggestions()
                // A submitted message is sent only once a message id is known; before that the
                // input is cleared and suggestions dropped, but nothing is sent.
                previousMessageId?.let {
                    uiInteractionHandler.handleTextInput(it, text, inputStatus)
                }
            } else if (inputControlResult.isSearching && inputControlResult.text.isNotEmpty()){
                chatAndroidViewModel.fetchTopicSuggestions(inputControlResult.text)
            }
        }
    }

    private fun setupList() {
        recyclerView.adapter = adapter
        // Item animation length comes from an integer resource, converted to Long.
        recyclerView.itemAnimator = ChatItemAnimator(resources.getInteger(R.integer.animation_duration).toLong())
        recyclerView.layoutManager = layoutManager

        // Any insertion or change while locked scrolls to the newest item, so the view stays
        // pinned as messages arrive or update.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            private fun doScrollToBottom() {
                if (lockedToBottom) {
                    scrollToBottom()
                }
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                doScrollToBottom()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                doScrollToBottom()
            }
        })

        // A drag unlocks auto-scroll; only coming to rest at the bottom relocks it and clears the
        // indicator. Settling is ignored, so a fling stays unlocked until it stops.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (isScrolledToBottom()) {
                            lockedToBottom = true
                            showNewMessageIndicatorOnLoad = false
                            newMessagesViewController.hide()
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        lockedToBottom = false
                    }
                }
            }
        })

        // fetchConversationHistory is passed as the callback BoundaryScrollListener invokes.
        recyclerView.addOnScrollListener(BoundaryScrollListener(layoutManager, ::fetchConversationHistory))
    }

    /**
     * Fetches only when a session state exists and history sync is NOT_COMPLETE; a null state or
     * any other sync state does nothing, so later callbacks after sync completes do not refetch.
     */
    private fun fetchConversationHistory() {
        chatAndroidViewModel.sessionStateLiveData.value?.let {
            when (it.historySyncState) {
                SyncState.NOT_COMPLETE -> {
                    chatAndroidViewModel.fetchConversationHistory()
                }
                else -> {
                }
            }
        }
    }

    private fun setupProgressBar() {
        // The view model may supply its own progress view; when it returns null, an indeterminate
        // ProgressBar is used.
        val progressView = chatAndroidViewModel.provideProgressBarView(requireContext())
            ?: ProgressBar(requireContext()).apply {
                isIndeterminate = true
            }
        progressBarContainer.addView(progressView)
    }

    @SuppressLint("SetTextI18n")
    private fun setupLiveDataObservers() {
        chatAndroidViewModel.sessionStateLiveData.observe(
            viewLifecycleOwner,
            Observer { sessionContext ->
                handleSessionContextUpdate(sessionContext)
            }
        )

        chatAndroidViewModel.viewModelListLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // After each list update, the first (newest) item is checked for the new-messages
                // indicator; a null or empty list leaves the indicator as it is.
                updateList(it)
                it?.firstOrNull()?.let {
                    showNewMessageIndicator(it)
                }
            }
        )

        chatAndroidViewModel.textInputVisibilityLiveData.observe(
            viewLifecycleOwner,
            Observer {
                textInputControl.updateTextInputVisibility(it)
            }
        )

        chatAndroidViewModel.newConversationVisibilityLiveData.observe(
            viewLifecycleOwner,
            Observer {
                anchoredButtonControl.updateVisibility(it)
            }
        )

        chatAndroidViewModel.topicsLiveData.observe(
            viewLifecycleOwner,
            Observer {
                suggestionsAdapter.items = it
            }
        )

        chatAndroidViewModel.progressBarVisibilityLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // The LiveData carries View visibility constants, applied as they are.
                progressBarContainer.visibility = it
            }
        )

        chatAndroidViewModel.blockingViewVisibilityLiveData.observe(
            viewLifecycleOwner,
            Observer {
                blockingView.visibility = it
            }
        )

        chatAndroidViewModel.bannerMessageLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // Text and visibility come together from one banner message object.
                banners.network_status_banner.text = it.text
                banners.network_status_banner.visibility = it.visibility
            }
        )

        chatAndroidViewModel.textMaskingVisibilityLiveData.observe(
            viewLifecycleOwner,
            Observer {
                textInputControl.updateTextMaskVisibility(it)
            }
        )

        // Voice UI events are moved to the main thread because every branch touches views.
        compositeDisposable.add(
            chatAndroidViewModel.uiStateChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = {
                        when (it) {
                            is VoiceViewState.AmplitudeChange -> {
                                // The reported rmsdB level drives the sine visualizer's amplitude.
                                sineVisualizerView.amplitude = it.rmsdB
                            }
                            is VoiceViewState.PartialTextReady -> {
                                // Partial recognition results are shown live in the voice prompt.
                                voice_input.text = it.text
                            }
                            is VoiceViewState.TextReady -> {
                                // Final text resets the prompt, goes through handleInputTextChange
                                // with VOICE status, and re-enables the mic that showVoiceInput
                                // disabled.
                                voice_input.text = getString(R.string.tap_to_speak)
                                handleInputTextChange(AnchoredTextInputControl.TextInputControlResult(it.text, true, false), AnchoredTextInputControl.TextInputStatus.VOICE)
                                mic.isClickable = true
                            }
                            is VoiceViewState.VoiceAllowed -> {
                                Log.d(TAG, "Voice allowed? : ${it.allowed}")
                                if (it.allowed) {
                                    Log.d(TAG, "Voice allowed? : ${it.allowed}")
                                    // The mode toggle button is shown only while voice input is
                                    // allowed.
                                    textInputControl.inputModeChangeButton.visibility = View.VISIBLE
                                } else {
                                    Log.d(TAG, "Voice allowed? : ${it.allowed}")
                                    textInputControl.inputModeChangeButton.visibility = View.GONE
                                }
                            }
                            is VoiceViewState.PromptForTTSData -> {
                                Log.d(TAG, "Prompting user to download missing TTS data")
                                // Starts the TTS data check that onActivityResult handles under
                                // TTS_AVAILABLE_REQUEST_CODE.
                                val ttsIntent = Intent()
                                ttsIntent.action = TextToSpeech.Engine.ACTION_CHECK_TTS_DATA;
                                startActivityForResult(ttsIntent, TTS_AVAILABLE_REQUEST_CODE)
                            }
                            is VoiceViewState.Hide -> {
                                // Hides the voice views, which also notifies the view model, then
                                // switches the control back to its inactive voice state.
                                hideVoiceInput()
                                textInputControl.showVoiceModeIsNotActive()
                            }
                            is VoiceViewState.ShowVoiceInputView -> {
                                // Shows the voice views without starting to listen, and only if
                                // they are not already visible.
                                if (voice_input.visibility != View.VISIBLE) {
                                    showVoiceInput(showListeningIndicator = false)
                                    textInputControl.showVoiceModeIsNotActive()
                                }
                            }
                            is VoiceViewState.Error -> {
                                // Clicking the mode button leaves voice mode; a toast is shown
                                // only for errors marked user-facing.
                                textInputControl.inputModeChangeButton.performClick()
                                if (it.userFacingErrorMessage) {
                                    Toast.makeText(context, it.errorMessage, Toast.LENGTH_LONG).show()
                                }
                            }
                        }
                    }
                )
        )

        mic.setOnClickListener {
            // Clears any earlier partial text before listening starts again.
            voice_input.text = ""
            chatAndroidViewModel.onMicButtonClicked()
        }
    }

    private fun showVoiceInput(showListeningIndicator: Boolean) {
        voice_input.visibility = View.VISIBLE
        mic.visibility = View.VISIBLE
        sineVisualizerView.visibility = View.VISIBLE
        // The mic stays unclickable until a TextReady event re-enables it.
        mic.isClickable = false
        if (showListeningIndicator) {
            chatAndroidViewModel.onMicButtonClicked() // We start listening when you change voice mode
        }
    }

    private fun hideVoiceInput() {
        voice_input.text = ""
        voice_input.visibility = View.GONE
        mic.visibility = View.GONE
        sineVisualizerView.visibility = View.GONE
        // The view model is told on every hide, including hides triggered by its own Hide event.
        chatAndroidViewModel.voiceInputWasHidden()
    }

    private fun handleSessionContextUpdate(sessionContext: SessionContext?) {
        // While an upload is in progress, each update dismisses any current dialog and shows a
        // fresh one, so at most one is referenced; otherwise the dialog is dismissed and cleared.
        // A null context counts as no upload.
        if (sessionContext?.isMediaUploadInProgress == true) {
            progressDialog?.dismiss()
            progressDialog = ProgressDialog(context).apply {
                setMessage(getString(R.string.uploading))
                isIndeterminate = true
                show()
            }
        } else {
            progressDialog?.dismiss()
            progressDialog = null
        }
        // Banner updates run after the dialog update; a null context is passed on and treated as
        // connected, with no translation message.
        updateNetworkConnectedListener(sessionContext)
        updateDynamicTranslationBanner(sessionContext)
    }

    private fun updateDynamicTranslationBanner(sessionContext: SessionContext?) {
        val dynamicTranslationMessage = sessionContext?.dynamicTranslationMessage ?: ""

        // Both translation banners are hidden first, so after each update at most one of them is
        // visible.
        banners.dynamic_translation_success_banner.visibility = View.GONE
        banners.dynamic_translation_error_banner_layout.visibility = View.GONE

        // Will not show any banners if there is one being shown at the top of the page
        if ((banners.network_status_banner.visibility != View.VISIBLE) &&
            dynamicTranslationMessage.isNotEmpty() && sessionContext?.currentChatState == ChatState.LIVE_AGENT_CHAT) {

            // ACTIVE shows the success banner and INACTIVE the error layout; any other state
            // leaves both hidden.
            if (sessionContext?.dynamicTranslationState == DynamicTranslationState.ACTIVE) {
                banners.dynamic_translation_success_banner.text = dynamicTranslationMessage
                banners.dynamic_translation_success_banner.visibility = View.VISIBLE
            } else if(sessionContext?.dynamicTranslationState == DynamicTranslationState.INACTIVE) {
                banners.dynamic_translation_error_banner.text = dynamicTranslationMessage
                banners.dynamic_translation_error_banner_layout.visibility = View.VISIBLE
            }
        }
    }

    private fun updateNetworkConnectedListener(sessionContext: SessionContext?) {
        // A missing state defaults to CONNECTED: e.g. a null session context reports connected,
        // and only a non-CONNECTED state reports disconnected.
        val networkDisconnected = NetworkConnectionState.CONNECTED != (sessionContext?.networkConnectionState ?: NetworkConnectionState.CONNECTED)
        if (networkDisconnected) {
            // The cast requires the host activity to be an AppCompatActivity, otherwise it throws
            // ClassCastException.
            chatAndroidViewModel.onNetworkDisconnected(fragmentActivity as AppCompatActivity)
        } else {
            chatAndroidViewModel.onNetworkConnected()
        }
    }

    private fun updateList(newData: List<InlineViewModel>?) {
        // Only the observer for the newest submission stays registered; an older one that never
        // saw an insertion is removed here.
        announcementObserver?.let { adapter.unregisterAdapterDataObserver(it) }
        val observer = object: RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Inline view models are in reverse order (newest first), so the newly
                //  inserted models are read from the last inserted position down.
                val isFirstItemVisible = layoutManager.findFirstVisibleItemPosition() == 0
                // Announces only when the user is viewing the newest item and the insertion starts
                // at 0: e.g. two items inserted at 0 are read as index 1, then 0, older first.
                if (isFirstItemVisible && positionStart == 0) {
                    for (index in (positionStart + itemCount - 1) downTo positionStart) {
                        newData?.getOrNull(index)?.let {
                            speakAccessibility(it)
                        }
                    }
                }
                // Unregisters after the first insertion callback, so each submitted list triggers
                // at most one round of announcements.
                adapter.unregisterAdapterDataObserver(this)
                announcementObserver = null
            }
        }
        announcementObserver = observer
        adapter.registerAdapterDataObserver(observer)
        adapter.submitList(newData)
    }

    private fun isScrolledToBottom(): Boolean {
        // Without a view this returns false; canScrollVertically(1) is false when no content lies
        // below, which with the reversed layout is the newest end.
        return view != null && !recyclerView.canScrollVertically(1)
    }

    /**
     * While locked, the newest id is only recorded. While unlocked, the first id ever seen or an
     * unchanged newest id is recorded silently unless the indicator is already pending; otherwise
     * the indicator shows: e.g. previous id "a" and newest "b" shows it.
     */
    private fun showNewMessageIndicator(inlineViewModel: InlineViewModel) {
        val messageId = inlineViewModel.id.messageId
        if (!lockedToBottom) {
            if (!showNewMessageIndicatorOnLoad && (previousMessageId == null || previousMessageId == messageId)) {
                previousMessageId = messageId
                return
            }
            newMessagesViewController.show()
            showNewMessageIndicatorOnLoad = true
        }
        previousMessageId = messageId
    }

    private fun speakAccessibility(inlineViewModel: InlineViewModel) {
        // Returns without announcing when the fragment has no context.
        val context = context ?: return

        val manager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        if (manager.isEnabled) {
            AccessibilityEvent.obtain().run {
                eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                className = ChatFragment::class.java.name
                packageName = context.packageName

                // Prefers the item's accessibility string and falls back to its string resource;
                // nothing is sent when both give an empty result.
                var accessibilityDescription = inlineViewModel.accessibilityString
                if (accessibilityDescription.isNullOrEmpty() && inlineViewModel.accessibilityStringRes != null) {
                    accessibilityDescription = context?.getString(inlineViewModel.accessibilityStringRes!!)
                }

                if (!accessibilityDescription.isNullOrEmpty()) {
                    text.add(accessibilityDescription)
                    manager.sendAccessibilityEvent(this)
                }
            }
        }
    }

    private fun scrollToBottom() {
        // Posting defers the scroll until after the pending layout pass, so newly inserted items
        // are laid out first.
        recyclerView?.post {
            Log.v("SCROLL", "To the bottom with ye!")
            when (layoutManager.findFirstCompletelyVisibleItemPosition()) {
                // If position 0 or 1 is the first fully visible item the list jumps; otherwise,
                // including -1 for none, it smooth-scrolls.
                0, 1 -> recyclerView?.scrollToPosition(0)
                else -> recyclerView?.smoothScrollToPosition(0)
            }
        }
    }
    override fun onRationaleAccepted(requestCode: Int) {
        // Do nothing here
    }

    // The views of fragment_chat, looked up in the fragment's view.
    private val recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
    /**
     * Each access runs findViewById on the current view, and requireView() throws when no view
     * exists.
     */
    private val suggestionsRecyclerView: RecyclerView get() = requireView().findViewById(R.id.suggestionssRecyclerView)
    private val anchoredControlContainer: android.widget.LinearLayout get() = requireView().findViewById(R.id.anchoredControlContainer)
    private val progressBarContainer: android.widget.FrameLayout get() = requireView().findViewById(R.id.progressBarContainer)
    private val blockingView: View get() = requireView().findViewById(R.id.blockingView)
    private val newMessagesButton: com.google.android.material.button.MaterialButton get() = requireView().newMessagesButton
    private val mic: android.widget.ImageView get() = requireView().mic
    private val sineVisualizerView: SineVisualizerView get() = requireView().sineVisualizerView
    private val voice_input: android.widget.TextView get() = requireView().findViewById(R.id.voice_input)
    private val changeInputModeButton: View get() = requireView().findViewById(R.id.changeInputModeButton)
    private val banners: View get() = requireView().banners
}

/**
 * These extensions work on any View, so onCreateView can use them on the inflated root before the
 * fragment's view is set.
 */
private val View.newMessagesButton: com.google.android.material.button.MaterialButton get() = findViewById(R.id.newMessagesButton)
private val View.mic: android.widget.ImageView get() = findViewById(R.id.mic)
private val View.sineVisualizerView: SineVisualizerView get() = findViewById(R.id.sineVisualizerView)
private val View.banners: View get() = findViewById(R.id.banners)
private val View.network_status_banner: android.widget.TextView get() = findViewById(R.id.network_status_banner)
private val View.dynamic_translation_success_banner: android.widget.TextView get() = findViewById(R.id.dynamic_translation_success_banner)
private val View.dynamic_translation_error_banner_layout: View get() = findViewById(R.id.dynamic_translation_error_banner_layout)
private val View.dynamic_translation_error_banner: android.widget.TextView get() = findViewById(R.id.dynamic_translation_error_banner)
private val View.dynamic_translation_error_banner_close_button: View get() = findViewById(R.id.dynamic_translation_error_banner_close_button)
