/*
 * Supplies a JobScheduler: get() pulls a Context from the provider and passes it to the static
 * module lookup, which rejects a null result.
 */
package com.zennetec.sdk.di;

import android.app.job.JobScheduler;
import android.content.Context;

import javax.inject.Provider;

/**
 * Has no module field because it calls the static SdkModule.getJobScheduler, so only a Context
 * provider is needed.
 */
public final class JobSchedulerFactory implements dagger.internal.Factory<JobScheduler> {
    private final Provider<Context> contextProvider;

  public JobSchedulerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static JobSchedulerFactory create(Provider<Context> contextProvider) {
    return new JobSchedulerFactory(contextProvider);
  }

  public static JobScheduler provideJobScheduler(Context context) {
    return dagger.internal.Preconditions.checkNotNull(SdkModule.getJobScheduler(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public JobScheduler get() {
    // The Context is fetched on every call, so each get() repeats the lookup instead of keeping a
    // scheduler in this factory.
    return provideJobScheduler(contextProvider.get());
  }
}
