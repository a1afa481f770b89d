/*
 * Dagger factory that builds the OfflineSyncManager from twenty providers. The constructor and
 * create only store the providers. get resolves nineteen of them at call time but passes the
 * analytics tracker provider through unresolved, so the manager obtains the tracker itself
 * whenever it calls get on it. newInstance takes already-resolved values in the manager's
 * constructor order, which every caller must keep.
 */
package com.zennetec.sdk.offline;

import android.content.Context;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.agentschedule.ScheduleLookup;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.events.UiRulesProcessor;
import com.zennetec.sdk.offline.db.OfflineDatabase;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.scripts.ScriptEnvironmentManager;
import com.zennetec.sdk.utils.Clock;

import javax.inject.Provider;

public final class OfflineComponentFactory implements Factory<OfflineSyncManager> {
    private final Provider<RestClient> restClientProvider;
    private final Provider<OfflineDatabase> databaseProvider;
    private final Provider<OfflineCachePreferences> cachePreferencesProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<OfflineAttachmentStore> attachmentStoreProvider;
    /**
     * Supplies the OfflineScriptEvaluator, a type that OfflineScriptEvaluatorFactory builds from a
     * document DAO and a script downloader.
     */
    private final Provider<OfflineScriptEvaluator> scriptEvaluatorProvider;
    private final Provider<RefreshSchedule> refreshScheduleProvider;
    private final Provider<ScriptEnvironmentManager> scriptEnvironmentProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ServiceNowSdk> sdkProvider;
    private final Provider<OfflinePreferences> offlinePreferencesProvider;
    private final Provider<ScheduleLookup> scheduleLookupProvider;
    /**
     * Supplies the Clock that the manager receives as its searchListener argument.
     */
    private final Provider<Clock> searchListenerProvider;
    private final Provider<OfflineEntityRepository> entityRepositoryProvider;
    private final Provider<EntityPlaceholderReplacer> placeholderReplacerProvider;
    /**
     * Supplies a RefreshCacheScheduler, which JobSchedulerProviderFactory can build from the
     * platform JobScheduler.
     */
    private final Provider<RefreshCacheScheduler> refreshCacheSchedulerProvider;
    private final Provider<AppProperties> appPropertiesProvider;
    /**
     * Kept as a Provider all the way into the manager, so no tracker is created when the manager
     * is built.
     */
    private final Provider<AppseeAnalyticsTracker> analyticsTrackerProvider;
    private final Provider<UiRulesProcessor> uiRulesProcessorProvider;
    /**
     * Supplies the OfflineSyncScheduler passed as the last constructor argument, under the name
     * favoritesManager.
     */
    private final Provider<OfflineSyncScheduler> favoritesManagerProvider;

    /**
     * Stores each provider as given. No dependency is created here, so the order in which the
     * providers become ready does not matter.
     */
    public OfflineComponentFactory(Provider<RestClient> restClientProvider, Provider<OfflineDatabase> databaseProvider, Provider<OfflineCachePreferences> cachePreferencesProvider, Provider<Gson> gsonProvider, Provider<OfflineAttachmentStore> attachmentStoreProvider, Provider<OfflineScriptEvaluator> scriptEvaluatorProvider, Provider<RefreshSchedule> refreshScheduleProvider, Provider<ScriptEnvironmentManager> scriptEnvironmentProvider, Provider<Context> contextProvider, Provider<ServiceNowSdk> sdkProvider, Provider<OfflinePreferences> offlinePreferencesProvider, Provider<ScheduleLookup> scheduleLookupProvider, Provider<Clock> searchListenerProvider, Provider<OfflineEntityRepository> entityRepositoryProvider, Provider<EntityPlaceholderReplacer> placeholderReplacerProvider, Provider<RefreshCacheScheduler> refreshCacheSchedulerProvider, Provider<AppProperties> appPropertiesProvider, Provider<AppseeAnalyticsTracker> analyticsTrackerProvider, Provider<UiRulesProcessor> uiRulesProcessorProvider, Provider<OfflineSyncScheduler> favoritesManagerProvider) {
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
     * Static entry point equivalent to the constructor, with the same parameter order.
     */
    public static OfflineComponentFactory create(Provider<RestClient> restClientProvider, Provider<OfflineDatabase> databaseProvider, Provider<OfflineCachePreferences> cachePreferencesProvider, Provider<Gson> gsonProvider, Provider<OfflineAttachmentStore> attachmentStoreProvider, Provider<OfflineScriptEvaluator> scriptEvaluatorProvider, Provider<RefreshSchedule> refreshScheduleProvider, Provider<ScriptEnvironmentManager> scriptEnvironmentProvider, Provider<Context> contextProvider, Provider<ServiceNowSdk> sdkProvider, Provider<OfflinePreferences> offlinePreferencesProvider, Provider<ScheduleLookup> scheduleLookupProvider, Provider<Clock> searchListenerProvider, Provider<OfflineEntityRepository> entityRepositoryProvider, Provider<EntityPlaceholderReplacer> placeholderReplacerProvider, Provider<RefreshCacheScheduler> refreshCacheSchedulerProvider, Provider<AppProperties> appPropertiesProvider, Provider<AppseeAnalyticsTracker> analyticsTrackerProvider, Provider<UiRulesProcessor> uiRulesProcessorProvider, Provider<OfflineSyncScheduler> favoritesManagerProvider) {
        return new OfflineComponentFactory(restClientProvider, databaseProvider, cachePreferencesProvider, gsonProvider, attachmentStoreProvider, scriptEvaluatorProvider, refreshScheduleProvider, scriptEnvironmentProvider, contextProvider, sdkProvider, offlinePreferencesProvider, scheduleLookupProvider, searchListenerProvider, entityRepositoryProvider, placeholderReplacerProvider, refreshCacheSchedulerProvider, appPropertiesProvider, analyticsTrackerProvider, uiRulesProcessorProvider, favoritesManagerProvider);
    }

    /**
     * Every parameter except analyticsTracker is a concrete instance, and the argument list
     * mirrors OfflineSyncManager's constructor exactly.
     */
    public static OfflineSyncManager newInstance(RestClient restClient, OfflineDatabase database, OfflineCachePreferences cachePreferences, Gson gson, OfflineAttachmentStore attachmentStore, OfflineScriptEvaluator scriptEvaluator, RefreshSchedule refreshSchedule, ScriptEnvironmentManager scriptEnvironment, Context context, ServiceNowSdk sdk, OfflinePreferences offlinePreferences, ScheduleLookup scheduleLookup, Clock searchListener, OfflineEntityRepository entityRepository, EntityPlaceholderReplacer placeholderReplacer, RefreshCacheScheduler refreshCacheScheduler, AppProperties appProperties, Provider<AppseeAnalyticsTracker> analyticsTracker, UiRulesProcessor uiRulesProcessor, OfflineSyncScheduler favoritesManager) {
        return new OfflineSyncManager(restClient, database, cachePreferences, gson, attachmentStore, scriptEvaluator, refreshSchedule, scriptEnvironment, context, sdk, offlinePreferences, scheduleLookup, searchListener, entityRepository, placeholderReplacer, refreshCacheScheduler, appProperties, analyticsTracker, uiRulesProcessor, favoritesManager);
    }

    @Override
    public OfflineSyncManager get() {
        // Each call builds a new OfflineSyncManager. Arguments are evaluated left to right, so a
        // provider that fails stops the build before the later ones run.
        return newInstance(this.restClientProvider.get(), this.databaseProvider.get(), this.cachePreferencesProvider.get(), this.gsonProvider.get(), this.attachmentStoreProvider.get(), this.scriptEvaluatorProvider.get(), this.refreshScheduleProvider.get(), this.scriptEnvironmentProvider.get(), this.contextProvider.get(), this.sdkProvider.get(), this.offlinePreferencesProvider.get(), this.scheduleLookupProvider.get(), this.searchListenerProvider.get(), this.entityRepositoryProvider.get(), this.placeholderReplacerProvider.get(), this.refreshCacheSchedulerProvider.get(), this.appPropertiesProvider.get(), this.analyticsTrackerProvider, this.uiRulesProcessorProvider.get(), this.favoritesManagerProvider.get());
    }
}
