/*
 * Supplies a NotificationSettingsManager for injection by passing the injected ServiceNowSdk to
 * AppModule.provideDynamicMenuNavigator; get() resolves the SDK and delegates to the static
 * method.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.ui.dynamic_menu.NotificationSettingsManager;
import com.zennetec.sdk.ServiceNowSdk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DynamicMenuFactory implements Factory<NotificationSettingsManager> {
    private final AppModule module;

    private final Provider<ServiceNowSdk> provider;

    public DynamicMenuFactory(AppModule module,
                              Provider<ServiceNowSdk> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static DynamicMenuFactory create(AppModule module,
                                          Provider<ServiceNowSdk> provider) {
        return new DynamicMenuFactory(module, provider);
    }

    public static NotificationSettingsManager provideDynamicMenu(AppModule instance, ServiceNowSdk sdk) {
        // The module method called here is provideDynamicMenuNavigator, though the bound type is
        // NotificationSettingsManager; a null result throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(instance.provideDynamicMenuNavigator(sdk), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NotificationSettingsManager get() {
        // A new SDK lookup and module call happen on every invocation.
        return provideDynamicMenu(module, provider.get());
    }
}
