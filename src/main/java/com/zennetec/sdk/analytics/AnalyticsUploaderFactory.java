package com.zennetec.sdk.analytics;

import android.content.Context;

import c.c.e_2;

import com.zennetec.sdk.SdkClient;
import com.zennetec.sdk.SdkRepository;
import com.zennetec.sdk.auth.AuthManager2;
import com.zennetec.sdk.utils.BackgroundLifecycleObserver;

import f.a.a;

/**
 * Builds a new AnalyticsUploader on every get(). Each one registers itself with the observer it
 * receives, so every instance adds another listener.
 */
public final class AnalyticsUploaderFactory implements e_2<AnalyticsUploader> {

    private final a<SdkRepository> repositoryProvider;
    private final a<AuthManager2> sessionProvider;
    private final a<SdkClient> serviceStateProvider;
    private final a<Context> contextProvider;
    private final a<e.b.s> schedulerProvider;
    private final a<BackgroundLifecycleObserver> observerProvider;

    public AnalyticsUploaderFactory(
        a<SdkRepository> repositoryProvider,
        a<AuthManager2> sessionProvider,
        a<SdkClient> serviceStateProvider,
        a<Context> contextProvider,
        a<e.b.s> schedulerProvider,
        a<BackgroundLifecycleObserver> observerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.serviceStateProvider = serviceStateProvider;
        this.contextProvider = contextProvider;
        this.schedulerProvider = schedulerProvider;
        this.observerProvider = observerProvider;
    }

    public static AnalyticsUploaderFactory create(
        a<SdkRepository> repositoryProvider,
        a<AuthManager2> sessionProvider,
        a<SdkClient> serviceStateProvider,
        a<Context> contextProvider,
        a<e.b.s> schedulerProvider,
        a<BackgroundLifecycleObserver> observerProvider) {
        return new AnalyticsUploaderFactory(
            repositoryProvider,
            sessionProvider,
            serviceStateProvider,
            contextProvider,
            schedulerProvider,
            observerProvider);
    }

    /**
     * The AnalyticsUploader constructor is package-private, so this public static method is the
     * way in from outside the package.
     */
    public static AnalyticsUploader newInstance(
        SdkRepository repository,
        AuthManager2 session,
        SdkClient serviceState,
        Context context,
        e.b.s scheduler,
        BackgroundLifecycleObserver observer) {
        return new AnalyticsUploader(
            repository,
            session,
            serviceState,
            context,
            scheduler,
            observer);
    }

    @Override
    public AnalyticsUploader get() {
        // All six fields are read on every call, in the constructor's parameter order.
        return newInstance(
            repositoryProvider.get(),
            sessionProvider.get(),
            serviceStateProvider.get(),
            contextProvider.get(),
            schedulerProvider.get(),
            observerProvider.get());
    }
}
