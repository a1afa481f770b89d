/*
 * Dagger module that provides Firebase apps and services as singletons. The default app comes from
 * the bundled Firebase resources, or from two string resources when those are absent. The push app
 * is a separately named instance, and the @ServiceNow app is taken from the SDK.
 * provideFirebasePerformance asks for the unqualified FirebaseApp, so it always gets the default
 * app.
 */
package com.zennetec.mobilesky.di.providers

import android.app.Application
import android.text.TextUtils
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.FirebasePerformance
import com.zennetec.requestor.R
import com.zennetec.sdk.ServiceNowSdk
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class FirebaseModule {

    companion object {
        /**
         * Name under which the push app is registered, also used as the Dagger qualifier that
         * selects it.
         */
        const val PUSH_FIREBASE_APP = "push_firebase_app"
    }

    @Provides
    @Singleton
    fun provideFirebaseApp(application: Application): FirebaseApp {
        // fromResource yields null when the generated Firebase values are missing, so the fallback
        // sets only an application id and API key.
        val firebaseOptions = FirebaseOptions.fromResource(application)
            ?: FirebaseOptions.Builder()
                .setApplicationId(application.getString(R.string.firebase_perf_app_id))
                .setApiKey(application.getString(R.string.firebase_perf_api_key))
                .build()
        return FirebaseApp.initializeApp(application, firebaseOptions).apply {
            setDataCollectionDefaultEnabled(true)
        }
    }

    @Provides
    @Singleton
    fun provideFirebaseAnalytics(application: Application): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(application.applicationContext)

    @Provides
    @Singleton
    fun provideFirebasePerformance(firebaseApp: FirebaseApp): FirebasePerformance =
        firebaseApp[FirebasePerformance::class.java].apply {
            isPerformanceCollectionEnabled = true
        }

    @Provides
    @Singleton
    @ServiceNow
    fun provideServiceNowFirebaseApp(application: Application?, serviceNow: ServiceNowSdk): FirebaseApp =
        serviceNow.getFirebaseApp(application)

    @Provides
    @Singleton
    @Named(PUSH_FIREBASE_APP)
    fun providePushFirebaseApp(application: Application): FirebaseApp {
        var appId = application.getString(R.string.fcm_client_app_id)
        // An empty resource value is replaced with the literal "invalid", so the builder is never
        // handed an empty application id.
        if (TextUtils.isEmpty(appId)) {
            appId = "invalid"
        }
        val options = FirebaseOptions.Builder().setApplicationId(appId).build()
        return FirebaseApp.initializeApp(application, options, PUSH_FIREBASE_APP)
    }
}
