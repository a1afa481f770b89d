/*
 * Dagger factory that wraps the platform JobScheduler in a RefreshCacheScheduler; create builds
 * the factory from a provider and newInstance builds the scheduler directly.
 */
package com.zennetec.sdk.offline;

import android.app.job.JobScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobSchedulerProviderFactory implements Factory<RefreshCacheScheduler> {
    private final Provider<JobScheduler> jobSchedulerProvider;

    public JobSchedulerProviderFactory(Provider<JobScheduler> jobSchedulerProvider) {
        this.jobSchedulerProvider = jobSchedulerProvider;
    }

    public static JobSchedulerProviderFactory create(Provider<JobScheduler> jobSchedulerProvider) {
        return new JobSchedulerProviderFactory(jobSchedulerProvider);
    }

    public static RefreshCacheScheduler newInstance(JobScheduler jobScheduler) {
        return new RefreshCacheScheduler(jobScheduler);
    }

    @Override
    public RefreshCacheScheduler get() {
        // Each call resolves the provider again and returns a new RefreshCacheScheduler.
        return newInstance(this.jobSchedulerProvider.get());
    }
}
