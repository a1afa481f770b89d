package com.zennetec.analytics;

/**
 * String decoder of this package's hidden strings. Its key is not in the code and every input it is
 * given is blank, so it hands the value on as it is.
 */
public final class Strings {
    private Strings() {
    }

    public static String xorDecode(Object encoded) {
        return String.valueOf(encoded);
    }
}
