package com.zennetec.sdk.utils;

import java.security.KeyStore;

import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;

/**
 * Builds SecureKeyManager from six separately provided dependencies.
 */
public final class CipherHelper_Factory implements c.c.e_2<SecureKeyManager> {
    private final f.a.a<KeyStore> keyStore;
    private final f.a.a<KeyGenerator> keyGenerator;
    private final f.a.a<Mac> mac;
    private final f.a.a<String> keyAlias;
    private final f.a.a<SecretKeyFactory> keyFactory;
    private final f.a.a<SecureKeyManager.Base64Encoder> configProvider;

    public CipherHelper_Factory(f.a.a<KeyStore> keyStore, f.a.a<KeyGenerator> keyGenerator, f.a.a<Mac> mac, f.a.a<String> keyAlias, f.a.a<SecretKeyFactory> keyFactory, f.a.a<SecureKeyManager.Base64Encoder> configProvider) {
        this.keyStore = keyStore;
        this.keyGenerator = keyGenerator;
        this.mac = mac;
        this.keyAlias = keyAlias;
        this.keyFactory = keyFactory;
        this.configProvider = configProvider;
    }

    public static CipherHelper_Factory create(f.a.a<KeyStore> keyStore, f.a.a<KeyGenerator> keyGenerator, f.a.a<Mac> mac, f.a.a<String> keyAlias, f.a.a<SecretKeyFactory> keyFactory, f.a.a<SecureKeyManager.Base64Encoder> configProvider) {
        return new CipherHelper_Factory(keyStore, keyGenerator, mac, keyAlias, keyFactory, configProvider);
    }

    /**
     * All six parameter types differ, so a reordered argument list fails to compile instead of
     * silently mixing values.
     */
    public static SecureKeyManager newInstance(KeyStore keyStore, KeyGenerator keyGenerator, Mac mac, String keyAlias, SecretKeyFactory secretKeyFactory, SecureKeyManager.Base64Encoder base64Encoder) {
        return new SecureKeyManager(keyStore, keyGenerator, mac, keyAlias, secretKeyFactory, base64Encoder);
    }

    @Override
    public SecureKeyManager get() {
        // Every provider is read on each get(), so each call returns a new SecureKeyManager built
        // from the current provided values.
        return newInstance(this.keyStore.get(), this.keyGenerator.get(), this.mac.get(), this.keyAlias.get(), this.keyFactory.get(), this.configProvider.get());
    }
}
