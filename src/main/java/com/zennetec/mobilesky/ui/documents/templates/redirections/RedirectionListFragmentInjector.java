package com.zennetec.mobilesky.ui.documents.templates.redirections;

import c.b_2;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import f.a.a;

/**
 * Assigns the tracker provider, which must happen before any confirmation is tracked.
 */
public final class RedirectionListFragmentInjector implements b_2<RedirectionListFragment> {
  public static void injectTrackerProvider(RedirectionListFragment instance,
      a<AppseeAnalyticsTracker> trackerProvider) {
    instance.trackerProvider = trackerProvider;
  }
}
