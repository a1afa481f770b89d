/*
 * Keeps the offline flag in three places at once: the SDK session, the persisted preferences and
 * an observable BooleanLiveData, and each change also notifies analytics. Every change goes
 * through buildOfflineChange. goOffline and goOnline return its Completable for callers to
 * compose, while setOffline and goOnlineNow subscribe it at once and only log the outcome. The
 * LiveData starts from the stored preference, so isOffline reflects the saved mode before any
 * change.
 */
package com.zennetec.mobilesky;

import android.annotation.SuppressLint;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.utils.AppPreferences;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AnalyticsTracker;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Provider;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class OfflineModeController {

    private ServiceNowSdk sdkSession;
    private Provider<AnalyticsTracker> analyticsSession;
    private Provider<AppseeAnalyticsTracker> analyticsEvents;
    private BooleanLiveData offlineState = new BooleanLiveData();
    private AppPreferences settings;

    public OfflineModeController(AppPreferences settings, Provider<AnalyticsTracker> analyticsSession,
                                 ServiceNowSdk sdkSession, Provider<AppseeAnalyticsTracker> analyticsEvents) {
        this.settings = settings;
        this.analyticsSession = analyticsSession;
        this.sdkSession = sdkSession;
        this.analyticsEvents = analyticsEvents;

        offlineState.setValue(settings.isOfflineEnabled());
    }

    @SuppressLint("CheckResult")
    private void subscribeOfflineChange(boolean offline) {
        buildOfflineChange(offline).subscribe(
            () -> Timber.v("Offline Mode: %s", offline),
            Timber::e
        );
    }

    @SuppressLint("CheckResult")
    private Completable buildOfflineChange(boolean offline) {
        // subscribeOn(mainThread) runs the action on the main thread, where LiveData.setValue must
        // be called. Nothing happens until subscription. If setOfflineMode throws, the preference,
        // LiveData and analytics updates that follow are skipped and the Completable errors.
        return Completable.fromAction(() -> {
            sdkSession.setOfflineMode(offline);
            settings.setOfflineEnabled(offline);
            offlineState.setValue(offline);
            toggleAnalyticsSession(offline);
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    private void toggleAnalyticsSession(boolean offline) {
        // Called from buildOfflineChange's action, so it runs on the main thread.
        if(offline) {
            analyticsSession.get().onOfflineModeEntered();
        } else {
            analyticsSession.get().onOfflineModeExited();
        }
    }

    /**
     * Reads the flag stored by setOffline, not the current mode. For example, setOffline(false)
     * makes this false even though the app then goes offline.
     */
    public boolean isOfflineAllowed() {
        return settings.isUserWentOfflineThroughSnackbar();
    }

    public LiveData<Boolean> getOfflineState() {
        return offlineState;
    }

    /**
     * Reads the LiveData rather than preferences; the two agree after any change, because
     * buildOfflineChange writes both.
     */
    public boolean isOffline() {
        return offlineState.isTrue();
    }

    public boolean isVersionCheckDisabled() {
        return settings.isVersionCheckDisabled();
    }

    public boolean shouldSkipParamFilters() {
        return settings.shouldSkipParamFilters();
    }

    /**
     * Goes offline at the user's request. The flag is stored and reported as the
     * reason: lost service when true, manual otherwise.
     *
     * @param offline true if offline mode was chosen because the service was lost
     */
    public void setOffline(boolean offline) {
        settings.setUserWentOfflineThroughSnackbar(offline);
        AppseeAnalyticsTracker appseeAnalyticsTracker = analyticsEvents.get();
        if (appseeAnalyticsTracker != null) {
            // Built only when the events tracker is available, and it holds a single
            // offline-method entry.
            Map<String, String> metadata = new HashMap<>();
            metadata.put(
                    AppseeAnalyticsTracker.AppseeKey.OFFLINE_METHOD.getKeyString(),
                    offline ? AppseeAnalyticsTracker.ReconnectReason.LOST_SERVICE.getStringValue()
                            : AppseeAnalyticsTracker.ReconnectReason.MANUAL.getStringValue());
            appseeAnalyticsTracker.addEvent(
                    AppseeAnalyticsTracker.AppseeEvent.GO_OFFLINE.getEventString(), metadata);
        }
        // Always switches to offline: the argument only chooses the stored flag and the analytics
        // reason. For example, setOffline(true) records LOST_SERVICE and then goes offline.
        subscribeOfflineChange(true);
    }

    /**
     * Unlike setOffline, this stores no user flag, sends no event and does nothing until
     * subscribed.
     */
    public Completable goOffline() {
        return buildOfflineChange(true);
    }

    public void goOnlineNow() {
        subscribeOfflineChange(false);
    }

    /**
     * LogoutHandler composes this into its logout chain when the app is offline at logout.
     */
    public Completable goOnline() {
        return buildOfflineChange(false);
    }
}
