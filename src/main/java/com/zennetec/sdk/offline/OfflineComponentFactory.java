package com.zennetec.sdk.offline;

import android.content.Context;

import c.c.e_2;

import com.google.gson.Gson;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.SdkManager;
import com.zennetec.sdk.agentschedule.ScheduleLookup;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.events.UiRulesProcessor;
import com.zennetec.sdk.offline.db.OfflineDatabase;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.scripts.ScriptEnvironmentManager;
import com.zennetec.sdk.utils.GlobalSearchQueryListener;

import f.a.a;

/**
 * Builds an OfflineSyncManager from twenty injected sources. get() calls each source and
 * constructs a new manager every time. No manager instance is kept in this class.
 */
public final class OfflineComponentFactory implements e_2<OfflineSyncManager> {
    private final a<RestClient> restClientProvider;
    private final a<OfflineDatabase> databaseProvider;
    private final a<OfflineCachePreferences> cachePreferencesProvider;
    private final a<Gson> gsonProvider;
    private final a<OfflineAttachmentStore> attachmentStoreProvider;
    private final a<OfflineScriptEvaluator> scriptEvaluatorProvider;
    private final a<RefreshSchedule> refreshScheduleProvider;
    private final a<ScriptEnvironmentManager> scriptEnvironmentProvider;
    private final a<Context> contextProvider;
    private final a<SdkManager> sdkProvider;
    private final a<OfflinePreferences> offlinePreferencesProvider;
    private final a<ScheduleLookup> scheduleLookupProvider;
    private final a<GlobalSearchQueryListener> searchListenerProvider;
    private final a<OfflineEntityRepository> entityRepositoryProvider;
    private final a<EntityPlaceholderReplacer> placeholderReplacerProvider;
    private final a<RefreshCacheScheduler> refreshCacheSchedulerProvider;
    private final a<AppProperties> appPropertiesProvider;
    private final a<AppseeAnalyticsTracker> analyticsTrackerProvider;
    private final a<UiRulesProcessor> uiRulesProcessorProvider;
    private final a<FavoritesManager> favoritesManagerProvider;

    /**
     * Only stores the sources. None of them is read until get() runs, so building the factory has
     * no side effects on them.
     */
    public OfflineComponentFactory(a<RestClient> restClientProvider, a<OfflineDatabase> databaseProvider, a<OfflineCachePreferences> cachePreferencesProvider, a<Gson> gsonProvider, a<OfflineAttachmentStore> attachmentStoreProvider, a<OfflineScriptEvaluator> scriptEvaluatorProvider, a<RefreshSchedule> refreshScheduleProvider, a<ScriptEnvironmentManager> scriptEnvironmentProvider, a<Context> contextProvider, a<SdkManager> sdkProvider, a<OfflinePreferences> offlinePreferencesProvider, a<ScheduleLookup> scheduleLookupProvider, a<GlobalSearchQueryListener> searchListenerProvider, a<OfflineEntityRepository> entityRepositoryProvider, a<EntityPlaceholderReplacer> placeholderReplacerProvider, a<RefreshCacheScheduler> refreshCacheSchedulerProvider, a<AppProperties> appPropertiesProvider, a<AppseeAnalyticsTracker> analyticsTrackerProvider, a<UiRulesProcessor> uiRulesProcessorProvider, a<FavoritesManager> favoritesManagerProvider) {
        this.restClientProvider = restClientProvider;
        this.databaseProvider = databaseProvider;
        this.cachePreferencesProvider = cachePreferencesProvider;
        this.gsonProvider = gsonProvider;
        this.attachmentStoreProvider = attachmentStoreProvider;
        this.scriptEvaluatorProvider = scriptEvaluatorProvider;
        this.refreshScheduleProvider = refreshScheduleProvider;
        this.scriptEnvironmentProvider = scriptEnvironmentProvider;
        this.contextProvider = contextProvider;
        this.sdkProvider = sdkProvider;
        this.offlinePreferencesProvider = offlinePreferencesProvider;
        this.scheduleLookupProvider = scheduleLookupProvider;
        this.searchListenerProvider = searchListenerProvider;
        this.entityRepositoryProvider = entityRepositoryProvider;
        this.placeholderReplacerProvider = placeholderReplacerProvider;
        this.refreshCacheSchedulerProvider = refreshCacheSchedulerProvider;
        this.appPropertiesProvider = appPropertiesProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.uiRulesProcessorProvider = uiRulesProcessorProvider;
        this.favoritesManagerProvider = favoritesManagerProvider;
    }

    /**
     * Static entry point that only forwards to the constructor. Its argument order must stay
     * identical to the constructor's.
     */
    public static OfflineComponentFactory create(a<RestClient> restClientProvider, a<OfflineDatabase> databaseProvider, a<OfflineCachePreferences> cachePreferencesProvider, a<Gson> gsonProvider, a<OfflineAttachmentStore> attachmentStoreProvider, a<OfflineScriptEvaluator> scriptEvaluatorProvider, a<RefreshSchedule> refreshScheduleProvider, a<ScriptEnvironmentManager> scriptEnvironmentProvider, a<Context> contextProvider, a<SdkManager> sdkProvider, a<OfflinePreferences> offlinePreferencesProvider, a<ScheduleLookup> scheduleLookupProvider, a<GlobalSearchQueryListener> searchListenerProvider, a<OfflineEntityRepository> entityRepositoryProvider, a<EntityPlaceholderReplacer> placeholderReplacerProvider, a<RefreshCacheScheduler> refreshCacheSchedulerProvider, a<AppProperties> appPropertiesProvider, a<AppseeAnalyticsTracker> analyticsTrackerProvider, a<UiRulesProcessor> uiRulesProcessorProvider, a<FavoritesManager> favoritesManagerProvider) {
        return new OfflineComponentFactory(restClientProvider, databaseProvider, cachePreferencesProvider, gsonProvider, attachmentStoreProvider, scriptEvaluatorProvider, refreshScheduleProvider, scriptEnvironmentProvider, contextProvider, sdkProvider, offlinePreferencesProvider, scheduleLookupProvider, searchListenerProvider, entityRepositoryProvider, placeholderReplacerProvider, refreshCacheSchedulerProvider, appPropertiesProvider, analyticsTrackerProvider, uiRulesProcessorProvider, favoritesManagerProvider);
    }

    /**
     * Every dependency arrives resolved except analyticsTracker, which is typed
     * a<AppseeAnalyticsTracker>. The manager therefore receives that holder, not a tracker.
     * Changing this parameter's type means changing the matching OfflineSyncManager constructor
     * parameter too.
     */
    public static OfflineSyncManager newInstance(RestClient restClient, OfflineDatabase database, OfflineCachePreferences cachePreferences, Gson gson, OfflineAttachmentStore attachmentStore, OfflineScriptEvaluator scriptEvaluator, RefreshSchedule refreshSchedule, ScriptEnvironmentManager scriptEnvironment, Context context, SdkManager sdk, OfflinePreferences offlinePreferences, ScheduleLookup scheduleLookup, GlobalSearchQueryListener searchListener, OfflineEntityRepository entityRepository, EntityPlaceholderReplacer placeholderReplacer, RefreshCacheScheduler refreshCacheScheduler, AppProperties appProperties, a<AppseeAnalyticsTracker> analyticsTracker, UiRulesProcessor uiRulesProcessor, FavoritesManager favoritesManager) {
        return new OfflineSyncManager(restClient, database, cachePreferences, gson, attachmentStore, scriptEvaluator, refreshSchedule, scriptEnvironment, context, sdk, offlinePreferences, scheduleLookup, searchListener, entityRepository, placeholderReplacer, refreshCacheScheduler, appProperties, analyticsTracker, uiRulesProcessor, favoritesManager);
    }

    @Override
    public OfflineSyncManager get() {
        // get() is called on nineteen sources in declaration order. analyticsTrackerProvider is
        // passed as is, so building the manager never calls its get().
        return newInstance(this.restClientProvider.get(), this.databaseProvider.get(), this.cachePreferencesProvider.get(), this.gsonProvider.get(), this.attachmentStoreProvider.get(), this.scriptEvaluatorProvider.get(), this.refreshScheduleProvider.get(), this.scriptEnvironmentProvider.get(), this.contextProvider.get(), this.sdkProvider.get(), this.offlinePreferencesProvider.get(), this.scheduleLookupProvider.get(), this.searchListenerProvider.get(), this.entityRepositoryProvider.get(), this.placeholderReplacerProvider.get(), this.refreshCacheSchedulerProvider.get(), this.appPropertiesProvider.get(), this.analyticsTrackerProvider, this.uiRulesProcessorProvider.get(), this.favoritesManagerProvider.get());
    }
}
