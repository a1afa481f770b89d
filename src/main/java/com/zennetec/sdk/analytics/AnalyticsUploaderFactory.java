/*
 * Builds an AnalyticsUploader from six dependencies. The constructor and create only keep the
 * providers; get() resolves each once, in field order, and passes them to newInstance, which calls
 * the uploader's package-private constructor. Because that constructor calls addListener on the
 * BackgroundLifecycleObserver, every get() call registers one more uploader with that observer.
 */
package com.zennetec.sdk.analytics;

import android.content.Context;

import dagger.internal.Factory;

import com.zennetec.sdk.SdkClient;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.auth.AuthManager;
import com.zennetec.sdk.utils.BackgroundLifecycleObserver;

import javax.inject.Provider;

public final class AnalyticsUploaderFactory implements Factory<AnalyticsUploader> {

    /**
     * Providers are stored rather than resolved, so nothing is built until get() is called.
     */
    private final Provider<RestClient> repositoryProvider;
    private final Provider<AuthManager> sessionProvider;
    private final Provider<SdkClient> serviceStateProvider;
    private final Provider<Context> contextProvider;
    private final Provider<io.reactivex.Scheduler> schedulerProvider;
    private final Provider<BackgroundLifecycleObserver> observerProvider;

    public AnalyticsUploaderFactory(
        Provider<RestClient> repositoryProvider,
        Provider<AuthManager> sessionProvider,
        Provider<SdkClient> serviceStateProvider,
        Provider<Context> contextProvider,
        Provider<io.reactivex.Scheduler> schedulerProvider,
        Provider<BackgroundLifecycleObserver> observerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.serviceStateProvider = serviceStateProvider;
        this.contextProvider = contextProvider;
        this.schedulerProvider = schedulerProvider;
        this.observerProvider = observerProvider;
    }

    public static AnalyticsUploaderFactory create(
        Provider<RestClient> repositoryProvider,
        Provider<AuthManager> sessionProvider,
        Provider<SdkClient> serviceStateProvider,
        Provider<Context> contextProvider,
        Provider<io.reactivex.Scheduler> schedulerProvider,
        Provider<BackgroundLifecycleObserver> observerProvider) {
        return new AnalyticsUploaderFactory(
            repositoryProvider,
            sessionProvider,
            serviceStateProvider,
            contextProvider,
            schedulerProvider,
            observerProvider);
    }

    /**
     * Lets callers holding concrete instances build an uploader; construction itself has the side
     * effect of registering with the observer passed last.
     */
    public static AnalyticsUploader newInstance(
        RestClient repository,
        AuthManager session,
        SdkClient serviceState,
        Context context,
        io.reactivex.Scheduler scheduler,
        BackgroundLifecycleObserver observer) {
        return new AnalyticsUploader(
            repository,
            session,
            serviceState,
            context,
            scheduler,
            observer);
    }

    /**
     * Each call returns a new uploader with its own empty queue, so events dispatched to one are
     * never uploaded by another.
     */
    @Override
    public AnalyticsUploader get() {
        return newInstance(
            repositoryProvider.get(),
            sessionProvider.get(),
            serviceStateProvider.get(),
            contextProvider.get(),
            schedulerProvider.get(),
            observerProvider.get());
    }
}
