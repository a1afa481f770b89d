/*
 * Builds MultiPartTransformer objects from a map of ItemTransformers keyed by MessageType,
 * together with Android Resources. get resolves the Resources provider at once, but it passes the
 * map provider itself to the transformer, so the map is obtained only when the transformer asks
 * for it.
 */
package com.zennetec.snowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import dagger.internal.Factory;

import com.zennetec.snowchat.network.MessageType;

import javax.inject.Provider;

import java.util.Map;

public final class MultiPartTransformer_Factory implements Factory<MultiPartTransformer> {
  private final Provider<Map<MessageType, ItemTransformer>> transformersProvider;

  private final Provider<Resources> resourcesProvider;

  public MultiPartTransformer_Factory(
      Provider<Map<MessageType, ItemTransformer>> transformersProvider,
      Provider<Resources> resourcesProvider) {
    this.transformersProvider = transformersProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public MultiPartTransformer get() {
    // Passing transformersProvider unresolved means no map is built while the transformer is being
    // created. How often the map is fetched later depends on the transformer's own calls.
    return newInstance(transformersProvider, resourcesProvider.get());
  }

  public static MultiPartTransformer_Factory create(
      Provider<Map<MessageType, ItemTransformer>> transformersProvider,
      Provider<Resources> resourcesProvider) {
    return new MultiPartTransformer_Factory(transformersProvider, resourcesProvider);
  }

  public static MultiPartTransformer newInstance(
      Provider<Map<MessageType, ItemTransformer>> transformers, Resources resources) {
    return new MultiPartTransformer(transformers, resources);
  }
}
