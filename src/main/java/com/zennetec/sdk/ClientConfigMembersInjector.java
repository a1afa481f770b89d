package com.zennetec.sdk;

import dagger.MembersInjector;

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
import com.zennetec.sdk.utils.Logger2;
import com.zennetec.sdk.utils.PreferencesProvider;
import com.zennetec.sdk.utils.SecureKeyManager;

import javax.net.SocketFactory;

/**
 * Each setter assigns one ServiceNowSdk field directly, with no null check or copy; the field
 * written is the one in the body, which may differ from the method name.
 */
public final class ClientConfigMembersInjector implements MembersInjector<ServiceNowSdk> {
  /**
   * No setter reads another field, so they can run in any order; a repeated call replaces the
   * earlier value.
   */
  public static void setAuthConfig(ServiceNowSdk instance,
      AccountMigrator authConfig) {
    instance.authConfig = authConfig;
  }
  
  public static void setCredentialStore(ServiceNowSdk instance,
      EncryptedDatabaseFactory credentialStore) {
    instance.appState = credentialStore;
  }
  
  public static void setNetworkConfig(ServiceNowSdk instance,
      Logger2 networkConfig) {
    instance.connectivityInfo = networkConfig;
  }
  
  public static void setUserSession(ServiceNowSdk instance,
      CrashReportingLogger userSession) {
    instance.loggingHandler = userSession;
  }
  
  public static void setRequestQueue(ServiceNowSdk instance,
      DataDirFiles requestQueue) {
    instance.fileCleaner = requestQueue;
  }
  
  public static void setMediaManager(ServiceNowSdk instance,
      FileVault mediaManager) {
    instance.dataStore = mediaManager;
  }
  
  public static void setGsonConverter(ServiceNowSdk instance,
      Gson gsonConverter) {
    instance.gson = gsonConverter;
  }
  
  /**
   * The parameter is primitive, so this field can never be set to null.
   */
  public static void setDebugEnabled(ServiceNowSdk instance,
      boolean isDebugEnabled) {
    instance.debugMode = isDebugEnabled;
  }
  
  /**
   * Any FeatureGate fits; DefaultCollectionPolicy is one that blocks nothing.
   */
  public static void setCollectionPolicy(ServiceNowSdk instance,
      ServiceNowSdk.FeatureGate collectionPolicy) {
    instance.featureGate = collectionPolicy;
  }
  
  public static void setPreferences(ServiceNowSdk instance,
      PreferenceMigrator preferences) {
    instance.preferences = preferences;
  }
  
  public static void setLogger(ServiceNowSdk instance,
      PreferencesProvider logger) {
    instance.fileStore = logger;
  }
  
  public static void setPermissionHelper(ServiceNowSdk instance,
      SecureKeyManager permissionHelper) {
    instance.networkMonitor = permissionHelper;
  }
  
  public static void setSocketFactory(ServiceNowSdk instance,
      SocketFactory socketFactory) {
    instance.socketFactory = socketFactory;
  }
  
  public static void setFileHelper(ServiceNowSdk instance,
      LogAdapter fileHelper) {
    instance.loggingAdapter = fileHelper;
  }
  
  /**
   * Stores the string as given; null or empty values are not rejected.
   */
  public static void setVersion(ServiceNowSdk instance,
      String version) {
    instance.userAgent = version;
  }
  
  public static void setProperties(ServiceNowSdk instance,
      UserRepository properties) {
    instance.propertiesStore = properties;
  }
  
  public static void setCookieJar(ServiceNowSdk instance,
      PreAuthRepository cookieJar) {
    instance.restClient = cookieJar; 
  }
}
