/*
 * Dagger factory for OfflineActionHandler. It holds one provider per constructor dependency. Each
 * call to get resolves all seven and passes them in constructor order to build a new handler.
 * create and newInstance let generated component code build the factory or the handler without
 * going through get.
 */
package com.zennetec.sdk.offline;

import android.content.res.Resources;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.zennetec.sdk.deeplink.WriteBackBodyBuilder;
import com.zennetec.sdk.offline.db.OfflineWriteBackActionDao;

import javax.inject.Provider;

public final class OfflineActionHandlerFactory implements Factory<OfflineActionHandler> {
    private final Provider<OfflineSyncManager> offlineSyncManagerProvider;
    private final Provider<WriteBackScriptRunner> scriptRunnerProvider;
    private final Provider<OfflineWriteBackActionDao> actionDaoProvider;
    private final Provider<WriteBackBodyBuilder> bodyBuilderProvider;
    private final Provider<OfflineWriteBackUploader> uploaderProvider;
    /**
     * Resources supply the text of the queued-action alert.
     */
    private final Provider<Resources> resourcesProvider;
    /**
     * The Gson instance the handler uses to parse document contexts.
     */
    private final Provider<Gson> gsonProvider;

    /**
     * Only stores the providers; no dependency is resolved until get runs.
     */
    public OfflineActionHandlerFactory(Provider<OfflineSyncManager> offlineSyncManagerProvider, Provider<WriteBackScriptRunner> scriptRunnerProvider, Provider<OfflineWriteBackActionDao> actionDaoProvider, Provider<WriteBackBodyBuilder> bodyBuilderProvider, Provider<OfflineWriteBackUploader> uploaderProvider, Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
        this.offlineSyncManagerProvider = offlineSyncManagerProvider;
        this.scriptRunnerProvider = scriptRunnerProvider;
        this.actionDaoProvider = actionDaoProvider;
        this.bodyBuilderProvider = bodyBuilderProvider;
        this.uploaderProvider = uploaderProvider;
        this.resourcesProvider = resourcesProvider;
        this.gsonProvider = gsonProvider;
    }

    public static OfflineActionHandlerFactory create(Provider<OfflineSyncManager> offlineSyncManagerProvider, Provider<WriteBackScriptRunner> scriptRunnerProvider, Provider<OfflineWriteBackActionDao> actionDaoProvider, Provider<WriteBackBodyBuilder> bodyBuilderProvider, Provider<OfflineWriteBackUploader> uploaderProvider, Provider<Resources> resourcesProvider, Provider<Gson> gsonProvider) {
        return new OfflineActionHandlerFactory(offlineSyncManagerProvider, scriptRunnerProvider, actionDaoProvider, bodyBuilderProvider, uploaderProvider, resourcesProvider, gsonProvider);
    }

    /**
     * The uploader arrives as Object and is cast here, so any other type throws ClassCastException
     * at this point rather than failing at compile time.
     */
    public static OfflineActionHandler newInstance(OfflineSyncManager offlineSyncManager, WriteBackScriptRunner scriptRunner, OfflineWriteBackActionDao actionDao, WriteBackBodyBuilder bodyBuilder, Object uploader, Resources resources, Gson gson) {
        return new OfflineActionHandler(offlineSyncManager, scriptRunner, actionDao, bodyBuilder, (OfflineWriteBackUploader) uploader, resources, gson);
    }

    @Override
    public OfflineActionHandler get() {
        // Arguments are resolved left to right, so a provider that throws stops construction
        // before the later providers are called.
        return newInstance(this.offlineSyncManagerProvider.get(), this.scriptRunnerProvider.get(), this.actionDaoProvider.get(), this.bodyBuilderProvider.get(), this.uploaderProvider.get(), this.resourcesProvider.get(), this.gsonProvider.get());
    }
}
