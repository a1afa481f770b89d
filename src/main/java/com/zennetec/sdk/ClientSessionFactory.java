/*
 * Dagger factory that builds a SnowChatController from eight providers. The constructor and create
 * only keep the providers. Get resolves seven of them and passes the eighth, the analytics tracker
 * provider, through unresolved. The controller therefore receives a Provider and can obtain the
 * tracker when it first needs it rather than at construction. newInstance is the plain constructor
 * call and can be used directly when all arguments are already at hand.
 */
package com.zennetec.sdk;

import android.content.Context;

import dagger.internal.Factory;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.auth.AuthManager;
import com.zennetec.sdk.network.TransactionSourceHelper;

import javax.inject.Provider;

import java.net.CookieManager;

public final class ClientSessionFactory implements Factory<SnowChatController> {
    /**
     * Supplies the SdkClient; SdkClient's own injector takes a Provider of SnowChatController in
     * turn, so these two types reach each other only through providers.
     */
    private final Provider<SdkClient> sdkClientProvider;

    private final Provider<Context> contextProvider;

    private final Provider<AuthManager> authManagerProvider;

    private final Provider<ServiceNowSdk> serviceNowSdkProvider;

    /**
     * Kept as a Provider and handed to the controller as is; this factory never calls get on it.
     */
    private final Provider<AppseeAnalyticsTracker> analyticsTrackerProvider;

    private final Provider<TransactionSourceHelper> transactionSourceHelperProvider;

    private final Provider<EventTracker> eventTrackerProvider;

    private final Provider<CookieManager> cookieManagerProvider;

    public ClientSessionFactory(
            Provider<SdkClient> sdkClientProvider,
            Provider<Context> contextProvider,
            Provider<AuthManager> authManagerProvider,
            Provider<ServiceNowSdk> serviceNowSdkProvider,
            Provider<AppseeAnalyticsTracker> analyticsTrackerProvider,
            Provider<TransactionSourceHelper> transactionSourceHelperProvider,
            Provider<EventTracker> eventTrackerProvider,
            Provider<CookieManager> cookieManagerProvider) {
        this.sdkClientProvider = sdkClientProvider;
        this.contextProvider = contextProvider;
        this.authManagerProvider = authManagerProvider;
        this.serviceNowSdkProvider = serviceNowSdkProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.transactionSourceHelperProvider = transactionSourceHelperProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.cookieManagerProvider = cookieManagerProvider;
    }

    /**
     * Equivalent to the constructor; all eight provider parameters keep the same order.
     */
    public static ClientSessionFactory create(
            Provider<SdkClient> sdkClientProvider,
            Provider<Context> contextProvider,
            Provider<AuthManager> authManagerProvider,
            Provider<ServiceNowSdk> serviceNowSdkProvider,
            Provider<AppseeAnalyticsTracker> analyticsTrackerProvider,
            Provider<TransactionSourceHelper> transactionSourceHelperProvider,
            Provider<EventTracker> eventTrackerProvider,
            Provider<CookieManager> cookieManagerProvider) {
        return new ClientSessionFactory(sdkClientProvider, contextProvider,
                authManagerProvider, serviceNowSdkProvider, analyticsTrackerProvider,
                transactionSourceHelperProvider, eventTrackerProvider,
                cookieManagerProvider);
    }

    /**
     * Builds a new controller on every call. The analytics tracker parameter is a Provider, unlike
     * the seven already-resolved values beside it.
     */
    public static SnowChatController newInstance(SdkClient sdkClient,
                                                 Context context, AuthManager authManager, ServiceNowSdk serviceNowSdk,
                                                 Provider<AppseeAnalyticsTracker> analyticsTracker,
                                                 TransactionSourceHelper transactionSourceHelper, EventTracker eventTracker,
                                                 CookieManager cookieManager) {
        return new SnowChatController(sdkClient, context, authManager, serviceNowSdk, analyticsTracker,
                transactionSourceHelper, eventTracker, cookieManager);
    }

    /**
     * Each call resolves the seven eager providers again and constructs a fresh controller, so two
     * calls to get yield two distinct controllers; this factory keeps no cache.
     */
    @Override
    public SnowChatController get() {
        return newInstance(sdkClientProvider.get(), contextProvider.get(),
                authManagerProvider.get(), serviceNowSdkProvider.get(), analyticsTrackerProvider,
                transactionSourceHelperProvider.get(), eventTrackerProvider.get(),cookieManagerProvider.get());
    }
}
