/*
 * Runs JavaScript in a WebView from the provider, and evaluates a stored block of environment
 * scripts once after each reset, before the scripts that follow. resetEnvironment must run first.
 * It stores the environment scripts and, on the main thread, destroys any previous WebView and
 * gets a new one. Until both the WebView and the scripts are set, evaluateJavascript returns an
 * error Single. Each script result comes back through ScriptResultCallback, which turns an empty
 * or "null" result into a ScriptExecutionException.
 */
package com.zennetec.sdk.scripts

import android.annotation.SuppressLint
import android.webkit.ValueCallback
import android.webkit.WebView
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import javax.inject.Provider
import timber.log.Timber

internal class JavascriptEvaluator(private val webViewProvider: Provider<WebView>) {

    /**
     * Stored by resetEnvironment; while it is null, every evaluateJavascript call fails.
     */
    private var environmentScripts: String? = null
    private var initialized = false  // Set once the environment scripts have been evaluated in the current webview
    /**
     * Assigned on the main thread by resetEnvironment, so it stays null until that action has run.
     */
    private var webView: WebView? = null
    private val lock = Any()  // Guards the one-time evaluation of the environment scripts

    @SuppressLint("SetJavaScriptEnabled")
    fun evaluateJavascript(script: String): Single<String> {

        // The fields are read into locals once, before the Single is built, so a later reset
        // doesn't change which WebView or scripts this call uses.
        val webViewLocal = webView
        val environmentScripts = environmentScripts

        if (webViewLocal == null) {
            return Single.error(Throwable("Evaluating script in an uninitialized webview"))
        }

        if (environmentScripts == null) {
            return Single.error(Throwable("Evaluating script when environment scripts are not set"))
        }

        // The environment scripts are handed to the WebView before the user script. Both calls run
        // on the main thread because of subscribeOn below.
        return Single.create<String> { emitter ->
            synchronized(lock) {
                if (!initialized) {
                    val webSettings = webViewLocal.settings
                    webSettings.javaScriptEnabled = true
                    webViewLocal.evaluateJavascript(environmentScripts, ValueCallback {
                        Timber.d("Webview ready for use")
                        // Set only in the callback, after the WebView has reported back from
                        // running the environment scripts.
                        initialized = true
                    })
                }
            }

            webViewLocal.evaluateJavascript(script, ScriptResultCallback(emitter))

        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The scripts are stored at once, but the WebView is swapped later on the main thread.
     * Clearing initialized makes the next evaluation rerun the environment scripts in the fresh
     * WebView. The outcome is only logged.
     */
    @SuppressLint("CheckResult")
    fun resetEnvironment(environmentScripts : String?) {
        this.environmentScripts = environmentScripts

        Completable.fromAction {
            this.webView?.destroy()
            this.webView = webViewProvider.get()
            initialized = false
        }.subscribeOn(AndroidSchedulers.mainThread()).subscribe(ResetCompleteAction, ResetErrorHandler)
    }

    /**
     * For example, a result of "null" (a JavaScript null or undefined) or an empty string gives a
     * ScriptExecutionException with errorCode General. Any other value, such as "42", is emitted
     * as it is.
     */
    private class ScriptResultCallback(private val emitter: SingleEmitter<String>) : ValueCallback<String> {
        override fun onReceiveValue(value: String?) {
            if (value.isNullOrEmpty() || value == "null") {
                emitter.tryOnError(ScriptExecutionException(ScriptError(message = "Invalid Result", error = "Result was $value", errorCode = ScriptErrorCode.General)))
            } else {
                if (!this.emitter.isDisposed) {
                    this.emitter.onSuccess(value)
                }
            }
        }
    }

    private object ResetCompleteAction : Action {
        override fun run() {
            Timber.i("Successfully reset js environment")
        }
    }

    private object ResetErrorHandler: Consumer<Throwable> {
        override fun accept(e: Throwable?) {
            Timber.e("Error resetting js environment")
        }
    }
}
