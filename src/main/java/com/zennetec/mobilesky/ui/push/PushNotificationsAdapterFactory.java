package com.zennetec.mobilesky.ui.push;

import dagger.internal.Factory;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

/**
 * Gives code outside the package access to the package-private adapter constructor.
 */
public final class PushNotificationsAdapterFactory implements Factory<PushNotificationsAdapter> {

    public static PushNotificationsAdapter newInstance(ThemeColors themeManager) {
        return new PushNotificationsAdapter(themeManager);
    }
}
