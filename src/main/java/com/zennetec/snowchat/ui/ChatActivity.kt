/*
 * Hosts the chat screen: onCreate checks SnowChat setup, injects dependencies, themes the status
 * bar, builds the app bar and adds a ChatFragment once. Two LiveData streams from
 * ChatAndroidViewModel drive the UI. Chat-state updates retitle the toolbar or show an error
 * dialog, and top-button updates rebuild the app bar and invalidate the options menu, whose
 * preparation reads the latest buttons. Menu taps go to UIInteractionHandler, confirmation dialogs
 * or the host callback. Activities launched for controllers park their result callbacks in the
 * view model by request code until onActivityResult removes and runs them.
 */
package com.zennetec.snowchat.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.zennetec.snowchat.R
import com.zennetec.snowchat.SnowChat
import com.zennetec.snowchat.network.ChatState
import com.zennetec.snowchat.network.ThemingManager
import com.zennetec.snowchat.network.TopButtons
import com.zennetec.snowchat.ui.models.ControlRequestCodes
import com.zennetec.snowchat.ui.views.ContactSupportDialogFragment
import com.zennetec.snowchat.ui.views.EndConversationWarningDialogFragment
import com.zennetec.snowchat.utilities.ImageLoader
import com.zennetec.snowchat.utilities.PicassoCircleTransform
import com.zennetec.snowchat.viewmodel.ChatAndroidViewModel

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.plugins.RxJavaPlugins

import javax.inject.Inject


class ChatActivity : AppCompatActivity(), HasAndroidInjector,
        ControlHelper, ThemeManagerProvider {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var uiInteractionHandler: UIInteractionHandler
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var snowChat: SnowChat
    @Inject
    lateinit var themingManager: ThemingManager
    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Assigned in onCreate before setupAppBar, which reads its LiveData; any earlier access throws
     * because the property is lateinit.
     */
    private lateinit var chatAndroidViewModel: ChatAndroidViewModel

    /**
     * Last chat state acted on; starts null so the first non-null update always runs, and the
     * conversation menu action reads it to choose between new and end.
     */
    private var currentChatState: ChatState? = null
    /**
     * clear() disposes what it holds but leaves the container usable for later adds, which
     * updateToolbar relies on.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Fails before injection or any layout work is attempted.
        if (!SnowChat.isInitialized()) {
            throw IllegalStateException("Snowchat must be initialized")
        }
        // default Rx error handler
        RxJavaPlugins.setErrorHandler { throwable ->
            Log.e("e", "Default Rx Error Handler logged exception", throwable)
        }

        // Injection comes before super.onCreate so fragments restored during super.onCreate can
        // already reach the injector through HasAndroidInjector.
        SnowChat.getInjector()?.inject(this)
        super.onCreate(savedInstanceState)
        // color the status bar
        themingManager.themeStatusBar(window)

        // The ViewModel outlives configuration changes, so pending callbacks in
        // startActivityRequestMap survive a rotation.
        chatAndroidViewModel = ViewModelProviders.of(this, viewModelFactory).get(ChatAndroidViewModel::class.java)
        setContentView(R.layout.activity_chat)

        val tag = "ChatActivity"

        // Must follow setContentView, because the toolbar getter looks the view up in the inflated
        // layout.
        setupAppBar()

        // add chat fragment to container if needed
        supportFragmentManager.findFragmentByTag(tag) ?: run {
            // After a recreation the fragment manager restores the fragment and finds it by tag,
            // so a second ChatFragment is not stacked.
            val chatFragment = ChatFragment.newInstance()
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fragment_holder, chatFragment, tag)
                commit()
            }
        }

        chatAndroidViewModel.currentChatStateLiveData.observe(this, Observer { chatState ->
            handleCurrentChatStateUpdate(chatState)
        })

        // invalidateOptionsMenu makes onPrepareOptionsMenu run again with the new top-button
        // value.
        chatAndroidViewModel.currentTopButtonsLiveData.observe(this, Observer {
            setupAppBar()
            invalidateOptionsMenu()
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    /**
     * Repeated values are ignored: two LIVE_AGENT_CHAT updates in a row return early on the
     * second, so the avatar subscription is not restarted. States other than LIVE_AGENT_CHAT and
     * NO_ACTIVE_CHAT leave the title as is.
     */
    private fun handleCurrentChatStateUpdate(chatState: ChatState?) {
        if (currentChatState == chatState) {
            return
        }

        currentChatState = chatState

        if (chatState == ChatState.LIVE_AGENT_CHAT || chatState == ChatState.NO_ACTIVE_CHAT) {
            updateToolbar(chatState)
        }

        if (chatState == ChatState.ERROR) {
            val errorDialogTag = "error_dialog"
            // An attached dialog with this tag, for example one restored after rotation, blocks a
            // duplicate; a fragment with the tag that is not a DialogFragment casts to null, so a
            // new dialog is still shown.
            supportFragmentManager.findFragmentByTag(errorDialogTag) as? DialogFragment
                    ?: ErrorDialogFragment().show(supportFragmentManager, errorDialogTag)

        }
    }

    /**
     * When no activity resolves the intent, the callback runs at once with RESULT_CANCELED and
     * null data, and nothing is stored. Otherwise the callback is stored by request code, and a
     * second request with the same code replaces the earlier callback.
     */
    override fun startActivityForController(
        intent: Intent,
        requestCode: Int,
        callback: (requestCode: Int, resultCode: Int, Intent?) -> Unit
    ) {
        // If there is no application to handle the intent
        if (intent.resolveActivity(packageManager) == null) {
            callback(requestCode, Activity.RESULT_CANCELED, null)
        } else {
            startActivityForResult(intent, requestCode)
            chatAndroidViewModel.startActivityRequestMap[requestCode] = callback
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.chat_activity_menu, menu)
        // Theming runs after inflation so the freshly inflated items take the toolbar theme.
        themingManager.themeToolbar(toolbar)
        return true
    }

    /**
     * Resolves the va_up_drawable attribute; returns null when it has no drawable, and the
     * TypedArray is recycled before returning.
     */
    private fun getUpDrawable(): Drawable? {
        val value = TypedValue()
        val attrs = intArrayOf(R.attr.va_up_drawable)
        val typedArray: TypedArray = obtainStyledAttributes(value.data, attrs)
        val upDrawable = typedArray.getDrawable(0)
        typedArray.recycle()
        return upDrawable
    }

    /**
     * Called from onCreate and on every top-button update. The up arrow is enabled only when
     * another activity sits below this one in the task. It ends by applying the current chat
     * state, which may still be null and then gives the virtual-agent look.
     */
    private fun setupAppBar() {
        setSupportActionBar(toolbar)
        if (!isTaskRoot) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        val upDrawable = getUpDrawable()
        // set up back drawable
        upDrawable?.let {
            supportActionBar?.setHomeAsUpIndicator(it)
        }
        supportActionBar?.setDisplayShowTitleEnabled(false)
        updateToolbar(chatAndroidViewModel.currentChatStateLiveData.value)
    }

    /**
     * A null URL leaves the logo untouched; otherwise a placeholder shows while the image loads,
     * clipped to a circle.
     */
    private fun loadImage(avatarUrl: String?) {
        avatarUrl?.let {
            imageLoader.loadImage(toolbar.logo_image_view, it, R.drawable.ic_image_black_128dp, PicassoCircleTransform())
            toolbar.logo_image_view.visibility = View.VISIBLE
        }
    }

    /**
     * Null and every state except LIVE_AGENT_CHAT show the virtual-agent title and hide the logo.
     */
    private fun updateToolbar(chatState: ChatState?) {
        toolbar.title_text_view.setTextColor(Color.WHITE)
        // set title to live agent if we are chatting with a live agent
        if (chatState == ChatState.LIVE_AGENT_CHAT) {
            toolbar.title_text_view.text = getString(R.string.live_agent)
            // Views are touched in loadImage, so results are observed on the main thread. The
            // subscription is held until the next live-agent toolbar update or onDestroy; a
            // virtual-agent update leaves it running.
            compositeDisposable.clear()
            val disposable = chatAndroidViewModel.liveAgentAvatar
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ avatarUrl -> loadImage(avatarUrl) },
                            { throwable -> Log.e(TAG, "Error loading live agent avatar", throwable) })
            compositeDisposable.add(disposable)
        } else {
            toolbar.title_text_view.text = getString(R.string.virtual_agent)
            toolbar.logo_image_view.visibility = View.GONE
        }
        invalidateOptionsMenu()
    }

    /**
     * Unhandled items return false so the framework can pass them on.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // if this is not the only activity on the stack
                if (!isTaskRoot) {
                    // The last entry in the fragment list is treated as the one on top; its own
                    // return value is ignored and true is returned.
                    val activeFragment = supportFragmentManager.fragments.lastOrNull()
                    // if the top fragment is not the chat fragment
                    if (activeFragment != null && activeFragment !is ChatFragment) {
                        activeFragment.onOptionsItemSelected(item)
                    } else {
                        // The host app is notified through onExit before the activity closes.
                        snowChat.snowChatCallback.onExit()
                        finish()
                    }
                    return true
                }
                return super.onOptionsItemSelected(item)
            }
            R.id.contact_support_menu_item -> {
                snowChat.snowChatCallback.trackAnalyticsEvent("Contact Support Tapped")
                ContactSupportDialogFragment().show(supportFragmentManager, "contact_support_fragment")
                return true
            }
            R.id.conversation_action_menu_item -> {
                // With no active chat a new one starts at once; in any other state, null included,
                // the user must confirm ending the conversation first.
                if (currentChatState == ChatState.NO_ACTIVE_CHAT) {
                    uiInteractionHandler.newConversation()
                    return true
                } else {
                    EndConversationWarningDialogFragment().show(supportFragmentManager, "end_conversation_fragment")
                    return true
                }
            }
            R.id.refresh_conversation_menu_item -> {
                uiInteractionHandler.refreshConversation()
                return true
            }
        }
        return false
    }

    /**
     * Without top buttons the item reads "Contact Agent" and is disabled.
     */
    private fun updateSupportMenuItem(menu: Menu, topButtons: TopButtons?) {
        val supportMenuItem = menu.findItem(R.id.contact_support_menu_item)
        val contactAgentButton = topButtons?.contactAgent
        supportMenuItem?.let {
            it.title = contactAgentButton?.displayText ?: "Contact Agent"
            it.isEnabled = contactAgentButton?.enabled ?: false
        }
    }

    private fun updateChatMenuItemEndConversation(menu: Menu, topButtons: TopButtons?) {
        val newConversationButton = topButtons?.newConversation
        val endChatMenuItem = menu.findItem(R.id.conversation_action_menu_item)
        endChatMenuItem?.let {
            it.title = newConversationButton?.displayText ?: "New Conversation"
            // A present button's enabled flag wins; with no button, the view model's
            // isConversationButtonEnd is used, and false if that is null too.
            it.isEnabled = newConversationButton?.enabled ?: chatAndroidViewModel.isConversationButtonEnd() ?: false
            val icon = ContextCompat.getDrawable(this, R.drawable.ic_new_chat_close)
            icon?. let {
                themingManager.themeToolbarButtonIcon(icon)
                endChatMenuItem.icon = icon
            }
            // Alpha 130 of 255 dims a disabled icon to about half opacity.
            endChatMenuItem.icon.alpha = if (endChatMenuItem.isEnabled) 255 else 130
        }
    }

    /**
     * true picks the new-chat icon, false the close icon.
     */
    private fun updateChatMenuItemStartNewConversation(menu: Menu, visibility: Boolean) {
        val endChatMenuItem = menu.findItem(R.id.conversation_action_menu_item)
        endChatMenuItem?.let {
            val icon = if (visibility) {
                ContextCompat.getDrawable(this, R.drawable.ic_new_chat)
            } else {
                ContextCompat.getDrawable(this, R.drawable.ic_new_chat_close)
            }
            icon?.let {
                themingManager.themeToolbarButtonIcon(it)
                endChatMenuItem.icon = it
            }
        }
    }

    /**
     * Runs after every invalidateOptionsMenu. Removing all observers this activity holds on the
     * visibility LiveData first keeps only one observer, bound to the current menu. LiveData sends
     * the latest value to the new observer once the activity is started, so the icon can replace
     * the one just set by updateChatMenuItemEndConversation.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        chatAndroidViewModel.currentTopButtonsLiveData.value.also {
            updateSupportMenuItem(menu, it)
            updateChatMenuItemEndConversation(menu, it)
        }
        chatAndroidViewModel.newConversationVisibilityLiveData.removeObservers(this)
        chatAndroidViewModel.newConversationVisibilityLiveData.observe(this, Observer {
            updateChatMenuItemStartNewConversation(menu, it)
        })
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // handle the response to the request to start the activity
        val responseCallback = chatAndroidViewModel.startActivityRequestMap.remove(requestCode)
        responseCallback?.invoke(requestCode, resultCode, data)

        // super is skipped when the result code matches one of the ControlRequestCodes values.
        if (!ControlRequestCodes.values().map(ControlRequestCodes::getValue).contains(resultCode)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        private const val TAG = "ChatActivity"
        private const val TOKEN_KEY = "token"

        @JvmStatic
        @SuppressLint("CheckResult")
        fun start(context: Context?) {
            context?.let {
                val intent = Intent(it, ChatActivity::class.java)
                it.startActivity(intent)
            }
        }
    }

    /**
     * Lets code that holds this activity as a ThemeManagerProvider reach the injected theming
     * manager.
     */
    override fun getThemeManager(): ThemingManager
        = themingManager

    // The views of activity_chat, looked up in the activity.
    private val toolbar: androidx.appcompat.widget.Toolbar get() = findViewById(R.id.toolbar)
}

/**
 * Each access runs a fresh findViewById under the receiver view; nothing is cached.
 */
private val View.logo_image_view: android.widget.ImageView get() = findViewById(R.id.logo_image_view)
private val View.title_text_view: android.widget.TextView get() = findViewById(R.id.title_text_view)
