/*
 * Shared performance trace named "FetchFavoriteScreenContent", exposed only through INSTANCE
 * because the constructor is private.
 */
package com.zennetec.sdk.favorites;

public final class FetchFavoriteScreenContentAction extends PerformanceTrace {
    public static final FetchFavoriteScreenContentAction INSTANCE = new FetchFavoriteScreenContentAction();

    private FetchFavoriteScreenContentAction() {
        super("FetchFavoriteScreenContent", true);
    }
}
