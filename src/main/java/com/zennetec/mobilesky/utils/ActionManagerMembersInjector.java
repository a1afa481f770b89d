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

/**
 * Each static method stores one dependency directly into an ActionManager field, so those fields
 * cannot be private. Arguments are stored as given, with no null check.
 */
public final class ActionManagerMembersInjector implements MembersInjector<ActionManager> {
    /**
     * Method names do not map to field names in a fixed way. This one sets dataStore, so check the
     * assignment before renaming a field or method.
     */
    public static void injectRepository(ActionManager instance, AlpRepository repository) {
        instance.dataStore = repository;
    }

    public static void injectAnalytics(ActionManager instance, AnalyticsTracker mobileAnalytics) {
        instance.analyticsTracker = mobileAnalytics;
    }

    public static void injectEnvironment(ActionManager instance, ReleaseVersion settingsManager) {
        instance.appVersion = settingsManager;
    }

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

    public static void injectSessionManager(ActionManager instance, UrlHandler linkLauncher) {
        instance.linkLauncher = linkLauncher;
    }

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

    public static void injectVersionRepository(ActionManager instance, ParameterDocumentStore documentLoader) {
        instance.documentLoader = documentLoader;
    }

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

    public static void injectSdkManager(ActionManager instance, ServiceNowSdk sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectThemeProvider(ActionManager instance, ThemeColors themeProvider) {
        instance.themeProvider = themeProvider;
    }
}
