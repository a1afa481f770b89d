/*
 * Static helpers for blank checks, normalized comparison, joining, UTC timestamps, shifting
 * characters and SHA-256 hashing.
 */
package com.zennetec.analytics;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.TimeZone;

/** String helpers of the engine. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(String value) {
        // trim strips every character up to U+0020, so text made only of spaces, tabs or newlines
        // counts as blank.
        return value == null || value.trim().isEmpty();
    }

    public static boolean isNullOrBlank(CharSequence value) {
        return value == null || value.toString().trim().isEmpty();
    }

    /** Equal after trimming and ignoring case; two nulls are equal. */
    static boolean equalsNormalized(String left, String right) {
        // When only one side is null, the identity test gives false. Otherwise (" A ", "a") gives
        // true.
        if (left == null || right == null) {
            return left == right;
        }
        return left.trim().equalsIgnoreCase(right.trim());
    }

    static String joinIterable(Iterable<?> values, String separator) {
        StringBuilder sb = new StringBuilder();
        Iterator<?> it = values.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            // The separator goes only between elements, so [a, b, c] joined with "," gives
            // "a,b,c", and a single element gets no separator.
            if (it.hasNext()) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }

    /** ISO 8601 in UTC, to the millisecond. */
    static String formatUtc(Date date) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
        // UTC zone makes the literal Z truthful.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /** Each character moved by the given amount. */
    static String shiftCharacters(String value, int shift) {
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // Adds shift to each UTF-16 unit, wrapping within char range. For example, "abc"
            // shifted by 1 gives "bcd", and a negative shift moves characters back.
            chars[i] = (char) (chars[i] + shift);
        }
        return new String(chars);
    }

    static byte[] toBytes(String value) {
        return value.getBytes(StandardCharsets.UTF_8);
    }

    /** SHA-256 of the text, in lower-case hex. */
    public static String hashString(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(toBytes(value));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // %02x keeps leading zeros and prints negative bytes as unsigned, so each byte
                // gives two characters and the 32-byte digest gives 64.
                sb.append(String.format(Locale.US, "%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to support SHA-256, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    /** The first length characters of the text's hash. */
    static String hashPrefix(String value, int length) {
        String hash = hashString(value);
        // A length of 8 gives the first 8 of the 64 hex characters; a length of 64 or more returns
        // the whole hash.
        return hash.length() > length ? hash.substring(0, length) : hash;
    }
}
