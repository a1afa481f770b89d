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
    default void storeToken(String token, boolean persist) {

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

    /**
     * Sign-in finished: the tokens are stored and the user's record was fetched.
     */
    default void onLogin() {

    }

    /**
     * A signed-in session started for the current environment: after sign-in, or when the
     * environment is selected with a stored session.
     */
    default void onSessionStarted() {

    }

    /**
     * This device's push registration with the instance ran; true when it was accepted.
     */
    default void onRegistration(boolean registered) {

    }

    /**
     * The session could not be renewed (the instance refused the token refresh); sign-out
     * follows.
     */
    default void onSessionExpired() {

    }

    /**
     * The device went online or offline.
     */
    default void onOnlineStatusChanged(boolean isOnLine) {

    }

    /**
     * A bottom sheet started opening.
     */
    default void onBottomSheetOpened() {

    }

    /**
     * A bottom sheet started closing; the returned Completable finishes when the listener is done.
     */
    default Completable onBottomSheetClosed(boolean excludeCurrentFocusedView) {
        return Completable.complete();
    }

    default void onBottomSheetCloseComplete() {

    }

    default void onBottomSheetOpenComplete() {

    }

    /**
     * A form was opened, with or without an existing draft.
     */
    default void onFormOpened(String formUri, boolean existingDraft) {

    }

    /**
     * The app's tab bar is ready (its tabs were applied).
     */
    default void onTabBarReady() {

    }

    /**
     * The app's ALP models were stored and refreshed.
     */
    default void onAlpModelsUpdated() {

    }
}
