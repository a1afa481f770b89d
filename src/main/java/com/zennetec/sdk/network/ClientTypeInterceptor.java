package com.zennetec.sdk.network;

import com.zennetec.sdk.ServiceNowSdk;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An interceptor that adds the `SN-Client-Type` header to a request.
 */
public class ClientTypeInterceptor implements Interceptor {

    /**
     * The client type to append to a request.
     */
    private String clientType;

    /**
     * The client type is read once here, so later changes to the metadata config are not seen.
     */
    public ClientTypeInterceptor (ServiceNowSdk sdk) {
        clientType = sdk.getMetaDataConfig().getClientTypeHeader();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        builder.header("SN-Client-Type", clientType);
        return chain.proceed(builder.build());
    }
}
