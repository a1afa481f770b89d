package com.zennetec.sdk.network;

import com.zennetec.sdk.SdkClient;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * An interceptor that simulates a "No Internet" state.
 */
public class OfflineInterceptor implements Interceptor {

    /**
     * The {@link  SdkClient} instance from which this interceptor determines offline mode.
     */
    private SdkClient networkState;

    OfflineInterceptor (SdkClient client) {
        networkState = client;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Checked on every request, so switching offline mode affects the next call; when offline
        // the chain is never called and nothing reaches later interceptors or the network.
        if (networkState.isOfflineMode()) {
            Response.Builder builder = new Response.Builder();
            builder.code(499);
            // OkHttp's Response.Builder.build requires a request, protocol and message, so each is
            // set even though nothing was sent.
            builder.protocol(Protocol.HTTP_1_0);
            builder.request(chain.request());
            // A zero-length body with no media type, so reading it yields empty content.
            builder.body(ResponseBody.create(null, new byte[0]));
            builder.message("Offline");
            return builder.build();
        } else {
            return chain.proceed(chain.request());
        }
    }
}
