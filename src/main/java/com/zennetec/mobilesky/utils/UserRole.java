/*
 * User roles, with getDefault choosing the default role by name.
 */
package com.zennetec.mobilesky.utils;

import java.util.Locale;

public enum UserRole {
    REQUESTOR,

    FULFILLER,

    ONBOARDING,

    SUPPORT,

    WHITELABEL;

    public static UserRole getDefault() {
        // requestor upper-cased with Locale.US gives REQUESTOR, which is not WHITELABEL, so
        // REQUESTOR is returned.
        UserRole role = UserRole.valueOf("requestor".toUpperCase(Locale.US));
        return role != UserRole.WHITELABEL ?
                role : UserRole.valueOf("".toUpperCase(Locale.US));

    }
}
