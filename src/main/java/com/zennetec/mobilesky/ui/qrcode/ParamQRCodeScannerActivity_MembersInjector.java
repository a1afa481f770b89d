package com.zennetec.mobilesky.ui.qrcode;

import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;
import com.zennetec.sdk.SecurityPolicy;

/**
 * Writes the activity's package-private fields directly; they must be set before onCreate reads
 * securityPolicy, viewModelFactory and themeViewModel.
 */
public final class ParamQRCodeScannerActivity_MembersInjector implements dagger.MembersInjector<ParamQRCodeScannerActivity> {
  public static void injectSecurityPolicy(ParamQRCodeScannerActivity instance,
      SecurityPolicy securityPolicy) {
    instance.securityPolicy = securityPolicy;
  }

  public static void injectThemeViewModel(ParamQRCodeScannerActivity instance,
      ThemeColors themeViewModel) {
    instance.themeViewModel = themeViewModel;
  }

  public static void injectThemedActivityHelper(ParamQRCodeScannerActivity instance,
      ThemedActivityHelper themedActivityHelper) {
    instance.themedActivityHelper = themedActivityHelper;
  }

  public static void injectViewModelFactory(ParamQRCodeScannerActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
