/*
 * Fills ten fields of a ParameterTemplateFragment after it has been created. Nine dependencies are
 * resolved at injection time, in the fixed order of injectMembers. The analytics tracker is stored
 * as a Provider, so the fragment resolves it only when needed. Each static inject method writes
 * one fragment field directly, so those fields must stay visible within this package. Several
 * provider names differ from the types they supply, and the field comments give the real type for
 * each.
 */
package com.zennetec.mobilesky.parameter;

import com.zennetec.mobilesky.OfflineModeController;
import androidx.lifecycle.ViewModelProvider;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.utils.SnackbarActionBinder;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.utils.FileVault;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParameterTemplateFragmentInjector implements MembersInjector<ParameterTemplateFragment> {
  private final Provider<AppseeAnalyticsTracker> analyticsProvider;

  private final Provider<FileVault> utilsProvider;

  /**
   * Supplies an OfflineModeController, which ends up in the fragment's offlineModeController
   * field.
   */
  private final Provider<OfflineModeController> userSessionProvider;

  /**
   * Supplies the ParameterPerformanceTracker stored in the presenter field.
   */
  private final Provider<ParameterPerformanceTracker> presenterProvider;

  /**
   * Supplies a ParameterTemplateAdapter, which is stored in the fragment's settings field.
   */
  private final Provider<ParameterTemplateAdapter> settingsProvider;

  /**
   * Supplies the PermissionFacade stored in the dialogHelper field.
   */
  private final Provider<app.permission.PermissionFacade> dialogHelperProvider;

  /**
   * Supplies the SnackbarActionBinder stored in the uiUtils field.
   */
  private final Provider<SnackbarActionBinder> uiUtilsProvider;

  /**
   * Supplies the ThemeColors stored in the themeHelper field.
   */
  private final Provider<ThemeColors> themeHelperProvider;

  /**
   * Supplies a ScriptErrorPresenter, not a navigation object.
   */
  private final Provider<ScriptErrorPresenter> navigatorProvider;

  /**
   * Supplies the ViewModelProvider.Factory stored in the modalManager field.
   */
  private final Provider<ViewModelProvider.Factory> modalManagerProvider;

  public ParameterTemplateFragmentInjector(Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<FileVault> utilsProvider, Provider<OfflineModeController> userSessionProvider, Provider<ParameterPerformanceTracker> presenterProvider, Provider<ParameterTemplateAdapter> settingsProvider, Provider<app.permission.PermissionFacade> dialogHelperProvider, Provider<SnackbarActionBinder> uiUtilsProvider, Provider<ThemeColors> themeHelperProvider, Provider<ScriptErrorPresenter> navigatorProvider, Provider<ViewModelProvider.Factory> modalManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.utilsProvider = utilsProvider;
    this.userSessionProvider = userSessionProvider;
    this.presenterProvider = presenterProvider;
    this.settingsProvider = settingsProvider;
    this.dialogHelperProvider = dialogHelperProvider;
    this.uiUtilsProvider = uiUtilsProvider;
    this.themeHelperProvider = themeHelperProvider;
    this.navigatorProvider = navigatorProvider;
    this.modalManagerProvider = modalManagerProvider;
  }

  public static MembersInjector<ParameterTemplateFragment> create(Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<FileVault> utilsProvider, Provider<OfflineModeController> userSessionProvider, Provider<ParameterPerformanceTracker> presenterProvider, Provider<ParameterTemplateAdapter> settingsProvider, Provider<app.permission.PermissionFacade> dialogHelperProvider, Provider<SnackbarActionBinder> uiUtilsProvider, Provider<ThemeColors> themeHelperProvider, Provider<ScriptErrorPresenter> navigatorProvider, Provider<ViewModelProvider.Factory> modalManagerProvider) {
    return new ParameterTemplateFragmentInjector(analyticsProvider, utilsProvider, userSessionProvider, presenterProvider, settingsProvider, dialogHelperProvider, uiUtilsProvider, themeHelperProvider, navigatorProvider, modalManagerProvider);
  }

  @Override
  public void injectMembers(ParameterTemplateFragment instance) {
    // Stores the provider itself; every other field below gets a value resolved now.
    injectAnalytics(instance, analyticsProvider);
    injectUtils(instance, utilsProvider.get());
    injectUserSession(instance, userSessionProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectDialogHelper(instance, dialogHelperProvider.get());
    injectUiUtils(instance, uiUtilsProvider.get());
    injectThemeHelper(instance, themeHelperProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectModalManager(instance, modalManagerProvider.get());
  }

  public static void injectAnalytics(ParameterTemplateFragment instance, Provider<AppseeAnalyticsTracker> analytics) {
    instance.analyticsProvider = analytics;
  }

  public static void injectUtils(ParameterTemplateFragment instance, FileVault utils) {
    instance.utils = utils;
  }

  public static void injectUserSession(ParameterTemplateFragment instance, OfflineModeController userSession) {
    instance.offlineModeController = userSession;
  }

  public static void injectPresenter(ParameterTemplateFragment instance, ParameterPerformanceTracker presenter) {
    instance.presenter = presenter;
  }

  public static void injectSettings(ParameterTemplateFragment instance, ParameterTemplateAdapter adapter) {
    // The adapter goes into a field named settings; code in the fragment that reads settings gets
    // this adapter.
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

  public static void injectNavigator(ParameterTemplateFragment instance, ScriptErrorPresenter navigator) {
    // A ScriptErrorPresenter is stored in navigator, and a ViewModelProvider.Factory in modalManager below.
    instance.navigator = navigator;
  }

  public static void injectModalManager(ParameterTemplateFragment instance, ViewModelProvider.Factory modalManager) {
    instance.modalManager = modalManager;
  }
}
