/*
 * Fills the injectable fields of a CalendarTemplateFragment through Dagger's MembersInjector
 * contract. The constructor stores three providers, and injectMembers routes each one to a static
 * setter. The menu manager and the view-model factory are resolved once with get(). The analytics
 * provider is stored as it is, so the fragment resolves its tracker later. The static setters can
 * also be called directly on a fragment that has already been built.
 */
package com.zennetec.mobilesky.ui.documents.templates.calendar;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuManager;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CalendarTemplateFragmentMembersInjector implements MembersInjector<CalendarTemplateFragment> {
  private final Provider<DynamicMenuManager> tabManagerProvider;

  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CalendarTemplateFragmentMembersInjector(
      Provider<DynamicMenuManager> tabManagerProvider,
      Provider<AppseeAnalyticsTracker> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.tabManagerProvider = tabManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(CalendarTemplateFragment instance) {
    injectEventHandler(instance, tabManagerProvider.get());
    // The provider is passed on instead of a tracker, so no tracker is resolved during injection;
    // the fragment gets one only when it calls get().
    injectAnalytics(instance, analyticsProvider);
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectEventHandler(CalendarTemplateFragment instance,
      DynamicMenuManager tabManager) {
    instance.tabManager = tabManager;
  }

  public static void injectAnalytics(CalendarTemplateFragment instance,
      Provider<AppseeAnalyticsTracker> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectViewModelFactory(CalendarTemplateFragment instance,
      ViewModelProvider.Factory viewModelFactory2) {
    instance.viewModelFactory2 = viewModelFactory2;
  }
}
