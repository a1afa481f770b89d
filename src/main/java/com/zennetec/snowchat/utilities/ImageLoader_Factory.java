package com.zennetec.snowchat.utilities;

import c.c.e_2;

import com.zennetec.snowchat.helpers.UrlUtils;
import com.squareup.picasso.Picasso;

import f.a.a;

public final class ImageLoader_Factory implements e_2<ImageLoader> {

    private final a<Picasso> picassoProvider;
    private final a<UrlUtils> urlUtilsProvider;

    public ImageLoader_Factory(a<Picasso> picassoProvider,
                               a<UrlUtils> urlUtilsProvider) {
        this.picassoProvider = picassoProvider;
        this.urlUtilsProvider = urlUtilsProvider;
    }

    /**
     * Stores the sources only; no get() runs until this factory's get() is called.
     */
    public static ImageLoader_Factory create(a<Picasso> picassoProvider,
                                             a<UrlUtils> urlUtilsProvider) {
        return new ImageLoader_Factory(picassoProvider, urlUtilsProvider);
    }

    public static ImageLoader newInstance(Picasso picasso, UrlUtils urlUtils) {
        return new ImageLoader(picasso, urlUtils);
    }

    @Override
    public ImageLoader get() {
        // Both sources are read on every call, and each call returns a new ImageLoader.
        return newInstance(picassoProvider.get(), urlUtilsProvider.get());
    }
}
