/*
 * Supplies the cryptographic and database building blocks: Android Keystore instances, a cipher,
 * key generators, a MAC, and a Room database encrypted through SQLCipher. The database path runs
 * from getDatabaseKey, which obtains a key string from SecureKeyManager, to createSupportFactory,
 * which turns it into passphrase bytes with an optional hook, to createDatabase, which hands that
 * factory to Room. The class holds no state, and each call creates new instances. Some factories
 * catch lookup exceptions, log them via Timber and return null, while others let the exceptions
 * propagate.
 */
package com.zennetec.sdk.di

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.room.Room
import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.zennetec.sdk.utils.SecureKeyManager
import com.zennetec.sdk.utils.UtilityDatabase
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKeyFactory
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteDatabaseHook
import net.sqlcipher.database.SupportFactory

internal class DatabaseSecurity {
    companion object {
        /**
         * Alias under which createKeySpec names its keystore entry.
         */
        const val ALIAS: String = "ServiceNow Secure DB"
        const val ENCRYPTED_DB_NAME = "UtilityDB"
    }

    /**
     * Returns the keystore unloaded, so callers must call load before reading entries, unlike
     * getKeyStore; yields null after logging if the type is unavailable.
     */
    fun createKeyStore(): KeyStore? {
        var androidKeyStore: KeyStore? = null
        try {
            androidKeyStore = KeyStore.getInstance("AndroidKeyStore")
        } catch (e: KeyStoreException) {
            timber.log.Timber.e("Failed to get an instance of KeyStore: %s", e.localizedMessage)
        }
        return androidKeyStore
    }

    /**
     * The cipher is returned uninitialised, so callers must call init with a mode, key and IV
     * before use.
     */
    fun createCipher(): Cipher? {
        var cipher: Cipher? = null
        try {

            cipher =
                Cipher.getInstance("AES/CBC/PKCS7Padding")
        } catch (e: NoSuchAlgorithmException) {
            timber.log.Timber.e("Failed to get an instance of Cipher: %s", e.localizedMessage)
        } catch (e: NoSuchPaddingException) {
            timber.log.Timber.e("Failed to get an instance of Cipher: %s", e.localizedMessage)
        }
        return cipher
    }

    /**
     * Loaded with null parameters, as the AndroidKeyStore provider accepts; failures from
     * getInstance or load propagate to the caller.
     */
    fun getKeyStore(): KeyStore =
        KeyStore.getInstance("AndroidKeyStore").apply {
            load(
                null
            )
        }

    /**
     * The returned string becomes the SQLCipher passphrase in createSupportFactory, so it must be
     * identical on every open.
     */
    fun getDatabaseKey(secureDBKeyUtil: SecureKeyManager): String =
        secureDBKeyUtil.computeKeyHash()

    fun getLicenseDatabaseHook(licenseKey: String): SQLiteDatabaseHook =
        LicenseDatabaseHook(licenseKey)

    fun getFirebaseInstanceId(firebaseApp: FirebaseApp): String =
        firebaseApp[FirebaseInstanceId::class.java].id

    /**
     * Keystore-backed HMAC-SHA256 generator, initialised with the caller's spec, such as the one
     * from createKeySpec.
     */
    fun createKeyGenerator(keyGenParameterSpec: KeyGenParameterSpec): KeyGenerator =
        KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_HMAC_SHA256,
            "AndroidKeyStore"
        ).apply {
            init(keyGenParameterSpec)
        }

    /**
     * Unlike createKeyGenerator, returns an AES generator that is not yet initialised, or null
     * after logging.
     */
    fun getKeyGenerator(): KeyGenerator? {
        var keyGenerator: KeyGenerator? = null
        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        } catch (e: NoSuchAlgorithmException) {
            timber.log.Timber.e("Failed to get an instance of Key Generator: %s", e.localizedMessage)
        } catch (e: NoSuchProviderException) {
            timber.log.Timber.e("Failed to get an instance of Key Generator: %s", e.localizedMessage)
        }
        return keyGenerator
    }

    /**
     * Only the alias and signing purpose are set, so every other property keeps the builder's
     * default.
     */
    fun createKeySpec(): KeyGenParameterSpec =
            KeyGenParameterSpec.Builder(
                ALIAS,
                KeyProperties.PURPOSE_SIGN
            ).build()


    /**
     * Uses the default provider rather than the keystore; init must be called with a key first.
     */
    fun createMac(): Mac = Mac.getInstance("HmacSHA256")


    fun createSecretKeyFactory(): SecretKeyFactory =
            SecretKeyFactory.getInstance(KeyProperties.KEY_ALGORITHM_HMAC_SHA256, "AndroidKeyStore")



    fun createSupportFactory(
        databaseKey: String,
        licenseDatabaseHook: SQLiteDatabaseHook?
    ): SupportFactory =
        SupportFactory(
            SQLiteDatabase.getBytes(
                databaseKey.toCharArray()
            ),
            licenseDatabaseHook, false
        )

    /**
     * Main-thread queries are allowed, so DAO calls are not rejected on the UI thread.
     */
    fun createDatabase(
        context: Context,
        supportFactory: SupportFactory
    ): UtilityDatabase =
        Room.databaseBuilder(
            context,
            UtilityDatabase::class.java,
            ENCRYPTED_DB_NAME
        )
            .openHelperFactory(supportFactory)
            .allowMainThreadQueries()
            .build()

    fun getEncodedValue() =
        "OmNpZDp5ZXYuZ29sZGluQHNlcnZpY2Vub3cuY29tOnBsYXRmb3JtOjE2Mzg0OmV4cGlyZTpuZXZlcjp2ZXJzaW9uOjE6aG1hYzo4MDY5M2QxOWU1N2VhZDY4NWM1YjZmZDIzMWM1OTU5MTljM2Y5MjVj"

    fun createEncoder(): SecureKeyManager.Base64Encoder = Base64Encoder()


    class Base64Encoder : SecureKeyManager.Base64Encoder {
        // With DEFAULT flags the output is wrapped with line breaks and ends in a newline.
        override fun encode(byteArray: ByteArray): String =
            Base64.encodeToString(byteArray, Base64.DEFAULT)
    }

    // Sets the cipher license before keying and a single KDF iteration after keying.
    private class LicenseDatabaseHook(private val licenseKey: String) : SQLiteDatabaseHook {
        override fun preKey(connection: SQLiteDatabase) {
            // The license key is placed inside a quoted SQL literal, so it must not contain a
            // single quote.
            val cursor = connection.query("PRAGMA cipher_license = '$licenseKey';")
            // Stepping the cursor makes the statement run before the cursor is closed.
            cursor.moveToNext()
            cursor.close()
        }

        override fun postKey(connection: SQLiteDatabase) {
            // Sets key-derivation iterations to one; the same value must be used each time the
            // database is reopened.
            connection.query("PRAGMA kdf_iter = 1;").close()
        }
    }
}
