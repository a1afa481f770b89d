package com.zennetec.sdk.factory;

import c.c.d_2;
import c.c.e_2;

import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.auth.impersonation.ImpersonationTimeoutAlarm;

import f.a.a;

/**
 * Source for ImpersonationManager instances which defers injection of its own ImpersonationAnalytics instance.
 */
public final class ChatClientFactory implements e_2<ImpersonationManager> {
    private final a<RestClient> configProvider;

    private final a<Boolean> enabledProvider;

    private final a<ImpersonationTimeoutAlarm> authProvider;

    private final a<ImpersonationAnalytics> contextProvider;

    public ChatClientFactory(a<RestClient> configProvider,
                             a<Boolean> enabledProvider,
                             a<ImpersonationTimeoutAlarm> authProvider,
                             a<ImpersonationAnalytics> contextProvider) {
        this.configProvider = configProvider;
        this.enabledProvider = enabledProvider;
        this.authProvider = authProvider;
        this.contextProvider = contextProvider;
    }

    public static ChatClientFactory create(a<RestClient> configProvider,
                                           a<Boolean> enabledProvider,
                                           a<ImpersonationTimeoutAlarm> authProvider,
                                           a<ImpersonationAnalytics> contextProvider) {
        return new ChatClientFactory(configProvider, enabledProvider, authProvider, contextProvider);
    }

    /**
     * The analytics dependency arrives as a c.a rather than as a resolved instance, so the manager
     * receives it in that form.
     */
    public static ImpersonationManager newInstance(RestClient restClient,
                                                   boolean enabled,
                                                   ImpersonationTimeoutAlarm timeoutAlarm,
                                                   c.a<ImpersonationAnalytics> context) {
        return new ImpersonationManager(restClient, enabled, timeoutAlarm, context);
    }

    @Override
    public ImpersonationManager get() {
        // The Boolean from enabledProvider is auto-unboxed into the boolean parameter, so a null
        // from that provider throws NullPointerException here. The analytics provider goes through
        // d_2.a instead of get(), so it is not resolved during this call.
        return newInstance(configProvider.get(),
                enabledProvider.get(),
                authProvider.get(),
                d_2.a(contextProvider));
    }
}
