/*
 * Builds and wires the SDK's object graph with Dagger in two levels. An app-wide component, made
 * through ComponentBuilder, holds providers for Gson, HTTP client pieces, keystore and crypto
 * objects, the encrypted database, preferences and accounts. It also injects fields into objects
 * created elsewhere, such as the sdk core object, video views and Gson-backed models. A
 * per-session component, made through getSessionComponentBuilder for one SdkClient, wires auth,
 * the session OkHttpClient, scripts, offline sync and write-back, analytics and push on top of the
 * app providers. The required order is: build the app component, then build a session, then call
 * injectSession so the client's fields are resolved. App singletons are shared by every session,
 * while session singletons live once per SessionComponentImpl.
 */
package com.zennetec.sdk.di;

import android.accounts.AccountManager;
import android.app.AlarmManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.RestrictionsManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.security.keystore.KeyGenParameterSpec;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.zennetec.sdk.analytics.AnalyticsRepository;
import com.zennetec.sdk.auth.AccountManagerDatabase;
import com.zennetec.sdk.auth.SSOLoginActivity;
import com.zennetec.sdk.offline.OfflineAttachmentRepository;
import com.zennetec.sdk.offline.OfflineAttachmentRepositoryFactory;
import com.zennetec.sdk.offline.OfflineAttachmentStore;
import com.zennetec.sdk.offline.EntityPlaceholderReplacer;
import com.zennetec.sdk.offline.OfflineEntityRepository;
import com.zennetec.sdk.offline.OfflineRepositoryFactory;
import com.zennetec.sdk.offline.SyncTaskFactory;
import com.zennetec.sdk.offline.OfflinePreferences;
import com.zennetec.sdk.offline.OfflineConfigFactory;
import com.zennetec.sdk.offline.RefreshCacheScheduler;
import com.zennetec.sdk.offline.JobSchedulerProviderFactory;
import com.zennetec.sdk.offline.OfflineRequestManagerFactory;
import com.zennetec.sdk.offline.OfflineCachePreferences;
import com.zennetec.sdk.offline.OfflineCachePreferencesFactory;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.offline.OfflineCacheManagerFactory;
import com.zennetec.sdk.offline.OfflineScriptEvaluator;
import com.zennetec.sdk.offline.OfflineScriptEvaluatorFactory;
import com.zennetec.sdk.offline.WriteBackScriptRunner;
import com.zennetec.sdk.offline.WriteBackScriptRunnerFactory;
import com.zennetec.sdk.offline.OfflineSyncScheduler;
import com.zennetec.sdk.offline.OfflineSyncObserverFactory;
import com.zennetec.sdk.offline.OfflineSyncManager;
import com.zennetec.sdk.offline.OfflineComponentFactory;
import com.zennetec.sdk.offline.OutboxViewModel;
import com.zennetec.sdk.offline.OutboxViewModelFactory;
import com.zennetec.sdk.offline.PendingOfflineAttachmentSyncManager;
import com.zennetec.sdk.offline.PendingOfflineAttachmentSyncManagerFactory;
import com.zennetec.sdk.offline.RefreshSchedule;
import com.zennetec.sdk.offline.RefreshScheduleFactory;
import com.zennetec.sdk.offline.OfflineWriteBackUploaderFactory;
import com.zennetec.sdk.offline.OfflineActionHandler;
import com.zennetec.sdk.offline.OfflineActionHandlerFactory;
import com.zennetec.sdk.offline.db.OfflineDatabase;
import com.zennetec.sdk.offline.db.OfflineWriteBackActionsDatabase;
import com.zennetec.sdk.push.PushRegistrationManager;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer_Factory;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel_MembersInjector;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.Redirection_MembersInjector;
import com.zennetec.sdk.scripts.ScriptDatabase;
import com.zennetec.sdk.ui.videoplayer.SuperVideoView;
import com.zennetec.sdk.utils.BackgroundLifecycleObserver;
import com.zennetec.sdk.utils.UtilityDatabase;

import java.io.File;
import java.net.CookieManager;
import java.security.KeyStore;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.inject.Provider;
import javax.net.SocketFactory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import net.sqlcipher.database.SQLiteDatabaseHook;
import net.sqlcipher.database.SupportFactory;

/**
 * Each field is a Provider assigned only inside initialize, and the constructor calls initialize
 * once, so no provider exists before construction finishes. Providers wrapped in DoubleCheck hand
 * out the instance cached on their first get() for the rest of this component's life. The others
 * run their factory again on every get().
 */
public final class AppComponent implements SdkComponent {
  private Provider<com.zennetec.sdk.ServiceNowSdk.FeatureGate> featureGateProvider;

  private Provider<com.zennetec.sdk.utils.SecureKeyManager.Base64Encoder> base64EncoderProvider;

  private Provider<com.zennetec.sdk.utils.SecureKeyManager> secureKeyManagerProvider;

  /**
   * Scoped, so the SupportFactory, the SqlCipherFileCipher factory and the DatabaseKeyProvider
   * factory all read the one key string derived on first use.
   */
  private Provider<String> encryptionKeyProvider;

  private Provider<String> databaseHookStringProvider;

  private Provider<SQLiteDatabaseHook> databaseHookProvider;

  private Provider<SupportFactory> supportFactoryProvider;

  private Provider<UtilityDatabase> utilityDatabaseProvider;

  private Provider<com.zennetec.sdk.utils.SqlCipherFileCipher> sqlCipherFileCipherProvider;

  private Provider<BackgroundLifecycleObserver> backgroundLifecycleObserverProvider;

  /**
   * Unscoped, like primaryFileProvider below it: both are recomputed from the context on every
   * get().
   */
  private Provider<File> cacheDirProvider;

  private Provider<File> primaryFileProvider;

  private Provider<File> secondaryFileProvider;

  private Provider<com.zennetec.sdk.utils.FileVault> fileVaultProvider;

  /**
   * Unscoped. Its only consumer in this component is the scoped encrypted database, which takes a
   * value once.
   */
  private Provider<com.zennetec.sdk.utils.SecureDatabaseMigrator> databaseKeyProvider;

  private Provider<com.zennetec.sdk.utils.EncryptedDatabaseFactory> encryptedDatabaseProvider;

  private Provider<com.zennetec.sdk.preferences.SharedPreferencesProvider> preferenceRepositoryProvider;

  private Provider<com.zennetec.sdk.utils.PreferencesProvider> preferencesProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<AccountManagerDatabase> accountManagerDatabaseProvider;

  private Provider<com.zennetec.sdk.properties.UserRepository> appPropertiesRepositoryProvider;

  private Provider<com.zennetec.sdk.utils.LogAdapter> logAdapterProvider;

  private Provider<com.zennetec.sdk.utils.CrashReporter> logWriterProvider;

  private Provider<com.zennetec.sdk.utils.CrashReportingLogger> loggerProvider;

  private Provider<String> deviceIdProvider;

  private Provider<Boolean> booleanFlagProvider;

  private Provider<com.zennetec.sdk.utils.VideoStateCache> videoStateCacheProvider;

  private Provider<ConnectivityManager> connectivityManagerProvider;

  private Provider<com.zennetec.sdk.utils.NetworkMonitor> networkMonitorProvider;

  private Provider<FullDocumentNetworkModelJsonDeserializer> fullDocumentNetworkModelJsonDeserializerProvider;

  private Provider<com.zennetec.sdk.auth.AccountStore> accountStoreProvider;

  private Provider<com.zennetec.sdk.auth.AccountManagerApi> accountManagerApiProvider;

  private Provider<Gson> gsonProvider;

  private Provider<RestrictionsManager> restrictionsManagerProvider;

  private Provider<retrofit2.Retrofit.Builder> retrofitProvider;

  private Provider<com.zennetec.sdk.browser.InstanceConfig> restrictionsInstanceConfigProvider;

  private Provider<Context> contextProvider;

  private Provider<net.openid.appauth.AuthorizationService> appAuthConfigProvider;

  private Provider<com.zennetec.sdk.network.UserAgentInterceptor> userAgentInterceptorProvider;

  private Provider<String> appSchemeProvider;

  private Provider<com.zennetec.sdk.ServiceNowSdk> sdkCoreProvider;

  private Provider<com.zennetec.sdk.FeatureToggle> authRedirectHandlerProvider;

  private Provider<com.zennetec.sdk.MetaDataConfig> sdkSettingsProvider;

  private Provider<com.zennetec.sdk.AnalyticsTracker> clientInfoProvider;

  private Provider<com.zennetec.sdk.network.TransactionSourceHelper> sessionManagerProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<com.zennetec.sdk.network.TransactionSourceInterceptor> sessionServiceProvider;

  private Provider<com.zennetec.sdk.utils.JsonFileLoader> assetJsonLoaderProvider;

  private Provider<com.zennetec.sdk.network.ClientTypeInterceptor> clientTypeInterceptorProvider;

  private Provider<com.zennetec.sdk.EventTracker> sdkConfigProvider;

  private Provider<com.zennetec.sdk.network.EpochDateHeaderInterceptor> epochDateHeaderInterceptorProvider;

  private Provider<OfflineCachePreferences> offlinePreferencesProvider;

  private Provider<SocketFactory> socketFactoryProvider;

  private Provider<Date> dateProvider;

  /**
   * Unscoped. Each session's OkHttpClient and push client, and the app-level PreAuthApi, each take
   * a builder of their own from here.
   */
  private Provider<okhttp3.OkHttpClient.Builder> httpClientBuilderProvider;

  private Provider<OfflineEntityRepository> offlineExecutorProvider;

  private Provider<com.zennetec.sdk.network.PreAuthApi> preAuthApiProvider;

  private Provider<JobScheduler> jobSchedulerProvider;

  private Provider<KeyStore> keyStoreProvider;

  private Provider<com.zennetec.sdk.network.AppseeConsentApi> analyticsServiceProvider;

  private Provider<KeyGenParameterSpec> keyGenParameterSpecProvider;

  private Provider<Handler> handlerProvider;

  private Provider<KeyGenerator> keyGeneratorProvider;

  private Provider<com.scottyab.rootbeer.RootBeer> rootBeerProvider;

  private Provider<Mac> macProvider;

  private Provider<AlarmManager> alarmManagerProvider;

  private Provider<com.google.firebase.FirebaseApp> firebaseAppProvider;

  private Provider<String> firebaseTokenProvider;

  private Provider<SecretKeyFactory> secretKeyFactoryProvider;

  /**
   * Kept so that secureKeyManager() can compute its secret value directly instead of going through
   * base64EncoderProvider.
   */
  private final DatabaseSecurity databaseSecurity;

  private final SdkModule appModule;

  private final Context appContext;

  /**
   * Injected into the sdk core object as it is, without going through logWriterProvider.
   */
  private final com.zennetec.sdk.utils.CrashReporter logWriter;

  private final HttpClientFactory httpClientFactory;

  /**
   * Read by the session component when it injects SSOLoginActivity, which receives this same
   * object.
   */
  private final com.zennetec.sdk.ServiceNowSdk sdkCore;

  /**
   * The caller must set context, sdkCore, firebaseApp and logWriter on the returned builder before
   * build(), or build() throws.
   */
  public static SdkComponent.Builder builder() {
    return new ComponentBuilder();
  }

  /**
   * Calls the module's provide method directly on each call, with the scoped
   * AccountManagerDatabase. accountStoreProvider reaches the same method through a factory.
   */
  private com.zennetec.sdk.auth.AccountStore accountStore() {
    return AccountStoreFactory.proxyProvideAccountStore(appModule, accountManagerDatabaseProvider.get());
  }

  /**
   * Builds both account helpers fresh on every call. sdkSettingsProvider is handed over as a
   * Provider, not resolved, so the settings object is fetched only when the migrator calls get().
   */
  private com.zennetec.sdk.auth.AccountMigrator accountSessionManager() {
    return new com.zennetec.sdk.auth.AccountMigrator(androidAccountsHelper(), accountStoreHelper(),
        sdkSettingsProvider);
  }

  /**
   * Wraps the scoped AccountManager, so every wrapper made here talks to the same system service
   * object.
   */
  private com.zennetec.sdk.auth.PassThroughAccountManager androidAccountsHelper() {
    return new com.zennetec.sdk.auth.PassThroughAccountManager(accountManagerProvider.get());
  }

  /**
   * Holds only the application context; a new one is made on every call.
   */
  private com.zennetec.sdk.utils.SharedPreferencesProvider sharedPreferencesProvider() {
    return new com.zennetec.sdk.utils.SharedPreferencesProvider(appContext);
  }

  /**
   * Resolves the scoped preference repository and encrypted database. Through
   * supportFactoryProvider and databaseKeyProvider, these sit on top of the encryption key chain:
   * keystore, key generator, MAC, Firebase token and secret key factory.
   */
  private com.zennetec.sdk.preferences.PreferenceMigrator preferencesSync() {
    return new com.zennetec.sdk.preferences.PreferenceMigrator(appContext, sharedPreferencesProvider(),
        preferenceRepositoryProvider.get(), new com.zennetec.sdk.utils.DataDirFiles(),
        encryptedDatabaseProvider.get());
  }

  /**
   * Wraps a new accountStore() result, so every call gets a separate store over the same scoped
   * account database.
   */
  private com.zennetec.sdk.auth.SecureAccountManager accountStoreHelper() {
    return new com.zennetec.sdk.auth.SecureAccountManager(accountStore());
  }

  /**
   * Takes the same inputs as secureKeyManagerProvider, except the last one, which is computed here
   * from databaseSecurity. The crypto objects are scoped, so the instance built here shares them
   * with the one behind encryptionKeyProvider.
   */
  private com.zennetec.sdk.utils.SecureKeyManager secureKeyManager() {
    return new com.zennetec.sdk.utils.SecureKeyManager(keyStoreProvider.get(), keyGeneratorProvider.get(),
        macProvider.get(), firebaseTokenProvider.get(), secretKeyFactoryProvider.get(),
        SecretValueFactory.provideSecretValue(databaseSecurity));
  }

  /**
   * A new ProxySocketFactory is built on each call and passed through the module. This matches
   * socketFactoryProvider, which is also unscoped.
   */
  private SocketFactory socketFactory() {
    return SocketFactoryFactory.proxyProvideSocketFactory(appModule, new com.zennetec.sdk.browser.ProxySocketFactory());
  }

  /**
   * A new interceptor over the application context on each call; it is used by getHttpClient,
   * which bypasses userAgentInterceptorProvider.
   */
  private com.zennetec.sdk.network.UserAgentInterceptor userAgentInterceptor() {
    return new com.zennetec.sdk.network.UserAgentInterceptor(appContext);
  }

  /**
   * A new repository over the scoped PreAuthApi, so the sdk core object gets its own wrapper but
   * shares the API object.
   */
  private com.zennetec.sdk.network.PreAuthRepository preAuthRepository() {
    return new com.zennetec.sdk.network.PreAuthRepository(preAuthApiProvider.get());
  }

  /**
   * Wires the app-level providers in dependency order. Each create call stores the Provider
   * objects it is given, so every field passed as an argument must be assigned on an earlier line;
   * otherwise Java would pass null. No get() is called here, so nothing is built until first use.
   */
  private void initialize(SdkModule appModuleParam, DatabaseSecurity databaseSecurityParam,
      HttpClientFactory httpClientFactoryParam, Context context, com.zennetec.sdk.ServiceNowSdk sdkCoreParam,
      com.google.firebase.FirebaseApp firebaseApp, com.zennetec.sdk.utils.CrashReporter logWriterParam) {
    // Scoped Gson shared by Retrofit, PreAuthApi, the document deserializer, all member injectors,
    // and every session component.
    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(appModuleParam));
    // Unscoped: each get() runs RetrofitFactory again, but with the one shared Gson.
    this.retrofitProvider = RetrofitFactory.create(appModuleParam, gsonProvider);
    // InstanceFactory returns this exact Context on every get(). It also rejects null, though the
    // builder has already checked for that.
    this.contextProvider = InstanceFactory.create(context);
    this.userAgentInterceptorProvider = com.zennetec.sdk.network.ContextScopedFactory.create(contextProvider);
    this.sdkCoreProvider = InstanceFactory.create(sdkCoreParam);
    // Scoped. Its first get() reads the sdk core object once, and the session graph, the account
    // migrator and the params map all see that cached result.
    this.sdkSettingsProvider = DoubleCheck.provider(SyncSettingsFactory.create(appModuleParam, sdkCoreProvider));
    // Unscoped, but its only app-level consumer, sessionServiceProvider, is scoped, so the
    // interceptor chain sees one value. The session ClientSessionFactory also takes this provider.
    this.sessionManagerProvider = com.zennetec.sdk.network.SessionManager_Factory.create(sdkSettingsProvider,
        contextProvider);
    this.sessionServiceProvider = DoubleCheck.provider(
        com.zennetec.sdk.network.SessionService_Factory.create(sessionManagerProvider));
    this.clientTypeInterceptorProvider = DoubleCheck.provider(
        com.zennetec.sdk.network.ClientTypeInterceptorFactory.create(sdkCoreProvider));
    this.epochDateHeaderInterceptorProvider = DoubleCheck.provider(
        com.zennetec.sdk.network.NoArgsFactory.create());
    this.socketFactoryProvider = SocketFactoryFactory.create(appModuleParam,
        com.zennetec.sdk.browser.ProxySocketFactoryFactory.getInstance());
    // Unscoped: each get() calls HttpClientFactory again, so OkHttpClientFactory and
    // ApiClientFactory each receive their own value. Session service, client-type and
    // epoch-date interceptors are shared singletons. UserAgentInterceptor and the socket factory
    // are unscoped.
    this.httpClientBuilderProvider = OAuthConfigFactory.create(httpClientFactoryParam,
        userAgentInterceptorProvider, sessionServiceProvider, clientTypeInterceptorProvider,
        epochDateHeaderInterceptorProvider, socketFactoryProvider);
    // Scoped: its first get() takes one builder from httpClientBuilderProvider and one Retrofit
    // builder, then keeps the resulting API for the component's life.
    this.preAuthApiProvider = DoubleCheck.provider(ApiServiceFactory.create(appModuleParam, retrofitProvider,
        gsonProvider, contextProvider, httpClientBuilderProvider));
    // The keystore, key spec, key generator, MAC, token and secret key factory below are each
    // scoped, so key material objects are made once per component and shared by every
    // SecureKeyManager built from them.
    this.keyStoreProvider = DoubleCheck.provider(BackupKeyStoreFactory.create(databaseSecurityParam));
    this.keyGenParameterSpecProvider = DoubleCheck.provider(KeyGenParameterSpecFactory.create(databaseSecurityParam));
    // keyGenParameterSpecProvider is assigned on the line above because this factory captures it.
    this.keyGeneratorProvider = DoubleCheck.provider(KeyGeneratorWithSpecFactory.create(databaseSecurityParam,
        keyGenParameterSpecProvider));
    this.macProvider = DoubleCheck.provider(MacFactory.create(databaseSecurityParam));
    this.firebaseAppProvider = InstanceFactory.create(firebaseApp);
    // Scoped: the token string is computed once from the FirebaseApp on first use, and a later
    // change is not seen by this component.
    this.firebaseTokenProvider = DoubleCheck.provider(FirebaseTokenFactory.create(databaseSecurityParam,
        firebaseAppProvider));
    this.secretKeyFactoryProvider = DoubleCheck.provider(SecretKeyFactoryFactory.create(databaseSecurityParam));
    this.featureGateProvider = DoubleCheck.provider(ServiceFactory.create(appModuleParam,
        com.zennetec.sdk.DefaultCollectionPolicyProvider.getInstance()));
    // Unscoped. The app graph uses it only inside secureKeyManagerProvider.
    this.base64EncoderProvider = SecretValueFactory.create(databaseSecurityParam);
    // Unscoped. Its only consumer here, encryptionKeyProvider, is scoped, so the key derivation
    // runs once per component.
    this.secureKeyManagerProvider = com.zennetec.sdk.utils.CipherHelper_Factory.create(keyStoreProvider,
        keyGeneratorProvider, macProvider, firebaseTokenProvider, secretKeyFactoryProvider, base64EncoderProvider);
    this.encryptionKeyProvider = DoubleCheck.provider(EncryptionKeyFactory.create(databaseSecurityParam,
        secureKeyManagerProvider));
    // The hook string and the hook built from it are both scoped, so the SupportFactory receives
    // one fixed hook.
    this.databaseHookStringProvider = DoubleCheck.provider(StringFactory.create(databaseSecurityParam));
    this.databaseHookProvider = DoubleCheck.provider(DatabaseHookFactory.create(databaseSecurityParam,
        databaseHookStringProvider));
    // Scoped: the utility database and the encrypted database share this single SupportFactory,
    // and with it one key and one hook.
    this.supportFactoryProvider = DoubleCheck.provider(DatabaseSupportFactory.create(databaseSecurityParam,
        encryptionKeyProvider, databaseHookProvider));
    this.utilityDatabaseProvider = DoubleCheck.provider(UtilityDatabaseFactory.create(databaseSecurityParam,
        contextProvider, supportFactoryProvider));
    // Unscoped, but fileVaultProvider below is scoped and keeps the one cipher it received.
    this.sqlCipherFileCipherProvider = com.zennetec.sdk.utils.DatabaseStoreFactory.create(
        utilityDatabaseProvider, encryptionKeyProvider);
    // Scoped. One observer is shared by the file vault, the session sync observer, the
    // impersonation timeout observer and the analytics uploader, and it is injected into every
    // SdkClient.
    this.backgroundLifecycleObserverProvider = DoubleCheck.provider(
        com.zennetec.sdk.utils.BackgroundLifecycleObserver_Factory.getInstance());
    // cacheDir and primaryFile are recomputed on every get(). secondaryFile is scoped, so it keeps
    // the value derived from the first primary file it saw.
    this.cacheDirProvider = CacheDirFactory.create(appModuleParam, contextProvider);
    this.primaryFileProvider = PrimaryFileFactory.create(appModuleParam, cacheDirProvider);
    this.secondaryFileProvider = DoubleCheck.provider(SecondaryFileFactory.create(appModuleParam,
        primaryFileProvider));
    this.fileVaultProvider = DoubleCheck.provider(com.zennetec.sdk.utils.FileCache_Factory.create(
        sqlCipherFileCipherProvider, backgroundLifecycleObserverProvider, primaryFileProvider,
        secondaryFileProvider));
    this.databaseKeyProvider = com.zennetec.sdk.utils.DatabaseKeyProvider_Factory.create(encryptionKeyProvider,
        contextProvider);
    // Scoped: one encrypted database per component. It backs preferences and accounts, and every
    // session's script, offline and write-back databases.
    this.encryptedDatabaseProvider = DoubleCheck.provider(com.zennetec.sdk.utils.EncryptedDatabase_Factory.create(
        contextProvider, supportFactoryProvider, databaseKeyProvider));
    this.preferenceRepositoryProvider = DoubleCheck.provider(
        com.zennetec.sdk.preferences.SharedPreferencesProvider_Factory.create(encryptedDatabaseProvider));
    // Scoped wrapper over the scoped repository. It is read by many consumers: properties, offline
    // config, analytics stores, agent schedule and the sdk core object.
    this.preferencesProvider = DoubleCheck.provider(PreferencesHelperFactory.create(appModuleParam,
        preferenceRepositoryProvider));
    // Scoped, so the account helpers made on demand all wrap the same AccountManager.
    this.accountManagerProvider = DoubleCheck.provider(AccountManagerFactory.create(appModuleParam, contextProvider));
    this.accountManagerDatabaseProvider = DoubleCheck.provider(AccountDatabaseFactory.create(appModuleParam,
        encryptedDatabaseProvider));
    this.appPropertiesRepositoryProvider = DoubleCheck.provider(
        com.zennetec.sdk.properties.UserRepositoryFactory.create(preferencesProvider));
    this.logAdapterProvider = DoubleCheck.provider(com.zennetec.sdk.utils.Settings_Factory.getInstance());
    // Returns the reporter given to the builder; loggerProvider wraps it once.
    this.logWriterProvider = InstanceFactory.create(logWriterParam);
    this.loggerProvider = DoubleCheck.provider(com.zennetec.sdk.utils.LoggerFactory.create(logWriterProvider));
    this.deviceIdProvider = DoubleCheck.provider(DeviceIdFactory.create(appModuleParam, contextProvider));
    // Scoped Boolean. It is unboxed for setDebugEnabled and handed as a Provider to the auth retry
    // interceptor and ChatClientFactory.
    this.booleanFlagProvider = DoubleCheck.provider(BooleanFlagFactory.create(appModuleParam));
    this.videoStateCacheProvider = DoubleCheck.provider(com.zennetec.sdk.utils.InstanceProvider.getInstance());
    // Scoped, and networkMonitorProvider is also scoped, so getNetworkMonitor always returns one
    // monitor per component.
    this.connectivityManagerProvider = DoubleCheck.provider(ConnectivityManagerFactory.create(appModuleParam,
        contextProvider));
    this.networkMonitorProvider = DoubleCheck.provider(com.zennetec.sdk.utils.ConnectivityHelperFactory.create(
        connectivityManagerProvider));
    this.fullDocumentNetworkModelJsonDeserializerProvider = DoubleCheck.provider(
        FullDocumentNetworkModelJsonDeserializer_Factory.create(gsonProvider));
    // Unscoped: each get() runs the module again. accountManagerApiProvider is scoped and so keeps
    // the single store it took first.
    this.accountStoreProvider = AccountStoreFactory.create(appModuleParam, accountManagerDatabaseProvider);
    this.accountManagerApiProvider = DoubleCheck.provider(AuthManagerFactory.create(appModuleParam,
        accountStoreProvider));
    this.restrictionsManagerProvider = DoubleCheck.provider(RestrictionsManagerFactory.create(appModuleParam,
        contextProvider));
    this.restrictionsInstanceConfigProvider = (Provider) com.zennetec.sdk.browser.RestrictionsInstanceConfigFactory.create(
        restrictionsManagerProvider);
    // Unscoped, so each session's scoped AuthManager resolves its own value from
    // AuthServiceFactory.
    this.appAuthConfigProvider = AuthServiceFactory.create(appModuleParam, contextProvider,
        restrictionsInstanceConfigProvider);
    // Scoped: computed once from the sdk core object, then combined per session with each
    // SdkClient into a redirect URI.
    this.appSchemeProvider = DoubleCheck.provider(EndpointUrlFactory.create(appModuleParam, sdkCoreProvider));
    this.authRedirectHandlerProvider = ContextServiceFactory.create(appModuleParam, contextProvider);
    // Scoped, and also read by the session-level ConfigFactory interceptor.
    this.clientInfoProvider = DoubleCheck.provider(ManagerFactory.create(appModuleParam, sdkCoreProvider));
    this.resourcesProvider = DoubleCheck.provider(ResourcesFactory.create(appModuleParam, contextProvider));
    this.assetJsonLoaderProvider = DoubleCheck.provider(com.zennetec.sdk.utils.JsonFileLoader_Factory.create(
        contextProvider, gsonProvider));
    this.sdkConfigProvider = DoubleCheck.provider(ConfigStoreFactory.create(appModuleParam, sdkCoreProvider));
    // Scoped offline cache preferences over the shared preferences; used by refresh schedules, the
    // sync manager and cache manager in every session.
    this.offlinePreferencesProvider = DoubleCheck.provider(OfflineCachePreferencesFactory.create(preferencesProvider));
    // Unscoped: each get() asks the module again instead of caching one Date.
    this.dateProvider = CurrentDateFactory.create(appModuleParam);
    // Scoped singleton over SyncTaskFactory.getInstance(); shared by every session's offline
    // repository and sync manager.
    this.offlineExecutorProvider = DoubleCheck.provider(SyncTaskFactory.getInstance());
    // Unscoped. Each session wraps it in JobSchedulerProviderFactory.
    this.jobSchedulerProvider = JobSchedulerFactory.create(contextProvider);
    this.analyticsServiceProvider = DoubleCheck.provider(ServiceAdapterFactory.create(appModuleParam,
        retrofitProvider));
    // Unscoped. injectSdkInstance does not read it, and calls the module's handler method directly
    // instead.
    this.handlerProvider = HandlerFactory.create(appModuleParam);
    this.rootBeerProvider = DoubleCheck.provider(RootBeerFactory.create(appModuleParam, contextProvider));
    this.alarmManagerProvider = AlarmManagerFactory.create(contextProvider);
  }

  /**
   * Sets the shared Gson on a converter that was created elsewhere, and returns the same instance.
   */
  private com.zennetec.sdk.offline.db.OfflineWriteBackActionConverters injectOfflineJsonConverter(
      com.zennetec.sdk.offline.db.OfflineWriteBackActionConverters instance) {
    com.zennetec.sdk.offline.db.OfflineConvertersMembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  /**
   * Sets the shared Gson on an existing ParamFieldModel; nothing else is injected.
   */
  private ParamFieldModel injectParamFieldModel(ParamFieldModel instance) {
    ParamFieldModel_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  /**
   * Sets the shared Gson on an existing converter instance.
   */
  private com.zennetec.sdk.preferences.StringSetConverter injectStringSetConverter(
      com.zennetec.sdk.preferences.StringSetConverter instance) {
    com.zennetec.sdk.preferences.StringSetConverter_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  /**
   * Sets the shared Gson on an existing Redirection.
   */
  private Redirection injectRedirection2(Redirection instance) {
    Redirection_MembersInjector.injectGson(instance, gsonProvider.get());
    return instance;
  }

  /**
   * Sets fields on the existing sdk core object. Some setters get objects built fresh on each
   * call: preAuthRepository, secureKeyManager, socketFactory, preferencesSync,
   * accountSessionManager and a DataDirFiles. The rest get this component's scoped singletons, or
   * the crash reporter as it is. A second call replaces the fresh objects but sets the same
   * singletons again.
   */
  private com.zennetec.sdk.ServiceNowSdk injectSdkCore(com.zennetec.sdk.ServiceNowSdk instance) {
    com.zennetec.sdk.ClientConfigMembersInjector.setGsonConverter(instance, gsonProvider.get());
    com.zennetec.sdk.ClientConfigMembersInjector.setCookieJar(instance, preAuthRepository());
    // A new SecureKeyManager, separate from the unscoped one behind encryptionKeyProvider, though
    // both share the scoped crypto objects.
    com.zennetec.sdk.ClientConfigMembersInjector.setPermissionHelper(instance, secureKeyManager());
    com.zennetec.sdk.ClientConfigMembersInjector.setCollectionPolicy(instance, featureGateProvider.get());
    com.zennetec.sdk.ClientConfigMembersInjector.setSocketFactory(instance, socketFactory());
    com.zennetec.sdk.ClientConfigMembersInjector.setMediaManager(instance, fileVaultProvider.get());
    com.zennetec.sdk.ClientConfigMembersInjector.setLogger(instance, preferencesProvider.get());
    // Resolving preferencesSync builds the encrypted database and its key chain if nothing has
    // done so yet.
    com.zennetec.sdk.ClientConfigMembersInjector.setPreferences(instance, preferencesSync());
    com.zennetec.sdk.ClientConfigMembersInjector.setAuthConfig(instance, accountSessionManager());
    // A second DataDirFiles, separate from the one passed inside preferencesSync.
    com.zennetec.sdk.ClientConfigMembersInjector.setRequestQueue(instance, new com.zennetec.sdk.utils.DataDirFiles());
    com.zennetec.sdk.ClientConfigMembersInjector.setCredentialStore(instance, encryptedDatabaseProvider.get());
    com.zennetec.sdk.ClientConfigMembersInjector.setProperties(instance,
        appPropertiesRepositoryProvider.get());
    com.zennetec.sdk.ClientConfigMembersInjector.setFileHelper(instance, logAdapterProvider.get());
    com.zennetec.sdk.ClientConfigMembersInjector.setUserSession(instance, loggerProvider.get());
    com.zennetec.sdk.ClientConfigMembersInjector.setVersion(instance, deviceIdProvider.get());
    // Unboxes the scoped Boolean to pass a primitive.
    com.zennetec.sdk.ClientConfigMembersInjector.setDebugEnabled(instance, booleanFlagProvider.get().booleanValue());
    com.zennetec.sdk.ClientConfigMembersInjector.setCrashReporter(instance, logWriter);
    return instance;
  }

  /**
   * Gives an existing video view the scoped VideoStateCache, so every injected view shares one
   * cache.
   */
  private SuperVideoView injectSuperVideoView(SuperVideoView instance) {
    com.zennetec.sdk.ui.videoplayer.SuperVideoView_MembersInjector.injectHelper(instance,
        videoStateCacheProvider.get());
    return instance;
  }

  /**
   * Returns a new inner builder bound to this component. Sessions built from it read this
   * component's providers through AppComponent.this.
   */
  @Override
  public SessionComponent.Builder getSessionComponentBuilder() {
    return new SessionComponentBuilder();
  }

  @Override
  public void injectVideoView(SuperVideoView videoView) {
    // Field injection only; the view must already exist.
    injectSuperVideoView(videoView);
  }

  @Override
  public void injectApplication(com.zennetec.sdk.ServiceNowSdk application) {
    // Delegates to injectSdkCore, which resolves large parts of the app graph on first call.
    injectSdkCore(application);
  }

  @Override
  public Gson getGson() {
    // The scoped Gson, the same object used in every injection.
    return gsonProvider.get();
  }

  @Override
  public void injectOfflineDb(com.zennetec.sdk.offline.db.OfflineWriteBackActionConverters converter) {
    injectOfflineJsonConverter(converter);
  }

  @Override
  public void injectRedirection(Redirection generalModel) {
    injectRedirection2(generalModel);
  }

  /**
   * Calls the factory method directly instead of httpClientBuilderProvider. It uses a fresh
   * UserAgentInterceptor and socket factory, and the three scoped interceptors. Each call runs
   * OAuthConfigFactory again.
   */
  @Override
  public okhttp3.OkHttpClient.Builder getHttpClient() {
    return OAuthConfigFactory.proxyProvideOAuthConfig(httpClientFactory, userAgentInterceptor(),
        sessionServiceProvider.get(), clientTypeInterceptorProvider.get(), epochDateHeaderInterceptorProvider.get(),
        socketFactory());
  }

  @Override
  public com.zennetec.sdk.utils.NetworkMonitor getNetworkMonitor() {
    // The scoped monitor: the same object on every call.
    return networkMonitorProvider.get();
  }

  @Override
  public void injectParamField(ParamFieldModel fragment) {
    injectParamFieldModel(fragment);
  }

  @Override
  public void injectPreferences(com.zennetec.sdk.preferences.StringSetConverter preferences) {
    injectStringSetConverter(preferences);
  }

  @Override
  public FullDocumentNetworkModelJsonDeserializer getFullDocumentDeserializer() {
    // The scoped deserializer, built once over the shared Gson.
    return fullDocumentNetworkModelJsonDeserializerProvider.get();
  }

  /**
   * Keeps the modules and builder objects in final fields for the helpers that build unscoped
   * objects on demand. initialize wires providers from the same arguments, so both paths use one
   * SdkModule, one DatabaseSecurity and one HttpClientFactory.
   */
  private AppComponent(SdkModule appModuleParam, DatabaseSecurity databaseSecurityParam,
      HttpClientFactory httpClientFactoryParam, Context appContextParam, com.zennetec.sdk.ServiceNowSdk sdkCoreParam,
      com.google.firebase.FirebaseApp firebaseApp, com.zennetec.sdk.utils.CrashReporter logWriterParam) {
    this.databaseSecurity = databaseSecurityParam;
    this.appModule = appModuleParam;
    this.appContext = appContextParam;
    this.logWriter = logWriterParam;
    this.httpClientFactory = httpClientFactoryParam;
    this.sdkCore = sdkCoreParam;
    // The final fields are assigned first, though initialize reads only its parameters; the
    // helpers read the fields later, on demand.
    initialize(appModuleParam, databaseSecurityParam, httpClientFactoryParam, appContextParam, sdkCoreParam,
        firebaseApp, logWriterParam);
  }

  /**
   * Per-session graph for one SdkClient. As a non-static inner class, it reads the enclosing
   * AppComponent's providers, so app singletons are shared across sessions. DoubleCheck providers
   * declared here give one instance per SessionComponentImpl.
   */
  private final class SessionComponentImpl implements SessionComponent {
    private Provider<com.zennetec.sdk.scripts.ScriptDao> scriptDaoProvider;

    private Provider<com.zennetec.sdk.utils.RootDetector> rootDetectorProvider;

    private Provider<com.zennetec.sdk.scripts.ScriptStorageManager> scriptRepositoryProvider;

    private Provider<com.zennetec.sdk.SnowChatController> instanceSessionProvider;

    private Provider<WebView> webViewProvider;

    private Provider<com.zennetec.sdk.factory.ImpersonationManager> appLockManagerProvider;

    private Provider<com.zennetec.sdk.scripts.JavascriptEvaluator> webViewScriptEngineProvider;

    private Provider<com.zennetec.sdk.auth.impersonation.ImpersonationTimeoutAlarm> timeoutAlarmSchedulerProvider;

    private Provider<com.zennetec.sdk.RestClient> serviceHubProvider;

    private Provider<com.zennetec.sdk.analytics.ElapsedTimer> analyticsTimerProvider;

    private Provider<com.zennetec.sdk.scripts.SharedScriptDownloader> scriptFileLoaderProvider;

    private Provider<com.zennetec.sdk.factory.ImpersonationAnalytics> appLockAnalyticsProvider;

    private Provider<com.zennetec.sdk.scripts.ScriptEnvironmentManager> scriptManagerProvider;

    private Provider<com.zennetec.sdk.auth.impersonation.ImpersonationRefresher> timeoutLifecycleObserverProvider;

    private Provider<com.zennetec.sdk.events.UiRulesProcessor> scriptBridgeProvider;

    private Provider<com.zennetec.sdk.scripts.ScriptController> scriptUpdaterProvider;

    private Provider<com.zennetec.sdk.RestClient.DocumentFetcher> scriptHostProvider;

    private Provider<com.zennetec.sdk.analytics.AnalyticsUploader> analyticsSessionTrackerProvider;

    private Provider<io.reactivex.subjects.Subject<com.zennetec.sdk.properties.AppProperties.PropertyValue>> propertiesEventSubjectProvider;

    private Provider<com.zennetec.sdk.properties.AppProperties> propertiesStoreProvider;

    private Provider<OfflineDatabase> offlineDatabaseProvider;

    private Provider<com.zennetec.sdk.offline.db.OfflineDocumentDao> offlineDaoProvider;

    private Provider<OfflineAttachmentStore> offlineDataStoreProvider;

    private Provider<OfflineScriptEvaluator> offlineScriptLoaderProvider;

    private Provider<List<Integer>> syncIntervalsProvider;

    private Provider<RefreshSchedule> refreshScheduleProvider;

    private Provider<OfflinePreferences> offlineFeatureConfigProvider;

    private Provider<com.zennetec.sdk.agentschedule.AgentSchedulePreferences> featureFlagStoreProvider;

    private Provider<com.zennetec.sdk.agentschedule.ScheduleLookup> featureFlagManagerProvider;

    private Provider<EntityPlaceholderReplacer> offlineEntityRepositoryProvider;

    private Provider<RefreshCacheScheduler> offlineJobSchedulerProvider;

    private Provider<com.zennetec.sdk.properties.AnalyticsPropertiesPreferences> propertyPreferencesProvider;

    private Provider<com.zennetec.sdk.utils.UrlHostResolver> settingsReaderProvider;

    private Provider<com.zennetec.sdk.analytics.AppseePropertiesRepository> analyticsContextProvider;

    private Provider<com.zennetec.sdk.analytics.AppseeUserPreferences> analyticsStoreProvider;

    private Provider<AnalyticsRepository> analyticsRepositoryProvider;

    private Provider<com.zennetec.sdk.SdkClient> instanceProvider;

    private Provider<com.zennetec.sdk.analytics.AppseeFacade> analyticsEventQueueProvider;

    private Provider<String> instanceUrlProvider;

    private Provider<com.zennetec.sdk.analytics.AppseeAnalyticsTracker> analyticsManagerProvider;

    private Provider<String> redirectUriProvider;

    private Provider<com.zennetec.sdk.analytics.AppseeConsentManager> analyticsUploaderProvider;

    private Provider<net.openid.appauth.AuthorizationServiceConfiguration> authConfigProvider;

    private Provider<OfflineSyncManager> offlineSyncManagerProvider;

    private Provider<net.openid.appauth.AuthorizationServiceConfiguration> alternateAuthConfigProvider;

    private Provider<OfflineSyncScheduler> offlineSyncLifecycleObserverProvider;

    private Provider<com.zennetec.sdk.auth.AuthManager> authManagerProvider;

    private Provider<com.zennetec.sdk.network.PushNotificationApi> pushHttpClientProvider;

    private Provider<com.zennetec.sdk.auth.AuthorizationInterceptor> authHeaderInterceptorProvider;

    private Provider<com.zennetec.sdk.ReleaseVersion> instanceInfoProvider;

    private Provider<com.zennetec.sdk.auth.SessionContextInterceptor> tokenRefreshInterceptorProvider;

    private Provider<PushRegistrationManager> pushRegistrationManagerProvider;

    private Provider<com.zennetec.sdk.auth.CsrfTokenHelper> authStateHolderProvider;

    private Provider<com.zennetec.sdk.push.NotificationSettingsRepository> pushNotificationApiProvider;

    private Provider<com.zennetec.sdk.auth.AuthHeaderInterceptor> authRetryInterceptorProvider;

    private Provider<com.zennetec.sdk.offline.scripts.OfflineScriptBuilder> requestQueueProvider;

    private Provider<com.zennetec.sdk.network.OfflineInterceptor> instanceInterceptorProvider;

    private Provider<WriteBackScriptRunner> offlineScriptRunnerProvider;

    private Provider<com.zennetec.sdk.network.ForbiddenAlertInterceptor> errorResponseInterceptorProvider;

    private Provider<OfflineWriteBackActionsDatabase> writeBackActionsDatabaseProvider;

    private Provider<com.zennetec.sdk.network.TimingInterceptor> clientInfoInterceptorProvider;

    private Provider<com.zennetec.sdk.offline.db.OfflineWriteBackActionDao> writeBackActionsDaoProvider;

    private Provider<String> clientNameProvider;

    private Provider writeBackExecutorProvider;

    private Provider<com.zennetec.sdk.auth.TokenAuthenticator> tokenAuthenticatorProvider;

    private Provider<OfflineActionHandler> writeBackProcessorProvider;

    private Provider<CookieManager> cookieManagerProvider;

    private Provider<PendingOfflineAttachmentSyncManager> pendingOfflineAttachmentSyncManagerProvider;

    private Provider<okhttp3.CookieJar> cookieJarProvider;

    private Provider<OfflineAttachmentRepository> offlineAttachmentManagerProvider;

    private Provider<okhttp3.OkHttpClient> okHttpClientProvider;

    private Provider<OutboxViewModel> outboxManagerProvider;

    private Provider<com.zennetec.sdk.network.ServiceGraphApiProvider> instanceApiBuilderProvider;

    private Provider<OfflineCacheManager> offlineRefreshSchedulerProvider;

    private Provider<com.zennetec.sdk.network.ServiceGraphApi> instanceApiProvider;

    /**
     * Holds this component itself, so AnalyticsFactory can receive the SessionComponent.
     */
    private Provider<SessionComponent> sessionComponentProvider;

    private Provider<com.zennetec.sdk.utils.UploadHelper> fileDownloaderProvider;

    private Provider<com.zennetec.sdk.analytics.AnalyticsEventBase.Timing> trackerOptionsProvider;

    private Provider<com.zennetec.sdk.auth.FileDownloader> authRequestExecutorProvider;

    private Provider<com.zennetec.sdk.analytics.AnalyticsEventBase> analyticsTrackerProvider;

    private Provider<com.zennetec.sdk.network.GeolocationUploader> uploadManagerProvider;

    private Provider<com.zennetec.sdk.analytics.AnalyticsPrefs> analyticsSettingsProvider;

    private Provider<com.zennetec.sdk.deeplink.WriteBackBodyBuilder> fileCacheHelperProvider;

    private Provider<com.zennetec.sdk.analytics.SearchAnalytics> scriptAnalyticsProvider;

    private Provider<ScriptDatabase> scriptDatabaseProvider;

    private Provider<com.zennetec.sdk.analytics.AnalyticsTracker> analyticsReporterProvider;

    /**
     * The AppModule created by SessionComponentBuilder.build. The on-demand helpers below call its
     * provide methods directly.
     */
    private final AppModule sessionModule;

    /**
     * Builds a new tracker on each call, passing this component and a freshly computed range. It
     * is separate from analyticsTrackerProvider, which is also unscoped.
     */
    private com.zennetec.sdk.analytics.AnalyticsEventBase analyticsTracker() {
      AppModule module = sessionModule;
      return AnalyticsFactory.proxyProvideAnalytics(module, this,
          AnalyticsRangeFactory.proxyProvideRange(module));
    }

    /**
     * A new builder on each call, over the app-scoped file vault.
     */
    private com.zennetec.sdk.deeplink.WriteBackBodyBuilder fileCacheHelper() {
      return new com.zennetec.sdk.deeplink.WriteBackBodyBuilder(AppComponent.this.fileVaultProvider.get());
    }

    /**
     * Computes a new map on each call from the app-scoped settings. The SdkClient gets its own
     * copy when injected.
     */
    private Map<String, Object> analyticsAttributes() {
      return ParamsMapFactory.provideParamsMap(sessionModule, AppComponent.this.sdkSettingsProvider.get());
    }

    /**
     * Mirrors writeBackProcessorProvider but builds directly. The scoped sync manager, script
     * runner, dao, resources and Gson are shared; the FileCacheHelper and the executor are new.
     */
    private OfflineActionHandler writeBackProcessor() {
      return OfflineActionHandlerFactory.newInstance(offlineSyncManagerProvider.get(),
          offlineScriptRunnerProvider.get(), writeBackActionsDaoProvider.get(), fileCacheHelper(),
          writeBackExecutor(), AppComponent.this.resourcesProvider.get(), AppComponent.this.gsonProvider.get());
    }

    /**
     * Typed as Object; the value is only handed on to OfflineActionHandlerFactory.newInstance.
     */
    private Object writeBackExecutor() {
      // Resolves serviceHubProvider, which is valid only because the constructor has already bound
      // the delegate in initialize.
      return OfflineWriteBackUploaderFactory.newInstance(writeBackActionsDatabaseProvider.get(), serviceHubProvider.get());
    }

    /**
     * Wires the session providers in dependency order, mixing session fields with the enclosing
     * component's. Four DelegateFactory placeholders stand in for providers that appear in their
     * own dependency chains. Each must be bound with setDelegate before anything calls get() on
     * it; nothing in this method calls get().
     */
    private void initialize(AppModule module, com.zennetec.sdk.SdkClient instance) {
      // The SdkClient passed to the builder; every get() returns this same object.
      this.instanceProvider = InstanceFactory.create(instance);
      // Scoped: the token URL is derived once per session from the client and is shared by both
      // auth configurations.
      this.instanceUrlProvider = DoubleCheck.provider(OAuthTokenUrlFactory.create(module, instanceProvider));
      this.redirectUriProvider = DoubleCheck.provider(StringProviderFactory.create(module,
          AppComponent.this.appSchemeProvider, instanceProvider));
      // The two configurations below are built from the same URL and redirect URI providers but by
      // different factories; AuthManager receives both.
      this.authConfigProvider = DoubleCheck.provider(AuthServiceConfigFactory.create(module, instanceUrlProvider,
          redirectUriProvider));
      this.alternateAuthConfigProvider = DoubleCheck.provider(AuthConfigFactory.create(module,
          instanceUrlProvider, redirectUriProvider));
      // Scoped per session. The header, refresh and retry interceptors, the token authenticator,
      // push registration, analytics, the client session, the image view and SSOLoginActivity all
      // share this one AuthManager.
      this.authManagerProvider = DoubleCheck.provider(com.zennetec.sdk.auth.AuthManagerFactory.create(
          AppComponent.this.sdkCoreProvider, instanceProvider, AppComponent.this.accountManagerApiProvider,
          AppComponent.this.appAuthConfigProvider, AppComponent.this.sdkSettingsProvider,
          AppComponent.this.appPropertiesRepositoryProvider, authConfigProvider, alternateAuthConfigProvider,
          AppComponent.this.restrictionsInstanceConfigProvider, AppComponent.this.authRedirectHandlerProvider));
      // Unscoped, like the refresh interceptor below. The scoped OkHttpClient takes one of each
      // when it is built.
      this.authHeaderInterceptorProvider = com.zennetec.sdk.auth.AuthorizationInterceptorFactory.create(
          authManagerProvider);
      this.tokenRefreshInterceptorProvider = com.zennetec.sdk.auth.SessionContextInterceptorFactory.create(
          authManagerProvider);
      // Scoped, so the retry interceptor and the token authenticator share one holder.
      this.authStateHolderProvider = DoubleCheck.provider(com.zennetec.sdk.auth.AuthHeaderProcessorFactory.create(
          authManagerProvider));
      this.authRetryInterceptorProvider = com.zennetec.sdk.auth.AuthServiceFactory.create(
          authManagerProvider, authStateHolderProvider, AppComponent.this.booleanFlagProvider);
      this.instanceInterceptorProvider = com.zennetec.sdk.network.OfflineInterceptorFactory.create(
          instanceProvider);
      this.errorResponseInterceptorProvider = com.zennetec.sdk.network.ForbiddenAlertInterceptorFactory.create(
          AppComponent.this.gsonProvider);
      this.clientInfoInterceptorProvider = com.zennetec.sdk.network.ConfigFactory.create(
          AppComponent.this.clientInfoProvider);
      // Scoped: the client name is resolved once per session from the client and resources.
      this.clientNameProvider = DoubleCheck.provider(ResourceStringFactory.create(module, instanceProvider,
          AppComponent.this.resourcesProvider));
      this.tokenAuthenticatorProvider = DoubleCheck.provider(com.zennetec.sdk.auth.TokenAuthenticatorFactory.create(
          authManagerProvider, AppComponent.this.sdkCoreProvider, clientNameProvider, authStateHolderProvider));
      // Scoped per session. The cookie jar, the client session and the injected SdkClient all use
      // the same CookieManager.
      this.cookieManagerProvider = DoubleCheck.provider(CookieManagerFactory.create(module));
      this.cookieJarProvider = DoubleCheck.provider(CookieJarFactory.create(module, cookieManagerProvider,
          instanceProvider));
      // Scoped per session, so each session has its own client. It is built from a new builder
      // taken from the app's unscoped httpClientBuilderProvider, plus this session's interceptors,
      // authenticator and cookie jar.
      this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(module,
          AppComponent.this.httpClientBuilderProvider, authHeaderInterceptorProvider,
          tokenRefreshInterceptorProvider, authRetryInterceptorProvider, instanceInterceptorProvider,
          errorResponseInterceptorProvider, clientInfoInterceptorProvider,
          com.zennetec.sdk.auth.AuthHelperFactory.getInstance(), tokenAuthenticatorProvider,
          AppComponent.this.socketFactoryProvider, cookieJarProvider));
      // Unscoped builder. instanceApiProvider just below is scoped and keeps the first API it
      // produced.
      this.instanceApiBuilderProvider = com.zennetec.sdk.network.ServiceGraphApiProvider_Factory.create(
          instanceProvider, AppComponent.this.gsonProvider, okHttpClientProvider,
          AppComponent.this.assetJsonLoaderProvider, AppComponent.this.sdkConfigProvider);
      this.instanceApiProvider = DoubleCheck.provider(ResultStoreFactory.create(module, instanceApiBuilderProvider));
      // The three providers below are unscoped and share the session's single OkHttpClient and
      // API.
      this.fileDownloaderProvider = com.zennetec.sdk.utils.ContextSdkClientFactory.create(
          AppComponent.this.contextProvider, okHttpClientProvider);
      this.authRequestExecutorProvider = com.zennetec.sdk.auth.FileDownloaderFactory.create(
          okHttpClientProvider);
      this.uploadManagerProvider = com.zennetec.sdk.network.GeolocationUploaderFactory.create(
          com.zennetec.sdk.deeplink.DeviceInfoCollectorFactory.getInstance(), instanceApiProvider,
          AppComponent.this.contextProvider);
      this.fileCacheHelperProvider = com.zennetec.sdk.deeplink.WriteBackBodyBuilderFactory.create(
          AppComponent.this.fileVaultProvider);
      // The script, offline and write-back databases are each scoped per session, and each is
      // opened through the one app-wide encrypted database.
      this.scriptDatabaseProvider = DoubleCheck.provider(ScriptDatabaseFactory.create(module,
          AppComponent.this.encryptedDatabaseProvider));
      this.scriptDaoProvider = DoubleCheck.provider(ScriptDaoFactory.create(module, scriptDatabaseProvider));
      this.scriptRepositoryProvider = DoubleCheck.provider(com.zennetec.sdk.scripts.ScriptDaoProvider.create(
          scriptDaoProvider));
      // Unscoped WebView and script engine. scriptManagerProvider is scoped, so each session's
      // script manager keeps one engine and one WebView.
      this.webViewProvider = WebViewFactory.create(module, AppComponent.this.contextProvider);
      this.webViewScriptEngineProvider = com.zennetec.sdk.scripts.ScriptBridgeFactory.create(
          webViewProvider);
      // Bound later in this method; the delegate breaks the dependency cycle.
      this.serviceHubProvider = new DelegateFactory<>();
      // serviceHubProvider is still an unbound DelegateFactory at this point, and calling get() on
      // it before setDelegate below throws IllegalStateException. ScriptManager keeps the
      // ScriptFileLoader provider and resolves it later. The cycle is ServiceHub → scriptHost →
      // ScriptBridge → ScriptManager → ScriptFileLoader → ServiceHub.
      this.scriptFileLoaderProvider = com.zennetec.sdk.scripts.ScriptRepositoryFactory.create(
          com.zennetec.sdk.utils.TempFileHelper_Factory.getInstance(), serviceHubProvider,
          AppComponent.this.fileVaultProvider);
      // Scoped, and shared by the script bridge, the offline sync manager, the offline script
      // evaluator's loader chain, the write-back runner and the script controller.
      this.scriptManagerProvider = DoubleCheck.provider(com.zennetec.sdk.scripts.ScriptManagerFactory.create(
          scriptRepositoryProvider, webViewScriptEngineProvider, scriptFileLoaderProvider));
      this.scriptBridgeProvider = DoubleCheck.provider(com.zennetec.sdk.events.ScriptHandlerFactory.create(
          scriptManagerProvider, AppComponent.this.gsonProvider));
      // Unscoped. The RestClient bound just below takes one value from it.
      this.scriptHostProvider = SessionFactory.create(module, scriptBridgeProvider);
      // Closes the cycle: from here, serviceHubProvider.get() returns one scoped RestClient per
      // session. Calling setDelegate on the same delegate a second time throws
      // IllegalStateException.
      DelegateFactory.setDelegate(serviceHubProvider, DoubleCheck.provider(com.zennetec.sdk.RestClientFactory.create(
          instanceApiProvider, AppComponent.this.resourcesProvider, fileDownloaderProvider,
          authRequestExecutorProvider, uploadManagerProvider, fileCacheHelperProvider, scriptHostProvider,
          AppComponent.this.fileVaultProvider)));
      // Scoped: one subject per session, shared by the AppProperties store built over it.
      this.propertiesEventSubjectProvider = DoubleCheck.provider(PropertySubjectFactory.create(module));
      this.propertiesStoreProvider = DoubleCheck.provider(com.zennetec.sdk.properties.AppProperties_Factory.create(
          AppComponent.this.preferencesProvider, propertiesEventSubjectProvider));
      this.offlineDatabaseProvider = DoubleCheck.provider(OfflineDatabaseFactory.create(module,
          AppComponent.this.encryptedDatabaseProvider));
      this.offlineDaoProvider = DoubleCheck.provider(OfflineDaoFactory.create(module, offlineDatabaseProvider));
      // Scoped, and it captures serviceHubProvider, which is safe only because the delegate was
      // bound above.
      this.offlineDataStoreProvider = DoubleCheck.provider(OfflineStoreFactory.create(module, offlineDaoProvider,
          serviceHubProvider, com.zennetec.sdk.utils.TempFileHelper_Factory.getInstance(),
          AppComponent.this.fileVaultProvider, instanceProvider));
      // Unscoped. The sync manager takes one through its own scoped provider.
      this.offlineScriptLoaderProvider = OfflineScriptEvaluatorFactory.create(offlineDaoProvider,
          scriptFileLoaderProvider);
      this.syncIntervalsProvider = DoubleCheck.provider(IntegerListFactory.create(module));
      // Scoped. It shares the app-level offline preferences and the session's interval list;
      // dateProvider stays unscoped inside it.
      this.refreshScheduleProvider = DoubleCheck.provider(RefreshScheduleFactory.create(
          AppComponent.this.offlinePreferencesProvider, AppComponent.this.dateProvider, syncIntervalsProvider));
      // Unscoped: every get() builds a new OfflinePreferences over the scoped preference and
      // property stores.
      this.offlineFeatureConfigProvider = OfflineConfigFactory.create(AppComponent.this.preferencesProvider,
          AppComponent.this.appPropertiesRepositoryProvider, propertiesStoreProvider);
      this.featureFlagStoreProvider = DoubleCheck.provider(com.zennetec.sdk.agentschedule.ResponseParserFactory.create(
          AppComponent.this.gsonProvider, AppComponent.this.preferencesProvider));
      // Scoped, and shared by the offline sync manager and the SdkClient's event sender.
      this.featureFlagManagerProvider = DoubleCheck.provider(
          com.zennetec.sdk.agentschedule.ServiceFactory.create(featureFlagStoreProvider,
          com.zennetec.sdk.utils.ClockFactory.getInstance()));
      // Unscoped: the sync manager holds this Provider and may ask it for new repositories over
      // the session's offline database.
      this.offlineEntityRepositoryProvider = OfflineRepositoryFactory.create(offlineDatabaseProvider,
          AppComponent.this.gsonProvider, OfflineRequestManagerFactory.getInstance(),
          AppComponent.this.offlineExecutorProvider);
      this.offlineJobSchedulerProvider = JobSchedulerProviderFactory.create(AppComponent.this.jobSchedulerProvider);
      this.propertyPreferencesProvider = DoubleCheck.provider(
          com.zennetec.sdk.properties.SdkPropertiesFactory.create(AppComponent.this.preferencesProvider));
      this.settingsReaderProvider = com.zennetec.sdk.utils.SdkComponentFactory.create(
          AppComponent.this.sdkSettingsProvider);
      // Scoped. The analytics repository, consent manager, tracker and the SdkClient's event queue
      // all share this one context.
      this.analyticsContextProvider = DoubleCheck.provider(com.zennetec.sdk.analytics.AnalyticsSessionFactory.create(
          propertyPreferencesProvider, instanceProvider, AppComponent.this.resourcesProvider, settingsReaderProvider,
          AppComponent.this.contextProvider, AppComponent.this.sdkSettingsProvider));
      this.analyticsStoreProvider = DoubleCheck.provider(com.zennetec.sdk.analytics.AnalyticsEventStoreFactory.create(
          AppComponent.this.preferencesProvider, AppComponent.this.gsonProvider));
      this.analyticsRepositoryProvider = DoubleCheck.provider(
          com.zennetec.sdk.analytics.AnalyticsRepositoryFactory.create(AppComponent.this.analyticsServiceProvider,
          instanceApiProvider, analyticsContextProvider, analyticsStoreProvider,
          AppComponent.this.appPropertiesRepositoryProvider, instanceProvider,
          com.zennetec.sdk.utils.ClockFactory.getInstance()));
      this.analyticsEventQueueProvider = DoubleCheck.provider(
          com.zennetec.sdk.analytics.AnalyticsTrackerFactory.getInstance());
      // Bound later in this method; the delegate breaks the dependency cycle.
      this.analyticsManagerProvider = new DelegateFactory<>();
      // Captures the still-unbound analyticsManagerProvider. It must not resolve it during
      // construction before the setDelegate call just below.
      this.analyticsUploaderProvider = DoubleCheck.provider(com.zennetec.sdk.analytics.AppseeConsentManager_Factory.create(
          analyticsContextProvider, analyticsManagerProvider, analyticsRepositoryProvider, analyticsStoreProvider));
      // Binds the tracker. Its inputs include analyticsUploaderProvider, which in turn points back
      // through the delegate, so the two scoped objects reference each other.
      DelegateFactory.setDelegate(analyticsManagerProvider, DoubleCheck.provider(
          com.zennetec.sdk.analytics.AppseeAnalyticsTracker_Factory.create(analyticsContextProvider,
          analyticsRepositoryProvider, analyticsEventQueueProvider, analyticsStoreProvider, analyticsUploaderProvider,
          AppComponent.this.appPropertiesRepositoryProvider, AppComponent.this.sdkCoreProvider,
          settingsReaderProvider, AppComponent.this.handlerProvider, propertyPreferencesProvider,
          com.zennetec.sdk.utils.Session_Factory.getInstance())));
      // Bound later in this method; the delegate breaks the dependency cycle.
      this.offlineSyncManagerProvider = new DelegateFactory<>();
      // Captures the unbound offlineSyncManagerProvider, which is bound on the next statement.
      this.offlineSyncLifecycleObserverProvider = DoubleCheck.provider(OfflineSyncObserverFactory.create(
          AppComponent.this.backgroundLifecycleObserverProvider, offlineSyncManagerProvider));
      // Scoped, and the widest node in the session graph. Resolving it builds, if needed, the
      // RestClient, the offline databases and stores, the script manager, the analytics tracker,
      // and the sync observer that points back here.
      DelegateFactory.setDelegate(offlineSyncManagerProvider, DoubleCheck.provider(OfflineComponentFactory.create(
          serviceHubProvider, offlineDatabaseProvider, AppComponent.this.offlinePreferencesProvider,
          AppComponent.this.gsonProvider, offlineDataStoreProvider, offlineScriptLoaderProvider,
          refreshScheduleProvider, scriptManagerProvider, AppComponent.this.contextProvider,
          AppComponent.this.sdkCoreProvider, offlineFeatureConfigProvider, featureFlagManagerProvider,
          com.zennetec.sdk.utils.ClockFactory.getInstance(), AppComponent.this.offlineExecutorProvider,
          offlineEntityRepositoryProvider, offlineJobSchedulerProvider, propertiesStoreProvider,
          analyticsManagerProvider, scriptBridgeProvider, offlineSyncLifecycleObserverProvider)));
      // Scoped. It takes its own builder from the app's unscoped httpClientBuilderProvider,
      // separate from the one used by okHttpClientProvider.
      this.pushHttpClientProvider = DoubleCheck.provider(ApiClientFactory.create(module,
          AppComponent.this.contextProvider, AppComponent.this.httpClientBuilderProvider, instanceProvider));
      this.instanceInfoProvider = RepositoryFactory.create(module, instanceProvider);
      // Scoped, so push registration keeps one client, AuthManager and API per session.
      this.pushRegistrationManagerProvider = DoubleCheck.provider(
          com.zennetec.sdk.push.PushRegistrationManagerFactory.create(pushHttpClientProvider, authManagerProvider,
          instanceApiProvider, AppComponent.this.sdkConfigProvider, instanceInfoProvider));
      this.pushNotificationApiProvider = DoubleCheck.provider(com.zennetec.sdk.push.NotificationSettingsRepositoryFactory.create(
          instanceApiProvider));
      // One RequestQueue per session, shared through the scoped WriteBackScriptRunner.
      this.requestQueueProvider = DoubleCheck.provider(com.zennetec.sdk.offline.scripts.OfflineScriptBuilderFactory.getInstance());
      // Scoped, and shared by both write-back processors, the attachment repository and the
      // offline sync graph.
      this.offlineScriptRunnerProvider = DoubleCheck.provider(WriteBackScriptRunnerFactory.create(scriptManagerProvider,
          AppComponent.this.gsonProvider, requestQueueProvider));
      this.writeBackActionsDatabaseProvider = DoubleCheck.provider(OfflineWriteBackDatabaseFactory.create(module,
          AppComponent.this.encryptedDatabaseProvider));
      this.writeBackActionsDaoProvider = DoubleCheck.provider(OfflineWriteBackDaoFactory.create(module,
          writeBackActionsDatabaseProvider));
      // Unscoped executor and processor; OutboxViewModel is scoped and so keeps the pair obtained on
      // its first get().
      this.writeBackExecutorProvider = OfflineWriteBackUploaderFactory.create(writeBackActionsDatabaseProvider,
          serviceHubProvider);
      // Unscoped. The scoped outbox takes one processor; injectSdkInstance builds a separate one
      // through writeBackProcessor().
      this.writeBackProcessorProvider = OfflineActionHandlerFactory.create(offlineSyncManagerProvider,
          offlineScriptRunnerProvider, writeBackActionsDaoProvider, fileCacheHelperProvider,
          writeBackExecutorProvider, AppComponent.this.resourcesProvider, AppComponent.this.gsonProvider);
      // Unscoped; the scoped OfflineAttachmentRepository holds the one created when it is first
      // resolved.
      this.pendingOfflineAttachmentSyncManagerProvider = PendingOfflineAttachmentSyncManagerFactory.create(
          offlineDaoProvider, serviceHubProvider, offlineDataStoreProvider, AppComponent.this.fileVaultProvider);
      // Scoped. It shares the session's offline dao, data store, script runner and sync manager
      // with the rest of the offline graph.
      this.offlineAttachmentManagerProvider = DoubleCheck.provider(OfflineAttachmentRepositoryFactory.create(
          offlineDaoProvider, offlineDataStoreProvider, pendingOfflineAttachmentSyncManagerProvider,
          AppComponent.this.resourcesProvider, offlineScriptRunnerProvider, offlineSyncManagerProvider,
          AppComponent.this.fileVaultProvider));
      this.outboxManagerProvider = DoubleCheck.provider(OutboxViewModelFactory.create(writeBackProcessorProvider,
          offlineAttachmentManagerProvider));
      // Scoped. It combines the app-level offline preferences and dateProvider with the session's
      // sync manager, outbox and refresh schedule.
      this.offlineRefreshSchedulerProvider = DoubleCheck.provider(OfflineCacheManagerFactory.create(
          AppComponent.this.offlinePreferencesProvider, offlineSyncManagerProvider, outboxManagerProvider,
          AppComponent.this.dateProvider, refreshScheduleProvider));
      // Lets this component escape during initialize. Factories built from it only store the
      // reference, so nothing runs against it before construction ends.
      this.sessionComponentProvider = InstanceFactory.create(this);
      // Both range and tracker providers are unscoped. analyticsReporterProvider below is scoped
      // and keeps the first tracker it gets.
      this.trackerOptionsProvider = AnalyticsRangeFactory.create(module);
      this.analyticsTrackerProvider = AnalyticsFactory.create(module, sessionComponentProvider,
          trackerOptionsProvider);
      this.analyticsSettingsProvider = com.zennetec.sdk.analytics.AnalyticsPrefsFactory.create(
          AppComponent.this.preferencesProvider);
      this.scriptAnalyticsProvider = DoubleCheck.provider(com.zennetec.sdk.analytics.SearchAnalyticsFactory.create(
          serviceHubProvider));
      // Scoped. It is separate from the tracker that injectSdkInstance builds directly through
      // analyticsTracker().
      this.analyticsReporterProvider = DoubleCheck.provider(com.zennetec.sdk.analytics.AnalyticsTracker_Factory.create(
          analyticsTrackerProvider, AppComponent.this.resourcesProvider,
          AppComponent.this.appPropertiesRepositoryProvider,
          com.zennetec.sdk.deeplink.DeviceInfoCollectorFactory.getInstance(), analyticsSettingsProvider,
          instanceProvider, scriptAnalyticsProvider, authManagerProvider));
      // Scoped per session, though its inputs, the root check, the sdk core object and the
      // resources, are all app-level.
      this.rootDetectorProvider = DoubleCheck.provider(com.zennetec.sdk.utils.RootDetectorFactory.create(
          AppComponent.this.rootBeerProvider, AppComponent.this.sdkCoreProvider, AppComponent.this.resourcesProvider));
      // Scoped. It shares this session's AuthManager, analytics tracker and CookieManager, and the
      // app's session manager and config.
      this.instanceSessionProvider = DoubleCheck.provider(com.zennetec.sdk.ClientSessionFactory.create(
          instanceProvider, AppComponent.this.contextProvider, authManagerProvider, AppComponent.this.sdkCoreProvider,
          analyticsManagerProvider, AppComponent.this.sessionManagerProvider, AppComponent.this.sdkConfigProvider,
          cookieManagerProvider));
      // Bound later in this method; the delegate breaks the dependency cycle.
      this.appLockManagerProvider = new DelegateFactory<>();
      // Captures the unbound appLockManagerProvider. The manager bound below also takes this
      // scheduler, so they reference each other.
      this.timeoutAlarmSchedulerProvider = DoubleCheck.provider(
          com.zennetec.sdk.auth.impersonation.AlarmSchedulerFactory.create(AppComponent.this.alarmManagerProvider,
          appLockManagerProvider, com.zennetec.sdk.utils.ClockFactory.getInstance()));
      // Unscoped timer. appLockAnalyticsProvider is scoped and keeps one.
      this.analyticsTimerProvider = com.zennetec.sdk.analytics.AnalyticsCacheFactory.create(
          com.zennetec.sdk.utils.ClockFactory.getInstance());
      this.appLockAnalyticsProvider = DoubleCheck.provider(com.zennetec.sdk.factory.AnalyticsContextFactory.create(
          analyticsManagerProvider, analyticsTimerProvider));
      // After this point appLockManagerProvider returns one scoped value per session. It is used
      // by the timeout observer and setDeviceInfo.
      DelegateFactory.setDelegate(appLockManagerProvider, DoubleCheck.provider(
          com.zennetec.sdk.factory.ChatClientFactory.create(serviceHubProvider,
          AppComponent.this.booleanFlagProvider, timeoutAlarmSchedulerProvider, appLockAnalyticsProvider)));
      this.timeoutLifecycleObserverProvider = DoubleCheck.provider(
          com.zennetec.sdk.auth.impersonation.LifecycleAwareFactory.create(
          AppComponent.this.backgroundLifecycleObserverProvider, timeoutAlarmSchedulerProvider,
          appLockManagerProvider));
      this.scriptUpdaterProvider = DoubleCheck.provider(com.zennetec.sdk.scripts.ScriptControllerFactory.create(
          scriptManagerProvider));
      // Scoped. It shares the app's background observer, so analytics upload and offline sync
      // react to the same observer.
      this.analyticsSessionTrackerProvider = DoubleCheck.provider(
          com.zennetec.sdk.analytics.AnalyticsUploaderFactory.create(serviceHubProvider, authManagerProvider,
          instanceProvider, AppComponent.this.contextProvider, MainThreadSchedulerFactory.create(),
          AppComponent.this.backgroundLifecycleObserverProvider));
    }

    /**
     * Resolves almost every session singleton, so this is where the session graph is actually
     * built. Each scoped value set here is the same object other consumers in this session
     * receive; the exceptions are the analytics tracker, the write-back processor, the attributes
     * map and the handler, which are built fresh on each injection.
     */
    private com.zennetec.sdk.SdkClient injectSdkInstance(com.zennetec.sdk.SdkClient instance) {
      com.zennetec.sdk.SdkClientMembersInjector.setAuthManager(instance, authManagerProvider.get());
      // serviceHubProvider resolves here because initialize bound its delegate during
      // construction.
      com.zennetec.sdk.SdkClientMembersInjector.setSessionManager(instance, serviceHubProvider.get());
      // Passes the Provider itself, not its value, so AppProperties is built only when the client
      // first calls get().
      com.zennetec.sdk.SdkClientMembersInjector.setPropertiesProvider(instance, propertiesStoreProvider);
      com.zennetec.sdk.SdkClientMembersInjector.setOfflineStore(instance, offlineSyncManagerProvider.get());
      com.zennetec.sdk.SdkClientMembersInjector.setPushRegistrationManager(instance,
          pushRegistrationManagerProvider.get());
      com.zennetec.sdk.SdkClientMembersInjector.setPushTokenStore(instance,
          pushNotificationApiProvider.get());
      // Builds a new processor, separate from the one OutboxViewModel gets through
      // writeBackProcessorProvider. Both share the scoped sync manager, script runner, dao and
      // Gson, but each has its own FileCacheHelper and write-back executor.
      com.zennetec.sdk.SdkClientMembersInjector.setOfflineSyncManager(instance, writeBackProcessor());
      com.zennetec.sdk.SdkClientMembersInjector.setOfflineCache(instance,
          offlineRefreshSchedulerProvider.get());
      com.zennetec.sdk.SdkClientMembersInjector.setOfflineSharedScriptStore(instance,
          offlineAttachmentManagerProvider.get());
      com.zennetec.sdk.SdkClientMembersInjector.setEventSender(instance,
          featureFlagManagerProvider.get());
      com.zennetec.sdk.SdkClientMembersInjector.setOfflineUserClientStore(instance, outboxManagerProvider.get());
      // A new tracker on each injection, not the one held by analyticsReporterProvider.
      com.zennetec.sdk.SdkClientMembersInjector.setAnalyticsReporter(instance, analyticsTracker());
      com.zennetec.sdk.SdkClientMembersInjector.setAnalyticsSession(instance, analyticsReporterProvider.get());
      com.zennetec.sdk.SdkClientMembersInjector.setAnalyticsLogger(instance, scriptAnalyticsProvider.get());
      com.zennetec.sdk.SdkClientMembersInjector.setNetworkMonitor(instance, rootDetectorProvider.get());
      com.zennetec.sdk.SdkClientMembersInjector.setClientSession(instance, instanceSessionProvider.get());
      com.zennetec.sdk.SdkClientMembersInjector.setLifecycleObserver(instance,
          AppComponent.this.backgroundLifecycleObserverProvider.get());
      com.zennetec.sdk.SdkClientMembersInjector.setCookieManager(instance, cookieManagerProvider.get());
      // A new map on each injection, computed from the app-scoped settings.
      com.zennetec.sdk.SdkClientMembersInjector.setSharedData(instance, analyticsAttributes());
      com.zennetec.sdk.SdkClientMembersInjector.setAnalyticsTracker(instance, analyticsManagerProvider.get());
      // Calls the module directly, so each injection gets the module's result anew rather than a
      // cached handler.
      com.zennetec.sdk.SdkClientMembersInjector.setMainHandler(instance,
          HandlerFactory.proxyProvideHandler(AppComponent.this.appModule));
      com.zennetec.sdk.SdkClientMembersInjector.setAnalyticsEventQueue(instance, analyticsContextProvider.get());
      // Resolves the appLockManagerProvider delegate that initialize bound.
      com.zennetec.sdk.SdkClientMembersInjector.setDeviceInfo(instance, appLockManagerProvider.get());
      com.zennetec.sdk.SdkClientMembersInjector.setAuthListener(instance,
          timeoutLifecycleObserverProvider.get());
      com.zennetec.sdk.SdkClientMembersInjector.setScriptRunner(instance, scriptUpdaterProvider.get());
      com.zennetec.sdk.SdkClientMembersInjector.setScriptLoader(instance, scriptManagerProvider.get());
      com.zennetec.sdk.SdkClientMembersInjector.setConnectionConfig(instance, scriptBridgeProvider.get());
      return instance;
    }

    /**
     * Gives an existing view the app-scoped file vault and this session's AuthManager, so views
     * injected from one session share them.
     */
    private com.zennetec.sdk.ui.views.GlideImageDelegate injectAttachmentPreviewView(
        com.zennetec.sdk.ui.views.GlideImageDelegate view) {
      com.zennetec.sdk.ui.views.ImageLoaderMembersInjector.injectCache(view,
          AppComponent.this.fileVaultProvider.get());
      com.zennetec.sdk.ui.views.ImageLoaderMembersInjector.injectAuthenticationManager(view,
          authManagerProvider.get());
      return view;
    }

    /**
     * Injects an existing activity with this session's AuthManager and the app's sdk core object.
     * A new NoOpMamLauncher is created per injection.
     */
    private SSOLoginActivity injectSSOLoginActivity(SSOLoginActivity activity) {
      com.zennetec.sdk.auth.SSOLoginActivityMembersInjector.injectAuthManager(activity, authManagerProvider.get());
      com.zennetec.sdk.auth.SSOLoginActivityMembersInjector.injectPreferences(activity, AppComponent.this.sdkCore);
      com.zennetec.sdk.auth.SSOLoginActivityMembersInjector.injectCallback(activity,
          new com.zennetec.sdk.browser.callback.NoOpMamLauncher());
      return activity;
    }

    @Override
    public com.zennetec.sdk.analytics.AnalyticsUploader analytics() {
      // The scoped uploader: the same object on every call within this session.
      return analyticsSessionTrackerProvider.get();
    }

    @Override
    public void injectView(com.zennetec.sdk.ui.views.GlideImageDelegate view) {
      injectAttachmentPreviewView(view);
    }

    @Override
    public void injectSsoLogin(SSOLoginActivity activity) {
      injectSSOLoginActivity(activity);
    }

    @Override
    public void injectSession(com.zennetec.sdk.SdkClient instance) {
      // Must be called after the session is built; all four delegates are bound by then.
      injectSdkInstance(instance);
    }

    /**
     * The module is stored before initialize because the helpers read sessionModule later;
     * initialize itself uses its parameter.
     */
    private SessionComponentImpl(AppModule sessionModuleParam, com.zennetec.sdk.SdkClient instance) {
      this.sessionModule = sessionModuleParam;
      initialize(sessionModuleParam, instance);
    }
  }

  /**
   * Inner, non-static builder: the sessions it builds are tied to the AppComponent that created
   * it.
   */
  private final class SessionComponentBuilder implements SessionComponent.Builder {
    private com.zennetec.sdk.SdkClient instance;

    /**
     * Delegates to setSession, so a null client throws NullPointerException here instead of at
     * build().
     */
    public SessionComponent.Builder instance(com.zennetec.sdk.SdkClient instance) {
      setSession(instance);
      return this;
    }

    public SessionComponentBuilder setSession(com.zennetec.sdk.SdkClient instance) {
      // Rejects null; a later call replaces the stored client.
      Preconditions.checkNotNull(instance);
      this.instance = instance;
      return this;
    }

    @Override
    public SessionComponent build() {
      // Throws IllegalStateException if instance() was never called. Each build() makes a new
      // AppModule and a full new set of session singletons, even for the same SdkInstance.
      Preconditions.checkBuilderRequirement(instance, com.zennetec.sdk.SdkClient.class);
      // The AppModule is created here, so two sessions never share a module object.
      return new SessionComponentImpl(new AppModule(), instance);
    }
  }

  /**
   * Holds the four required values until build(). Each setter rejects null and replaces any
   * earlier value.
   */
  private static final class ComponentBuilder implements SdkComponent.Builder {
    private Context context;

    private com.zennetec.sdk.ServiceNowSdk sdkCore;

    private com.google.firebase.FirebaseApp firebaseApp;

    private com.zennetec.sdk.utils.CrashReporter logWriter;

    /**
     * The public setters return the interface type; the set* methods below do the checks and
     * return this concrete builder.
     */
    public SdkComponent.Builder sdkCore(com.zennetec.sdk.ServiceNowSdk sdkCore) {
      setApplication(sdkCore);
      return this;
    }

    public SdkComponent.Builder firebaseApp(com.google.firebase.FirebaseApp firebaseApp) {
      setFirebaseApp(firebaseApp);
      return this;
    }

    /**
     * All four values are required; build() throws IllegalStateException naming the class of any
     * that was never set. New SdkModule, DatabaseSecurity and HttpClientFactory are made per
     * build, so two components share no singletons.
     */
    @Override
    public SdkComponent build() {
      // The checks run in this order. For example, with sdkCore and logWriter both unset, the
      // exception names the sdk core class, because it is checked first.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(sdkCore, com.zennetec.sdk.ServiceNowSdk.class);
      Preconditions.checkBuilderRequirement(firebaseApp, com.google.firebase.FirebaseApp.class);
      Preconditions.checkBuilderRequirement(logWriter, com.zennetec.sdk.utils.CrashReporter.class);
      // The three module objects are created here, so nothing set on one component's modules
      // reaches another.
      return new AppComponent(new SdkModule(), new DatabaseSecurity(), new HttpClientFactory(), context, sdkCore,
          firebaseApp, logWriter);
    }

    public SdkComponent.Builder context(Context context) {
      setContext(context);
      return this;
    }

    public SdkComponent.Builder logWriter(com.zennetec.sdk.utils.CrashReporter logWriter) {
      setCrashReporter(logWriter);
      return this;
    }

    public ComponentBuilder setContext(Context context) {
      // Throws NullPointerException for null, leaving any earlier context in place.
      Preconditions.checkNotNull(context);
      this.context = context;
      return this;
    }

    public ComponentBuilder setCrashReporter(com.zennetec.sdk.utils.CrashReporter logWriter) {
      // Throws NullPointerException for null, leaving any earlier reporter in place.
      Preconditions.checkNotNull(logWriter);
      this.logWriter = logWriter;
      return this;
    }

    public ComponentBuilder setFirebaseApp(com.google.firebase.FirebaseApp firebaseApp) {
      // Throws NullPointerException for null, leaving any earlier FirebaseApp in place.
      Preconditions.checkNotNull(firebaseApp);
      this.firebaseApp = firebaseApp;
      return this;
    }

    public ComponentBuilder setApplication(com.zennetec.sdk.ServiceNowSdk sdkCore) {
      // Throws NullPointerException for null, leaving any earlier sdk core object in place.
      Preconditions.checkNotNull(sdkCore);
      this.sdkCore = sdkCore;
      return this;
    }
  }
}
