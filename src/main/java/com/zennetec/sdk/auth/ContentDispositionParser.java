package com.zennetec.sdk.auth;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the file name from a Content-Disposition header value (RFC 6266): the extended
 * {@code filename*=charset''value} form first, else the plain {@code filename="value"} form.
 */
public final class ContentDispositionParser {

    private static final Pattern EXTENDED_FILE_NAME =
            Pattern.compile("filename\\*\\s*=\\s*([^']*)'[^']*'([^;\\s]+)", Pattern.CASE_INSENSITIVE);

    private static final Pattern FILE_NAME =
            Pattern.compile("filename\\s*=\\s*(\"([^\"]*)\"|[^;\\s]+)", Pattern.CASE_INSENSITIVE);

    private ContentDispositionParser() {
    }

    /**
     * @return the file name, or null when the header names none
     */
    public static String parseFileName(String contentDisposition) {
        if (contentDisposition == null) {
            return null;
        }
        Matcher extended = EXTENDED_FILE_NAME.matcher(contentDisposition);
        if (extended.find()) {
            String charset = extended.group(1).isEmpty() ? "UTF-8" : extended.group(1).toUpperCase(Locale.ROOT);
            try {
                return URLDecoder.decode(extended.group(2).replace("+", "%2B"), charset);
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // An unknown charset or a bad escape falls back to the plain form below.
            }
        }
        Matcher plain = FILE_NAME.matcher(contentDisposition);
        if (plain.find()) {
            return plain.group(2) != null ? plain.group(2) : plain.group(1);
        }
        return null;
    }
}
