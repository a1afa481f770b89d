/*
 * Builds EnvironmentRepository from two providers read on each get(); the executor is not injected
 * but fetched from AppExecutors inside newInstance.
 */
package com.zennetec.mobilesky.repository;

import dagger.internal.Factory;

import com.zennetec.mobilesky.database.environtments.EnvironmentDao;
import com.zennetec.mobilesky.utils.AppExecutors;
import com.zennetec.sdk.auth.environments.EnvironmentModel;

import javax.inject.Provider;

/**
 * Builds EnvironmentRepository over the environments DAO and the app's default environment, on
 * the app's single-thread executor.
 */
public final class EnvironmentRepositoryFactory implements Factory<EnvironmentRepository> {
  private final Provider<EnvironmentDao> environmentDaoProvider;

  private final Provider<EnvironmentModel> defaultEnvironmentProvider;

  public EnvironmentRepositoryFactory(Provider<EnvironmentDao> environmentDaoProvider,
      Provider<EnvironmentModel> defaultEnvironmentProvider) {
    this.environmentDaoProvider = environmentDaoProvider;
    this.defaultEnvironmentProvider = defaultEnvironmentProvider;
  }

  @Override
  public EnvironmentRepository get() {
    // Every call creates a new repository, and its constructor queues an initial load on the
    // executor straight away.
    return newInstance(environmentDaoProvider.get(), defaultEnvironmentProvider.get());
  }

  public static EnvironmentRepositoryFactory create(Provider<EnvironmentDao> environmentDaoProvider,
      Provider<EnvironmentModel> defaultEnvironmentProvider) {
    return new EnvironmentRepositoryFactory(environmentDaoProvider, defaultEnvironmentProvider);
  }

  /**
   * Calls the package-private constructor, so this class has to stay in the repository package;
   * the executor chosen here decides the order in which saves, updates and loads run.
   */
  public static EnvironmentRepository newInstance(EnvironmentDao environmentDao,
      EnvironmentModel defaultEnvironment) {
    return new EnvironmentRepository(environmentDao, defaultEnvironment, AppExecutors.getSingleThreadExecutor());
  }
}
