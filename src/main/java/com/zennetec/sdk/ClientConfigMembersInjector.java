/*
 * Writes seventeen dependencies into the SDK object this injector is declared for, following
 * Dagger's MembersInjector contract. The constructor and create only keep the providers. Nothing
 * is resolved until injectMembers, which calls each provider's get once, in the listed order, and
 * passes the value to the matching static setter. Each setter assigns one field of the target
 * directly, so the target's fields must stay visible to this package. The field a setter writes is
 * the one named in its body, not in its own name; for example, setLogger writes fileStore and
 * setVersion writes userAgent.
 */
package com.zennetec.sdk;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.google.gson.Gson;
import com.zennetec.sdk.auth.AccountMigrator;
import com.zennetec.sdk.network.PreAuthRepository;
import com.zennetec.sdk.preferences.PreferenceMigrator;
import com.zennetec.sdk.properties.UserRepository;
import com.zennetec.sdk.utils.CrashReportingLogger;
import com.zennetec.sdk.utils.DataDirFiles;
import com.zennetec.sdk.utils.EncryptedDatabaseFactory;
import com.zennetec.sdk.utils.FileVault;
import com.zennetec.sdk.utils.LogAdapter;
import com.zennetec.sdk.utils.CrashReporter;
import com.zennetec.sdk.utils.PreferencesProvider;
import com.zennetec.sdk.utils.SecureKeyManager;

import javax.net.SocketFactory;

public final class ClientConfigMembersInjector implements MembersInjector<ServiceNowSdk> {
  /**
   * Each provider field is final and set only by the constructor; injectMembers reads each one
   * exactly once per call.
   */
  private final Provider<AccountMigrator> authConfigProvider;
  private final Provider<EncryptedDatabaseFactory> credentialStoreProvider;
  private final Provider<CrashReporter> crashReporterProvider;
  private final Provider<CrashReportingLogger> userSessionProvider;
  private final Provider<DataDirFiles> requestQueueProvider;
  private final Provider<FileVault> mediaManagerProvider;
  private final Provider<Gson> gsonConverterProvider;
  /**
   * Provides a boxed Boolean that setDebugEnabled receives as a primitive, so the value is unboxed
   * during injection.
   */
  private final Provider<Boolean> isDebugEnabledProvider;
  private final Provider<ServiceNowSdk.FeatureGate> collectionPolicyProvider;
  private final Provider<PreferenceMigrator> preferencesProvider;
  private final Provider<PreferencesProvider> loggerProvider;
  private final Provider<SecureKeyManager> permissionHelperProvider;
  private final Provider<SocketFactory> socketFactoryProvider;
  private final Provider<LogAdapter> fileHelperProvider;
  /**
   * Supplies the String that setVersion stores in the target's userAgent field.
   */
  private final Provider<String> versionProvider;
  private final Provider<UserRepository> propertiesProvider;
  private final Provider<PreAuthRepository> cookieJarProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency object is created until
   * injectMembers runs.
   */
  public ClientConfigMembersInjector(Provider<AccountMigrator> authConfigProvider,
      Provider<EncryptedDatabaseFactory> credentialStoreProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<CrashReportingLogger> userSessionProvider,
      Provider<DataDirFiles> requestQueueProvider,
      Provider<FileVault> mediaManagerProvider,
      Provider<Gson> gsonConverterProvider,
      Provider<Boolean> isDebugEnabledProvider,
      Provider<ServiceNowSdk.FeatureGate> collectionPolicyProvider,
      Provider<PreferenceMigrator> preferencesProvider,
      Provider<PreferencesProvider> loggerProvider,
      Provider<SecureKeyManager> permissionHelperProvider,
      Provider<SocketFactory> socketFactoryProvider,
      Provider<LogAdapter> fileHelperProvider,
      Provider<String> versionProvider,
      Provider<UserRepository> propertiesProvider,
      Provider<PreAuthRepository> cookieJarProvider) {
    this.authConfigProvider = authConfigProvider;
    this.credentialStoreProvider = credentialStoreProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.userSessionProvider = userSessionProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.mediaManagerProvider = mediaManagerProvider;
    this.gsonConverterProvider = gsonConverterProvider;
    this.isDebugEnabledProvider = isDebugEnabledProvider;
    this.collectionPolicyProvider = collectionPolicyProvider;
    this.preferencesProvider = preferencesProvider;
    this.loggerProvider = loggerProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.socketFactoryProvider = socketFactoryProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.versionProvider = versionProvider;
    this.propertiesProvider = propertiesProvider;
    this.cookieJarProvider = cookieJarProvider;
  }

  /**
   * Static entry point equivalent to the constructor, taking the same seventeen providers in the
   * same order and passing them through unchanged.
   */
  public static MembersInjector<ServiceNowSdk> create(Provider<AccountMigrator> authConfigProvider,
      Provider<EncryptedDatabaseFactory> credentialStoreProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<CrashReportingLogger> userSessionProvider,
      Provider<DataDirFiles> requestQueueProvider,
      Provider<FileVault> mediaManagerProvider,
      Provider<Gson> gsonConverterProvider,
      Provider<Boolean> isDebugEnabledProvider,
      Provider<ServiceNowSdk.FeatureGate> collectionPolicyProvider,
      Provider<PreferenceMigrator> preferencesProvider,
      Provider<PreferencesProvider> loggerProvider,
      Provider<SecureKeyManager> permissionHelperProvider,
      Provider<SocketFactory> socketFactoryProvider,
      Provider<LogAdapter> fileHelperProvider,
      Provider<String> versionProvider,
      Provider<UserRepository> propertiesProvider,
      Provider<PreAuthRepository> cookieJarProvider) {
    return new ClientConfigMembersInjector(authConfigProvider, credentialStoreProvider, crashReporterProvider, userSessionProvider, requestQueueProvider, mediaManagerProvider, gsonConverterProvider, isDebugEnabledProvider, collectionPolicyProvider, preferencesProvider, loggerProvider, permissionHelperProvider, socketFactoryProvider, fileHelperProvider, versionProvider, propertiesProvider, cookieJarProvider);
  }

  /**
   * Resolves every provider again on each call, so injecting the same instance twice overwrites
   * all seventeen fields; whether get returns a shared or a new object is decided by each
   * provider, not here.
   */
  @Override
  public void injectMembers(ServiceNowSdk instance) {
    setAuthConfig(instance, authConfigProvider.get());
    setCredentialStore(instance, credentialStoreProvider.get());
    setCrashReporter(instance, crashReporterProvider.get());
    setUserSession(instance, userSessionProvider.get());
    setRequestQueue(instance, requestQueueProvider.get());
    setMediaManager(instance, mediaManagerProvider.get());
    setGsonConverter(instance, gsonConverterProvider.get());
    // The Boolean from the provider is unboxed into setDebugEnabled's primitive parameter, so a
    // null from that provider would throw a NullPointerException at this step and stop the
    // remaining fields from being set.
    setDebugEnabled(instance, isDebugEnabledProvider.get());
    setCollectionPolicy(instance, collectionPolicyProvider.get());
    setPreferences(instance, preferencesProvider.get());
    setLogger(instance, loggerProvider.get());
    setPermissionHelper(instance, permissionHelperProvider.get());
    setSocketFactory(instance, socketFactoryProvider.get());
    setFileHelper(instance, fileHelperProvider.get());
    // The version string ends up in userAgent, the field read wherever the target needs that
    // value.
    setVersion(instance, versionProvider.get());
    setProperties(instance, propertiesProvider.get());
    setCookieJar(instance, cookieJarProvider.get());
  }

  /**
   * Each setter is static and needs no injector instance, so one field can be set on its own
   * without resolving the other providers.
   */
  public static void setAuthConfig(ServiceNowSdk instance,
      AccountMigrator authConfig) {
    instance.authConfig = authConfig;
  }
  
  /**
   * The EncryptedDatabaseFactory is kept in the target's appState field.
   */
  public static void setCredentialStore(ServiceNowSdk instance,
      EncryptedDatabaseFactory credentialStore) {
    instance.appState = credentialStore;
  }
  
  public static void setCrashReporter(ServiceNowSdk instance,
      CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }
  
  /**
   * The CrashReportingLogger is kept in loggingHandler.
   */
  public static void setUserSession(ServiceNowSdk instance,
      CrashReportingLogger userSession) {
    instance.loggingHandler = userSession;
  }
  
  /**
   * The DataDirFiles value is kept in fileCleaner.
   */
  public static void setRequestQueue(ServiceNowSdk instance,
      DataDirFiles requestQueue) {
    instance.fileCleaner = requestQueue;
  }
  
  /**
   * The FileVault value is kept in dataStore.
   */
  public static void setMediaManager(ServiceNowSdk instance,
      FileVault mediaManager) {
    instance.dataStore = mediaManager;
  }
  
  public static void setGsonConverter(ServiceNowSdk instance,
      Gson gsonConverter) {
    instance.gson = gsonConverter;
  }
  
  /**
   * Takes a primitive, so the debugMode field always holds true or false and never null.
   */
  public static void setDebugEnabled(ServiceNowSdk instance,
      boolean isDebugEnabled) {
    instance.debugMode = isDebugEnabled;
  }
  
  /**
   * The gate is kept in featureGate; DefaultCollectionPolicy in this package is one FeatureGate,
   * and it answers false to every blocking check.
   */
  public static void setCollectionPolicy(ServiceNowSdk instance,
      ServiceNowSdk.FeatureGate collectionPolicy) {
    instance.featureGate = collectionPolicy;
  }
  
  public static void setPreferences(ServiceNowSdk instance,
      PreferenceMigrator preferences) {
    instance.preferences = preferences;
  }
  
  /**
   * The PreferencesProvider is kept in fileStore.
   */
  public static void setLogger(ServiceNowSdk instance,
      PreferencesProvider logger) {
    instance.fileStore = logger;
  }
  
  /**
   * The SecureKeyManager is kept in networkMonitor.
   */
  public static void setPermissionHelper(ServiceNowSdk instance,
      SecureKeyManager permissionHelper) {
    instance.networkMonitor = permissionHelper;
  }
  
  public static void setSocketFactory(ServiceNowSdk instance,
      SocketFactory socketFactory) {
    instance.socketFactory = socketFactory;
  }
  
  /**
   * The LogAdapter is kept in loggingAdapter.
   */
  public static void setFileHelper(ServiceNowSdk instance,
      LogAdapter fileHelper) {
    instance.loggingAdapter = fileHelper;
  }
  
  public static void setVersion(ServiceNowSdk instance,
      String version) {
    instance.userAgent = version;
  }
  
  /**
   * The UserRepository is kept in propertiesStore.
   */
  public static void setProperties(ServiceNowSdk instance,
      UserRepository properties) {
    instance.propertiesStore = properties;
  }
  
  /**
   * The PreAuthRepository is kept in restClient.
   */
  public static void setCookieJar(ServiceNowSdk instance,
      PreAuthRepository cookieJar) {
    instance.restClient = cookieJar; 
  }
}
