package com.zennetec.mobilesky.utils;

import android.content.Context;

import c.c.e_2;

import f.a.a;

import java.io.File;

/**
 * Each get() resolves the context, directory and intent factory at call time and returns a new
 * handler. Nothing is cached.
 */
public final class GalleryAttachmentHandlerFactory implements e_2<GalleryAttachmentHandler> {
  private final a<Context> contextProvider;

  private final a<File> fileProvider;

  private final a<IntentFactory> intentFactoryProvider;

  public GalleryAttachmentHandlerFactory(a<Context> contextProvider,
      a<File> fileProvider, a<IntentFactory> intentFactoryProvider) {
    this.contextProvider = contextProvider;
    this.fileProvider = fileProvider;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  @Override
  public GalleryAttachmentHandler get() {
    return newInstance(contextProvider.get(), fileProvider.get(), intentFactoryProvider.get());
  }

  public static GalleryAttachmentHandlerFactory create(a<Context> contextProvider,
      a<File> fileProvider, a<IntentFactory> intentFactoryProvider) {
    return new GalleryAttachmentHandlerFactory(contextProvider, fileProvider, intentFactoryProvider);
  }

  /**
   * Static path for callers that already hold all three values.
   */
  public static GalleryAttachmentHandler newInstance(Context context, File attachmentDir,
      IntentFactory intentFactory) {
    return new GalleryAttachmentHandler(context, attachmentDir, intentFactory);
  }
}
