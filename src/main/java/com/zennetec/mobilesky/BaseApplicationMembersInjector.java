/*
 * Dagger MembersInjector for BaseApplication. injectMembers first hands DaggerApplication its
 * DispatchingAndroidInjector, then writes the AppInitializer into the protected injector field.
 * Each provider is queried once per injectMembers call, and create only wraps the constructor.
 */
package com.zennetec.mobilesky;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import javax.inject.Provider;

public final class BaseApplicationMembersInjector implements MembersInjector<BaseApplication> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<AppInitializer> injectorProvider;

    public BaseApplicationMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<AppInitializer> injectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.injectorProvider = injectorProvider;
    }

    public static MembersInjector<BaseApplication> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<AppInitializer> injectorProvider) {
        return new BaseApplicationMembersInjector(androidInjectorProvider, injectorProvider);
    }

    @Override
    public void injectMembers(BaseApplication instance) {
        DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectInjector(instance, injectorProvider.get());
    }

    /**
     * Writes the field directly. This works because the class sits in BaseApplication's package
     * and the field is protected.
     */
    public static void injectInjector(BaseApplication instance, AppInitializer injector) {
        instance.injector = injector;
    }
}
