package com.zennetec.mobilesky.ui.reportslist;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.properties.AppProperties;

import javax.inject.Provider;

/**
 * Each method writes one package-private fragment field directly; all must be set before onCreate
 * reads viewModelFactory, and before onCreateView reads connectivity, themeViewModel and
 * propertiesProvider.
 */
public final class FoldersFragment_MembersInjector implements MembersInjector<FoldersFragment> {
  public static void injectAnalytics(FoldersFragment instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectPropertiesProvider(FoldersFragment instance,
      Provider<AppProperties> propertiesProvider) {
    instance.propertiesProvider = propertiesProvider;
  }

  public static void injectThemeViewModel(FoldersFragment instance, ThemeColors themeViewModel) {
    instance.themeViewModel = themeViewModel;
  }

  public static void injectConnectivity(FoldersFragment instance,
      OfflineModeController connectivity) {
    instance.connectivity = connectivity;
  }

  public static void injectViewModelFactory(FoldersFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
