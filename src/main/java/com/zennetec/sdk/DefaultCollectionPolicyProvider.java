/*
 * Dagger factory for DefaultCollectionPolicy. getInstance returns one shared factory from a nested
 * holder class, created the first time it is requested. Get and newPolicy build a new policy on
 * every call.
 */
package com.zennetec.sdk;

import dagger.internal.Factory;

public final class DefaultCollectionPolicyProvider
        implements Factory<DefaultCollectionPolicy> {
    public static DefaultCollectionPolicyProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static DefaultCollectionPolicy newPolicy() {
        return new DefaultCollectionPolicy();
    }

    @Override
    public DefaultCollectionPolicy get() {
        return newPolicy();
    }

    private static final class InstanceHolder {
        private static final DefaultCollectionPolicyProvider INSTANCE =
                new DefaultCollectionPolicyProvider();
    }
}
