package com.zennetec.sdk.di;

import android.app.job.JobScheduler;
import android.content.Context;

import f.a.a;

/**
 * Has no module field because it calls the static AppModule2.getJobScheduler, so only a Context
 * provider is needed.
 */
public final class JobSchedulerFactory implements c.c.e_2<JobScheduler> {
    private final a<Context> contextProvider;

  public JobSchedulerFactory(a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static JobSchedulerFactory create(a<Context> contextProvider) {
    return new JobSchedulerFactory(contextProvider);
  }

  public static JobScheduler provideJobScheduler(Context context) {
    return c.c.j_2.c(AppModule2.getJobScheduler(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public JobScheduler get() {
    // The Context is fetched on each call.
    return provideJobScheduler(contextProvider.get());
  }
}
