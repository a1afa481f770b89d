package com.zennetec.sdk;

import android.content.Context;
import android.net.Uri;

import com.zennetec.sdk.auth.AuthSession;

import e.b.b_2;

/**
 * Every method has an empty default, so listeners override only what they need. The default
 * handleUri returns false, so the URI still reaches later listeners.
 */
public interface SdkListener extends AuthSession, BooleanCallback, DeepLinkHandler,
        SimpleCallback, CompletionListener {

    @Override
    default b_2 requestAccessToken(boolean isAuthenticating) {
        return b_2.i();
    }

    @Override
    default void onResult(boolean success) {

    }

    @Override
    default void onDone() {

    }

    @Override
    default void clearSession() {

    }

    @Override
    default void onComplete() {

    }

    @Override
    default boolean handleUri(Uri uri, Context context) {
        return false;
    }
}
