/*
 * Builds ImpersonationAnalytics objects from a tracker provider and a timer provider. Each get()
 * asks both providers and passes the results to newInstance, which calls the constructor directly.
 * The static create and newInstance let callers build either the factory or a single object
 * without holding providers.
 */
package com.zennetec.sdk.factory;

import dagger.internal.Factory;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.analytics.ElapsedTimer;

import javax.inject.Provider;

/**
 * Factory for ImpersonationAnalytics instances.
 */
public final class AnalyticsContextFactory implements Factory<ImpersonationAnalytics> {
   private final Provider<AppseeAnalyticsTracker> trackerProvider;

   /**
    * Despite its name, this provider supplies the ElapsedTimer passed as the constructor's second
    * argument.
    */
   private final Provider<ElapsedTimer> configProvider;

   public AnalyticsContextFactory(Provider<AppseeAnalyticsTracker> trackerProvider,
                                  Provider<ElapsedTimer> configProvider) {
      this.trackerProvider = trackerProvider;
      this.configProvider = configProvider;
   }

   public static AnalyticsContextFactory create(Provider<AppseeAnalyticsTracker> trackerProvider,
                                               Provider<ElapsedTimer> configProvider) {
      return new AnalyticsContextFactory(trackerProvider, configProvider);
   }

   public static ImpersonationAnalytics newInstance(AppseeAnalyticsTracker tracker, ElapsedTimer timer) {
      return new ImpersonationAnalytics(tracker, timer);
   }

   @Override
   public ImpersonationAnalytics get() {
      return newInstance(trackerProvider.get(), configProvider.get());
   }
}
