/*
 * Builds a Notification whose tap opens a given activity with its declared parent activities
 * behind it on the back stack. The injected TaskStackBuilder and NotificationCompat.Builder are
 * kept as fields and reused, so a second call appends to the same stack and inherits settings from
 * the earlier build.
 */
package com.zennetec.mobilesky.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import timber.log.Timber;

public class NotificationBuilder {

    private TaskStackBuilder stackBuilder;
    private NotificationCompat.Builder notificationBuilder;

    NotificationBuilder(TaskStackBuilder stackBuilder,
                        NotificationCompat.Builder notificationBuilder) {
        this.stackBuilder = stackBuilder;
        this.notificationBuilder = notificationBuilder;
    }

    public Notification buildNotification(Context context, Class<? extends Activity> cls,
                                          String text, int icon) {
        Timber.d("Creating notification for %s", cls);

        // addParentStack adds the parent chain declared for cls, and addNextIntent puts cls itself
        // on top, so Back from the opened screen walks up through its parents.
        stackBuilder.addParentStack(cls);
        stackBuilder.addNextIntent(new Intent(context, cls));

        // A fixed request code of 200 with FLAG_UPDATE_CURRENT means a later call updates the
        // extras of an existing matching PendingIntent instead of creating a separate one.
        PendingIntent pIntent = stackBuilder.getPendingIntent(200, PendingIntent.FLAG_UPDATE_CURRENT);

        notificationBuilder.setContentTitle(text);
        notificationBuilder.setSmallIcon(icon);
        notificationBuilder.setContentIntent(pIntent);

        return notificationBuilder.build();
    }
}
