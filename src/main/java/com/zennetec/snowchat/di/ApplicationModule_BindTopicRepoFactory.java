/*
 * Supplies TopicRepo for injection. It passes a TopicRepoImpl from its provider to
 * ApplicationModule.bindTopicRepo through the static bindTopicRepo helper.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.zennetec.snowchat.repo.TopicRepo;
import com.zennetec.snowchat.repo.TopicRepoImpl;

import javax.inject.Provider;

public final class ApplicationModule_BindTopicRepoFactory implements Factory<TopicRepo> {
  private final ApplicationModule module;

  private final Provider<TopicRepoImpl> topicRepoProvider;

  public ApplicationModule_BindTopicRepoFactory(ApplicationModule module,
      Provider<TopicRepoImpl> topicRepoProvider) {
    this.module = module;
    this.topicRepoProvider = topicRepoProvider;
  }

  @Override
  public TopicRepo get() {
    // The TopicRepoImpl is requested from its provider on each call, so whether it is shared
    // depends on that provider.
    return bindTopicRepo(module, topicRepoProvider.get());
  }

  public static ApplicationModule_BindTopicRepoFactory create(ApplicationModule module,
      Provider<TopicRepoImpl> topicRepoProvider) {
    return new ApplicationModule_BindTopicRepoFactory(module, topicRepoProvider);
  }

  public static TopicRepo bindTopicRepo(ApplicationModule instance, TopicRepoImpl topicRepoImpl) {
    // A null result from the module method raises NullPointerException with this message rather
    // than being injected, because the binding is not marked nullable.
    return Preconditions.checkNotNull(instance.bindTopicRepo(topicRepoImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
