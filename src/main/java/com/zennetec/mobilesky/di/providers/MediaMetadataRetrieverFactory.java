package com.zennetec.mobilesky.di.providers;

import android.media.MediaMetadataRetriever;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaMetadataRetrieverFactory implements Factory<MediaMetadataRetriever> {
  /**
   * Callers pass the AppModule in directly. A null retriever from it throws NullPointerException
   * with the message below.
   */
  public static MediaMetadataRetriever provideMediaMetadataRetriever(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideMediaMetadataRetriever(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // Only the static provision method is used; this factory holds no module to provide from.
  @Override
  public MediaMetadataRetriever get() {
    throw new UnsupportedOperationException();
  }
}
