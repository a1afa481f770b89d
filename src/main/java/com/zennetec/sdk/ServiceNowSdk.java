/*
 * Holds the single process-wide SDK object, which wires its dependency graph at initialize, keeps
 * the manifest configuration, and tracks one current environment client (SdkClient). Most
 * accessors delegate to that client and return null, false or 0 until changeEnvironment installs
 * one. Getters for fields held directly on this object do not depend on an environment. The class
 * implements SdkListener itself and relays each callback to every registered listener in
 * registration order. Sign-out runs through revokeAndSignOut, which merges the listeners'
 * revocation work, clears local auth state and then broadcasts storeToken.
 */
package com.zennetec.sdk;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.zennetec.sdk.agentschedule.ScheduleLookup;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.auth.AccountMigrator;
import com.zennetec.sdk.di.AppComponent;
import com.zennetec.sdk.di.SessionComponent;
import com.zennetec.sdk.di.SdkComponent;
import com.zennetec.sdk.events.UiRulesProcessor;
import com.zennetec.sdk.factory.ImpersonationManager;
import com.zennetec.sdk.network.PreAuthRepository;
import com.zennetec.sdk.offline.OfflineActionHandler;
import com.zennetec.sdk.offline.OfflineAttachmentRepository;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.offline.OfflineSyncManager;
import com.zennetec.sdk.offline.OutboxViewModel;
import com.zennetec.sdk.preferences.PreferenceMigrator;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.properties.UserRepository;
import com.zennetec.sdk.push.NotificationSettingsRepository;
import com.zennetec.sdk.push.PushRegistrationManager;
import com.zennetec.sdk.rest.responces.PreAuthResponse;
import com.zennetec.sdk.scripts.ScriptController;
import com.zennetec.sdk.scripts.ScriptEnvironmentManager;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.analytics.AppseePropertiesRepository;
import com.zennetec.sdk.utils.DataDirFiles;
import com.zennetec.sdk.utils.EncryptedDatabaseFactory;
import com.zennetec.sdk.utils.FileVault;
import com.zennetec.sdk.utils.LogAdapter;
import com.zennetec.sdk.utils.Logger;
import com.zennetec.sdk.utils.CrashReporter;
import com.zennetec.sdk.utils.LoggerRegistry;
import com.zennetec.sdk.utils.PreferencesProvider;
import com.zennetec.sdk.utils.RootDetector;
import com.zennetec.sdk.utils.SecureKeyManager;
import com.zennetec.sdk.utils.functions.RxUtils;
import com.zennetec.snowchat.network.BrandingSettings;
import com.zennetec.snowchat.network.StartSessionRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.SocketFactory;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * A singleton providing access to the ServiceNow SDK runtime environment.  Configure and use
 * nearly all SDK components from here.
 */
public class ServiceNowSdk implements SdkListener {

    /**
     * Set once by initialize and never cleared here; getInstance returns null before that.
     */
    private static ServiceNowSdk instance;

    /**
     * The current environment client. It is replaced wholesale by changeEnvironment and stays null
     * until that method first runs with a non-empty URL.
     */
    private SdkClient environment;

    UserRepository propertiesStore;

    PreAuthRepository restClient;

    SecureKeyManager networkMonitor;

    AccountMigrator authConfig;

    Gson gson;

    String userAgent;

    DataDirFiles fileCleaner;

    SocketFactory socketFactory;

    /**
     * Read by the five is*Blocked methods without a null check, so setFeatureGate has to be called
     * before any of them.
     */
    FeatureGate featureGate;

    private ProgressViewProvider sessionListener;

    private MetaDataConfig configuration;

    /**
     * Copy-on-write, so a listener can be added while a broadcast loop is iterating. Each loop
     * walks the snapshot taken when it began, and a listener added during it is first called on
     * the next broadcast.
     */
    private CopyOnWriteArrayList<SdkListener> listeners = new CopyOnWriteArrayList<>();

    CrashReporter crashReporter;

    boolean debugMode;

    FileVault dataStore;

    PreferenceMigrator preferences;

    LogAdapter loggingAdapter;

    Logger loggingHandler;

    EncryptedDatabaseFactory appState;

    private com.zennetec.sdk.AnalyticsTracker responseHandler;

    private EventTracker offlineListener;

    private SdkComponent sdkComponent;

    PreferencesProvider fileStore;

    /**
     * Private, so only initialize creates the object. MetaDataConfig throws when the manifest
     * lacks a key, so a misconfigured app fails here before any component is built.
     * AndroidThreeTen.init loads the time-zone data the ThreeTen backport needs before its
     * date-time classes are used.
     */
    private ServiceNowSdk(Context context) {
        configuration = new MetaDataConfig(context);
        com.jakewharton.threetenabp.AndroidThreeTen
                .init(context);
    }

    public static ServiceNowSdk getInstance() {
        return instance;
    }

    /**
     * Only the first call does anything; later calls return at once, whatever context or provider
     * they pass. If the constructor throws, instance stays null and a later call tries again. Note
     * that instance is assigned before configure runs.
     */
    public static void initialize(Context context, SdkConfigProvider provider) {
        if (instance == null) {
            instance = new ServiceNowSdk(context);
            instance.configure(context, provider);
        }
    }

    /**
     * Builds the component from the application context rather than the passed one, so the graph
     * does not hold an Activity. injectApplication must run last because it needs the finished
     * component.
     */
    private void configure(Context context, SdkConfigProvider configProvider) {
        SdkComponent.Builder builder = AppComponent.builder();
        builder.setContext(context.getApplicationContext());
        builder.setApplication(this);
        builder.setFirebaseApp(configProvider.getFirebaseConfig());
        builder.setCrashReporter(configProvider.getCrashReporter());
        sdkComponent = builder.build();
        sdkComponent.injectApplication(this);
    }

    public FileVault getDataStore() {
        return dataStore;
    }

    public void setResponseHandler(com.zennetec.sdk.AnalyticsTracker responseHandler) {
        this.responseHandler = responseHandler;
    }

    public Gson getGson() {
        return gson;
    }

    public void setFeatureGate(FeatureGate featureGate) {
        this.featureGate = featureGate;
    }

    /**
     * Returns null with no environment; otherwise the client creates the FirebaseApp for the given
     * Application.
     */
    public FirebaseApp getFirebaseApp(Application application) {
        if (environment != null) {
            return environment.createFirebaseApp(application);
        }
        return null;
    }

    /**
     * Stores the JSON's string form on the chat session. With no environment the call is dropped,
     * not queued, so profile data set before changeEnvironment is lost.
     */
    public void setUserProfile(JsonElement userData) {
        if (environment != null) {
            environment.clientSession.setStartSessionInformation(userData.toString());
        }
    }

    public ImpersonationManager getEventLogger() {
        if (environment != null) {
            return environment.deviceInfo;
        }
        return null;
    }

    public void setSessionListener(ProgressViewProvider listener) {
        sessionListener = listener;
    }

    public void setBranding(BrandingSettings branding) {
        if (environment != null) {
            environment.clientSession.setBrandingSettings(branding);
        }
    }

    /**
     * Hard-wired to false; no build flag is consulted.
     */
    public static boolean isDebugBuild() {
        return false;
    }

    /**
     * Reports the auth manager's login date, or 0 when there is no environment.
     */
    public long getLastSyncTime() {
        return environment != null ? environment.getAuthManager().getLoginDate() : 0;
    }

    public void setOfflineMode(boolean isOffline) {
        if (environment != null) {
            environment.setOfflineMode(isOffline);
        }
    }

    public Handler getMainHandler() {
        return environment != null ? environment.getMainHandler() : null;
    }

    /**
     * Several accessors below return environment members under different names as written; for
     * example, getOfflineFlusher returns getOfflineStore().
     */
    public UiRulesProcessor getSessionManager() {
        return environment != null ? environment.connectionConfig : null;
    }

    public NotificationSettingsRepository getPushService() {
        return environment != null ? environment.getPushTokenStore() : null;
    }

    public OfflineAttachmentRepository getSyncQueue() {
        return environment != null ? environment.getOfflineSharedScriptStore() : null;
    }

    public OfflineCacheManager getOfflineStore() {
        return environment != null ? environment.getOfflineCache() : null;
    }

    public OfflineSyncManager getOfflineFlusher() {
        return environment != null ? environment.getOfflineStore() : null;
    }

    public OfflineActionHandler getOfflineScheduler() {
        return environment != null ? environment.getOfflineSyncManager() : null;
    }

    public OutboxViewModel getOfflineSyncer() {
        return environment != null ? environment.getOfflineUserClientStore() : null;
    }

    public PreferencesProvider getFileStoreManager() {
        return fileStore;
    }

    public PushRegistrationManager getPushRegistrationManager(){
        return environment != null ? environment.getPushRegistrationManager() : null;
    }

    public RestClient getPushRegistrar() {
        return environment != null ? environment.getSessionManager() : null;
    }

    /**
     * The client of the current environment; null until changeEnvironment has run.
     */
    public SdkClient getSdkClient() {
        return environment;
    }

    public RootDetector getRootDetector() {
        return environment != null ? environment.getNetworkMonitor() : null;
    }

    public ScriptController getScriptEngine(){
        return environment != null ? environment.scriptRunner : null;
    }

    public ScriptEnvironmentManager getScriptRunner(){
        return environment != null ? environment.scriptLoader : null;
    }

    public SdkComponent getSdkComponent() {
        return sdkComponent;
    }

    public AppProperties getPropertyReader() {
        return environment != null ? environment.getPropertiesSnapshot() : null;
    }

    public SocketFactory getSocketFactory() {
        return socketFactory;
    }

    public StartSessionRequest getStartSessionRequest() {
        return environment != null ? environment.clientSession.getStartSessionRequest() : null;
    }

    /**
     * Depends only on the repository field, not on an environment. Errors are logged through
     * Timber and still reach the subscriber.
     */
    public Single<PreAuthResponse> requestPreAuth(String s) {
        return restClient.requestPreAuth(s).doOnError(timber.log.Timber::e);
    }

    public ProgressViewProvider getSessionListener() {
        return sessionListener;
    }

    @Override
    public void onResult(boolean success) {
        for (SdkListener callback : listeners) {
            callback.onResult(success);
        }
    }

    public String getUserAgent() {
        return userAgent;
    }

    @Override
    public void onDone() {
        for (SdkListener listener : listeners) {
            listener.onDone();
        }
    }

    public UserRepository getProperties() {
        return propertiesStore;
    }

    @Override
    public Completable requestAccessToken(boolean isAuthenticating) {
        // Every listener's Completable is created right away, in list order, before anything
        // subscribes. merge then subscribes to all at once: it completes when all complete and
        // fails as soon as one fails. With no listeners the list is empty, and the merged
        // Completable completes immediately.
        List<Completable> completables = new ArrayList<>(listeners.size());
        for (SdkListener authSession : listeners) {
            completables.add(authSession.requestAccessToken(isAuthenticating));
        }
        return Completable.merge(completables);
    }

    public SnowChatController getAuthStore() {
        return environment != null ? environment.clientSession : null;
    }

    @Override
    public void clearSession() {
        for (SdkListener authSession : listeners) {
            authSession.clearSession();
        }
    }

    @Override
    public void onComplete() {
        for (SdkListener argCallback : listeners) {
            argCallback.onComplete();
        }
    }

    /**
     * Replaces the registered loggers with exactly two entries, the adapter and then the handler.
     */
    public void shutdownTasks() {
        List loggers = new ArrayList<>();
        loggers.add(loggingAdapter);
        loggers.add(loggingHandler);
        LoggerRegistry.setLoggers(loggers);
    }

    @Override
    public boolean handleUri(Uri uri, Context context) {
        // Stops at the first listener that returns true, so earlier-registered listeners take
        // precedence and later ones never see that URI. Returning false means no listener claimed
        // it.
        for (SdkListener listener : listeners) {
            if (listener.handleUri(uri, context)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onLogin() {
        for (SdkListener listener : listeners) {
            listener.onLogin();
        }
    }

    @Override
    public void onSessionStarted() {
        for (SdkListener listener : listeners) {
            listener.onSessionStarted();
        }
    }

    @Override
    public void onRegistration(boolean registered) {
        for (SdkListener listener : listeners) {
            listener.onRegistration(registered);
        }
    }

    /**
     * Not an override, unlike its neighbours. It calls onTabBarReady on every listener, while this
     * object's own inherited onTabBarReady stays the empty default.
     */
    public void notifyTabBarReady() {
        for (SdkListener listener : listeners) {
            listener.onTabBarReady();
        }
    }

    @Override
    public void onAlpModelsUpdated() {
        for (SdkListener listener : listeners) {
            listener.onAlpModelsUpdated();
        }
    }

    @Override
    public void onSessionExpired() {
        for (SdkListener listener : listeners) {
            listener.onSessionExpired();
        }
    }

    @Override
    public void storeToken(String signOutRedirectUrl, boolean isAuthenticating) {
        for (SdkListener authSession : listeners) {
            authSession.storeToken(signOutRedirectUrl, isAuthenticating);
        }
    }

    /**
     * isSignedIn and isSessionValid run the same check: an environment exists and its auth manager
     * holds an account.
     */
    public boolean isSignedIn() {
        return environment != null && environment.getAuthManager().hasAccount();
    }

    public boolean isSessionValid() {
        return environment != null && environment.getAuthManager().hasAccount();
    }

    /**
     * addIfAbsent compares with equals, so registering the same listener twice leaves one entry,
     * called once per broadcast.
     */
    public void addListener(SdkListener listener) {
        listeners.addIfAbsent(listener);
    }

    public boolean isEnvironmentReady() {
        return environment != null && environment.isSameEnvironment();
    }

    public void changeEnvironment(String environmentUrl, String environmentName,
                                  ReleaseVersion archiveBuildNumber, boolean isOfflineMode, boolean isSameEnvironment) {
        timber.log.Timber.d("Trying to change environment %s", environmentUrl);

        LoggerRegistry.log(String.format("Trying to change environment. environment %s currently null",
                environment == null ? "is" : "is not"));

        if (!TextUtils.isEmpty(environmentUrl)) {
            // Drop a trailing slash from the environment URL
            if (environmentUrl.endsWith("/")) {
                environmentUrl = environmentUrl
                        .substring(0, environmentUrl.length() - 1);
            }
            // The early return needs the same base URL, the same name, and the very same
            // ReleaseVersion object, compared by reference. isSameEnvironment is passed to the new
            // client but takes no part in this test.
            if (environment != null) {
                // If we're not actually changing the environment, don't do anything. Only
                // change the environment if it's necessary.
                if (TextUtils.equals(environment.getBaseUrl(), environmentUrl)
                        && TextUtils.equals(environment.getEnvironmentName(), environmentName)
                        && environment.getConfig() == archiveBuildNumber) {

                    LoggerRegistry.log("Environment not changed--already current environment");
                    return;
                }

                // The outgoing client flushes its analytics before the reference is replaced;
                // after this nothing here refers to it.
                environment.flushAnalytics();
            }

            // The new client is installed before offline mode is set and the callbacks fire.
            // Listeners reacting to onResult or onSessionStarted therefore already see it through
            // getSdkClient.
            environment = new SdkClient(sdkComponent, environmentUrl, environmentName, archiveBuildNumber, isSameEnvironment);

            LoggerRegistry.log("Environment successfully changed");

            environment.setOfflineMode(isOfflineMode);
            timber.log.Timber.d("Environment successfully changed to %s", environmentUrl);
            // onResult receives whether the new environment holds an account; onSessionStarted
            // follows only in that case.
            onResult(isSessionValid());
            if (isSessionValid()) {
                onSessionStarted();
            }
        } else {
            // Both null and "" land here, and the current environment is left as it was.
            LoggerRegistry.log("Did not change environment because of empty URL");
        }
    }

    public boolean isFileUploadBlocked() {
        return featureGate.isFileCollectionBlocked();
    }

    public void clearBlobs(Context context) {
        File filesDir = new File(context.getFilesDir(), "blobs");
        // This can happen if there are no blobs
        if (!filesDir.exists()) {
            // Nothing to clean when the "blobs" directory under getFilesDir has never been
            // created.
            return;
        }

        fileCleaner.isValidFile(filesDir);
    }

    public boolean isGalleryBlocked() {
        return featureGate.isGalleryCollectionBlocked();
    }

    public Single<String> getAccessToken() {
        // Returns null, not an error Single, when no environment exists, so callers must check
        // before subscribing. getUserInfo instead returns Single.error.
        return environment == null ? null : environment.getAuthManager().getValidAccessToken();
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public ScheduleLookup getNetworkComponent() {
        return environment != null ? environment.getEventSender() : null;
    }

    public boolean isDeviceConnected() {
        // Returns whatever the key manager reports for isKeyInSecureHardware; no network state is
        // read here.
        return networkMonitor.isKeyInSecureHardware();
    }

    public AnalyticsTracker getAnalyticsClient() {
        return environment != null ? environment.getAnalyticsSession() : null;
    }

    public boolean isSessionActive() {
        // True only when an environment exists and it is in offline mode.
        return environment != null && environment.isOfflineMode();
    }

    public EventTracker getLogger() {
        return offlineListener;
    }

    public boolean isLocationBlocked() {
        return featureGate.isLocationCollectionBlocked();
    }

    public ReleaseVersion getEnvironmentOrDefault() {
        // Falls back to ReleaseVersion.defaultVersion() when there is no environment and also when
        // the environment holds a null config.
        return environment != null && environment.getConfig() != null ?
                environment.getConfig() : ReleaseVersion.defaultVersion();
    }

    public boolean isPhotoBlocked() {
        return featureGate.isPhotoCollectionBlocked();
    }

    public AppseeAnalyticsTracker getAnalyticsTracker() {
        return environment != null ? environment.getAnalyticsTracker() : null;
    }

    public boolean isVideoBlocked() {
        return featureGate.isVideoCollectionBlocked();
    }

    public AppseePropertiesRepository getAnalyticsConfig() {
        return environment != null ? environment.getAnalyticsEventQueue() : null;
    }

    public EncryptedDatabaseFactory getAppState() {
        return appState;
    }

    public MetaDataConfig getMetaDataConfig() {
        return configuration;
    }

    public void resetSession() {
        // resetSession and signOut both pass keepLocalState false. Both therefore revoke under the
        // logout timeout and clear the account and cookies; they differ only in the redirect URL
        // given to storeToken, which is null here.
        revokeAndSignOut(null, false);
    }

    public CrashReporter getCrashReporter() {
        return crashReporter;
    }

    public void signOut(String signOutRedirectUrl) {
        revokeAndSignOut(signOutRedirectUrl, false);
    }

    public String getUserId() {
        // The environment check only gates the call; the id itself comes from the properties store
        // field.
        return environment != null ? propertiesStore.getUserSysId() : null;
    }

    /**
     * Nothing happens, not even storeToken, when there is neither an account nor an authenticated
     * environment.
     */
    public void revokeAndSignOut(String signOutRedirectUrl, boolean keepLocalState) {
        boolean isSignedIn = isSignedIn();

        boolean isLegacyInstance = environment != null && environment.isAuthenticated();

        if (isSignedIn || isLegacyInstance) {
            // Store the current sdkListeners to use for revoking tokens. Note: these are
            // the currently registered ones, not necessarily the same ones when the
            // Completable is subscribed.
            Completable completable = requestAccessToken(keepLocalState);

            if (environment != null) {
                // defer postpones the choice until subscribe, which follows immediately; with
                // keepLocalState false, the revocation is wrapped in the auth manager's logout
                // timeout. The subscription is not kept, so callers cannot wait for it, and errors
                // are only logged.
                Completable.defer(() -> {
                    if (keepLocalState) {
                        return completable;
                    }
                    return environment.getAuthManager().attachLogoutTimeout(completable);
                }).subscribe(
                        () -> timber.log.Timber.d("Oauth tokens revoked"),
                        RxUtils::logError);

                // If user is signing out or resetting
                if (!keepLocalState) {
                    // Runs right after subscribing, without waiting for revocation to finish, so
                    // local logout and cookie clearing do not depend on the network.
                    environment.getAuthManager().logout();
                    environment.clearCookies();
                }
            }

            // Listeners receive the redirect URL and the keepLocalState flag only after local
            // state has been cleared.
            storeToken(signOutRedirectUrl, keepLocalState);
        }
    }

    public com.zennetec.sdk.AnalyticsTracker getResponseHandlerConfig() {
        return responseHandler;
    }

    public void startAuthFlow() {
        authConfig.migrateAccounts();
    }

    public SessionComponent getEnvironmentComponent() {
        if (environment != null) {
            return environment.getComponent();
        }
        // Logs the null case so that a call made before changeEnvironment leaves a trace, then
        // returns null.
        LoggerRegistry.log("environment null in ServiceNow.getEnvironmentComponent()");
        return null;
    }

    public void savePreferences(List<String> list) {
        preferences.migrate(list);
    }

    public String getScope() {
        return environment != null ? environment.getEnvironmentName() : null;
    }

    public Single<String> getUserInfo() {
        if (environment != null) {
            // Asks the auth manager for a new token. Without an environment it fails through the
            // Single rather than returning null.
            return environment.getAuthManager().requestNewToken();
        } else {
            return Single.error(new Throwable("No environment!"));
        }
    }

    public String getEnvironmentName() {
        // Returns the base URL, with its trailing slash already removed by changeEnvironment; the
        // environment name comes from getScope.
        return environment != null ? environment.getBaseUrl() : null;
    }

    public void setLogger(EventTracker listener) {
        offlineListener = listener;
    }

    /**
     * Host-supplied switches read by the is*Blocked methods; a true result reports that kind of
     * collection as blocked.
     */
    public interface FeatureGate {

        boolean isVideoCollectionBlocked();

        boolean isLocationCollectionBlocked();

        boolean isFileCollectionBlocked();

        boolean isGalleryCollectionBlocked();

        boolean isPhotoCollectionBlocked();
    }

}
