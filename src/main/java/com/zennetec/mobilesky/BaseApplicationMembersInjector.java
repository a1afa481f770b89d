package com.zennetec.mobilesky;

import dagger.MembersInjector;

/**
 * Lives in BaseApplication's package, which gives it access to the protected injector field.
 */
public final class BaseApplicationMembersInjector implements MembersInjector<BaseApplication> {
    public static void injectInjector(BaseApplication instance, AppInitializer injector) {
        instance.injector = injector;
    }
}
