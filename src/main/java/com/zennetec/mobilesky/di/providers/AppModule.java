/*
 * Gathers the app's dependency providers in one module: system services and objects built from the
 * application context, objects taken from the SDK instance and rebound under app-facing interface
 * types, Android key store cryptography parts for the fingerprint key manager, caches sized from
 * the heap, and a Gson with ActionModel adapters. Most methods are a single lookup or constructor
 * call. A few choose between sources, such as the user identifier and the role-based demo
 * environment, or configure an object before returning it, such as the push manager. The factories
 * in this package call these methods, and several of them reject a null result with
 * NullPointerException.
 */
package com.zennetec.mobilesky.di.providers;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.RestrictionsManager;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.speech.SpeechRecognizer;
import android.util.LruCache;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.zennetec.mobilesky.SkyNowApp;
import com.zennetec.mobilesky.database.environtments.EnvironmentDao;
import com.zennetec.mobilesky.database.environtments.EnvironmentsDatabase;
import com.zennetec.mobilesky.performance.DebugDrawerState;
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.performance.TraceManager;
import com.zennetec.mobilesky.ui.dynamic_menu.NotificationSettingsManager;
import com.zennetec.mobilesky.ui.offline.BackgroundSyncController;
import com.zennetec.mobilesky.ui.offline.BackgroundSyncCallbacks;
import com.zennetec.mobilesky.ui.pin.FingerprintKeyManager;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.theming.ThemeManager;
import com.zennetec.mobilesky.utils.AppExecutors;
import com.zennetec.mobilesky.utils.AsyncParcelCache;
import com.zennetec.mobilesky.utils.BlobCacheManager;
import com.zennetec.mobilesky.utils.BlobDatabase;
import com.zennetec.mobilesky.utils.BundleCache;
import com.zennetec.mobilesky.utils.UserRole;
import com.zennetec.requestor.R;
import com.zennetec.sdk.AnalyticsTracker;
import com.zennetec.sdk.EventTracker;
import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.analytics.AppseePropertiesRepository;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.mam.ui.views.WebView;
import com.zennetec.sdk.offline.OfflineActionHandler;
import com.zennetec.sdk.offline.OfflineAttachmentRepository;
import com.zennetec.sdk.offline.OfflineCacheManager;
import com.zennetec.sdk.offline.OfflineSyncManager;
import com.zennetec.sdk.offline.OutboxViewModel;
import com.zennetec.sdk.browser.PrivacyPolicy;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.push.NotificationSettingsRepository;
import com.zennetec.sdk.push.PushRegistrationManager;
import com.zennetec.sdk.rest.deserializers.ActionModelDeserializer;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModelJsonDeserializer;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.serializers.ActionModelSerializer;
import com.zennetec.sdk.scripts.ScriptEnvironmentManager;
import com.zennetec.sdk.scripts.ScriptController;
import com.zennetec.sdk.utils.RootDetector;
import com.zennetec.sdk.agentschedule.ScheduleLookup;
import com.zennetec.sdk.sgv.SgvMockRepository;
import com.zennetec.sdk.SnowChatController;
import com.zennetec.sdk.utils.JsonFileLoader;
import com.zennetec.sdk.utils.NetworkMonitor;

import java.io.File;
import java.security.KeyStore;
import java.util.Calendar;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

public class AppModule {
    /**
     * The largest heap the runtime will try to use, in kilobytes, read once when the class loads.
     * provideThumbnailCache sizes its cache from it; for example, a 268435456-byte heap gives
     * 262144.
     */
    private static final int maxHeapSizeKb = (int) (Runtime.getRuntime().maxMemory() / 1024L);

    InputMethodManager provideInputMethodManager(Context appContext) {
        return (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    Resources provideAppResources(Application app) {
        return app.getApplicationContext().getResources();
    }

    NotificationManagerCompat provideNotificationManager(Context appContext) {
        return NotificationManagerCompat.from(appContext);
    }

    Context provideAppContext(Application app) {
        return app.getApplicationContext();
    }

    /**
     * Static like provideKeyguardManager, so it can be called without a module instance;
     * getSystemService returns null when the service is unavailable.
     */
    static AlarmManager provideAlarmManager(Context appContext) {
        return (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
    }

    PackageManager provideLocalPackageManager(Context appContext) {
        return appContext.getPackageManager();
    }

    RestrictionsManager provideRestrictionsManager(Context appContext) {
        return (RestrictionsManager) appContext.getSystemService(Context.RESTRICTIONS_SERVICE);
    }

    /**
     * Casts the Application, so it throws ClassCastException if the running application class
     * isn't SkyNowApp.
     */
    SkyNowApp provideSkyNowApp(Application app) {
        return (SkyNowApp) app;
    }

    /**
     * The process-wide lifecycle owner, whose state follows the whole app moving between
     * foreground and background rather than any single activity.
     */
    LifecycleOwner provideLifecycleOwner() {
        return ProcessLifecycleOwner.get();
    }

    /**
     * ScriptEngineFactory relays this binding without a null check, so a null runner from the SDK
     * reaches the injection site.
     */
    ScriptEnvironmentManager provideScriptEngineInterface(ServiceNowSdk sdk) {
        return sdk.getScriptRunner();
    }

    ScriptController provideScriptManagerInterface(ServiceNowSdk sdk) {
        return sdk.getScriptEngine();
    }

    /**
     * SdkFlagFactory relays this value: the SDK's debug-mode flag, read at the moment the binding
     * is requested rather than tracked afterwards.
     */
    boolean provideIsLoggedIn(ServiceNowSdk sdk) {
        return sdk.isDebugMode();
    }

    RestClient provideSdkSettings(ServiceNowSdk sdk) {
        return sdk.getPushRegistrar();
    }

    /**
     * True while the debug drawer is on; PerformanceFlagFactory boxes this into a Boolean on each
     * request.
     */
    boolean provideIsPerformanceRestricted(DebugDrawerState debugDrawerState) {
        return debugDrawerState.isDebugDrawerOn();
    }

    /**
     * A new calendar per call, set to the current time in the default time zone and locale, so
     * callers can change it without affecting one another.
     */
    Calendar provideCalendar() {
        return Calendar.getInstance();
    }

    FullDocumentNetworkModelJsonDeserializer provideDocumentDeserializer(ServiceNowSdk serviceNowSdk) {
        return serviceNowSdk.getSdkComponent().getFullDocumentDeserializer();
    }

    /**
     * Each call builds a new Gson that keeps Gson's defaults apart from the ActionModel adapters,
     * for example leaving null fields out when serialising.
     */
    com.google.gson.Gson provideGson() {
        com.google.gson.GsonBuilder gson = new com.google.gson.GsonBuilder();

        // Both ActionModel adapters are attached to gson before create() is called.
        gson.registerTypeAdapter(ActionModel.class, new ActionModelDeserializer());
        gson.registerTypeAdapter(ActionModel.class, new ActionModelSerializer());

        return gson.create();
    }

    /**
     * This method and the four below return the SDK getter shown under the declared interface
     * type, with no null check; the getter alone decides which object is bound.
     */
    OfflineActionHandler provideOfflineDatabase(ServiceNowSdk sdk) {
        return sdk.getOfflineScheduler();
    }

    OutboxViewModel provideOfflineStore(ServiceNowSdk sdk) {
        return sdk.getOfflineSyncer();
    }

    OfflineAttachmentRepository provideOfflineStorage(ServiceNowSdk sdk) {
        return sdk.getSyncQueue();
    }

    OfflineCacheManager provideOfflineSyncQueue(ServiceNowSdk sdk) {
        return sdk.getOfflineStore();
    }

    OfflineSyncManager provideOfflineManager(ServiceNowSdk sdk) {
        return sdk.getOfflineFlusher();
    }

    /**
     * A new retriever per call; the caller owns it and should call release() when finished to free
     * its native resources.
     */
    MediaMetadataRetriever provideMediaMetadataRetriever() {
        return new MediaMetadataRetriever();
    }

    /**
     * Static so KeyguardManagerFactory can call it without a module instance; a null service is
     * turned into NullPointerException there.
     */
    static KeyguardManager provideKeyguardManager(Context appContext) {
        return (KeyguardManager) appContext.getSystemService(Context.KEYGUARD_SERVICE);
    }

    /**
     * Creates a new recognizer on each call, tied to the application context; the caller owns it
     * and should destroy() it when done.
     */
    SpeechRecognizer provideSpeechRecognizer(Context appContext) {
        return SpeechRecognizer.createSpeechRecognizer(appContext);
    }

    @SuppressLint("PlaintextFileIssue")
    File provideAttachmentsDirectory(Context appContext) {
        // Only builds the path of an attachments folder inside app-private storage; the folder
        // isn't created here, so writers need mkdirs() before writing.
        return new File(appContext.getFilesDir(), "attachments");
    }

    /**
     * Picks the demo environment from the default user role: each of the three known roles maps to
     * its own fixed base URL, with the display name from R.string.mobile_demo and the version
     * string "2.0.0". A null role makes the enum switch throw NullPointerException.
     */
    static EnvironmentModel provideEnvironmentModel(Resources resources) {
        String url;
        switch (UserRole.getDefault()) {
            case FULFILLER:
                url = "https://instance-one.example";
                break;

            case REQUESTOR:
                url = "https://instance-two.example";
                break;

            case ONBOARDING:
                url = "https://instance-three.example";
                break;

            // Roles other than the three above get no environment, so callers must handle null.
            default:
                return null;
        }
        return new EnvironmentModel(resources.getString(R.string.mobile_demo), url, "2.0.0");
    }

    /**
     * Returns the recorder itself, so the SDK-facing EventTracker and the app's
     * PerformanceTraceRecorder are the same object.
     */
    EventTracker provideSdkInterceptor(PerformanceTraceRecorder performanceTraceRecorder) {
        return performanceTraceRecorder;
    }

    /**
     * Same pattern: the TraceManager itself serves as the SDK AnalyticsTracker.
     */
    AnalyticsTracker provideSdkCallbacks(TraceManager traceManager) {
        return traceManager;
    }

    AppseePropertiesRepository provideAnalyticsService(ServiceNowSdk sdk) {
        return sdk.getAnalyticsConfig();
    }

    AppseeAnalyticsTracker provideAnalyticsConfig(ServiceNowSdk sdk) {
        return sdk.getAnalyticsTracker();
    }

    // The stored user identifier takes precedence over the analytics instance id.
    String provideUserIdentifier(
            javax.inject.Provider<AppseePropertiesRepository> analyticsProvider,
            javax.inject.Provider<AppProperties> propertiesProvider
    ) {
        // The providers are resolved lazily, so the analytics repository is looked up only when no
        // stored identifier exists. Example: a null stored identifier and a present instance id
        // give the instance id; both null give null.
        final AppProperties gsProperties = propertiesProvider.get();
        if (gsProperties != null && gsProperties.getUserIdentifier() != null) {
            return gsProperties.getUserIdentifier();
        }
        final AppseePropertiesRepository collaborationProperties = analyticsProvider.get();
        if (collaborationProperties != null && collaborationProperties.getInstanceId() != null) {
            return collaborationProperties.getInstanceId();
        } else {
            // Null is a valid result here; UserIdentifierFactory passes it on without a check.
            return null;
        }
    }

    /**
     * A snapshot of the current theme's colours, taken when the binding is resolved.
     */
    ThemeColors provideThemeColors(ThemeManager themeManager) {
        return themeManager.getCurrentThemeColors();
    }

    Handler provideMainHandler(ServiceNowSdk serviceNowSdk) {
        return serviceNowSdk.getMainHandler();
    }

    BackgroundSyncCallbacks provideOfflineScreenModel(
            BackgroundSyncController backgroundSyncController
    ) {
        // Hands back the controller itself under the BackgroundSyncCallbacks type.
        return backgroundSyncController;
    }

    /**
     * Each query reads the privacy policy when called, so later policy changes apply to a gate
     * that already exists. Video collection follows the analytics block and location follows the
     * telemetry block; the other three map to the policy flags of the same kind.
     */
    ServiceNowSdk.FeatureGate provideSdkPolicyCallbacks(PrivacyPolicy privacyPolicy) {
        return new ServiceNowSdk.FeatureGate() {
            @Override
            public boolean isVideoCollectionBlocked() {
                return privacyPolicy.isAnalyticsBlocked();
            }

            @Override
            public boolean isLocationCollectionBlocked() {
                return privacyPolicy.isTelemetryBlocked();
            }

            @Override
            public boolean isFileCollectionBlocked() {
                return privacyPolicy.isFileCollectionBlocked();
            }

            @Override
            public boolean isGalleryCollectionBlocked() {
                return privacyPolicy.isGalleryCollectionBlocked();
            }

            @Override
            public boolean isPhotoCollectionBlocked() {
                return privacyPolicy.isPhotoCollectionBlocked();
            }
        };
    }

    SnowChatController provideSdkTimers(ServiceNowSdk sdk) {
        return sdk.getAuthStore();
    }

    ReleaseVersion provideSdkNotifications(ServiceNowSdk sdk) {
        return sdk.getEnvironmentOrDefault();
    }

    ScheduleLookup provideSdkSessionStore(ServiceNowSdk sdk) {
        return sdk.getNetworkComponent();
    }

    /**
     * The String bound here is the SDK's user id, whatever the method name suggests.
     */
    String provideSdkBaseUrl(ServiceNowSdk sdk) {
        return sdk.getUserId();
    }

    /**
     * Gives the same DAO as provideEnvironmentsDao, which is the one EnvironmentDaoFactory calls.
     */
    EnvironmentDao provideEnvironmentsRepository(EnvironmentsDatabase environmentsDatabase) {
        return environmentsDatabase.environmentDao();
    }

    EnvironmentDao provideEnvironmentsDao(EnvironmentsDatabase environmentsDatabase) {
        return environmentsDatabase.environmentDao();
    }

    /**
     * Combines the three key store parts below into the fingerprint key manager; each part comes
     * from its own static provider.
     */
    FingerprintKeyManager provideCryptoHelper(KeyStore keyStore, KeyGenerator keyGenerator, Cipher cipher) {
        return new FingerprintKeyManager(keyStore, keyGenerator, cipher);
    }

    /*
     * The key store, AES key generator and cipher FingerprintKeyManager works with: the Android key
     * store, with the CBC block mode and PKCS7 padding its key spec names.
     */
    public static KeyStore provideKeyStore() {
        try {
            // KeyStore.getInstance returns an unloaded store, so load(null) must run before any
            // key is read. A missing provider is rethrown as an unchecked exception.
            return KeyStore.getInstance("AndroidKeyStore");
        } catch (java.security.KeyStoreException e) {
            throw new RuntimeException("Failed to get an instance of KeyStore", e);
        }
    }

    public static KeyGenerator provideKeyGenerator() {
        try {
            // Keys made by this generator are created and kept inside the Android key store
            // provider. If the algorithm or provider is missing, the failure is rethrown as an
            // unchecked exception.
            return KeyGenerator.getInstance(android.security.keystore.KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (java.security.GeneralSecurityException e) {
            throw new RuntimeException("Failed to get an instance of KeyGenerator", e);
        }
    }

    public static Cipher provideCipher() {
        try {
            // Builds the transformation "AES/CBC/PKCS7Padding"; each call returns a new,
            // uninitialised Cipher that the caller must init with a key.
            return Cipher.getInstance(android.security.keystore.KeyProperties.KEY_ALGORITHM_AES + "/"
                    + android.security.keystore.KeyProperties.BLOCK_MODE_CBC + "/"
                    + android.security.keystore.KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (java.security.GeneralSecurityException e) {
            throw new RuntimeException("Failed to get an instance of Cipher", e);
        }
    }

    BundleCache provideThumbnailCache(BlobCacheManager storage) {
        // The capacity is counted in kilobyte units and set to 1/32 of the heap. Example: a 262144
        // KB heap gives 8192 units.
        LruCache<String, Bundle> cache = new LruCache<String, Bundle>(maxHeapSizeKb / 32) {
            @Override
            protected int sizeOf(String key, Bundle bundle) {
                // Dividing by 1024 matches the kilobyte budget, and the floor of 1 keeps every
                // weight positive as LruCache requires. As a result a small bundle still costs one
                // unit, so at most maxHeapSizeKb / 32 entries fit.
                return Math.max(1, BundleCache.getBundleSize(bundle) / 1024);
            }
        };

        // The in-memory cache is backed by the BlobCacheManager storage, with work run on the
        // single-thread executor from AppExecutors.
        return new BundleCache(storage, cache, AppExecutors.getSingleThreadExecutor());
    }

    AsyncParcelCache provideBlobFileManager(BlobCacheManager blobCacheManager) {
        return new AsyncParcelCache(blobCacheManager, AppExecutors.getSingleThreadExecutor());
    }

    SgvMockRepository provideSdkBridge(Context appContext, ServiceNowSdk serviceNowSdk) {
        // The JSON loader gets the SDK's Gson, not the instance built by provideGson in this
        // module.
        return new SgvMockRepository(appContext, new JsonFileLoader(appContext, serviceNowSdk.getGson()));
    }

    SecurityPolicy provideSecurityPolicy(javax.inject.Provider<AppProperties> propertiesProvider, Context appContext) {
        // Passes the provider itself, so the policy reads AppProperties when it needs them rather
        // than when it is constructed.
        return new SecurityPolicy(propertiesProvider, appContext);
    }

    NetworkMonitor provideSdkDeviceInfo(ServiceNowSdk sdk) {
        return sdk.getSdkComponent().getNetworkMonitor();
    }

    PushRegistrationManager providePushRegistrationManager(
            ServiceNowSdk sdk,
            Resources resources
    ) {
        final PushRegistrationManager pushRegistrationManager = sdk.getPushRegistrationManager();
        // The SDK may have no push manager; in that case null is returned unchanged and no app
        // name is set.
        if (pushRegistrationManager != null) {
            // The app name is set on every resolution, before any caller receives the manager.
            pushRegistrationManager.setPushAppName(resources.getString(R.string.push_app_name));
        }
        return pushRegistrationManager;
    }

    NotificationSettingsRepository provideSdkPushClient(ServiceNowSdk serviceNowSdk) {
        return serviceNowSdk.getPushService();
    }

    NotificationSettingsManager provideDynamicMenuNavigator(ServiceNowSdk sdk) {
        // Wraps the SDK's push service, from the same getter that provideSdkPushClient uses.
        return new NotificationSettingsManager(sdk.getPushService());
    }

    RootDetector provideSdkLogger(ServiceNowSdk sdk) {
        return sdk.getRootDetector();
    }

    /**
     * This method and provideBlobRepository each build a separate BlobCacheManager over the same
     * blob storage, so the two bindings give distinct managers.
     */
    BlobCacheManager provideBlobStorage(BlobDatabase blobDatabase) {
        return new BlobCacheManager(blobDatabase.getBlobStorage());
    }

    BlobCacheManager provideBlobRepository(BlobDatabase blobDatabase) {
        return new BlobCacheManager(blobDatabase.getBlobStorage());
    }

    io.reactivex.Single<String> provideSessionStream(ServiceNowSdk sdk) {
        // The Single comes straight from the SDK; nothing subscribes here, so subscribing is left
        // to the caller.
        return sdk.getAccessToken();
    }

    WebView provideWebView(Context appContext) {
        // A new view per call, built on the application context rather than an activity.
        return new WebView(appContext);
    }

    BackgroundSyncCallbacks provideOfflineActionStateStore(BackgroundSyncController backgroundSyncController) {
        // Hands back the controller itself under the BackgroundSyncCallbacks type.
        return backgroundSyncController;
    }

    // The five below are the module methods the committed factories call (AnalyticsRecorderFactory,
    // ProvideUserPropertiesStoreFactory, SdkHelperFactory, SdkPreferencesFactory,
    // TimeProviderFactory): each hands back the ServiceNowSdk getter of the type the factory supplies.
    com.zennetec.sdk.analytics.AnalyticsTracker provideAnalyticsTracker(ServiceNowSdk sdk) {
        return sdk.getAnalyticsClient();
    }

    com.zennetec.sdk.properties.UserRepository provideUserPropertiesStore(ServiceNowSdk sdk) {
        return sdk.getProperties();
    }

    com.zennetec.sdk.events.UiRulesProcessor provideUiRulesProcessor(ServiceNowSdk sdk) {
        return sdk.getSessionManager();
    }

    com.zennetec.sdk.factory.ImpersonationManager provideSdkSyncState(ServiceNowSdk sdk) {
        return sdk.getEventLogger();
    }

    com.zennetec.sdk.utils.FileVault provideSdkFileStore(ServiceNowSdk sdk) {
        return sdk.getDataStore();
    }
}
