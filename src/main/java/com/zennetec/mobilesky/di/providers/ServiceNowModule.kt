/*
 * Builds the single ServiceNowSdk. It initializes the SDK with a config object carrying the
 * default FirebaseApp and the crash reporter, then fetches the instance and attaches the event
 * tracker and response handler. The class and its provider are open, so a subclass can supply a
 * different SDK.
 */
package com.zennetec.mobilesky.di.providers

import android.content.Context
import com.google.firebase.FirebaseApp
import com.zennetec.mobilesky.CrashlyticsReporter
import com.zennetec.sdk.AnalyticsTracker
import com.zennetec.sdk.EventTracker
import com.zennetec.sdk.SdkConfigProvider
import com.zennetec.sdk.ServiceNowSdk
import com.zennetec.sdk.utils.CrashReporter
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
open class ServiceNowModule {

    @Singleton
    @Provides
    open fun provideServiceNow(
        context: Context,
        apiPerformanceTracker: EventTracker,
        debugDrawerTransactionHandler: AnalyticsTracker,
        defaultFirebaseApp: FirebaseApp,
        crashLogger: CrashlyticsReporter
    ): ServiceNowSdk {
        ServiceNowSdk.initialize(context, ServiceNowConfig(defaultFirebaseApp, crashLogger))
        return ServiceNowSdk.getInstance().apply {
            logger = apiPerformanceTracker
            setResponseHandler(debugDrawerTransactionHandler)
        }
    }

    /**
     * Answers the SDK's configuration queries with the two objects captured at construction.
     */
    private class ServiceNowConfig(
        private val firebaseApp: FirebaseApp,
        private val crashLogger: CrashlyticsReporter
    ) : SdkConfigProvider {

        override fun getFirebaseConfig(): FirebaseApp = firebaseApp

        override fun getCrashReporter(): CrashReporter = crashLogger
    }
}
