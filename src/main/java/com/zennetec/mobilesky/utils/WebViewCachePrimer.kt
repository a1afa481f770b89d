/*
 * Warms an authenticated WebView's cache once the homepage reports that loading is complete.
 * observeLoadingComplete watches a toggle state and calls primeWebViewCache each time it turns
 * true. Priming is skipped on Madrid release versions. Otherwise a view from the provider gets
 * JavaScript, DOM storage, database and app cache turned on, then loads a UrlModel, and success or
 * failure is only logged.
 */
package com.zennetec.mobilesky.utils

import android.annotation.SuppressLint
import android.webkit.WebViewClient

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.zennetec.mobilesky.ui.cabrillo.AuthenticatedWebView
import com.zennetec.mobilesky.ui.cabrillo.AuthenticatedWebViewProvider
import com.zennetec.mobilesky.ui.homepage.ToggleStateHolder
import com.zennetec.sdk.ReleaseVersion
import com.zennetec.sdk.rest.models.general.UrlModel

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import timber.log.Timber

class WebViewCachePrimer(
    private val authenticatedWebViewProvider: AuthenticatedWebViewProvider,
    private val apiVersion: ReleaseVersion,
    private val homepageLoadingCompleteTracker: ToggleStateHolder
) {

    fun observeLoadingComplete(lifecycleOwner: LifecycleOwner) {
        // LiveData ties this observer to lifecycleOwner's lifecycle, and every true emission
        // primes again.
        homepageLoadingCompleteTracker.toggleState.observe(lifecycleOwner, Observer { loadingComplete ->
            Timber.d("Loading complete: $loadingComplete")
            if (loadingComplete) {
                primeWebViewCache()
            }
        })
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun primeWebViewCache() {
        if (apiVersion.isMadrid) {
            Timber.d("Madrid instance - skipping priming webview cache")
            return
        }

        val view = authenticatedWebViewProvider.get()
        // Subscribing on the main thread runs the settings and load on the Android UI thread,
        // where WebView calls must happen.
        Completable.fromAction(PrimeWebViewAction(view))
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(LogPrimedAction, LogPrimeErrorAction)
    }

    private class PrimeWebViewAction(private val view: AuthenticatedWebView) : Action {
        override fun run() {
            val settings = view.settings
            settings.setJavaScriptEnabled(true)
            settings.setDomStorageEnabled(true)
            settings.setDatabaseEnabled(true)
            settings.setAppCacheEnabled(true)

            // A plain WebViewClient makes the view load navigations itself rather than passing the
            // URLs to another app.
            view.webViewClient = WebViewClient()
            view.loadUrlModel(UrlModel("mesp", true, true))
        }
    }

    private object LogPrimedAction : Action {
        override fun run() {
            Timber.d("Webview cache primed")
        }
    }

    /**
     * Supplying an error consumer means a failure in the action is logged here instead of reaching
     * RxJava's global error handler.
     */
    private object LogPrimeErrorAction : Consumer<Throwable> {
        override fun accept(e: Throwable?) {
            Timber.e(e, "Unable to prime webview cache!")
        }
    }
}
