/*
 * Performance trace named "RenderFavoriteListScreenContent"; callers use the single INSTANCE,
 * since the private constructor allows no others.
 */
package com.zennetec.sdk.favorites;

public final class RenderFavoriteListScreenContentAction extends PerformanceTrace {
    public static final RenderFavoriteListScreenContentAction INSTANCE = new RenderFavoriteListScreenContentAction();

    private RenderFavoriteListScreenContentAction() {
        super("RenderFavoriteListScreenContent", true);
    }
}
