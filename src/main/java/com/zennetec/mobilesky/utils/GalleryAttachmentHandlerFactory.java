/*
 * Dagger-style factory for GalleryAttachmentHandler. get resolves the Context, File and
 * IntentFactory providers on every call and builds a new handler each time. create wraps the
 * providers, and newInstance builds directly from resolved values.
 */
package com.zennetec.mobilesky.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.io.File;

public final class GalleryAttachmentHandlerFactory implements Factory<GalleryAttachmentHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<File> fileProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  public GalleryAttachmentHandlerFactory(Provider<Context> contextProvider,
      Provider<File> fileProvider, Provider<IntentFactory> intentFactoryProvider) {
    this.contextProvider = contextProvider;
    this.fileProvider = fileProvider;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  @Override
  public GalleryAttachmentHandler get() {
    // The File provider's value is passed as the handler's attachmentDir argument.
    return newInstance(contextProvider.get(), fileProvider.get(), intentFactoryProvider.get());
  }

  public static GalleryAttachmentHandlerFactory create(Provider<Context> contextProvider,
      Provider<File> fileProvider, Provider<IntentFactory> intentFactoryProvider) {
    return new GalleryAttachmentHandlerFactory(contextProvider, fileProvider, intentFactoryProvider);
  }

  public static GalleryAttachmentHandler newInstance(Context context, File attachmentDir,
      IntentFactory intentFactory) {
    return new GalleryAttachmentHandler(context, attachmentDir, intentFactory);
  }
}
