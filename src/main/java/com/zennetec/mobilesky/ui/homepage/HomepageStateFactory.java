/*
 * Dagger factory for ToggleStateHolder; one shared factory is created lazily in a nested holder
 * class on first getInstance, while get builds a new state holder on every call.
 */
package com.zennetec.mobilesky.ui.homepage;

import dagger.internal.Factory;

public final class HomepageStateFactory implements Factory<ToggleStateHolder> {

    public static HomepageStateFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static final class SingletonHolder {
        private static final HomepageStateFactory INSTANCE = new HomepageStateFactory();
    }

    public static ToggleStateHolder createInstance() {
        return new ToggleStateHolder();
    }

    @Override
    public ToggleStateHolder get() {
        return createInstance();
    }
}
