/*
 * Dagger members injector for RedirectionListFragment: it sets the inherited document navigator
 * through DocumentFragmentMembersInjector and assigns the tracker provider field directly.
 */
package com.zennetec.mobilesky.ui.documents.templates.redirections;

import dagger.MembersInjector;

import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import javax.inject.Provider;
import com.zennetec.mobilesky.ui.documents.DocumentFragmentMembersInjector;
import com.zennetec.mobilesky.ui.EmptyStateViewFactory;

public final class RedirectionListFragmentInjector implements MembersInjector<RedirectionListFragment> {
  private final Provider<EmptyStateViewFactory> documentNavigatorProvider;

  private final Provider<AppseeAnalyticsTracker> trackerProvider;

  public RedirectionListFragmentInjector(Provider<EmptyStateViewFactory> documentNavigatorProvider, Provider<AppseeAnalyticsTracker> trackerProvider) {
    this.documentNavigatorProvider = documentNavigatorProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<RedirectionListFragment> create(Provider<EmptyStateViewFactory> documentNavigatorProvider, Provider<AppseeAnalyticsTracker> trackerProvider) {
    return new RedirectionListFragmentInjector(documentNavigatorProvider, trackerProvider);
  }

  @Override
  public void injectMembers(RedirectionListFragment instance) {
    // The navigator is resolved from its provider once per injection.
    DocumentFragmentMembersInjector.injectDocumentNavigator(instance, documentNavigatorProvider.get());
    injectTrackerProvider(instance, trackerProvider);
  }

  public static void injectTrackerProvider(RedirectionListFragment instance,
      Provider<AppseeAnalyticsTracker> trackerProvider) {
    // Stores the provider itself rather than a tracker, so the fragment resolves a tracker each
    // time it records a confirmation.
    instance.trackerProvider = trackerProvider;
  }
}
