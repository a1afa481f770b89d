/*
 * Fills the injected fields of MapTemplateFragment. injectMembers takes one instance from each of
 * five providers and assigns it. The analytics provider is handed over unresolved, so the fragment
 * obtains the tracker itself when it needs it. The EmptyStateViewFactory goes through
 * DocumentFragmentMembersInjector.injectDocumentNavigator. The other values go through the static
 * inject methods here, which write the fragment's fields directly and can also be called on their
 * own.
 */
package com.zennetec.mobilesky.ui.documents.templates.map;

import androidx.lifecycle.ViewModelProvider;

import app.permission.PermissionDelegate;

import dagger.MembersInjector;

import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;

import javax.inject.Provider;
import com.zennetec.mobilesky.ui.documents.DocumentFragmentMembersInjector;
import com.zennetec.mobilesky.ui.EmptyStateViewFactory;

public final class MapTemplateFragmentInjector implements MembersInjector<MapTemplateFragment> {
  /**
   * Supplies the EmptyStateViewFactory that injectMembers passes to injectDocumentNavigator.
   */
  private final Provider<EmptyStateViewFactory> documentNavigatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<PermissionDelegate> permissionHelperProvider;

  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<CardAdapterFactory> adapterFactoryProvider;

  public MapTemplateFragmentInjector(Provider<EmptyStateViewFactory> documentNavigatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<PermissionDelegate> permissionHelperProvider, Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<IntentFactory> intentFactoryProvider, Provider<CardAdapterFactory> adapterFactoryProvider) {
    this.documentNavigatorProvider = documentNavigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.analyticsProvider = analyticsProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.adapterFactoryProvider = adapterFactoryProvider;
  }

  /**
   * Same as calling the constructor with the providers in the same order.
   */
  public static MembersInjector<MapTemplateFragment> create(Provider<EmptyStateViewFactory> documentNavigatorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<PermissionDelegate> permissionHelperProvider, Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<IntentFactory> intentFactoryProvider, Provider<CardAdapterFactory> adapterFactoryProvider) {
    return new MapTemplateFragmentInjector(documentNavigatorProvider, viewModelFactoryProvider, permissionHelperProvider, analyticsProvider, intentFactoryProvider, adapterFactoryProvider);
  }

  @Override
  public void injectMembers(MapTemplateFragment instance) {
    // Each call to injectMembers calls get() on five providers, so a provider that creates new
    // objects gives a fresh one per injection.
    DocumentFragmentMembersInjector.injectDocumentNavigator(instance, documentNavigatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPermissionHelper(instance, permissionHelperProvider.get());
    // Only the provider is stored; no tracker is obtained during injection.
    injectAnalyticsProvider(instance, analyticsProvider);
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectAdapterFactory(instance, adapterFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      MapTemplateFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // These direct writes need the fragment's fields to be visible from this package.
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
