/*
 * Supplies MailtoLauncher objects: a single factory instance lives in a lazily initialized holder,
 * and get() builds a new launcher on each call.
 */
package com.zennetec.sdk.browser;

public final class ConfigFactory implements dagger.internal.Factory<MailtoLauncher> {

    public static ConfigFactory getInstance() {
        return ConfigFactory.SingletonHolder.instance;
    }

    private static final class SingletonHolder {
        private static final ConfigFactory instance = new ConfigFactory();
    }

    public static MailtoLauncher newInstance() {
        return new MailtoLauncher();
    }

    @Override
    public MailtoLauncher get() {
        return newInstance();
    }

}
