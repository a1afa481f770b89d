package com.zennetec.sdk.factory;

import c.c.e_2;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.analytics.ElapsedTimer;

import f.a.a;

/**
 * Factory for ImpersonationAnalytics instances.
 */
public final class AnalyticsContextFactory implements e_2<ImpersonationAnalytics> {
   /**
    * Each call to get() asks both providers again, so this factory itself keeps no instance
    * between calls.
    */
   private final a<AppseeAnalyticsTracker> trackerProvider;

   /**
    * Despite its name, this provider supplies the ElapsedTimer handed to ImpersonationAnalytics.
    */
   private final a<ElapsedTimer> configProvider;

   public AnalyticsContextFactory(a<AppseeAnalyticsTracker> trackerProvider,
                                  a<ElapsedTimer> configProvider) {
      this.trackerProvider = trackerProvider;
      this.configProvider = configProvider;
   }

   public static AnalyticsContextFactory create(a<AppseeAnalyticsTracker> trackerProvider,
                                               a<ElapsedTimer> configProvider) {
      return new AnalyticsContextFactory(trackerProvider, configProvider);
   }

   public static ImpersonationAnalytics newInstance(AppseeAnalyticsTracker tracker, ElapsedTimer timer) {
      return new ImpersonationAnalytics(tracker, timer);
   }

   @Override
   public ImpersonationAnalytics get() {
      // A new ImpersonationAnalytics is built on every call, with the tracker first and the timer
      // second.
      return newInstance(trackerProvider.get(), configProvider.get());
   }
}
