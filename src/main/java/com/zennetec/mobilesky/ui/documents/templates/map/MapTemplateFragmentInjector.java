package com.zennetec.mobilesky.ui.documents.templates.map;

import androidx.lifecycle.ViewModelProvider;

import app.permission.PermissionDelegate;

import dagger.MembersInjector;

import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import javax.inject.Provider;

/**
 * Field injector for MapTemplateFragment. Each method assigns one fragment field directly, so
 * those fields must be accessible from this package. Nothing here runs until the caller invokes
 * these methods.
 */
public final class MapTemplateFragmentInjector implements MembersInjector<MapTemplateFragment> {
  public static void injectViewModelFactory(
      MapTemplateFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory4 = viewModelFactory;
  }

  public static void injectPermissionHelper(
      MapTemplateFragment instance, PermissionDelegate permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  public static void injectAnalyticsProvider(
      MapTemplateFragment instance, Provider<AppseeAnalyticsTracker> analyticsProvider) {
    instance.analyticsProvider = analyticsProvider;
  }

  public static void injectIntentFactory(MapTemplateFragment instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectAdapterFactory(
      MapTemplateFragment instance, CardAdapterFactory adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }
}
