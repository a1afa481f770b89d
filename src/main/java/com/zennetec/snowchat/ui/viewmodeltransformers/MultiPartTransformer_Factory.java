package com.zennetec.snowchat.ui.viewmodeltransformers;

import android.content.res.Resources;

import c.c.e_2;

import com.zennetec.snowchat.network.MessageType;

import f.a.a;

import java.util.Map;

public final class MultiPartTransformer_Factory implements e_2<MultiPartTransformer> {
  private final a<Map<MessageType, ItemTransformer>> transformersProvider;

  private final a<Resources> resourcesProvider;

  public MultiPartTransformer_Factory(
      a<Map<MessageType, ItemTransformer>> transformersProvider,
      a<Resources> resourcesProvider) {
    this.transformersProvider = transformersProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public MultiPartTransformer get() {
    // Resources are read here, but the transformer map holder is passed on unread. Nothing in this
    // factory calls its get(), so no map is built at this step.
    return newInstance(transformersProvider, resourcesProvider.get());
  }

  public static MultiPartTransformer_Factory create(
      a<Map<MessageType, ItemTransformer>> transformersProvider,
      a<Resources> resourcesProvider) {
    return new MultiPartTransformer_Factory(transformersProvider, resourcesProvider);
  }

  public static MultiPartTransformer newInstance(
      a<Map<MessageType, ItemTransformer>> transformers, Resources resources) {
    return new MultiPartTransformer(transformers, resources);
  }
}
