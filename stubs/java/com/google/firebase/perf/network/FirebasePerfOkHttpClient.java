// Stand-in for Firebase Performance Monitoring (not served here): only the members this app calls.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Runs the OkHttp call as it is; the real class also records the request's timing, which nothing
 * here collects.
 */
public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
