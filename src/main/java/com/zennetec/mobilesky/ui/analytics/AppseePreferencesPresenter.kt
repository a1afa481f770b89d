/*
 * Decides, from the tracker's consent stream, whether to open the Appsee preferences screen, and
 * sends failures to an optional error listener. checkAndShowConsent subscribes on the io scheduler
 * and delivers results on the main thread to AppseeConsentCallback. Any stream error, or a null
 * tracker, goes through handleConsentError, which logs it, applies the tracker's initial consent
 * and forwards the error.
 */
package com.zennetec.mobilesky.ui.analytics

import android.content.Context
import com.zennetec.sdk.analytics.AnalyticsRepository
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker
import com.zennetec.sdk.utils.functions.ItemActionListener
import javax.inject.Provider

class AppseePreferencesPresenter(
    private val appseeTrackerProvider: Provider<AppseeAnalyticsTracker>
) {

    /**
     * Checks whether the analytics consent screen should be shown and opens it if so.
     */
    fun checkAndShowConsent(
        context: Context,
        appseeConsentCallback: ItemActionListener<Boolean>?,
        appseeConsentErrorCallback: ItemActionListener<Throwable>?) {

        val appsAnalyticsTracker = appseeTrackerProvider.get()
        // The null case still calls handleConsentError, where applyInitialConsent is skipped by
        // the safe call.
        if(appsAnalyticsTracker == null) {

            handleConsentError(
                appsAnalyticsTracker,
                Exception("Tracker is null in AppseePreferencesActivityPresenter"),
                appseeConsentErrorCallback
            )

            return
        }

        appsAnalyticsTracker.consentHelper.observeConsent()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                AppseeConsentCallback(appseeConsentCallback, context)
            ) { throwable: Throwable ->
                handleConsentError(
                    appsAnalyticsTracker,
                    throwable,
                    appseeConsentErrorCallback
                )
            }
    }

    private fun handleConsentError(
        appsAnalyticsTracker: AppseeAnalyticsTracker?,
        e: Throwable,
        callback: ItemActionListener<Throwable>?) {

        // A disabled-analytics error is logged at debug level only; any other error is logged as
        // an error.
        if (e is AnalyticsRepository.AnalyticsDisabledException) {
            timber.log.Timber.d(e.message)
        }
        else {
            timber.log.Timber.e(e)
        }

        appsAnalyticsTracker?.applyInitialConsent()
        callback?.accept(e)
    }

    /**
     * Passes no listeners, so all that remains is the screen launch on a true result.
     */
    fun showConsentDialog(context: Context) {
        checkAndShowConsent(context, null, null)
    }
}
