/*
 * Lists the supported INTUNE, BLACKBERRY and NONE choices. For non-whitelabel roles, current()
 * lower-cases a fixed string and maps "intunemam" and "blackberrymam" to their constants, and any
 * other value to NONE.
 */
package com.zennetec.mobilesky.utils;

public enum MamType {
    INTUNE,
    BLACKBERRY,
    NONE;

    public static MamType current() {
        if(UserRole.getDefault() == UserRole.WHITELABEL) {
            return MamType.valueOf("".toUpperCase());
        } else {
            switch("noMam".toLowerCase()) {
                case "intunemam":
                    return INTUNE;
                case "blackberrymam":
                    return BLACKBERRY;
                default:
                    return NONE;
            }
        }
    }
}
