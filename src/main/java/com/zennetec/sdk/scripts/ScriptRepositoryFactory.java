/*
 * Dagger factory for SharedScriptDownloader. create only stores the three providers. Each get asks
 * all of them for a value, so a temporary-file helper, a RestClient and a FileVault are resolved
 * at that moment and handed to a new downloader.
 */
package com.zennetec.sdk.scripts;

public final class ScriptRepositoryFactory implements dagger.internal.Factory<SharedScriptDownloader> {

    private final javax.inject.Provider<com.zennetec.sdk.utils.TempFileHelper> tempFileHelperProvider;

    private final javax.inject.Provider<com.zennetec.sdk.RestClient> sdkRepositoryProvider;

    private final javax.inject.Provider<com.zennetec.sdk.utils.FileVault> fileVaultProvider;

    public ScriptRepositoryFactory(javax.inject.Provider<com.zennetec.sdk.utils.TempFileHelper> tempFileHelperProvider, javax.inject.Provider<com.zennetec.sdk.RestClient> sdkRepositoryProvider, javax.inject.Provider<com.zennetec.sdk.utils.FileVault> fileVaultProvider) {

        this.tempFileHelperProvider = tempFileHelperProvider;
        this.sdkRepositoryProvider = sdkRepositoryProvider;
        this.fileVaultProvider = fileVaultProvider;
    }

    public static ScriptRepositoryFactory create(javax.inject.Provider<com.zennetec.sdk.utils.TempFileHelper> tempFileHelperProvider, javax.inject.Provider<com.zennetec.sdk.RestClient> sdkRepositoryProvider, javax.inject.Provider<com.zennetec.sdk.utils.FileVault> fileVaultProvider) {

        return new ScriptRepositoryFactory(tempFileHelperProvider, sdkRepositoryProvider, fileVaultProvider);
    }

    /**
     * Builds the downloader from dependencies already resolved, without touching any provider.
     */
    public static SharedScriptDownloader newInstance(com.zennetec.sdk.utils.TempFileHelper tempFileHelper, com.zennetec.sdk.RestClient sdkRepository, com.zennetec.sdk.utils.FileVault fileVault) {

        return new SharedScriptDownloader(tempFileHelper, sdkRepository, fileVault);
    }

    public SharedScriptDownloader get() {

        // Providers are called in the constructor's parameter order. Each call can return a fresh
        // or a shared instance, depending on how it is bound.
        return newInstance(tempFileHelperProvider.get(), sdkRepositoryProvider.get(), fileVaultProvider.get());
    }
}
