package com.zennetec.mobilesky.parameter;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.ui.photosearch.viewmodel.ViewModelFactory2;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.utils.SnackbarActionBinder;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.utils.FileVault;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each method writes a field of ParameterTemplateFragment directly, so those fields must not be
 * private.
 */
public final class ParameterTemplateFragmentInjector implements MembersInjector<ParameterTemplateFragment> {
  public static void injectAnalytics(ParameterTemplateFragment instance, Provider<AppseeAnalyticsTracker> analytics) {
    instance.analyticsProvider = analytics;
  }

  public static void injectUtils(ParameterTemplateFragment instance, FileVault utils) {
    instance.utils = utils;
  }

  public static void injectUserSession(ParameterTemplateFragment instance, OfflineModeController userSession) {
    // The OfflineModeController is stored in offlineModeController.
    instance.offlineModeController = userSession;
  }

  public static void injectPresenter(ParameterTemplateFragment instance, ParameterPerformanceTracker presenter) {
    instance.presenter = presenter;
  }

  public static void injectSettings(ParameterTemplateFragment instance, ParameterTemplateAdapter adapter) {
    // The ParameterTemplateAdapter is stored in the settings field.
    instance.settings = adapter;
  }

  public static void injectDialogHelper(ParameterTemplateFragment instance, app.permission.PermissionFacade dialogHelper) {
    instance.dialogHelper = dialogHelper;
  }

  public static void injectUiUtils(ParameterTemplateFragment instance, SnackbarActionBinder uiUtils) {
    instance.uiUtils = uiUtils;
  }

  public static void injectThemeHelper(ParameterTemplateFragment instance, ThemeColors themeHelper) {
    instance.themeHelper = themeHelper;
  }

  public static void injectNavigator(ParameterTemplateFragment instance, SearchTermListener navigator) {
    // A SearchTermListener is stored in navigator, and a ViewModelFactory2 in modalManager below.
    instance.navigator = navigator;
  }

  public static void injectModalManager(ParameterTemplateFragment instance, ViewModelFactory2 modalManager) {
    instance.modalManager = modalManager;
  }
}
