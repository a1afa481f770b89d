package com.zennetec.mobilesky.ui.documents.templates.redirections;

import dagger.MembersInjector;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import javax.inject.Provider;

/**
 * Assigns the tracker provider, which must happen before any confirmation is tracked.
 */
public final class RedirectionListFragmentInjector implements MembersInjector<RedirectionListFragment> {
  public static void injectTrackerProvider(RedirectionListFragment instance,
      Provider<AppseeAnalyticsTracker> trackerProvider) {
    instance.trackerProvider = trackerProvider;
  }
}
