/*
 * Fills a ListTemplateFragment's fields under Dagger's MembersInjector contract. The constructor,
 * or the static create, takes eleven providers and stores them. injectMembers then takes one value
 * from each provider in a fixed order and hands it to a static setter that assigns a single
 * fragment field. The first value goes through DocumentFragmentMembersInjector, and the rest go
 * through this class's own setters. The analytics dependency is stored as its provider rather than
 * as an instance.
 */
package com.zennetec.mobilesky.ui.documents.templates.list;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.documents.templates.footer.FooterController;
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuManager;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import javax.inject.Provider;
import com.zennetec.mobilesky.ui.documents.DocumentFragmentMembersInjector;
import com.zennetec.mobilesky.ui.EmptyStateViewFactory;

public final class ListTemplateFragment_MembersInjector implements MembersInjector<ListTemplateFragment> {
  /**
   * Each provider's declared type decides what it supplies, whatever its name says: this one
   * yields an EmptyStateViewFactory, which reaches the fragment through
   * DocumentFragmentMembersInjector.injectDocumentNavigator.
   */
  private final Provider<EmptyStateViewFactory> documentNavigatorProvider;

  private final Provider<ReleaseVersion> navigatorProvider;

  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<DynamicMenuManager> menuProvider;

  private final Provider<DocumentRepository> repositoryProvider;

  private final Provider<FooterController> footerControllerProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<PerformanceTraceRecorder> performanceTrackerProvider;

  private final Provider<ServiceNowSdk> userSessionProvider;

  private final Provider<ThemeColors> themeManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Only stores the providers and calls no get(), so nothing is resolved until injectMembers runs.
   */
  public ListTemplateFragment_MembersInjector(Provider<EmptyStateViewFactory> documentNavigatorProvider, Provider<ReleaseVersion> navigatorProvider, Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<DynamicMenuManager> menuProvider, Provider<DocumentRepository> repositoryProvider, Provider<FooterController> footerControllerProvider, Provider<IntentFactory> intentFactoryProvider, Provider<PerformanceTraceRecorder> performanceTrackerProvider, Provider<ServiceNowSdk> userSessionProvider, Provider<ThemeColors> themeManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.documentNavigatorProvider = documentNavigatorProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.menuProvider = menuProvider;
    this.repositoryProvider = repositoryProvider;
    this.footerControllerProvider = footerControllerProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.performanceTrackerProvider = performanceTrackerProvider;
    this.userSessionProvider = userSessionProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Returns a new injector on every call; the injector keeps references to the given providers.
   */
  public static MembersInjector<ListTemplateFragment> create(Provider<EmptyStateViewFactory> documentNavigatorProvider, Provider<ReleaseVersion> navigatorProvider, Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<DynamicMenuManager> menuProvider, Provider<DocumentRepository> repositoryProvider, Provider<FooterController> footerControllerProvider, Provider<IntentFactory> intentFactoryProvider, Provider<PerformanceTraceRecorder> performanceTrackerProvider, Provider<ServiceNowSdk> userSessionProvider, Provider<ThemeColors> themeManagerProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ListTemplateFragment_MembersInjector(documentNavigatorProvider, navigatorProvider, analyticsProvider, menuProvider, repositoryProvider, footerControllerProvider, intentFactoryProvider, performanceTrackerProvider, userSessionProvider, themeManagerProvider, viewModelFactoryProvider);
  }

  /**
   * Calls get() once per provider, except analyticsProvider, on every injection, so whether the
   * fragment gets fresh or shared objects depends on the provider bindings. The base-class value
   * is set first and this fragment's own fields after it. A get() that throws stops the sequence
   * and leaves all later fields unset. Calling this again overwrites every field.
   */
  @Override
  public void injectMembers(ListTemplateFragment instance) {
    DocumentFragmentMembersInjector.injectDocumentNavigator(instance, documentNavigatorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    // Hands over the provider itself, so no tracker is obtained during injection; the fragment
    // gets one only when it calls get() on the stored provider.
    injectAnalytics(instance, analyticsProvider);
    injectMenu(instance, menuProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectFooterController(instance, footerControllerProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectPerformanceTracker(instance, performanceTrackerProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectThemeManager(instance, themeManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }


  /**
   * Static so that callers can set this one field alone. It requires the fragment's releaseVersion
   * field to be visible from this package, as every setter below requires of its field.
   */
  public static void injectNavigator(ListTemplateFragment instance, ReleaseVersion connection) {
    instance.releaseVersion = connection;
  }

  public static void injectAnalytics(
      ListTemplateFragment instance,
      Provider<AppseeAnalyticsTracker> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  /**
   * The menu manager lands in the fragment's tabManager field.
   */
  public static void injectMenu(ListTemplateFragment instance, DynamicMenuManager utils) {
    instance.tabManager = utils;
  }

  public static void injectRepository(
      ListTemplateFragment instance, DocumentRepository documentRepository) {
    instance.documentRepository = documentRepository;
  }

  public static void injectFooterController(
      ListTemplateFragment instance, FooterController controller) {
    instance.footerController = controller;
  }

  public static void injectIntentFactory(ListTemplateFragment instance, IntentFactory factory) {
    instance.intentFactory = factory;
  }

  public static void injectPerformanceTracker(
      ListTemplateFragment instance, PerformanceTraceRecorder performanceTraceRecorder) {
    instance.performanceTracker = performanceTraceRecorder;
  }

  /**
   * The session object is stored in userSession, and the ThemeColors in the next setter goes to
   * themeManager, so code reading those fields gets these types.
   */
  public static void injectUserSession(ListTemplateFragment instance, ServiceNowSdk userSession) {
    instance.userSession = userSession;
  }

  public static void injectThemeManager(ListTemplateFragment instance, ThemeColors themeColors) {
    instance.themeManager = themeColors;
  }

  /**
   * Assigns viewModelFactory3, which is the last field injectMembers sets, so it is still unset if
   * any earlier get() throws.
   */
  public static void injectViewModelFactory(
      ListTemplateFragment instance, ViewModelProvider.Factory mViewModelFactory) {
    instance.viewModelFactory3 = mViewModelFactory;
  }
}
