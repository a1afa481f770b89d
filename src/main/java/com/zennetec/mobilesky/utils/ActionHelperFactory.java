/*
 * Supplies DocumentKeyFactory objects for Dagger: get() takes an OfflineModeController from the
 * provider and passes it to the DocumentKeyFactory constructor, building a new object on each
 * call.
 */
package com.zennetec.mobilesky.utils;

import dagger.internal.Factory;

import com.zennetec.mobilesky.OfflineModeController;

import javax.inject.Provider;

public final class ActionHelperFactory implements Factory<DocumentKeyFactory> {
    private final Provider<OfflineModeController> provider;

    public ActionHelperFactory(Provider<OfflineModeController> provider) {
        this.provider = provider;
    }

    @Override
    public DocumentKeyFactory get() {
        // The provider is read on every call, so nothing is cached here; any sharing comes from
        // the binding's scope.
        return newInstance(provider.get());
    }

    public static DocumentKeyFactory newInstance(OfflineModeController offlineModeController) {
        return new DocumentKeyFactory(offlineModeController);
    }

    public static ActionHelperFactory create(Provider<OfflineModeController> provider) {
        return new ActionHelperFactory(provider);
    }
}
