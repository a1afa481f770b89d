// Stand-in for SQLCipher for Android (see SupportFactory): its value-level encryption functions
// sqlcipher_vle_key, sqlcipher_vle_encrypt and sqlcipher_vle_decrypt, which Android's SQLite lacks.
package net.sqlcipher.database;

import android.database.Cursor;
import android.database.MatrixCursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * "select sqlcipher_vle_key(?, ...)" sets the key of the database's connections;
 * "select sqlcipher_vle_encrypt(?)" answers one row with a 32-byte nonce, the AES-CTR ciphertext
 * and a 64-byte HMAC-SHA512 tag (96 bytes more than the input, as SQLCipher's); decrypt checks
 * the tag and answers null when it does not match. Every other call goes to the database.
 */
final class ValueLevelEncryption {

    private static final String PREFIX = "select sqlcipher_vle_";
    private final SecureRandom random = new SecureRandom();
    private volatile SecretKeySpec cipherKey;
    private volatile SecretKeySpec macKey;

    static SupportSQLiteOpenHelper wrap(SupportSQLiteOpenHelper helper) {
        ValueLevelEncryption vle = new ValueLevelEncryption();
        return (SupportSQLiteOpenHelper) Proxy.newProxyInstance(SupportSQLiteOpenHelper.class.getClassLoader(),
                new Class<?>[] {SupportSQLiteOpenHelper.class}, (proxy, method, args) -> {
                    Object result = invoke(helper, method, args);
                    return result instanceof SupportSQLiteDatabase ? vle.wrap((SupportSQLiteDatabase) result) : result;
                });
    }

    private SupportSQLiteDatabase wrap(SupportSQLiteDatabase db) {
        return (SupportSQLiteDatabase) Proxy.newProxyInstance(SupportSQLiteDatabase.class.getClassLoader(),
                new Class<?>[] {SupportSQLiteDatabase.class}, (proxy, method, args) -> {
                    // Only a two-argument query whose SQL begins with exactly this lowercase
                    // prefix is answered here. In SQLCipher these are real SQL functions, usable
                    // in any statement and in any letter case. Any other use of them, such as
                    // another query overload, execSQL, a compiled statement, or an upper-case
                    // SELECT, goes on to Android's SQLite, which lacks the functions.
                    if (method.getName().equals("query") && args != null && args.length == 2
                            && args[0] instanceof String && ((String) args[0]).startsWith(PREFIX)) {
                        return call(((String) args[0]).substring(PREFIX.length()), (Object[]) args[1]);
                    }
                    return invoke(db, method, args);
                });
    }

    private static Object invoke(Object target, java.lang.reflect.Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private Cursor call(String function, Object[] args) throws GeneralSecurityException {
        MatrixCursor row = new MatrixCursor(new String[] {"value"});
        if (function.startsWith("key(")) {
            byte[] key = String.valueOf(args[0]).getBytes(StandardCharsets.UTF_8);
            cipherKey = new SecretKeySpec(digest("cipher", key), "AES");
            macKey = new SecretKeySpec(digest("mac", key), "HmacSHA512");
            row.addRow(new Object[] {null});
        } else if (function.startsWith("encrypt(")) {
            row.addRow(new Object[] {encrypt((byte[]) args[0])});
        } else if (function.startsWith("decrypt(")) {
            row.addRow(new Object[] {decrypt((byte[]) args[0])});
        } else {
            throw new IllegalArgumentException("No such function: sqlcipher_vle_" + function);
        }
        return row;
    }

    private byte[] encrypt(byte[] plain) throws GeneralSecurityException {
        byte[] out = new byte[plain.length + 96];
        random.nextBytes(out);
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, cipherKey, new IvParameterSpec(out, 0, 16));
        cipher.doFinal(plain, 0, plain.length, out, 32);
        System.arraycopy(tag(out, plain.length + 32), 0, out, plain.length + 32, 64);
        return out;
    }

    private byte[] decrypt(byte[] sealed) throws GeneralSecurityException {
        int length = sealed.length - 96;
        if (length < 0 || !MessageDigest.isEqual(tag(sealed, length + 32),
                Arrays.copyOfRange(sealed, length + 32, sealed.length))) {
            return null;
        }
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, cipherKey, new IvParameterSpec(sealed, 0, 16));
        return cipher.doFinal(sealed, 32, length);
    }

    private byte[] tag(byte[] bytes, int length) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA512");
        mac.init(macKey);
        mac.update(bytes, 0, length);
        return mac.doFinal();
    }

    private static byte[] digest(String purpose, byte[] key) throws GeneralSecurityException {
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        sha.update(purpose.getBytes(StandardCharsets.UTF_8));
        return sha.digest(key);
    }
}
