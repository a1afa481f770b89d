package com.zennetec.mobilesky.ui.documents.templates;

import dagger.MembersInjector;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.ui.theming.ThemeColors;

/**
 * Static setters that write the package-private fields filled by the app component in
 * ActionsBottomSheetDialogFragment.onAttach.
 */
public final class ActionsBottomSheetDialogFragmentMembersInjector implements MembersInjector<ActionsBottomSheetDialogFragment> {
  public static void injectThemeProvider(ActionsBottomSheetDialogFragment instance,
      ThemeColors themeProvider) {
    instance.themeProvider = themeProvider;
  }

  public static void injectConnectivityMonitor(ActionsBottomSheetDialogFragment instance,
      OfflineModeController connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }
}
