/*
 * Builds ViewModelTransformer instances from a session-information DAO, Android Resources and a
 * map from MessageType to ItemTransformer. get() resolves the three providers on every call, and
 * newInstance passes them straight to the constructor.
 */
package com.zennetec.snowchat.ui;

import android.content.res.Resources;

import dagger.internal.Factory;

import com.zennetec.snowchat.network.MessageType;
import com.zennetec.snowchat.repo.SessionInformationDao;
import com.zennetec.snowchat.ui.viewmodeltransformers.ItemTransformer;

import javax.inject.Provider;

import java.util.Map;

public final class ViewModelTransformer_Factory implements Factory<ViewModelTransformer> {
  private final Provider<SessionInformationDao> sessionInformationDaoProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Supplies the whole MessageType-to-ItemTransformer map as one value, which the transformer
   * receives as a single constructor argument.
   */
  private final Provider<Map<MessageType, ItemTransformer>> transformersProvider;

  public ViewModelTransformer_Factory(
      Provider<SessionInformationDao> sessionInformationDaoProvider,
      Provider<Resources> resourcesProvider,
      Provider<Map<MessageType, ItemTransformer>> transformersProvider) {
    this.sessionInformationDaoProvider = sessionInformationDaoProvider;
    this.resourcesProvider = resourcesProvider;
    this.transformersProvider = transformersProvider;
  }

  @Override
  public ViewModelTransformer get() {
    // Every provider is asked again on each call, so the new transformer gets whatever DAO,
    // Resources and map the providers yield at that moment.
    return newInstance(sessionInformationDaoProvider.get(), resourcesProvider.get(), transformersProvider.get());
  }

  public static ViewModelTransformer_Factory create(
      Provider<SessionInformationDao> sessionInformationDaoProvider,
      Provider<Resources> resourcesProvider,
      Provider<Map<MessageType, ItemTransformer>> transformersProvider) {
    return new ViewModelTransformer_Factory(sessionInformationDaoProvider, resourcesProvider, transformersProvider);
  }

  /**
   * Argument order is DAO, resources, then map, the same order get() supplies.
   */
  public static ViewModelTransformer newInstance(
      SessionInformationDao sessionInformationDao, Resources resources,
      Map<MessageType, ItemTransformer> transformers) {
    return new ViewModelTransformer(sessionInformationDao, resources, transformers);
  }
}
