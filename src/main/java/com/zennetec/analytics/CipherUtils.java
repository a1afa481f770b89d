/*
 * Decrypts a whole byte array in one pass, deriving the AES key from a text secret.
 */
package com.zennetec.analytics;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Decrypts the stored configuration with a key made from the engine's id. */
final class CipherUtils {
    private CipherUtils() {
    }

    static byte[] decrypt(byte[] data, String secret) throws GeneralSecurityException {
        // The secret's SHA-256 digest is cut to its first 16 bytes, so any secret gives an AES-128
        // key.
        byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(StringUtils.toBytes(secret)), 16);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        // doFinal strips the PKCS5 padding; damaged data or a wrong secret usually fails here with
        // a GeneralSecurityException.
        return cipher.doFinal(data);
    }
}
