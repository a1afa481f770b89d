/*
 * Single shared performance trace named "FetchAllFavorites"; the private constructor leaves
 * INSTANCE as the only object.
 */
package com.zennetec.sdk.favorites;

public final class FetchAllFavoritesAction extends PerformanceTrace {
    public static final FetchAllFavoritesAction INSTANCE = new FetchAllFavoritesAction();

    private FetchAllFavoritesAction() {
        super("FetchAllFavorites", true);
    }
}
