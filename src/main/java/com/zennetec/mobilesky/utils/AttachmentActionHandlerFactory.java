/*
 * Dagger factory that builds a new AttachmentActionHandler on each get() from a Context, a File
 * and an IntentFactory, all read from their providers at that moment.
 */
package com.zennetec.mobilesky.utils;

import android.content.Context;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class AttachmentActionHandlerFactory implements Factory<AttachmentActionHandler> {
    private final Provider<Context> contextProvider;

    private final Provider<File> fileProvider;

    private final Provider<IntentFactory> intentFactoryProvider;

    public AttachmentActionHandlerFactory(Provider<Context> contextProvider, Provider<File> fileProvider, Provider<IntentFactory> intentFactoryProvider) {
        this.contextProvider = contextProvider;
        this.fileProvider = fileProvider;
        this.intentFactoryProvider = intentFactoryProvider;
    }

    @Override
    public AttachmentActionHandler get() {
        // The File provider's value is passed as the cacheDir argument; the arguments follow the
        // constructor's order: context, cacheDir, intentFactory.
        return newInstance(contextProvider.get(), fileProvider.get(), intentFactoryProvider.get());
    }

    public static AttachmentActionHandlerFactory create(Provider<Context> contextProvider, Provider<File> fileProvider, Provider<IntentFactory> intentFactoryProvider) {
        return new AttachmentActionHandlerFactory(contextProvider, fileProvider, intentFactoryProvider);
    }

    /**
     * Lets callers build the handler directly from ready values instead of providers.
     */
    public static AttachmentActionHandler newInstance(Context context, File cacheDir, IntentFactory intentFactory) {
        return new AttachmentActionHandler(context, cacheDir, intentFactory);
    }
}
