package com.zennetec.sdk.utils;

import android.content.Context;

public final class DatabaseKeyProvider_Factory implements c.c.e_2<SecureDatabaseMigrator> {
    private final f.a.a<String> passphraseProvider;
    private final f.a.a<Context> contextProvider;

    public DatabaseKeyProvider_Factory(f.a.a<String> passphraseProvider, f.a.a<Context> contextProvider) {
        this.passphraseProvider = passphraseProvider;
        this.contextProvider = contextProvider;
    }

    public static DatabaseKeyProvider_Factory create(f.a.a<String> passphraseProvider, f.a.a<Context> contextProvider) {
        return new DatabaseKeyProvider_Factory(passphraseProvider, contextProvider);
    }

    /**
     * Arguments go straight to the constructor. The passphrase comes first, then the context.
     */
    public static SecureDatabaseMigrator newInstance(String passphrase, Context context) {
        return new SecureDatabaseMigrator(passphrase, context);
    }

    @Override
    public SecureDatabaseMigrator get() {
        // The passphrase is fetched from its provider on every get(), and each call builds a new
        // migrator.
        return newInstance(this.passphraseProvider.get(), this.contextProvider.get());
    }
}
