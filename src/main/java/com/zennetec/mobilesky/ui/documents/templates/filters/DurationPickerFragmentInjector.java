package com.zennetec.mobilesky.ui.documents.templates.filters;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.ServiceNowSdk;

/**
 * Each method only assigns the given object to the matching field; nothing is checked.
 */
public final class DurationPickerFragmentInjector implements MembersInjector<DurationPickerFragment> {
    public static void injectPickerDependency(DurationPickerFragment instance, ServiceNowSdk pickerDependency) {
        instance.pickerDependency = pickerDependency;
    }

    public static void injectThemeHelper(DurationPickerFragment instance, ThemeColors themeHelper) {
        instance.themeHelper = themeHelper;
    }
}
