package com.zennetec.sdk;

import android.content.Context;
import android.net.Uri;

import com.zennetec.sdk.auth.AuthSession;

import io.reactivex.Completable;

/**
 * Every method has an empty default, so listeners override only what they need. The default
 * handleUri returns false, so the URI still reaches later listeners.
 */
public interface SdkListener extends AuthSession, BooleanCallback, DeepLinkHandler,
        SimpleCallback, CompletionListener {

    @Override
    default Completable requestAccessToken(boolean isAuthenticating) {
        return Completable.complete();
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
