package com.zennetec.sdk.offline;

import android.content.res.Resources;

import c.c.e_2;

import com.google.gson.Gson;
import com.zennetec.sdk.deeplink.WriteBackBodyBuilder;
import com.zennetec.sdk.offline.db.OfflineWriteBackActionDao;

import f.a.a;

/**
 * Builds an OfflineActionHandler from seven sources. get() constructs a new handler on every call.
 */
public final class OfflineActionHandlerFactory implements e_2<OfflineActionHandler> {
    private final a<OfflineSyncManager> offlineSyncManagerProvider;
    private final a<WriteBackScriptRunner> scriptRunnerProvider;
    private final a<OfflineWriteBackActionDao> actionDaoProvider;
    private final a<WriteBackBodyBuilder> bodyBuilderProvider;
    private final a<OfflineWriteBackUploader> uploaderProvider;
    private final a<Resources> resourcesProvider;
    private final a<Gson> gsonProvider;

    public OfflineActionHandlerFactory(a<OfflineSyncManager> offlineSyncManagerProvider, a<WriteBackScriptRunner> scriptRunnerProvider, a<OfflineWriteBackActionDao> actionDaoProvider, a<WriteBackBodyBuilder> bodyBuilderProvider, a<OfflineWriteBackUploader> uploaderProvider, a<Resources> resourcesProvider, a<Gson> gsonProvider) {
        this.offlineSyncManagerProvider = offlineSyncManagerProvider;
        this.scriptRunnerProvider = scriptRunnerProvider;
        this.actionDaoProvider = actionDaoProvider;
        this.bodyBuilderProvider = bodyBuilderProvider;
        this.uploaderProvider = uploaderProvider;
        this.resourcesProvider = resourcesProvider;
        this.gsonProvider = gsonProvider;
    }

    public static OfflineActionHandlerFactory create(a<OfflineSyncManager> offlineSyncManagerProvider, a<WriteBackScriptRunner> scriptRunnerProvider, a<OfflineWriteBackActionDao> actionDaoProvider, a<WriteBackBodyBuilder> bodyBuilderProvider, a<OfflineWriteBackUploader> uploaderProvider, a<Resources> resourcesProvider, a<Gson> gsonProvider) {
        return new OfflineActionHandlerFactory(offlineSyncManagerProvider, scriptRunnerProvider, actionDaoProvider, bodyBuilderProvider, uploaderProvider, resourcesProvider, gsonProvider);
    }

    /**
     * uploader is typed Object and cast to OfflineWriteBackUploader. Passing any other type fails
     * with ClassCastException at run time, not at compile time.
     */
    public static OfflineActionHandler newInstance(OfflineSyncManager offlineSyncManager, WriteBackScriptRunner scriptRunner, OfflineWriteBackActionDao actionDao, WriteBackBodyBuilder bodyBuilder, Object uploader, Resources resources, Gson gson) {
        return new OfflineActionHandler(offlineSyncManager, scriptRunner, actionDao, bodyBuilder, (OfflineWriteBackUploader) uploader, resources, gson);
    }

    @Override
    public OfflineActionHandler get() {
        // Arguments follow the constructor's order. The uploader's value goes through the Object
        // parameter and is cast there.
        return newInstance(this.offlineSyncManagerProvider.get(), this.scriptRunnerProvider.get(), this.actionDaoProvider.get(), this.bodyBuilderProvider.get(), this.uploaderProvider.get(), this.resourcesProvider.get(), this.gsonProvider.get());
    }
}
