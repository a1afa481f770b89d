package com.zennetec.snowchat.utilities;

import c.c.e_2;

import com.zennetec.snowchat.SnowChat;
import com.zennetec.snowchat.helpers.UrlUtils;

import f.a.a;

public final class LinkLauncher_Factory implements e_2<LinkLauncher> {

    private final a<UrlUtils> urlUtilsProvider;
    private final a<SnowChat> snowChatProvider;

    public LinkLauncher_Factory(a<UrlUtils> urlUtilsProvider,
                                a<SnowChat> snowChatProvider) {
        this.urlUtilsProvider = urlUtilsProvider;
        this.snowChatProvider = snowChatProvider;
    }

    /**
     * Stores the sources only; no get() runs until this factory's get() is called.
     */
    public static LinkLauncher_Factory create(a<UrlUtils> urlUtilsProvider,
                                              a<SnowChat> snowChatProvider) {
        return new LinkLauncher_Factory(urlUtilsProvider, snowChatProvider);
    }

    public static LinkLauncher newInstance(UrlUtils urlUtils, SnowChat snowChat) {
        return new LinkLauncher(urlUtils, snowChat);
    }

    @Override
    public LinkLauncher get() {
        // Both sources are read on every call, and each call returns a new LinkLauncher.
        return newInstance(urlUtilsProvider.get(), snowChatProvider.get());
    }
}
