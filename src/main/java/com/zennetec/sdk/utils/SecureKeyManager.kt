package com.zennetec.sdk.utils

import android.security.keystore.KeyInfo
import java.security.KeyStore
import java.security.spec.InvalidKeySpecException
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory

/**
 * Computes a keyed MAC of firebaseId with the key stored under SECURE_KEY_ALIAS; the keystore and
 * crypto objects are all injected.
 */
internal class SecureKeyManager(private val keyStore: KeyStore, private val keyGenerator: KeyGenerator,
                                 private val mac: Mac, private val firebaseId: String, private val keyFactory: SecretKeyFactory,
                                 private val base64Encoder: Base64Encoder) {

    interface Base64Encoder {
        fun encode(input: ByteArray): String
    }

    /**
     * Return true if the key used by SecureKeyManager exists in the Android keystore.
     */
    fun hasKey(): Boolean {
        return keyStore.containsAlias(SECURE_KEY_ALIAS)
    }

    /**
     * Generate a new key in the Android keystore for use within SecureKeyManager.
     */
    fun generateKey(): SecretKey {
        return keyGenerator.generateKey()
    }

    /**
     * Return the Base64 encoded MAC of the firebaseId. If the key does not exist in
     * the keystore, then create the key first
     */
    fun computeKeyHash(): String {
        // The key is created lazily, so only the first call generates it and later calls reuse it.
        if (!this.hasKey()) {
            this.generateKey()
        }
        val key = keyStore.getKey(SECURE_KEY_ALIAS, firebaseId.toCharArray())
        // init resets the Mac, so each call computes a fresh MAC; the same key and firebaseId give
        // the same string.
        mac.init(key)
        mac.update(firebaseId.toByteArray())
        return base64Encoder.encode(mac.doFinal())
    }

    /**
     * Returns true of the key exists and is in secure hardware in the current device, otherwise false
     */
    fun isKeyInSecureHardware(): Boolean {
        // A missing alias, or an entry that is not a SecretKey, counts as not hardware-backed
        // instead of an error.
        val localKey = this.keyStore.getKey(SECURE_KEY_ALIAS, firebaseId.toCharArray()) as? SecretKey
            ?: return false
        return try {
            val keyInfo = keyFactory.getKeySpec(localKey, KeyInfo::class.java) as KeyInfo
            (keyInfo.isInsideSecureHardware)
        } catch (e: InvalidKeySpecException) {
            // A key the factory cannot describe as KeyInfo is logged and reported as false.
            timber.log.Timber.e(e)
            false
        }
    }

    companion object {
        // Constant used to get the key from the Android keystore
        const val SECURE_KEY_ALIAS = "ServiceNow Secure DB"
    }
}
