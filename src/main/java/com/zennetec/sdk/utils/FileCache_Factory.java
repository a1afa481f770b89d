/*
 * Dagger factory for FileVault, built from a SqlCipherFileCipher, a BackgroundLifecycleObserver
 * and two File values. cacheDirProvider and fileProvider have the same type, Provider<File>, so
 * only their position tells them apart. The constructor, create and newInstance all take the cache
 * directory before the file, and swapping the two would still compile but pass the wrong paths.
 */
package com.zennetec.sdk.utils;

import java.io.File;

public final class FileCache_Factory implements dagger.internal.Factory<FileVault> {
    private final javax.inject.Provider<SqlCipherFileCipher> userProvider;
    private final javax.inject.Provider<BackgroundLifecycleObserver> observerProvider;
    private final javax.inject.Provider<File> cacheDirProvider;
    private final javax.inject.Provider<File> fileProvider;

    public FileCache_Factory(javax.inject.Provider<SqlCipherFileCipher> userProvider, javax.inject.Provider<BackgroundLifecycleObserver> observerProvider, javax.inject.Provider<File> cacheDirProvider, javax.inject.Provider<File> fileProvider) {
        this.userProvider = userProvider;
        this.observerProvider = observerProvider;
        this.cacheDirProvider = cacheDirProvider;
        this.fileProvider = fileProvider;
    }

    public static FileCache_Factory create(javax.inject.Provider<SqlCipherFileCipher> userProvider, javax.inject.Provider<BackgroundLifecycleObserver> observerProvider, javax.inject.Provider<File> cacheDirProvider, javax.inject.Provider<File> fileProvider) {
        return new FileCache_Factory(userProvider, observerProvider, cacheDirProvider, fileProvider);
    }

    public static FileVault newInstance(SqlCipherFileCipher user, BackgroundLifecycleObserver observer, File cacheDir, File file) {
        return new FileVault(user, observer, cacheDir, file);
    }

    @Override
    public FileVault get() {
        // Every get() creates a new FileVault, reading the providers in argument order.
        return newInstance(this.userProvider.get(), this.observerProvider.get(), this.cacheDirProvider.get(), this.fileProvider.get());
    }
}
