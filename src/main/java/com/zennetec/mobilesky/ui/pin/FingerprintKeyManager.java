package com.zennetec.mobilesky.ui.pin;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

/**
 * Holds the keystore key that fingerprint unlock rests on. The key needs the user's fingerprint and
 * becomes unusable when the enrolled fingerprints change, so fingerprint unlock stops until the
 * user turns it on again (which enrolls a new key).
 */
public class FingerprintKeyManager {

    private static final String KEY_ALIAS = "fingerprint_pin_key";

    private final KeyStore keyStore;
    private final KeyGenerator keyGenerator;
    private final Cipher cipher;

    public FingerprintKeyManager(KeyStore keyStore, KeyGenerator keyGenerator, Cipher cipher) {
        this.keyStore = keyStore;
        this.keyGenerator = keyGenerator;
        this.cipher = cipher;
    }

    /**
     * Makes a new key for the fingerprints enrolled now, replacing any earlier one.
     */
    public void enrollFingerprints() {
        try {
            keyStore.load(null);
            keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
    }

    /**
     * False when there is no key, or the enrolled fingerprints changed since it was made.
     */
    public boolean isKeyUsable() {
        try {
            keyStore.load(null);
            Key key = keyStore.getKey(KEY_ALIAS, null);
            if (key == null) {
                return false;
            }
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            return false;
        } catch (GeneralSecurityException | java.io.IOException e) {
            timber.log.Timber.e(e);
            return false;
        }
    }
}
