/*
 * Supplies DeviceInfo objects through Dagger's Factory interface. create() always returns one
 * shared factory, held in a lazily loaded nested class, while get() builds a new DeviceInfo on
 * every call.
 */
package com.zennetec.snowchat.utilities;

import dagger.internal.Factory;

public final class DeviceInfo_Factory implements Factory<DeviceInfo> {
    @Override
    public DeviceInfo get() {
        return newInstance();
    }

    public static DeviceInfo_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DeviceInfo newInstance() {
        return new DeviceInfo();
    }

    private static final class InstanceHolder {
        private static final DeviceInfo_Factory INSTANCE = new DeviceInfo_Factory();
    }
}
