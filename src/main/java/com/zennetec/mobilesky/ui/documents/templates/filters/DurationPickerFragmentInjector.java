/*
 * Dagger members injector that fills a DurationPickerFragment from three providers. injectMembers
 * calls get() on each provider once per injection. It first sets the Android injector through the
 * dialog-fragment base injector, then assigns the SDK object and the theme colors to the
 * fragment's fields.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.ServiceNowSdk;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import javax.inject.Provider;

public final class DurationPickerFragmentInjector implements MembersInjector<DurationPickerFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<ServiceNowSdk> pickerDependencyProvider;

    private final Provider<ThemeColors> themeHelperProvider;

    public DurationPickerFragmentInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ServiceNowSdk> pickerDependencyProvider, Provider<ThemeColors> themeHelperProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.pickerDependencyProvider = pickerDependencyProvider;
        this.themeHelperProvider = themeHelperProvider;
    }

    /**
     * Static factory with the same arguments as the constructor, so callers can obtain the
     * injector through the MembersInjector interface.
     */
    public static MembersInjector<DurationPickerFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<ServiceNowSdk> pickerDependencyProvider, Provider<ThemeColors> themeHelperProvider) {
        return new DurationPickerFragmentInjector(androidInjectorProvider, pickerDependencyProvider, themeHelperProvider);
    }

    @Override
    public void injectMembers(DurationPickerFragment instance) {
        // The base-class member is set before this class's own two fields; whether each get()
        // gives a shared or a fresh object depends on how the binding is scoped.
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        injectPickerDependency(instance, pickerDependencyProvider.get());
        injectThemeHelper(instance, themeHelperProvider.get());
    }

    /**
     * Static, so it can be called without an injector instance; it writes the field directly, so
     * that field must be visible from this package.
     */
    public static void injectPickerDependency(DurationPickerFragment instance, ServiceNowSdk pickerDependency) {
        instance.serviceNow = pickerDependency;
    }

    public static void injectThemeHelper(DurationPickerFragment instance, ThemeColors themeHelper) {
        instance.themeColors = themeHelper;
    }
}
