// Stand-in for PFLockScreen (not served by the registries here): only the members this app calls.
package com.beautycoder.pflockscreen.security;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Encodes a PIN with a secret key and checks a PIN against an encoded one. The key is an AES key
 * made on first use and kept for the life of the process (no key store here): once the process
 * ends, the key no longer exists and an encoded PIN can no longer be checked.
 */
public class PFFingerprintPinCodeHelper {

    private static final PFFingerprintPinCodeHelper INSTANCE = new PFFingerprintPinCodeHelper();
    private static final int IV_LENGTH = 12;
    private SecretKey key;

    public static PFFingerprintPinCodeHelper getInstance() {
        return INSTANCE;
    }

    /** Encodes the PIN (IV and cipher text, Base64). */
    public synchronized String encodePin(Context context, String pin) throws PFSecurityException {
        try {
            if (key == null) {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(256);
                key = generator.generateKey();
            }
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(pin.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new PFSecurityException("Can not encode pin code", e);
        }
    }

    /** Whether the encoded PIN decodes to this PIN. */
    public synchronized boolean checkPin(Context context, String encodedPin, String pin) throws PFSecurityException {
        if (key == null) {
            throw new PFSecurityException("No key to check the pin code with");
        }
        try {
            byte[] data = Base64.decode(encodedPin, Base64.NO_WRAP);
            if (data.length <= IV_LENGTH) {
                return false;
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, data, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8).equals(pin);
        } catch (IllegalArgumentException | javax.crypto.AEADBadTagException e) {
            return false;
        } catch (GeneralSecurityException e) {
            throw new PFSecurityException("Can not check pin code", e);
        }
    }

    public synchronized boolean isPinCodeEncryptionKeyExist() throws PFSecurityException {
        return key != null;
    }
}
