/*
 * Performance trace named "OpenFavorites"; the private constructor makes INSTANCE its sole
 * instance.
 */
package com.zennetec.sdk.favorites;

public final class OpenFavoritesAction extends PerformanceTrace {
    public static final OpenFavoritesAction INSTANCE = new OpenFavoritesAction();

    private OpenFavoritesAction() {
        super("OpenFavorites", true);
    }
}
