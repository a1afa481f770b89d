/*
 * Builds an ImageLoader from a Picasso instance and a UrlUtils helper. create() just wraps the two
 * Provider sources. Every get() call reads both sources and passes them to newInstance, which
 * calls the constructor directly, so each call yields a new ImageLoader.
 */
package com.zennetec.snowchat.utilities;

import dagger.internal.Factory;

import com.zennetec.snowchat.helpers.UrlUtils;
import com.squareup.picasso.Picasso;

import javax.inject.Provider;

public final class ImageLoader_Factory implements Factory<ImageLoader> {

    private final Provider<Picasso> picassoProvider;
    private final Provider<UrlUtils> urlUtilsProvider;

    public ImageLoader_Factory(Provider<Picasso> picassoProvider,
                               Provider<UrlUtils> urlUtilsProvider) {
        this.picassoProvider = picassoProvider;
        this.urlUtilsProvider = urlUtilsProvider;
    }

    public static ImageLoader_Factory create(Provider<Picasso> picassoProvider,
                                             Provider<UrlUtils> urlUtilsProvider) {
        return new ImageLoader_Factory(picassoProvider, urlUtilsProvider);
    }

    /**
     * Lets a caller build an ImageLoader without a factory when both dependencies are already at
     * hand.
     */
    public static ImageLoader newInstance(Picasso picasso, UrlUtils urlUtils) {
        return new ImageLoader(picasso, urlUtils);
    }

    @Override
    public ImageLoader get() {
        return newInstance(picassoProvider.get(), urlUtilsProvider.get());
    }
}
