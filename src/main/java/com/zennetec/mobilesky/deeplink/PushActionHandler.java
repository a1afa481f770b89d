package com.zennetec.mobilesky.deeplink;

import com.zennetec.mobilesky.database.app.PushNotificationEntity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.sdk.rest.models.general.Redirection;

/**
 * Turns a push notification into the screen its tap opens.
 */
public final class PushActionHandler {

    private PushActionHandler() {
    }

    /**
     * The destination of the push's redirection; a push without one maps to an empty redirection.
     */
    public static DestinationScreen mapPushActionOrEmpty(PushNotificationEntity pushEntity) {
        Redirection redirection = pushEntity.redirection != null ? pushEntity.redirection : new Redirection();
        return DestinationScreen.create(redirection, null, null);
    }
}
