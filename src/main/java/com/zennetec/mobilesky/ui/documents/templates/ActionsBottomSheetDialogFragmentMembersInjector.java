/*
 * Dagger members injector that fills the two package-private fields of
 * ActionsBottomSheetDialogFragment from providers. The fragment has it applied through the
 * application injector in onAttach. injectMembers asks each provider for a value on every call,
 * and the static inject methods let other code set a single field directly.
 */
package com.zennetec.mobilesky.ui.documents.templates;

import dagger.MembersInjector;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import javax.inject.Provider;

public final class ActionsBottomSheetDialogFragmentMembersInjector implements MembersInjector<ActionsBottomSheetDialogFragment> {
  private final Provider<ThemeColors> themeProviderProvider;

  private final Provider<OfflineModeController> connectivityMonitorProvider;

  public ActionsBottomSheetDialogFragmentMembersInjector(Provider<ThemeColors> themeProviderProvider, Provider<OfflineModeController> connectivityMonitorProvider) {
    this.themeProviderProvider = themeProviderProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  public static MembersInjector<ActionsBottomSheetDialogFragment> create(Provider<ThemeColors> themeProviderProvider, Provider<OfflineModeController> connectivityMonitorProvider) {
    return new ActionsBottomSheetDialogFragmentMembersInjector(themeProviderProvider, connectivityMonitorProvider);
  }

  @Override
  public void injectMembers(ActionsBottomSheetDialogFragment instance) {
    // Sets the theme first, then the connectivity monitor; whether each get returns a shared
    // instance depends on the provider.
    injectThemeProvider(instance, themeProviderProvider.get());
    injectConnectivityMonitor(instance, connectivityMonitorProvider.get());
  }

  public static void injectThemeProvider(ActionsBottomSheetDialogFragment instance,
      ThemeColors themeProvider) {
    // A direct field write, so the target field must stay non-private and in this package.
    instance.themeProvider = themeProvider;
  }

  public static void injectConnectivityMonitor(ActionsBottomSheetDialogFragment instance,
      OfflineModeController connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }
}
