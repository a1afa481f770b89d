// Stand-in for Android's "AndroidKeyStore" JCA provider (a device service Robolectric does not
// have): only what the SDK's DatabaseSecurity asks of it.
package com.zennetec.sdk.auth;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactorySpi;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keys are made by the key generators under the alias of their KeyGenParameterSpec and kept in
 * memory for the life of the provider (a fresh device per install()). The key store reads them by
 * alias; the key factory describes none of them (no secure hardware here).
 */
final class AndroidKeyStoreStandIn extends Provider {

    /**
     * One map shared by every Store and Generator this provider makes: generators write under
     * their spec's alias, and the key store reads, lists and deletes from it.
     */
    private final Map<String, Key> keys = Collections.synchronizedMap(new HashMap<>());

    /** Puts a fresh provider in place of any earlier one. */
    static void install() {
        // Removing by name first is needed because addProvider adds nothing and returns -1 when a
        // provider of that name is already registered, so the earlier instance and its keys would
        // stay.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new AndroidKeyStoreStandIn());
    }

    private AndroidKeyStoreStandIn() {
        // Registered under the platform key store's name, so getInstance calls that name
        // "AndroidKeyStore" as provider or type resolve to these services.
        super("AndroidKeyStore", "1.0", "Stand-in for the Android key store");
        // Each Service overrides newInstance to build its class directly, since Store and
        // Generator are private inner classes tied to this provider's key map, which the default
        // reflective construction would not supply.
        putService(new Service(this, "KeyStore", "AndroidKeyStore", Store.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Store();
            }
        });
        // The generator made here keeps its default HmacSHA256 algorithm.
        putService(new Service(this, "KeyGenerator", "HmacSHA256", Generator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Generator();
            }
        });
        // The app's PIN key (mobilesky AppModule.provideKeyGenerator) is an AES key.
        putService(new Service(this, "KeyGenerator", "AES", Generator.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                // Same generator; only the algorithm label of the produced SecretKeySpec changes,
                // and the key is still 32 random bytes.
                Generator generator = new Generator();
                generator.algorithm = "AES";
                return generator;
            }
        });
        // The factory is present so asking for a key's spec fails with InvalidKeySpecException
        // rather than with a missing-algorithm error.
        putService(new Service(this, "SecretKeyFactory", "HmacSHA256", Factory.class.getName(), null, null) {
            @Override
            public Object newInstance(Object parameter) {
                return new Factory();
            }
        });
    }

    /**
     * Secret keys only: passwords are ignored, and certificate queries return null or false.
     */
    private final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            // Returns null for an unknown alias.
            return keys.get(alias);
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return keys.containsKey(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(keys.keySet());
        }

        @Override
        public int engineSize() {
            return keys.size();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            keys.remove(alias);
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return keys.containsKey(alias);
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Keeps the key object as given; password and certificate chain are dropped.
            keys.put(alias, key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            // Raw encoded keys and certificate entries are not supported and throw.
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        /**
         * Nothing persists: store and load do nothing, so KeyStore.load(null) only readies the
         * store and keys live in memory alone.
         */
        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }

    /**
     * Makes 32-byte random keys, kept in the map only when init was given a KeyGenParameterSpec
     * with an alias.
     */
    private final class Generator extends KeyGeneratorSpi {
        String algorithm = "HmacSHA256";
        private SecureRandom random = new SecureRandom();
        private String alias;

        @Override
        protected void engineInit(SecureRandom random) {
            // Replaces the random source but keeps any alias from an earlier spec init.
            this.random = random;
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // Casts without a check, so any other AlgorithmParameterSpec throws
            // ClassCastException; the random given here is ignored and the default SecureRandom
            // stays.
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            // The requested size is ignored: keys are always 32 bytes, 256 bits.
            this.random = random;
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // For example, the AES generator yields a 256-bit AES key and the HMAC one a 256-bit
            // HmacSHA256 key.
            byte[] bytes = new byte[32];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, algorithm);
            // Without an alias the key is returned but not kept, so the key store cannot find it
            // later.
            if (alias != null) {
                keys.put(alias, key);
            }
            return key;
        }
    }

    /**
     * Static, since it needs no access to the key map.
     */
    private static final class Factory extends SecretKeyFactorySpi {
        @Override
        protected SecretKey engineGenerateSecret(KeySpec keySpec) throws InvalidKeySpecException {
            // Every spec is refused, whatever its type.
            throw new InvalidKeySpecException("No secure hardware");
        }

        @Override
        protected KeySpec engineGetKeySpec(SecretKey key, Class<?> keySpec) throws InvalidKeySpecException {
            throw new InvalidKeySpecException("No secure hardware");
        }

        @Override
        protected SecretKey engineTranslateKey(SecretKey key) {
            // Hands back the same key object unchanged.
            return key;
        }
    }
}
