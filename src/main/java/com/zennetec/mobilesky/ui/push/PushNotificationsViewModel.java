/*
 * Supplies the notification list, the loading and empty flags, and one-off error messages to the
 * list screen, and turns a tapped notification into a destination screen. The list is a switchMap
 * over refreshTrigger that updates isEmpty on each emission. handleTap subscribes on the io
 * scheduler: it fetches the redirection, resolves it to a DestinationScreen, then removes the
 * notification, reports it opened and pushes the screen. Failures are posted to errorMessage, and
 * onCleared disposes the subscriptions held in one CompositeDisposable.
 */
package com.zennetec.mobilesky.ui.push;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.res.Resources;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.database.app.PushNotificationEntity;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.PushNotificationsRepository;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabBackStack;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.requestor.R;
import com.zennetec.sdk.push.NotificationSettingsRepository;
import com.zennetec.sdk.rest.models.application.report.documents.DocumentMetadata;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData;
import com.zennetec.sdk.utils.lifecycle.SingleEventLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class PushNotificationsViewModel extends AndroidViewModel {

    private PushNotificationsRepository pushRepository;
    private DocumentRepository documentRepository;
    private final String channelName;

    /**
     * Its value is passed to getNotifications. Each new value makes switchMap drop the previous
     * source and query again.
     */
    private final BooleanLiveData refreshTrigger = new BooleanLiveData(false);

    /**
     * Bindable flags: isEmpty follows the latest list, and isLoading covers a handleTap request.
     */
    public final ObservableBoolean isEmpty = new ObservableBoolean(false);
    public final ObservableBoolean isLoading = new ObservableBoolean(false);

    private SingleEventLiveData<String> errorMessage = new SingleEventLiveData<>();
    /**
     * Stays null when the view model is built without a push repository.
     */
    private LiveData<List<PushNotificationEntity>> notifications;

    private OfflineModeController networkMonitor;

    private CompositeDisposable disposables = new CompositeDisposable();

    PushNotificationsViewModel(Application application,
                               PushNotificationsRepository pushRepository,
                               NotificationSettingsRepository pushManager,
                               DocumentRepository documentRepository,
                               Resources resources,
                               OfflineModeController networkMonitor) {
        super(application);

        this.pushRepository = pushRepository;
        this.documentRepository = documentRepository;
        this.networkMonitor = networkMonitor;

        // pushRepository and pushManager may be null and are guarded, but resources and
        // networkMonitor are dereferenced without a check.
        if (pushRepository != null) {
            this.notifications = Transformations.switchMap(refreshTrigger,
                    input -> Transformations.map(pushRepository.getNotifications(input), list -> {
                        // Runs on every emission, so an empty list sets isEmpty to true before
                        // observers receive it.
                        this.isEmpty.set(list.isEmpty());
                        return list;
                    }));
        }
        this.channelName = resources.getString(R.string.push_app_mobile_channel_name);
        if (pushManager != null) {
            pushManager.getChannelLiveData();
            pushManager.refreshChannel(channelName);
        }
        networkMonitor.getOfflineState();
    }

    /**
     * doOnSubscribe registers the inner subscription in disposables, so onCleared also cancels it.
     */
    private Single<DestinationScreen> buildDestination(PushNotificationEntity notification) {
        if (pushRepository == null) {
            return Single.error(new Throwable(
                    getApplication().getString(R.string.err_opening_push)));
        } else {
            return pushRepository.getRedirection(notification)
                    .flatMap(this::resolveRedirection)
                    .doOnSubscribe(disposable -> disposables.add(disposable));
        }
    }

    /**
     * TO_ALP requires a destination applet id and gets empty params. TO_DOCUMENT requires a
     * document id with metadata found in documentRepository, and takes its params from that
     * metadata. Any other type, or a missing redirection, destination or documentRepository, fails
     * with a localized message.
     */
    private Single<DestinationScreen> resolveRedirection(Redirection redirection) {
        if (redirection == null || redirection.getDestination() == null || documentRepository == null) {
            return Single.error(new Throwable(getApplication().getString(R.string.err_opening_push)));
        }
        switch (redirection.getType()) {
            case TO_ALP:
                return redirection.getDestinationAlpId() == null
                        ? Single.error(new Throwable(getApplication().getString(R.string.err_push_no_applet_found)))
                        : Single.just(DestinationScreen.create(redirection, new ArrayList<>(), null));
            case TO_DOCUMENT:
                String docId = redirection.getDestination().getDocumentId();
                DocumentMetadata document = documentRepository.getDocumentMetadata(docId);
                return docId == null || document == null
                        ? Single.error(new Throwable(getApplication().getString(R.string.err_push_no_applet_found)))
                        : Single.just(DestinationScreen.create(redirection, redirection.getParams(document), null));
            default:
                return Single.error(new Throwable(getApplication().getString(R.string.err_opening_push)));
        }
    }

    private void removeNotification(PushNotificationEntity notificationEntity) {
        if (pushRepository != null) {
            pushRepository.removeNotification(notificationEntity);
        }
    }

    void clearAll() {
        if (pushRepository != null) {
            pushRepository.clearAll();
        }
    }

    void markRead(PushNotificationEntity notification) {
        if (pushRepository != null) {
            pushRepository.markRead(notification);
        }
    }

    LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    LiveData<List<PushNotificationEntity>> getNotifications() {
        return notifications;
    }

    @Override
    protected void onCleared() {
        if (disposables != null) {
            disposables.dispose();
        }
        super.onCleared();
    }

    @SuppressLint("CheckResult")
    void handleTap(PushNotificationEntity notification, TabBackStack backStack) {
        // Offline taps post an error at once, without touching the repository or the loading flag.
        if (networkMonitor.isOffline()) {
            errorMessage.postValue(getApplication().getString(R.string.offline_action_unavailable));
            return;
        }

        // isLoading becomes true on subscription and false in doFinally, which runs after success,
        // error or disposal. No observeOn is applied, so the callbacks run on whichever thread the
        // chain emits on, and messages go out through postValue.
        Disposable disposable = buildDestination(notification)
                .doOnSubscribe(disposable1 -> isLoading.set(true))
                .doFinally(() -> isLoading.set(false))
                .subscribeOn(Schedulers.io())
                .subscribe(screen -> {
                    // On success, the notification is removed and reported opened before the
                    // screen is pushed. A null backStack skips only the push.
                    removeNotification(notification);
                    if (pushRepository != null) {
                        pushRepository.onNotificationOpened(notification);
                    }
                    if (backStack != null) {
                        backStack.pushDestination(screen);
                    }
                }, error -> {
                    // Carries either the text built in resolveRedirection or buildDestination, or
                    // the repository error's own message.
                    errorMessage.postValue(error.getLocalizedMessage());
                });

        // Kept so that onCleared disposes it if the view model is cleared while a request is in
        // flight.
        disposables.add(disposable);
    }
}
