/*
 * Supplies ImpersonationRefresher instances to Dagger and builds a new one on every get(). Only
 * the BackgroundLifecycleObserver is resolved at that point. The timeout-alarm and
 * ImpersonationManager providers are passed through unresolved, so the refresher can obtain an
 * alarm and its configuration when it needs them rather than when it is built.
 */
package com.zennetec.sdk.auth.impersonation;

import com.zennetec.sdk.factory.ImpersonationManager;
import com.zennetec.sdk.utils.BackgroundLifecycleObserver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LifecycleAwareFactory implements Factory<ImpersonationRefresher> {
    private final Provider<BackgroundLifecycleObserver> lifecycleObserverProvider;

    private final Provider<ImpersonationTimeoutAlarm> sessionTimerProvider;

    private final Provider<ImpersonationManager> configProvider;

    public LifecycleAwareFactory(
            Provider<BackgroundLifecycleObserver> lifecycleObserverProvider, Provider<ImpersonationTimeoutAlarm> sessionTimerProvider, Provider<ImpersonationManager> configProvider) {
        this.lifecycleObserverProvider = lifecycleObserverProvider;
        this.sessionTimerProvider = sessionTimerProvider;
        this.configProvider = configProvider;
    }

    public static LifecycleAwareFactory create(
            Provider<BackgroundLifecycleObserver> lifecycleObserverProvider, Provider<ImpersonationTimeoutAlarm> sessionTimerProvider, Provider<ImpersonationManager> configProvider) {
        return new LifecycleAwareFactory(lifecycleObserverProvider, sessionTimerProvider, configProvider);
    }

    public static ImpersonationRefresher newInstance(
            BackgroundLifecycleObserver lifecycleObserver,
            Provider<ImpersonationTimeoutAlarm> sessionTimerProvider, Provider<ImpersonationManager> configProvider) {
        return new ImpersonationRefresher(lifecycleObserver, sessionTimerProvider, configProvider);
    }

    @Override
    public ImpersonationRefresher get() {
        // Each call asks the lifecycle observer provider again, so whether refreshers share one
        // observer depends on how that provider is bound.
        return newInstance(lifecycleObserverProvider.get(), sessionTimerProvider, configProvider);
    }
}
