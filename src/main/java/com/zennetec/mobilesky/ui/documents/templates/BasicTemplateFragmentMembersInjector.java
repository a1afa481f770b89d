/*
 * Dagger members injector for BasicTemplateFragment that writes five fields from providers: the
 * SDK client, dynamic menu manager, theme colors, connectivity monitor and view-model factory. It
 * is generic over the view model type, so one injector class serves any subclass's
 * parameterization. injectMembers fetches from each provider once per call and writes the fields
 * directly, so they must stay non-private and in this package.
 */
package com.zennetec.mobilesky.ui.documents.templates;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuManager;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.SdkClient;
import javax.inject.Provider;

public final class BasicTemplateFragmentMembersInjector<T extends TemplateViewModel> implements MembersInjector<BasicTemplateFragment<T>> {
  private final Provider<SdkClient> sdkClientProvider;

  private final Provider<DynamicMenuManager> dynamicMenuManagerProvider;

  private final Provider<ThemeColors> themeProviderProvider;

  private final Provider<OfflineModeController> connectivityMonitorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BasicTemplateFragmentMembersInjector(Provider<SdkClient> sdkClientProvider, Provider<DynamicMenuManager> dynamicMenuManagerProvider, Provider<ThemeColors> themeProviderProvider, Provider<OfflineModeController> connectivityMonitorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.sdkClientProvider = sdkClientProvider;
    this.dynamicMenuManagerProvider = dynamicMenuManagerProvider;
    this.themeProviderProvider = themeProviderProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory that takes the same five providers as the constructor, in the same order.
   */
  public static <T extends TemplateViewModel> MembersInjector<BasicTemplateFragment<T>> create(Provider<SdkClient> sdkClientProvider, Provider<DynamicMenuManager> dynamicMenuManagerProvider, Provider<ThemeColors> themeProviderProvider, Provider<OfflineModeController> connectivityMonitorProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BasicTemplateFragmentMembersInjector<T>(sdkClientProvider, dynamicMenuManagerProvider, themeProviderProvider, connectivityMonitorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BasicTemplateFragment<T> instance) {
    // Injects in a fixed order: SDK client, menu manager, theme, connectivity monitor, factory;
    // each get runs at injection time.
    injectSdkClient(instance, sdkClientProvider.get());
    injectDynamicMenuManager(instance, dynamicMenuManagerProvider.get());
    injectThemeProvider(instance, themeProviderProvider.get());
    injectConnectivityMonitor(instance, connectivityMonitorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static <T extends TemplateViewModel> void injectSdkClient(BasicTemplateFragment<T> instance,
      SdkClient sdkClient) {
    // sdkClient is package-private, and the other targets are protected or public, so all of them
    // can be reached from this package.
    instance.sdkClient = sdkClient;
  }

  public static <T extends TemplateViewModel> void injectDynamicMenuManager(
      BasicTemplateFragment<T> instance, DynamicMenuManager dynamicMenuManager) {
    instance.dynamicMenuManager = dynamicMenuManager;
  }

  public static <T extends TemplateViewModel> void injectThemeProvider(BasicTemplateFragment<T> instance,
      ThemeColors themeProvider) {
    instance.themeProvider = themeProvider;
  }

  public static <T extends TemplateViewModel> void injectConnectivityMonitor(
      BasicTemplateFragment<T> instance, OfflineModeController connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }

  public static <T extends TemplateViewModel> void injectViewModelFactory(
      BasicTemplateFragment<T> instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
