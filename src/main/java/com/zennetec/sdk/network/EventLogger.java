/*
 * Callback contract for reporting HTTP status codes, errors with their exceptions, and messages.
 */
package com.zennetec.sdk.network;

public interface EventLogger {
    void onStatusCode(int statusCode);
    void logError(String error, Exception e);
    void logMessage(String error, String message);
}
