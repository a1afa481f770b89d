/*
 * Declares the operations on stored push notification entities: deleting one or all of them,
 * inserting one and returning its new row id, and reading the full list as LiveData or as an
 * RxJava Single.
 */
package com.zennetec.mobilesky.database.app;

import androidx.lifecycle.LiveData;

import io.reactivex.Single;

import java.util.List;

public abstract class PushNotificationDao {
    public abstract void delete(PushNotificationEntity notificationEntity);

    public abstract void deleteAll();

    public abstract long insertAndGetId(PushNotificationEntity notificationEntity);

    public abstract LiveData<List<PushNotificationEntity>> observeAllNotifications();

    public abstract LiveData<List<PushNotificationEntity>> getAllNotifications();

    public abstract Single<List<PushNotificationEntity>> getAllNotificationsRx();
}
