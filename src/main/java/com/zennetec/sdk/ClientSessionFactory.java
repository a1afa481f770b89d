package com.zennetec.sdk;

import android.content.Context;

import c.c.e_2;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.auth.AuthManager2;
import com.zennetec.sdk.network.TransactionSourceHelper;

import f.a.a;

import java.net.CookieManager;

/**
 * Holds one provider per dependency and builds a new SnowChatController on every get call; nothing
 * is cached here.
 */
public final class ClientSessionFactory implements e_2<SnowChatController> {
    /**
     * Providers are stored rather than values, so each get call reads them anew.
     */
    private final a<SdkClient> sdkClientProvider;

    private final a<Context> contextProvider;

    private final a<AuthManager2> authManagerProvider;

    private final a<ServiceNowSdk> serviceNowSdkProvider;

    private final a<AppseeAnalyticsTracker> analyticsTrackerProvider;

    private final a<TransactionSourceHelper> transactionSourceHelperProvider;

    private final a<EventTracker> eventTrackerProvider;

    private final a<CookieManager> cookieManagerProvider;

    /**
     * No provider is checked for null here; a null one fails only when get is called.
     */
    public ClientSessionFactory(
            a<SdkClient> sdkClientProvider,
            a<Context> contextProvider,
            a<AuthManager2> authManagerProvider,
            a<ServiceNowSdk> serviceNowSdkProvider,
            a<AppseeAnalyticsTracker> analyticsTrackerProvider,
            a<TransactionSourceHelper> transactionSourceHelperProvider,
            a<EventTracker> eventTrackerProvider,
            a<CookieManager> cookieManagerProvider) {
        this.sdkClientProvider = sdkClientProvider;
        this.contextProvider = contextProvider;
        this.authManagerProvider = authManagerProvider;
        this.serviceNowSdkProvider = serviceNowSdkProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.transactionSourceHelperProvider = transactionSourceHelperProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.cookieManagerProvider = cookieManagerProvider;
    }

    public static ClientSessionFactory create(
            a<SdkClient> sdkClientProvider,
            a<Context> contextProvider,
            a<AuthManager2> authManagerProvider,
            a<ServiceNowSdk> serviceNowSdkProvider,
            a<AppseeAnalyticsTracker> analyticsTrackerProvider,
            a<TransactionSourceHelper> transactionSourceHelperProvider,
            a<EventTracker> eventTrackerProvider,
            a<CookieManager> cookieManagerProvider) {
        return new ClientSessionFactory(sdkClientProvider, contextProvider,
                authManagerProvider, serviceNowSdkProvider, analyticsTrackerProvider,
                transactionSourceHelperProvider, eventTrackerProvider,
                cookieManagerProvider);
    }

    /**
     * Builds from already resolved values, except the analytics tracker, which stays a provider.
     */
    public static SnowChatController newInstance(SdkClient sdkClient,
                                                 Context context, AuthManager2 authManager, ServiceNowSdk serviceNowSdk,
                                                 a<AppseeAnalyticsTracker> analyticsTracker,
                                                 TransactionSourceHelper transactionSourceHelper, EventTracker eventTracker,
                                                 CookieManager cookieManager) {
        return new SnowChatController(sdkClient, context, authManager, serviceNowSdk, analyticsTracker,
                transactionSourceHelper, eventTracker, cookieManager);
    }

    @Override
    public SnowChatController get() {
        // Every dependency except the analytics tracker is resolved now, at call time; the tracker
        // provider is passed unresolved so SnowChatController decides when, or whether, to obtain
        // it.
        return newInstance(sdkClientProvider.get(), contextProvider.get(),
                authManagerProvider.get(), serviceNowSdkProvider.get(), analyticsTrackerProvider,
                transactionSourceHelperProvider.get(), eventTrackerProvider.get(),cookieManagerProvider.get());
    }
}
