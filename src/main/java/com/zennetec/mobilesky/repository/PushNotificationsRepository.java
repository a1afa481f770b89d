package com.zennetec.mobilesky.repository;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.database.app.PushNotificationDao;
import com.zennetec.mobilesky.database.app.PushNotificationEntity;
import com.zennetec.sdk.rest.models.general.Redirection;

import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * The push inbox over the Notification table. insertNotification runs on the caller's thread (the
 * messaging service's worker); the inbox screen's writes run on the executor.
 */
public class PushNotificationsRepository {
    private final PushNotificationDao notificationDao;
    private final NotificationManagerCompat notificationManager;
    private final Executor executor;

    PushNotificationsRepository(PushNotificationDao notificationDao, NotificationManagerCompat notificationManager, Executor executor) {
        this.notificationDao = notificationDao;
        this.notificationManager = notificationManager;
        this.executor = executor;
    }

    /**
     * Stores the push and returns its row id, which is also the id the notification is shown
     * under.
     */
    public int insertNotification(PushNotificationEntity notification) {
        return (int) notificationDao.insertAndGetId(notification);
    }

    public LiveData<List<PushNotificationEntity>> getNotifications(boolean unreadOnly) {
        return unreadOnly ? notificationDao.observeAllNotifications() : notificationDao.getAllNotifications();
    }

    /**
     * Fails when the push carries no redirection.
     */
    public Single<Redirection> getRedirection(PushNotificationEntity notification) {
        return Single.fromCallable(() -> notification.redirection);
    }

    public void removeNotification(PushNotificationEntity notification) {
        executor.execute(() -> notificationDao.delete(notification));
    }

    public void clearAll() {
        executor.execute(notificationDao::deleteAll);
    }

    public void markRead(PushNotificationEntity notification) {
        notification.isUnread = false;
        executor.execute(() -> notificationDao.insertAndGetId(notification));
    }

    /**
     * An opened push no longer needs its system notification.
     */
    public void onNotificationOpened(PushNotificationEntity notification) {
        notificationManager.cancel(notification.notificationId);
    }
}
