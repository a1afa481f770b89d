/*
 * Builds a LinkLauncher from a UrlUtils helper and the SnowChat object. The factory holds only
 * Provider sources. get() queries both, the URL helper first, and newInstance invokes the
 * constructor, so every get() yields a new LinkLauncher.
 */
package com.zennetec.snowchat.utilities;

import dagger.internal.Factory;

import com.zennetec.snowchat.SnowChat;
import com.zennetec.snowchat.helpers.UrlUtils;

import javax.inject.Provider;

public final class LinkLauncher_Factory implements Factory<LinkLauncher> {

    private final Provider<UrlUtils> urlUtilsProvider;
    private final Provider<SnowChat> snowChatProvider;

    public LinkLauncher_Factory(Provider<UrlUtils> urlUtilsProvider,
                                Provider<SnowChat> snowChatProvider) {
        this.urlUtilsProvider = urlUtilsProvider;
        this.snowChatProvider = snowChatProvider;
    }

    public static LinkLauncher_Factory create(Provider<UrlUtils> urlUtilsProvider,
                                              Provider<SnowChat> snowChatProvider) {
        return new LinkLauncher_Factory(urlUtilsProvider, snowChatProvider);
    }

    public static LinkLauncher newInstance(UrlUtils urlUtils, SnowChat snowChat) {
        return new LinkLauncher(urlUtils, snowChat);
    }

    @Override
    public LinkLauncher get() {
        // The argument order must mirror the constructor's (UrlUtils, SnowChat). The two types
        // differ, so a swap would fail to compile.
        return newInstance(urlUtilsProvider.get(), snowChatProvider.get());
    }
}
