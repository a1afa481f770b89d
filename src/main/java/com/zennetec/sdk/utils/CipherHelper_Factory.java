/*
 * Dagger factory that builds a SecureKeyManager from six providers: a KeyStore, a KeyGenerator, a
 * Mac, a key alias String, a SecretKeyFactory and a Base64Encoder. get() asks each provider once
 * and passes the results to newInstance in constructor order. newInstance can also be called
 * directly when the values are already at hand. The factory keeps no built manager, so every get()
 * returns a new SecureKeyManager.
 */
package com.zennetec.sdk.utils;

import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;

public final class CipherHelper_Factory implements dagger.internal.Factory<SecureKeyManager> {
    private final javax.inject.Provider<KeyStore> keyStore;
    private final javax.inject.Provider<KeyGenerator> keyGenerator;
    private final javax.inject.Provider<Mac> mac;
    private final javax.inject.Provider<String> keyAlias;
    private final javax.inject.Provider<SecretKeyFactory> keyFactory;
    private final javax.inject.Provider<SecureKeyManager.Base64Encoder> configProvider;

    public CipherHelper_Factory(javax.inject.Provider<KeyStore> keyStore, javax.inject.Provider<KeyGenerator> keyGenerator, javax.inject.Provider<Mac> mac, javax.inject.Provider<String> keyAlias, javax.inject.Provider<SecretKeyFactory> keyFactory, javax.inject.Provider<SecureKeyManager.Base64Encoder> configProvider) {
        this.keyStore = keyStore;
        this.keyGenerator = keyGenerator;
        this.mac = mac;
        this.keyAlias = keyAlias;
        this.keyFactory = keyFactory;
        this.configProvider = configProvider;
    }

    public static CipherHelper_Factory create(javax.inject.Provider<KeyStore> keyStore, javax.inject.Provider<KeyGenerator> keyGenerator, javax.inject.Provider<Mac> mac, javax.inject.Provider<String> keyAlias, javax.inject.Provider<SecretKeyFactory> keyFactory, javax.inject.Provider<SecureKeyManager.Base64Encoder> configProvider) {
        return new CipherHelper_Factory(keyStore, keyGenerator, mac, keyAlias, keyFactory, configProvider);
    }

    public static SecureKeyManager newInstance(KeyStore keyStore, KeyGenerator keyGenerator, Mac mac, String keyAlias, SecretKeyFactory secretKeyFactory, SecureKeyManager.Base64Encoder base64Encoder) {
        return new SecureKeyManager(keyStore, keyGenerator, mac, keyAlias, secretKeyFactory, base64Encoder);
    }

    @Override
    public SecureKeyManager get() {
        // All six parameter types differ, so passing an argument in the wrong position would not
        // compile.
        return newInstance(this.keyStore.get(), this.keyGenerator.get(), this.mac.get(), this.keyAlias.get(), this.keyFactory.get(), this.configProvider.get());
    }
}
