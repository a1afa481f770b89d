/*
 * Fills the nine dependencies of an existing SingleTabActivity from nine providers, each read
 * exactly once per injectMembers call, in the order the constructor takes them. The static inject
 * methods let a caller set one field alone, for example in a test, without building the injector.
 * Each assigns its argument as given, with no null check, so a null argument leaves that field
 * null. Repeated calls overwrite every field.
 */
package com.zennetec.mobilesky.ui;

import com.zennetec.mobilesky.push.PushAnalytics;
import com.zennetec.mobilesky.ui.dynamic_menu.core.FragmentNavigator;
import com.zennetec.mobilesky.ui.offline.CacheManagementLifecycleObserver;
import com.zennetec.mobilesky.ui.offline.OfflineSnackbarLifecycleObserver;
import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.mobilesky.ui.singletab.factory.SingleTabViewModelFactory;
import com.zennetec.mobilesky.ui.state.LiveValueHolder;
import com.zennetec.mobilesky.ui.theming.ThemedActivityHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each static method assigns a field directly, so those SingleTabActivity fields must be visible from
 * this package.
 */
public final class SingleTabActivity_MembersInjector implements MembersInjector<SingleTabActivity> {
  private final Provider<SingleTabViewModelFactory> viewModelFactoryProvider;

  private final Provider<FragmentNavigator> navigatorProvider;

  /**
   * Supplies the LiveValueHolder stored in the activity's snackbarSource field.
   */
  private final Provider<LiveValueHolder> snackbarSourceProvider;

  private final Provider<PinManager> pinManagerProvider;

  private final Provider<ThemedActivityHelper> themeHelperProvider;

  /**
   * Three lifecycle observers come in through this and the next two providers; this injector only
   * assigns them and does not register them with any lifecycle.
   */
  private final Provider<OfflineSnackbarLifecycleObserver> offlineSnackbarObserverProvider;

  private final Provider<MobileUIRulesLifecycleObserver> mobileUiRulesObserverProvider;

  /**
   * Supplies the PushAnalytics stored in the activity's pushActionHandler field.
   */
  private final Provider<PushAnalytics> pushActionHandlerProvider;

  private final Provider<CacheManagementLifecycleObserver> cacheManagementObserverProvider;

  /**
   * Keeps the providers without reading them; nothing is resolved until injectMembers runs.
   */
  public SingleTabActivity_MembersInjector(Provider<SingleTabViewModelFactory> viewModelFactoryProvider, Provider<FragmentNavigator> navigatorProvider, Provider<LiveValueHolder> snackbarSourceProvider, Provider<PinManager> pinManagerProvider, Provider<ThemedActivityHelper> themeHelperProvider, Provider<OfflineSnackbarLifecycleObserver> offlineSnackbarObserverProvider, Provider<MobileUIRulesLifecycleObserver> mobileUiRulesObserverProvider, Provider<PushAnalytics> pushActionHandlerProvider, Provider<CacheManagementLifecycleObserver> cacheManagementObserverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.snackbarSourceProvider = snackbarSourceProvider;
    this.pinManagerProvider = pinManagerProvider;
    this.themeHelperProvider = themeHelperProvider;
    this.offlineSnackbarObserverProvider = offlineSnackbarObserverProvider;
    this.mobileUiRulesObserverProvider = mobileUiRulesObserverProvider;
    this.pushActionHandlerProvider = pushActionHandlerProvider;
    this.cacheManagementObserverProvider = cacheManagementObserverProvider;
  }

  /**
   * The providers are read one after another in this fixed order; a throw from
   * themeHelperProvider.get(), for example, leaves themeHelper and the four fields after it
   * unassigned while the first four are already set.
   */
  @Override
  public void injectMembers(SingleTabActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectSnackbarSource(instance, snackbarSourceProvider.get());
    injectPinManager(instance, pinManagerProvider.get());
    injectThemeHelper(instance, themeHelperProvider.get());
    injectOfflineSnackbarObserver(instance, offlineSnackbarObserverProvider.get());
    injectMobileUiRulesObserver(instance, mobileUiRulesObserverProvider.get());
    injectPushActionHandler(instance, pushActionHandlerProvider.get());
    injectCacheManagementObserver(instance, cacheManagementObserverProvider.get());
  }

  /**
   * Equivalent to calling the constructor; the providers are stored as passed.
   */
  public static MembersInjector<SingleTabActivity> create(Provider<SingleTabViewModelFactory> viewModelFactoryProvider, Provider<FragmentNavigator> navigatorProvider, Provider<LiveValueHolder> snackbarSourceProvider, Provider<PinManager> pinManagerProvider, Provider<ThemedActivityHelper> themeHelperProvider, Provider<OfflineSnackbarLifecycleObserver> offlineSnackbarObserverProvider, Provider<MobileUIRulesLifecycleObserver> mobileUiRulesObserverProvider, Provider<PushAnalytics> pushActionHandlerProvider, Provider<CacheManagementLifecycleObserver> cacheManagementObserverProvider) {
    return new SingleTabActivity_MembersInjector(viewModelFactoryProvider, navigatorProvider, snackbarSourceProvider, pinManagerProvider, themeHelperProvider, offlineSnackbarObserverProvider, mobileUiRulesObserverProvider, pushActionHandlerProvider, cacheManagementObserverProvider);
  }

  public static void injectViewModelFactory(SingleTabActivity instance, SingleTabViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(SingleTabActivity instance, FragmentNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectSnackbarSource(SingleTabActivity instance, LiveValueHolder snackbarSource) {
    instance.snackbarSource = snackbarSource;
  }

  public static void injectPinManager(SingleTabActivity instance, PinManager pinManager) {
    instance.pinManager = pinManager;
  }

  public static void injectThemeHelper(SingleTabActivity instance, ThemedActivityHelper themeHelper) {
    instance.themeHelper = themeHelper;
  }

  public static void injectOfflineSnackbarObserver(SingleTabActivity instance, OfflineSnackbarLifecycleObserver offlineSnackbarObserver) {
    instance.offlineSnackbarObserver = offlineSnackbarObserver;
  }

  /**
   * MobileUIRulesLifecycleObserver is used without an import, so it belongs to this package,
   * com.zennetec.mobilesky.ui.
   */
  public static void injectMobileUiRulesObserver(SingleTabActivity instance, MobileUIRulesLifecycleObserver mobileUiRulesObserver) {
    instance.mobileUiRulesObserver = mobileUiRulesObserver;
  }

  public static void injectPushActionHandler(SingleTabActivity instance, PushAnalytics pushActionHandler) {
    instance.pushActionHandler = pushActionHandler;
  }

  public static void injectCacheManagementObserver(SingleTabActivity instance, CacheManagementLifecycleObserver cacheManagementObserver) {
    instance.cacheManagementObserver = cacheManagementObserver;
  }
}
