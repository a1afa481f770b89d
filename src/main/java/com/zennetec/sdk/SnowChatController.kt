/*
 * Wraps a SnowChat instance for the SDK. Construction registers the controller as an SDK listener
 * and initializes chat with an inner callback adapter that answers chat's queries from the
 * environment, auth manager, ServiceNowSdk and trackers. When chat reports invalid auth, the
 * adapter requests a new token and re-establishes the chat user session; network events go to the
 * optional listener. Every chat call is a safe call, so if SnowChat.initialize returns null the
 * controller does nothing with chat.
 */
package com.zennetec.sdk

import android.app.Application
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.auth.AuthManager
import com.zennetec.sdk.favorites.FavoriteAttribute
import com.zennetec.sdk.network.TransactionSourceHelper
import com.zennetec.snowchat.AuthToken
import com.zennetec.snowchat.SnowChat
import com.zennetec.snowchat.SnowChatCallback
import com.zennetec.snowchat.network.BrandingSettings
import com.zennetec.snowchat.network.StartSessionRequest
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.net.CookieManager
import java.util.Timer
import javax.net.SocketFactory

class SnowChatController(
    val environment: SdkClient,
    private val context: Context,
    val authenticationManager: AuthManager,
    val serviceNow: ServiceNowSdk,
    val appseeAnalyticsTracker: javax.inject.Provider<AppseeAnalyticsTracker>,
    val transactionSourceHelper: TransactionSourceHelper,
    val firebaseTracker: EventTracker,
    private val cookieManager: CookieManager
) : SdkListener {
    /**
     * Null while chat failed to initialize.
     */
    val startSessionRequest: StartSessionRequest?
        get() = chat?.startSessionRequest

    private var chat: SnowChat? = null

    private val chatCallback: ChatCallbackAdapter

    /**
     * chatCallback must be assigned before initChat, because initChat passes it to
     * SnowChat.initialize.
     */
    init {
        chatCallback = ChatCallbackAdapter()
        serviceNow.addListener(this)
        initChat()
    }

    private fun initChat() {
        chat = SnowChat.initialize(
            context.applicationContext as Application,
            environment.baseUrl,
            chatCallback,
            true
        )
            ?.apply {
                setCookieManager(this@SnowChatController.cookieManager)
            }
    }

    override fun clearSession() {}

    override fun onSessionExpired() {}

    override fun onResult(authorized: Boolean) {}

    /**
     * Any token store, whatever its arguments, logs the chat out.
     */
    override fun storeToken(token: String?, clearSession: Boolean) {
        chat?.logout()
    }

    fun setStartSessionInformation(startSessionInformationString: String) {
        chat?.setStartSessionInformation(startSessionInformationString)
    }

    /**
     * Read on each provideBrandingSettings call, so a later assignment is seen the next time chat
     * asks.
     */
    var brandingSettings: BrandingSettings? = null

    /**
     * Receives chat's network connect and disconnect events; while null, they are dropped.
     */
    var listener: NetworkStateListener? = null

    /**
     * Completion handler for establishUserSession; success needs no action.
     */
    private object NoOpAction : Action {
        override fun run() {

        }
    }

    private object LogErrorHandler : (Throwable) -> Unit {
        override fun invoke(t: Throwable) { timber.log.Timber.e(t) }
    }

    /**
     * Error handler used by establishUserSession.
     */
    private object LogErrorHandlerFallback : (Throwable) -> Unit {
        override fun invoke(t: Throwable) { timber.log.Timber.e(t) }
    }

    inner class ChatCallbackAdapter : SnowChatCallback {

        /**
         * Null when the auth manager has no access token.
         */
        override fun getToken(): AuthToken? {
            return authenticationManager.accessToken?.let { AuthToken(AuthToken.Type.ACCESS, it) }
        }

        private fun onTokenUpdate(token: String) { // this token is ignored
            establishUserSession(token)
        }

        private fun establishUserSession(token: String) {
            // The token is ignored
            chat?.establishUserSession()?.subscribe(NoOpAction, LogErrorHandlerFallback)
        }

        /**
         * Logs, then requests a new token; on success it calls establishUserSession, which ignores
         * the token, and errors at either step are only logged.
         */
        override fun authBecameInvalid() {
            timber.log.Timber.e("authBecameInvalid")
            environment.authManager.requestNewToken()
                .subscribe(Consumer(::onTokenUpdate), Consumer(LogErrorHandler))
        }

        override fun onNetworkConnected(timer: Timer) {
            listener?.onNetworkConnected(timer)
        }

        override fun onNetworkDisconnected(timer: Timer, activity: AppCompatActivity) {
            listener?.onNetworkDisconnected(timer, activity)
        }

        override fun onExit() {}

        override fun loadUri(uri: Uri, context: Context) {
            serviceNow.handleUri(uri, context)
        }

        override fun provideCustomContext(): Map<String, Any> = environment.sharedData

        override fun provideSocketFactory(): SocketFactory = serviceNow.socketFactory

        override fun provideProgressView(context: Context): View? =
            serviceNow.sessionListener?.provideProgressView(context)

        override fun provideBrandingSettings(): BrandingSettings? = brandingSettings

        override fun isPhotoCollectionBlocked(): Boolean = serviceNow.isPhotoBlocked

        override fun isGalleryCollectionBlocked(): Boolean = serviceNow.isGalleryBlocked

        override fun isFileCollectionBlocked(): Boolean = serviceNow.isFileUploadBlocked

        /**
         * The provider is queried for each event.
         */
        override fun trackAnalyticsEvent(event: String) {
            appseeAnalyticsTracker.get()?.trackEvent(event)
        }

        /**
         * Each attribute key is converted with enum valueOf, which throws IllegalArgumentException
         * for a key that does not exactly match a FavoriteAttribute constant name.
         */
        override fun startFirebaseTracing(name: String, attributes: Map<String, String>) {
            firebaseTracker.trackEvent(name,
                attributes.map { FavoriteAttribute.valueOf(it.key) to it.value }.toMap())
        }

        override fun stopFirebaseTracing(name: String) {
            firebaseTracker.clearEvents(name)
        }

        /**
         * A single header, built from the helper's current name and value on each call.
         */
        override fun provideCustomHttpHeaders(): Map<String, String> {
            return mapOf(transactionSourceHelper.sourceHeaderName to
                    transactionSourceHelper.sourceHeaderValue)
        }
    }
}
