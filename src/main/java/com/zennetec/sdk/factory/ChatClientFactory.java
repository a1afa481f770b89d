package com.zennetec.sdk.factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.auth.impersonation.ImpersonationTimeoutAlarm;

import javax.inject.Provider;

/**
 * Source for ImpersonationManager instances which defers injection of its own ImpersonationAnalytics instance.
 */
public final class ChatClientFactory implements Factory<ImpersonationManager> {
    private final Provider<RestClient> configProvider;

    private final Provider<Boolean> enabledProvider;

    private final Provider<ImpersonationTimeoutAlarm> authProvider;

    private final Provider<ImpersonationAnalytics> contextProvider;

    public ChatClientFactory(Provider<RestClient> configProvider,
                             Provider<Boolean> enabledProvider,
                             Provider<ImpersonationTimeoutAlarm> authProvider,
                             Provider<ImpersonationAnalytics> contextProvider) {
        this.configProvider = configProvider;
        this.enabledProvider = enabledProvider;
        this.authProvider = authProvider;
        this.contextProvider = contextProvider;
    }

    public static ChatClientFactory create(Provider<RestClient> configProvider,
                                           Provider<Boolean> enabledProvider,
                                           Provider<ImpersonationTimeoutAlarm> authProvider,
                                           Provider<ImpersonationAnalytics> contextProvider) {
        return new ChatClientFactory(configProvider, enabledProvider, authProvider, contextProvider);
    }

    /**
     * The analytics dependency arrives as a dagger.Lazy rather than as a resolved instance, so the manager
     * receives it in that form.
     */
    public static ImpersonationManager newInstance(RestClient restClient,
                                                   boolean enabled,
                                                   ImpersonationTimeoutAlarm timeoutAlarm,
                                                   dagger.Lazy<ImpersonationAnalytics> context) {
        return new ImpersonationManager(restClient, enabled, timeoutAlarm, context);
    }

    @Override
    public ImpersonationManager get() {
        // The Boolean from enabledProvider is auto-unboxed into the boolean parameter, so a null
        // from that provider throws NullPointerException here. The analytics provider goes through
        // DoubleCheck.lazy instead of get(), so it is not resolved during this call.
        return newInstance(configProvider.get(),
                enabledProvider.get(),
                authProvider.get(),
                DoubleCheck.lazy(contextProvider));
    }
}
