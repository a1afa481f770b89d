/*
 * Opens HTTP connections for AppAuth with Firebase Performance instrumentation, a 15 second
 * connect timeout and a 10 second read timeout.
 */
package com.zennetec.sdk.auth;

import android.net.Uri;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import net.openid.appauth.connectivity.ConnectionBuilder;

public class TimeoutConnectionFactory implements ConnectionBuilder {
    private static final int CONNECT_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(15);
    private static final int READ_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(10);
    @Override
    public HttpURLConnection openConnection(Uri url) throws IOException {
      // The result is cast to HttpURLConnection, so a url whose scheme yields another connection
      // type throws ClassCastException.
      HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url.toString()).openConnection());
      connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
      connection.setReadTimeout(READ_TIMEOUT_MS);
      // Redirects are not followed, so a 3xx response comes back to the caller as it is.
      connection.setInstanceFollowRedirects(false);
      return connection;
    }
}
