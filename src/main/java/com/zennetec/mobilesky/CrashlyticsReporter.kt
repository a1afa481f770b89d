/*
 * Forwards the SDK's CrashReporter calls to Firebase Crashlytics: messages, custom keys, the user
 * id and exceptions each go to the matching Crashlytics call on its shared instance.
 */
package com.zennetec.mobilesky

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zennetec.sdk.utils.CrashReporter

public class CrashlyticsReporter : CrashReporter {

    override fun logInfo(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    override fun setCustomKey(key: String, value: String) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }

    override fun setUserId(identifier: String) {
        FirebaseCrashlytics.getInstance().setUserId(identifier)
    }

    /**
     * recordException stores the throwable as a non-fatal report, and the app keeps running.
     */
    override fun logError(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }
}
