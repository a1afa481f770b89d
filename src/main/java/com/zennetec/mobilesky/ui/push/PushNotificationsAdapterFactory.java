package com.zennetec.mobilesky.ui.push;

import c.c.e_2;

import com.zennetec.mobilesky.ui.theming.ThemeColors;

/**
 * Gives code outside the package access to the package-private adapter constructor.
 */
public final class PushNotificationsAdapterFactory implements e_2<PushNotificationsAdapter> {

    public static PushNotificationsAdapter newInstance(ThemeColors themeManager) {
        return new PushNotificationsAdapter(themeManager);
    }
}
