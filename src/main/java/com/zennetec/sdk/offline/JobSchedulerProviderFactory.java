package com.zennetec.sdk.offline;

import android.app.job.JobScheduler;

import c.c.e_2;

import f.a.a;

/**
 * Wraps the JobScheduler from its single source in a new RefreshCacheScheduler on every get()
 * call.
 */
public final class JobSchedulerProviderFactory implements e_2<RefreshCacheScheduler> {
    private final a<JobScheduler> jobSchedulerProvider;

    public JobSchedulerProviderFactory(a<JobScheduler> jobSchedulerProvider) {
        this.jobSchedulerProvider = jobSchedulerProvider;
    }

    public static JobSchedulerProviderFactory create(a<JobScheduler> jobSchedulerProvider) {
        return new JobSchedulerProviderFactory(jobSchedulerProvider);
    }

    public static RefreshCacheScheduler newInstance(JobScheduler jobScheduler) {
        return new RefreshCacheScheduler(jobScheduler);
    }

    @Override
    public RefreshCacheScheduler get() {
        return newInstance(this.jobSchedulerProvider.get());
    }
}
