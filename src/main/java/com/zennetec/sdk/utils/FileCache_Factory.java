package com.zennetec.sdk.utils;

import java.io.File;

public final class FileCache_Factory implements c.c.e_2<FileVault> {
    private final f.a.a<SqlCipherFileCipher> userProvider;
    private final f.a.a<BackgroundLifecycleObserver> observerProvider;
    private final f.a.a<File> cacheDirProvider;
    /**
     * The cache directory and file providers share the File type, so swapping them compiles but
     * passes the wrong file.
     */
    private final f.a.a<File> fileProvider;

    public FileCache_Factory(f.a.a<SqlCipherFileCipher> userProvider, f.a.a<BackgroundLifecycleObserver> observerProvider, f.a.a<File> cacheDirProvider, f.a.a<File> fileProvider) {
        this.userProvider = userProvider;
        this.observerProvider = observerProvider;
        this.cacheDirProvider = cacheDirProvider;
        this.fileProvider = fileProvider;
    }

    public static FileCache_Factory create(f.a.a<SqlCipherFileCipher> userProvider, f.a.a<BackgroundLifecycleObserver> observerProvider, f.a.a<File> cacheDirProvider, f.a.a<File> fileProvider) {
        return new FileCache_Factory(userProvider, observerProvider, cacheDirProvider, fileProvider);
    }

    /**
     * Arguments go to the FileVault constructor in the same order. Keep the two File parameters
     * aligned with it.
     */
    public static FileVault newInstance(SqlCipherFileCipher user, BackgroundLifecycleObserver observer, File cacheDir, File file) {
        return new FileVault(user, observer, cacheDir, file);
    }

    @Override
    public FileVault get() {
        // All four providers are read on each get(), producing a new vault every call.
        return newInstance(this.userProvider.get(), this.observerProvider.get(), this.cacheDirProvider.get(), this.fileProvider.get());
    }
}
