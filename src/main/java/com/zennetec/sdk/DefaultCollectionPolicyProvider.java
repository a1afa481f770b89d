package com.zennetec.sdk;

import c.c.e_2;

public final class DefaultCollectionPolicyProvider
        implements e_2<DefaultCollectionPolicy> {
    public static DefaultCollectionPolicyProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static DefaultCollectionPolicy newPolicy() {
        return new DefaultCollectionPolicy();
    }

    /**
     * Returns a new policy on every call, while getInstance always returns the one shared
     * provider.
     */
    @Override
    public DefaultCollectionPolicy get() {
        return newPolicy();
    }

    private static final class InstanceHolder {
        private static final DefaultCollectionPolicyProvider INSTANCE =
                new DefaultCollectionPolicyProvider();
    }
}
