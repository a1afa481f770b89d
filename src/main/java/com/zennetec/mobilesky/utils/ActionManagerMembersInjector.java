/*
 * Fills the dependency fields of an existing ActionManager for Dagger. The constructor or create
 * stores nineteen providers, and injectMembers later reads each provider once and hands the value
 * to a static setter that writes one ActionManager field directly. Because the setters are public
 * and static, they can also be called one at a time. Several provider and setter names differ from
 * the field they fill, so match them by the field each setter writes and by type.
 */
package com.zennetec.mobilesky.utils;

import android.content.res.Resources;

import dagger.MembersInjector;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.deeplink.DeepLinkResolver;
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.AlpRepository;
import com.zennetec.mobilesky.repository.ParameterDocumentStore;
import com.zennetec.mobilesky.ui.state.LiveValueHolder;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.ChatEventTracker;
import com.zennetec.sdk.factory.ImpersonationManager;
import com.zennetec.sdk.offline.OfflineSyncManager;
import javax.inject.Provider;

public final class ActionManagerMembersInjector implements MembersInjector<ActionManager> {
    /**
     * Supplies the AlpRepository that ends up in ActionManager.dataStore.
     */
    private final Provider<AlpRepository> repositoryProvider;

    private final Provider<AnalyticsTracker> analyticsProvider;

    /**
     * ReleaseVersion provider; its value goes to appVersion.
     */
    private final Provider<ReleaseVersion> environmentProvider;

    /**
     * ChatEventTracker provider whose value lands in analyticsLogger, while the AnalyticsTracker
     * from analyticsProvider goes to analyticsTracker.
     */
    private final Provider<ChatEventTracker> analyticsTrackerProvider;

    private final Provider<DocumentRepository> documentRepositoryProvider;

    /**
     * FeedbackPromptManager provider; its value ends up in feedbackPrompt.
     */
    private final Provider<FeedbackPromptManager> preferenceStoreProvider;

    /**
     * ImpersonationManager provider feeding impersonationSession.
     */
    private final Provider<ImpersonationManager> syncManagerProvider;

    private final Provider<IntentFactory> intentFactoryProvider;

    /**
     * UrlHandler provider feeding linkLauncher.
     */
    private final Provider<UrlHandler> sessionManagerProvider;

    /**
     * LiveValueHolder provider feeding snackbarPresenter.
     */
    private final Provider<LiveValueHolder> dialogControllerProvider;

    private final Provider<DeepLinkResolver> deepLinkHandlerProvider;

    /**
     * OfflineModeController provider feeding connectivityChecker.
     */
    private final Provider<OfflineModeController> appContextProvider;

    private final Provider<OfflineSyncManager> offlineManagerProvider;

    /**
     * ParameterDocumentStore provider feeding documentLoader.
     */
    private final Provider<ParameterDocumentStore> versionRepositoryProvider;

    private final Provider<PerformanceTraceRecorder> performanceTrackerProvider;

    /**
     * PermissionDelegate provider feeding permissionsHelper.
     */
    private final Provider<app.permission.PermissionDelegate> remoteConfigProvider;

    private final Provider<Resources> resourcesProvider;

    /**
     * Provider whose value ends up in the sessionManager field.
     */
    private final Provider<ServiceNowSdk> sdkManagerProvider;

    private final Provider<ThemeColors> themeProviderProvider;

    /**
     * Only stores the providers and calls none of them, so every binding is resolved at injection
     * time. The argument order is the same one that create forwards.
     */
    public ActionManagerMembersInjector(Provider<AlpRepository> repositoryProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<ReleaseVersion> environmentProvider, Provider<ChatEventTracker> analyticsTrackerProvider, Provider<DocumentRepository> documentRepositoryProvider, Provider<FeedbackPromptManager> preferenceStoreProvider, Provider<ImpersonationManager> syncManagerProvider, Provider<IntentFactory> intentFactoryProvider, Provider<UrlHandler> sessionManagerProvider, Provider<LiveValueHolder> dialogControllerProvider, Provider<DeepLinkResolver> deepLinkHandlerProvider, Provider<OfflineModeController> appContextProvider, Provider<OfflineSyncManager> offlineManagerProvider, Provider<ParameterDocumentStore> versionRepositoryProvider, Provider<PerformanceTraceRecorder> performanceTrackerProvider, Provider<app.permission.PermissionDelegate> remoteConfigProvider, Provider<Resources> resourcesProvider, Provider<ServiceNowSdk> sdkManagerProvider, Provider<ThemeColors> themeProviderProvider) {
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.environmentProvider = environmentProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.documentRepositoryProvider = documentRepositoryProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.syncManagerProvider = syncManagerProvider;
        this.intentFactoryProvider = intentFactoryProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.dialogControllerProvider = dialogControllerProvider;
        this.deepLinkHandlerProvider = deepLinkHandlerProvider;
        this.appContextProvider = appContextProvider;
        this.offlineManagerProvider = offlineManagerProvider;
        this.versionRepositoryProvider = versionRepositoryProvider;
        this.performanceTrackerProvider = performanceTrackerProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.resourcesProvider = resourcesProvider;
        this.sdkManagerProvider = sdkManagerProvider;
        this.themeProviderProvider = themeProviderProvider;
    }

    /**
     * Static entry point that does the same as the constructor and takes the same nineteen
     * providers in the same order.
     */
    public static MembersInjector<ActionManager> create(Provider<AlpRepository> repositoryProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<ReleaseVersion> environmentProvider, Provider<ChatEventTracker> analyticsTrackerProvider, Provider<DocumentRepository> documentRepositoryProvider, Provider<FeedbackPromptManager> preferenceStoreProvider, Provider<ImpersonationManager> syncManagerProvider, Provider<IntentFactory> intentFactoryProvider, Provider<UrlHandler> sessionManagerProvider, Provider<LiveValueHolder> dialogControllerProvider, Provider<DeepLinkResolver> deepLinkHandlerProvider, Provider<OfflineModeController> appContextProvider, Provider<OfflineSyncManager> offlineManagerProvider, Provider<ParameterDocumentStore> versionRepositoryProvider, Provider<PerformanceTraceRecorder> performanceTrackerProvider, Provider<app.permission.PermissionDelegate> remoteConfigProvider, Provider<Resources> resourcesProvider, Provider<ServiceNowSdk> sdkManagerProvider, Provider<ThemeColors> themeProviderProvider) {
        return new ActionManagerMembersInjector(repositoryProvider, analyticsProvider, environmentProvider, analyticsTrackerProvider, documentRepositoryProvider, preferenceStoreProvider, syncManagerProvider, intentFactoryProvider, sessionManagerProvider, dialogControllerProvider, deepLinkHandlerProvider, appContextProvider, offlineManagerProvider, versionRepositoryProvider, performanceTrackerProvider, remoteConfigProvider, resourcesProvider, sdkManagerProvider, themeProviderProvider);
    }

    /**
     * Each provider's get() runs once per call, so injecting the same instance twice can swap in
     * new objects for unscoped bindings. Setters run in the order listed with no null checks, and
     * a null from a provider is stored as it is. If a provider throws, injection stops partway and
     * every later field keeps its previous value.
     */
    @Override
    public void injectMembers(ActionManager instance) {
        injectRepository(instance, repositoryProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectEnvironment(instance, environmentProvider.get());
        injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        injectDocumentRepository(instance, documentRepositoryProvider.get());
        injectPreferenceStore(instance, preferenceStoreProvider.get());
        injectSyncManager(instance, syncManagerProvider.get());
        injectIntentFactory(instance, intentFactoryProvider.get());
        injectSessionManager(instance, sessionManagerProvider.get());
        injectDialogController(instance, dialogControllerProvider.get());
        injectDeepLinkHandler(instance, deepLinkHandlerProvider.get());
        injectAppContext(instance, appContextProvider.get());
        injectOfflineManager(instance, offlineManagerProvider.get());
        injectVersionRepository(instance, versionRepositoryProvider.get());
        injectPerformanceTracker(instance, performanceTrackerProvider.get());
        injectRemoteConfig(instance, remoteConfigProvider.get());
        injectResources(instance, resourcesProvider.get());
        injectSdkManager(instance, sdkManagerProvider.get());
        injectThemeProvider(instance, themeProviderProvider.get());
    }

    /**
     * Writes straight to the field, so each target field has to stay visible from this package.
     */
    public static void injectRepository(ActionManager instance, AlpRepository repository) {
        instance.dataStore = repository;
    }

    /**
     * The AnalyticsTracker goes to analyticsTracker; injectAnalyticsTracker fills a different
     * field.
     */
    public static void injectAnalytics(ActionManager instance, AnalyticsTracker mobileAnalytics) {
        instance.analyticsTracker = mobileAnalytics;
    }

    /**
     * Stores the ReleaseVersion in appVersion.
     */
    public static void injectEnvironment(ActionManager instance, ReleaseVersion settingsManager) {
        instance.appVersion = settingsManager;
    }

    /**
     * Despite the method name, this sets analyticsLogger to a ChatEventTracker.
     */
    public static void injectAnalyticsTracker(ActionManager instance, ChatEventTracker analyticsLogger) {
        instance.analyticsLogger = analyticsLogger;
    }

    public static void injectDocumentRepository(ActionManager instance, DocumentRepository documentRepository) {
        instance.documentRepository = documentRepository;
    }

    /**
     * Despite the method name, this sets feedbackPrompt to a FeedbackPromptManager.
     */
    public static void injectPreferenceStore(ActionManager instance, FeedbackPromptManager sessionTracker) {
        instance.feedbackPrompt = sessionTracker;
    }

    /**
     * Despite the method name, this sets impersonationSession.
     */
    public static void injectSyncManager(ActionManager instance, ImpersonationManager impersonationSession) {
        instance.impersonationSession = impersonationSession;
    }

    public static void injectIntentFactory(ActionManager instance, IntentFactory intentFactory) {
        instance.intentFactory = intentFactory;
    }

    /**
     * Despite the method name, this sets linkLauncher to a UrlHandler.
     */
    public static void injectSessionManager(ActionManager instance, UrlHandler linkLauncher) {
        instance.linkLauncher = linkLauncher;
    }

    /**
     * Despite the method name, this sets snackbarPresenter to a LiveValueHolder.
     */
    public static void injectDialogController(ActionManager instance, LiveValueHolder snackbarPresenter) {
        instance.snackbarPresenter = snackbarPresenter;
    }

    public static void injectDeepLinkHandler(ActionManager instance, DeepLinkResolver deepLinkHandler) {
        instance.deepLinkHandler = deepLinkHandler;
    }

    /**
     * Despite the method name, this sets connectivityChecker to an OfflineModeController.
     */
    public static void injectAppContext(ActionManager instance, OfflineModeController connectivityChecker) {
        instance.connectivityChecker = connectivityChecker;
    }

    public static void injectOfflineManager(ActionManager instance, OfflineSyncManager offlineManager) {
        instance.offlineManager = offlineManager;
    }

    /**
     * Despite the method name, this sets documentLoader to a ParameterDocumentStore.
     */
    public static void injectVersionRepository(ActionManager instance, ParameterDocumentStore documentLoader) {
        instance.documentLoader = documentLoader;
    }

    /**
     * Stores the recorder in performanceTracer.
     */
    public static void injectPerformanceTracker(ActionManager instance, PerformanceTraceRecorder performanceTracer) {
        instance.performanceTracer = performanceTracer;
    }

    /**
     * Despite the method name, this sets permissionsHelper.
     */
    public static void injectRemoteConfig(ActionManager instance, app.permission.PermissionDelegate permissionRequester) {
        instance.permissionsHelper = permissionRequester;
    }

    public static void injectResources(ActionManager instance, Resources resources) {
        instance.resources = resources;
    }

    /**
     * Despite the method name, this sets the sessionManager field.
     */
    public static void injectSdkManager(ActionManager instance, ServiceNowSdk sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectThemeProvider(ActionManager instance, ThemeColors themeProvider) {
        instance.themeProvider = themeProvider;
    }
}
