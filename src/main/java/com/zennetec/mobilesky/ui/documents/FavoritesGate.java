package com.zennetec.mobilesky.ui.documents;

import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.factory.ImpersonationManager;

/**
 * Favorites cannot be added or removed while an impersonation session runs.
 */
final class FavoritesGate {

    private FavoritesGate() {
    }

    static boolean isDisabled() {
        ImpersonationManager impersonation = ServiceNowSdk.getInstance().getEventLogger();
        return impersonation != null && impersonation.isImpersonating();
    }
}
