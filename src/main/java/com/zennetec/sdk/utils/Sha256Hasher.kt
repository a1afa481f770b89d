/*
 * Computes the SHA-256 hash of a string's UTF-8 bytes and returns it as raw bytes, as Base64
 * without line breaks, or as lowercase hex. Every method returns null for a null input or when no
 * SHA-256 provider is available.
 */
package com.zennetec.sdk.utils

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Helper functions for SHA-256 hashing
 */
class Sha256Hasher {
    fun sha256Base64(input: String?): String? {
        return sha256Bytes(input)?.let { Base64.encodeToString(it, Base64.NO_WRAP) }
    }

    fun sha256Hex(input: String?): String? {
        return sha256Bytes(input)?.let { bytes ->
            val out = StringBuilder(bytes.size * 2)
            for (b in bytes) {
                // Masking with 0xFF turns a negative byte into 0..255. For example, 0xAB (-85)
                // gives v=171, whose high nibble 10 maps to 'a' and low nibble 11 to 'b'.
                val v = b.toInt() and 0xFF
                out.append(HEX_DIGITS[v ushr 4]).append(HEX_DIGITS[v and 0x0F])
            }
            out.toString()
        }
    }

    fun sha256Bytes(input: String?): ByteArray? {
        if (input == null) return null
        val digest: MessageDigest
        try {
            digest = MessageDigest.getInstance("SHA-256")
        } catch (e: NoSuchAlgorithmException) {
            return null
        }

        digest.update(input.toByteArray(StandardCharsets.UTF_8))
        return digest.digest()
    }

    companion object {
        private val HEX_DIGITS = "0123456789abcdef".toCharArray()
    }
}
