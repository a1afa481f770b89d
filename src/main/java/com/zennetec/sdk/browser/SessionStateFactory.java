/*
 * Supplies UrlLauncher objects: one factory instance sits in a lazily loaded holder class, and
 * get() builds a new launcher on each call.
 */
package com.zennetec.sdk.browser;

public final class SessionStateFactory implements dagger.internal.Factory<UrlLauncher> {

    public static SessionStateFactory getInstance() {
        return SingletonHolder.instance;
    }

    private static final class SingletonHolder {
        private static final SessionStateFactory instance = new SessionStateFactory();
    }

    public static UrlLauncher newInstance() {
        return new UrlLauncher();
    }

    @Override
    public UrlLauncher get() {
        return newInstance();
    }

}
