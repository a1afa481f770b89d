/*
 * Callbacks a notification row uses to report which of its two tap targets was pressed.
 */
package com.zennetec.mobilesky.ui.push;

import com.zennetec.mobilesky.database.app.PushNotificationEntity;

interface PushNotificationListener {

    void onNotificationClicked(PushNotificationEntity notification);

    void onNotificationActionClicked(PushNotificationEntity notification);
}
