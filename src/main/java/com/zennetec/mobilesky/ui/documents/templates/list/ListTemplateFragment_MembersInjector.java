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

/**
 * Static setters that assign dependencies directly to ListTemplateFragment fields. Field names
 * differ from setter names; for example, injectNavigator writes sdkConfig and injectMenu writes
 * tabManager.
 */
public final class ListTemplateFragment_MembersInjector implements MembersInjector<ListTemplateFragment> {

  public static void injectNavigator(ListTemplateFragment instance, ReleaseVersion connection) {
    instance.sdkConfig = connection;
  }

  /**
   * Stores the provider itself, so the tracker is obtained only when the fragment asks for it.
   */
  public static void injectAnalytics(
      ListTemplateFragment instance,
      Provider<AppseeAnalyticsTracker> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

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

  public static void injectUserSession(ListTemplateFragment instance, ServiceNowSdk userSession) {
    instance.userSession = userSession;
  }

  public static void injectThemeManager(ListTemplateFragment instance, ThemeColors themeColors) {
    instance.themeManager = themeColors;
  }

  public static void injectViewModelFactory(
      ListTemplateFragment instance, ViewModelProvider.Factory mViewModelFactory) {
    // The view model factory is stored in viewModelFactory3.
    instance.viewModelFactory3 = mViewModelFactory;
  }
}
