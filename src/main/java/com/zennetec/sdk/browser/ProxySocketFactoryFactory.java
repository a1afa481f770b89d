package com.zennetec.sdk.browser;

public final class ProxySocketFactoryFactory implements dagger.internal.Factory<ProxySocketFactory> {

    public static ProxySocketFactoryFactory getInstance() {
        return ProxySocketFactoryFactory.SingletonHolder.instance;
    }

    private static final class SingletonHolder {
        private static final ProxySocketFactoryFactory instance = new ProxySocketFactoryFactory();
    }

    /**
     * Each call makes a new ProxySocketFactory, while this class itself stays one shared instance.
     */
    public static ProxySocketFactory newInstance() {
        return new ProxySocketFactory();
    }

    @Override
    public ProxySocketFactory get() {
        return newInstance();
    }

}
