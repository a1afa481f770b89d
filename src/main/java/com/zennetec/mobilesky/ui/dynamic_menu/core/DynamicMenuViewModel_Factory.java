/*
 * Builds DynamicMenuViewModel instances for dependency injection: it holds one Provider per
 * constructor argument, and get() asks each for a value and passes them, in constructor order,
 * through newInstance. The static create and newInstance methods let callers build a factory or a
 * view model without calling constructors directly.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core;

import android.content.res.Resources;

import dagger.internal.Factory;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.performance.DebugDrawerState;
import com.zennetec.mobilesky.performance.TraceManager;

import javax.inject.Provider;

public final class DynamicMenuViewModel_Factory implements Factory<DynamicMenuViewModel> {
    private final Provider<DynamicMenuManager> repositoryProvider;

    /**
     * Supplies the DebugDrawerState, the view model constructor's second argument.
     */
    private final Provider<DebugDrawerState> tracerProvider;

    private final Provider<TraceManager> traceProvider;

    /**
     * Supplies the OfflineModeController whose state seeds and drives the menu visibility.
     */
    private final Provider<OfflineModeController> preferencesProvider;

    private final Provider<Resources> resourcesProvider;

    public DynamicMenuViewModel_Factory(Provider<DynamicMenuManager> repositoryProvider,
                                        Provider<DebugDrawerState> tracerProvider,
                                        Provider<TraceManager> traceProvider,
                                        Provider<OfflineModeController> preferencesProvider, Provider<Resources> resourcesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.tracerProvider = tracerProvider;
        this.traceProvider = traceProvider;
        this.preferencesProvider = preferencesProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static DynamicMenuViewModel_Factory create(
            Provider<DynamicMenuManager> repositoryProvider,
            Provider<DebugDrawerState> tracerProvider,
            Provider<TraceManager> traceProvider,
            Provider<OfflineModeController> preferencesProvider, Provider<Resources> resourcesProvider) {
        return new DynamicMenuViewModel_Factory(
                repositoryProvider, tracerProvider, traceProvider, preferencesProvider, resourcesProvider);
    }

    public static DynamicMenuViewModel newInstance(DynamicMenuManager repository,
                                                   DebugDrawerState tracer, TraceManager traceManager,
                                                   OfflineModeController preferencesProvider, Resources resources) {
        // Lives in the same package so it can reach the view model's package-private constructor.
        return new DynamicMenuViewModel(repository, tracer, traceManager, preferencesProvider, resources);
    }

    @Override
    public DynamicMenuViewModel get() {
        // Each call asks every provider afresh, so whether dependencies are shared between view
        // models depends on how the providers are scoped.
        return newInstance(repositoryProvider.get(),
                tracerProvider.get(), traceProvider.get(), preferencesProvider.get(),resourcesProvider.get());
    }
}
