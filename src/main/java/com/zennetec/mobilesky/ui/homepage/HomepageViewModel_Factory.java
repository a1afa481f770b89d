/*
 * Builds AlpViewModel instances for dependency injection. The constructor only stores fourteen
 * providers. Each call to get resolves most of them and passes the results, in constructor order,
 * to newInstance, which calls the AlpViewModel constructor. Four dependencies are passed on as
 * providers: the user repository, FirebaseApp, AppProperties and the Appsee tracker, so the view
 * model resolves them itself when and if it needs them. create is the static way to obtain a
 * factory, and newInstance lets a caller build the view model from ready values.
 */
package com.zennetec.mobilesky.ui.homepage;

import dagger.internal.Factory;

import com.google.firebase.FirebaseApp;
import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.repository.AlpRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.UserClientRepository;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.properties.UserRepository;

import javax.inject.Provider;

public final class HomepageViewModel_Factory implements Factory<AlpViewModel> {
  /**
   * Providers are kept unresolved until get is called, so building the factory itself fetches
   * nothing.
   */
  private final Provider<SkyNowApp> appProvider;

  private final Provider<AlpRepository> alpRepositoryProvider;

  private final Provider<UserClientRepository> userClientRepositoryProvider;

  private final Provider<UserRepository> propertiesProvider;

  private final Provider<DocumentRepository> documentRepositoryProvider;

  private final Provider<OfflineModeController> sessionProvider;

  private final Provider<FirebaseApp> firebaseProvider;

  private final Provider<AppProperties> propertyReaderProvider;

  private final Provider<ThemeColors> themeProvider;

  private final Provider<AppPreferences> utilsProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ReleaseVersion> sdkProvider;

  public HomepageViewModel_Factory(Provider<SkyNowApp> appProvider,
      Provider<AlpRepository> alpRepositoryProvider,
      Provider<UserClientRepository> userClientRepositoryProvider,
      Provider<UserRepository> propertiesProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<OfflineModeController> sessionProvider,
      Provider<FirebaseApp> firebaseProvider,
      Provider<AppProperties> propertyReaderProvider,
      Provider<ThemeColors> themeProvider,
      Provider<AppPreferences> utilsProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ReleaseVersion> sdkProvider) {
    this.appProvider = appProvider;
    this.alpRepositoryProvider = alpRepositoryProvider;
    this.userClientRepositoryProvider = userClientRepositoryProvider;
    this.propertiesProvider = propertiesProvider;
    this.documentRepositoryProvider = documentRepositoryProvider;
    this.sessionProvider = sessionProvider;
    this.firebaseProvider = firebaseProvider;
    this.propertyReaderProvider = propertyReaderProvider;
    this.themeProvider = themeProvider;
    this.utilsProvider = utilsProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.appseeAnalyticsTrackerProvider = appseeAnalyticsTrackerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.sdkProvider = sdkProvider;
  }

  @Override
  public AlpViewModel get() {
    // Each call resolves the ten value providers again and creates a new view model; whether
    // resolved objects are shared between view models depends on how each binding is scoped.
    // propertiesProvider, firebaseProvider, propertyReaderProvider and
    // appseeAnalyticsTrackerProvider are passed without get, matching the Provider parameters of
    // newInstance.
    return newInstance(appProvider.get(), alpRepositoryProvider.get(), userClientRepositoryProvider.get(), propertiesProvider, documentRepositoryProvider.get(), sessionProvider.get(), firebaseProvider, propertyReaderProvider, themeProvider.get(), utilsProvider.get(), intentFactoryProvider.get(), appseeAnalyticsTrackerProvider, analyticsTrackerProvider.get(), sdkProvider.get());
  }

  public static HomepageViewModel_Factory create(Provider<SkyNowApp> appProvider,
      Provider<AlpRepository> alpRepositoryProvider,
      Provider<UserClientRepository> userClientRepositoryProvider,
      Provider<UserRepository> propertiesProvider,
      Provider<DocumentRepository> documentRepositoryProvider,
      Provider<OfflineModeController> sessionProvider,
      Provider<FirebaseApp> firebaseProvider,
      Provider<AppProperties> propertyReaderProvider,
      Provider<ThemeColors> themeProvider,
      Provider<AppPreferences> utilsProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<AppseeAnalyticsTracker> appseeAnalyticsTrackerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ReleaseVersion> sdkProvider) {
    // Arguments go through in the same order as the constructor parameters. Each is a Provider of
    // a different type, so a misplaced argument fails to compile.
    return new HomepageViewModel_Factory(appProvider, alpRepositoryProvider, userClientRepositoryProvider, propertiesProvider, documentRepositoryProvider, sessionProvider, firebaseProvider, propertyReaderProvider, themeProvider, utilsProvider, intentFactoryProvider, appseeAnalyticsTrackerProvider, analyticsTrackerProvider, sdkProvider);
  }

  /**
   * Takes already-resolved values for ten dependencies and providers for the other four, so
   * callers outside the factory can build the view model without going through get.
   */
  public static AlpViewModel newInstance(SkyNowApp app, AlpRepository alpRepository,
      UserClientRepository userClientRepository, Provider<UserRepository> properties,
      DocumentRepository documentRepository, OfflineModeController session,
      Provider<FirebaseApp> firebase, Provider<AppProperties> propertyReader,
      ThemeColors theme, AppPreferences utils, IntentFactory intentFactory,
      Provider<AppseeAnalyticsTracker> appseeAnalyticsTracker, AnalyticsTracker analyticsTracker,
      ReleaseVersion sdk) {
    // The view model receives its dependencies in exactly this order. Any change to the
    // AlpViewModel constructor has to be mirrored here, in get, and in the fields above.
    return new AlpViewModel(app, alpRepository, userClientRepository, properties, documentRepository, session, firebase, propertyReader, theme, utils, intentFactory, appseeAnalyticsTracker, analyticsTracker, sdk);
  }
}
