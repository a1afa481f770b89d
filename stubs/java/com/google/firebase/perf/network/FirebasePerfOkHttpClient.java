// Stand-in for Firebase Performance Monitoring (not served by the registries here): only the members this app calls.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/** Runs the call; the library would also record its timing, which is not kept here. */
public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
