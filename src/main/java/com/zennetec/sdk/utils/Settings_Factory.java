/*
 * Stateless Dagger factory with one lazily created shared instance. Every get() returns a new
 * LogAdapter built with no arguments.
 */
package com.zennetec.sdk.utils;

public final class Settings_Factory implements dagger.internal.Factory<LogAdapter> {
    private static final class InstanceHolder {
        private static final Settings_Factory INSTANCE = new Settings_Factory();
    }

    public static Settings_Factory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static LogAdapter newInstance() {
        return new LogAdapter();
    }

    @Override
    public LogAdapter get() {
        return newInstance();
    }
}
