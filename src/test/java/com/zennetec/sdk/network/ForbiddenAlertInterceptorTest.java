/*
 * Runs ForbiddenAlertInterceptor on its own: respond builds a canned response with the status
 * message "Forbidden" and passes it through the interceptor using FixedChain, which returns that
 * response to every proceed call. The test checks that a 403 whose body is not a readable JSON
 * alert keeps "Forbidden" as its message.
 */
package com.zennetec.sdk.network;

import com.zennetec.sdk.di.SdkModule;
import com.zennetec.sdk.di.GsonFactory;
import static org.junit.Assert.assertEquals;


import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The error path's other branch: a 403 without a readable alert keeps its status message (the alert's
 * text reaching the caller is RestClientOnInstanceTest's, from stubs/instance).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ForbiddenAlertInterceptorTest {

    /**
     * Builds a new interceptor for each call, using the SDK module's Gson, and returns the
     * interceptor's output for the given status code and body.
     */
    private static Response respond(int code, String body) throws IOException {
        Request request = new Request.Builder().url("https://instance.example.com/api/now/sg/document").build();
        Response response = new Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(code)
                .message("Forbidden")
                .body(ResponseBody.create(body, MediaType.get("application/json")))
                .build();
        // The request passed to FixedChain is the same one attached to the response, so request()
        // and the response agree.
        return new ForbiddenAlertInterceptor(GsonFactory.provideGson(new SdkModule())).intercept(new FixedChain(request, response));
    }

    @Test
    public void forbiddenWithoutAReadableAlertKeepsTheStatusMessage() throws IOException {
        // An HTML body cannot be parsed as JSON.
        assertEquals("Forbidden", respond(403, "<html>denied</html>").message());
        // A bare key and value without braces is not a JSON object, so no alert can be read from
        // it either.
        assertEquals("Forbidden", respond(403, "\"status\":\"failure\"").message());
    }

    /** A chain whose next step answers with a fixed response. */
    private static final class FixedChain implements Interceptor.Chain {
        private final Request request;
        private final Response response;

        FixedChain(Request request, Response response) {
            this.request = request;
            this.response = response;
        }

        @Override public Request request() { return request; }
        /**
         * Ignores the request it is given and always returns the canned response.
         */
        @Override public Response proceed(Request request) { return response; }
        /**
         * Any member beyond request and proceed returns null, zero or this chain, so an
         * interceptor that used a connection, call or timeout would see those values.
         */
        @Override public Connection connection() { return null; }
        @Override public Call call() { return null; }
        @Override public int connectTimeoutMillis() { return 0; }
        @Override public Interceptor.Chain withConnectTimeout(int timeout, TimeUnit unit) { return this; }
        @Override public int readTimeoutMillis() { return 0; }
        @Override public Interceptor.Chain withReadTimeout(int timeout, TimeUnit unit) { return this; }
        @Override public int writeTimeoutMillis() { return 0; }
        @Override public Interceptor.Chain withWriteTimeout(int timeout, TimeUnit unit) { return this; }
    }
}
