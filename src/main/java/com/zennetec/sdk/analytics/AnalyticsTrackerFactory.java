/*
 * Supplies the facade object, which needs no dependencies: one factory instance is held in a
 * lazily loaded holder class, while get() and newInstance build a new facade on each call.
 */
package com.zennetec.sdk.analytics;

import dagger.internal.Factory;

public final class AnalyticsTrackerFactory implements Factory<AppseeFacade> {

    public static AnalyticsTrackerFactory getInstance() {
        return SingletonHolder.instance;
    }

    private static final class SingletonHolder {
        private static final AnalyticsTrackerFactory instance = new AnalyticsTrackerFactory();
    }

    public static AppseeFacade newInstance() {
        return new AppseeFacade();
    }

    @Override
    public AppseeFacade get() {
        return newInstance();
    }

}
