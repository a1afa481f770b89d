/*
 * Exposes settings-screen state as LiveData built from several collaborators. In the constructor,
 * the settings stream from AppProperties, when present, is wired into two MediatorLiveData objects
 * that recompute their values from synchronous getters whenever a source emits. Other values have
 * no sources and are set only through refreshAll or toggleTracking. The constructor also listens
 * to preference changes to refresh the stop time, observes the debug-drawer-on state forever to
 * clear traces, and starts an impersonation-session fetch. onCleared removes the forever observer
 * and disposes that fetch.
 */
package com.zennetec.mobilesky.ui.dynamic_menu;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.format.DateUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.location.LocationHelper;
import com.zennetec.mobilesky.performance.DebugDrawerState;
import com.zennetec.mobilesky.performance.TraceManager;
import com.zennetec.mobilesky.utils.ChartAccessibilityPrefs;
import com.zennetec.requestor.R;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.factory.ImpersonationManager;
import com.zennetec.sdk.offline.Success;
import com.zennetec.sdk.offline.OfflineSyncManager;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.properties.SdkEnabledChecker;
import com.zennetec.sdk.properties.UserRepository;
import com.zennetec.sdk.rest.models.general.UserModel;

import io.reactivex.BackpressureStrategy;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

import java.util.Date;

public class SettingsViewModel extends AndroidViewModel {
    private LiveData<Boolean> offlineState = new MutableLiveData();
    private final MutableLiveData<Long> trackingStopTime = new MutableLiveData();
    /**
     * Placeholder with no value. The constructor replaces it with the AppProperties settings
     * stream when the provider yields an object, and both mediators use it as a source.
     */
    private LiveData<AppProperties.PropertyValue> impersonationRole = new MutableLiveData();
    /**
     * Despite its name, it holds whether offline mode is on, either in the controller or in
     * AppProperties.
     */
    private final MediatorLiveData<Boolean> trackingEnabled = new MediatorLiveData();
    /**
     * Set only by updateUserTracking, so it has no value until toggleTracking or refreshAll runs.
     */
    private final MediatorLiveData<Boolean> userTrackingEnabled = new MediatorLiveData();
    private MediatorLiveData<Boolean> featureFlagState = new MediatorLiveData();
    /**
     * Set only by updateNotImpersonating, reached through refreshAll, so it has no value before
     * that call.
     */
    private MutableLiveData<Boolean> notImpersonating = new MutableLiveData();
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept in a field so the same listener instance stays referenced for the life of the view
     * model after it is registered.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener =
            (preferences, key) -> onPreferenceChanged(key);
    private final UserRepository userProperties;

    private OfflineSyncManager offlineStore;
    private final OfflineModeController trackingController;
    private final Provider<AppProperties> locationProvider;
    private final SdkEnabledChecker featureFlags;
    private LocationHelper locationHelper;
    private DebugDrawerState performanceTracker;
    private ImpersonationManager sessionManager;
    private ServiceNowSdk userRepository;
    private ChartAccessibilityPrefs cacheInfo;
    private final Observer<Boolean> trackingObserver;

    public SettingsViewModel(Application application, UserRepository userProperties, OfflineSyncManager offlineStore,
                             OfflineModeController trackingController, LocationHelper locationHelper,
                             Provider<AppProperties> locationProvider, SdkEnabledChecker featureFlags,
                             ServiceNowSdk userRepository, ChartAccessibilityPrefs cacheInfo, DebugDrawerState performanceTracker,
                             TraceManager traceManager, ImpersonationManager sessionManager) {
        super(application);
        this.userProperties = userProperties;
        this.offlineStore = offlineStore;
        this.trackingController = trackingController;
        this.locationProvider = locationProvider;
        this.featureFlags = featureFlags;
        this.locationHelper = locationHelper;
        this.performanceTracker = performanceTracker;
        this.sessionManager = sessionManager;
        // get() is called here and again on each recompute, so the provider's current result is
        // read each time rather than captured once.
        if (locationProvider.get() != null) {
            impersonationRole = LiveDataReactiveStreams.fromPublisher(locationProvider.get()
                    .observeSettings().toFlowable(BackpressureStrategy.LATEST));
        }
        // True while the current sync state is a Success. With no offlineStore, the
        // placeholder never gets a value.
        if (offlineStore != null) {
            offlineState = Transformations.map(offlineStore.getSyncStateLiveData(), syncState -> syncState instanceof Success);
        }
        this.userRepository = userRepository;
        this.cacheInfo = cacheInfo;
        // Both setup calls must follow the impersonationRole assignment above, because they add it
        // as a mediator source. Calling them earlier would attach the empty placeholder, and the
        // real stream would never trigger updates.
        setupTrackingSources();
        setupMediator();
        // Uses postValue, so the stop time reaches observers later on the main thread rather than
        // during construction.
        updateTrackingStopTime();
        observeLocation(locationHelper);
        // Clears recorded traces whenever the debug-drawer-on state emits false. Because it is
        // registered with observeForever, it stays attached until onCleared removes it.
        trackingObserver = enabled -> {
            if (!enabled) {
                traceManager.clearTraces();
            }
        };
        performanceTracker.getDebugDrawerOnLiveData().observeForever(trackingObserver);
        // Prefetch the impersonation role; the result and any error are ignored here.
        disposables.add(sessionManager.fetchImpersonateSession().subscribe(response -> {}, error -> {}));
    }

    private void observeLocation(LocationHelper locationHelper) {
        locationHelper.registerPreferenceListener(preferenceListener);
    }

    private void updateUserTracking() {
        boolean enabled = cacheInfo.isAccessibilityEnabled();
        userTrackingEnabled.setValue(enabled);
    }

    private void updateFeatureFlag() {
        featureFlagState.setValue(featureFlags.isEnabled());
    }

    private void updateTrackingStopTime() {
        // Publishes null while tracking is disabled, so observers of getLastLocationTime see null
        // rather than a stale stop time.
        if (this.locationHelper.isTrackingEnabled()) {
            this.trackingStopTime.postValue(this.locationHelper.getTrackingStopTime());
        } else {
            this.trackingStopTime.postValue(null);
        }
    }

    private void updateTrackingEnabled() {
        // For example, if the controller reports online and AppProperties has offline mode on, the
        // result is true. If the provider returns null, only the controller's answer counts.
        boolean isOffline = trackingController.isOffline() || (locationProvider.get() != null
                && locationProvider.get().isOfflineModeEnabled());
        trackingEnabled.setValue(isOffline);
    }

    private void updateNotImpersonating() {
        notImpersonating.setValue(!userRepository.isEnvironmentReady());
    }

    private void setupMediator() {
        updateFeatureFlag();
        // The emitted value is ignored, and each emission just re-reads featureFlags.isEnabled().
        // Sources only deliver while the mediator has an active observer.
        featureFlagState.addSource(impersonationRole, event -> updateFeatureFlag());
    }

    private void setupTrackingSources() {
        updateTrackingEnabled();
        // The mapped Boolean is not used by the listener below. The mapping only acts as a
        // trigger, and updateTrackingEnabled re-reads both getters itself.
        LiveData mappedTrackingLive = Transformations.map(impersonationRole, event -> {
            if (locationProvider.get() != null) {
                return locationProvider.get().isOfflineModeEnabled();
            }
            return false;
        });
        LiveData trackingController = this.trackingController.getOfflineState();
        trackingEnabled.addSource(mappedTrackingLive, event -> updateTrackingEnabled());
        // A second trigger, so a change in the controller's offline state also recomputes
        // trackingEnabled.
        trackingEnabled.addSource(trackingController, event -> updateTrackingEnabled());
    }

    private void onPreferenceChanged(String s) {
        // Only these two literal keys refresh the stop time. Every other preference change is
        // ignored.
        if ("TRACKING_STOP_TIME_KEY".equals(s) || "TRACKING_ENABLED_BY_USER_KEY".equals(s)) {
            updateTrackingStopTime();
        }
    }

    private Long getCacheTimeMillis() {
        // Falls back to 0 without a store, so the Math.max below then always picks the last sync
        // time.
        return offlineStore != null ? offlineStore.getStoredTimestamp() : 0L;
    }

    public void toggleTracking() {
        boolean enabled = cacheInfo.isAccessibilityEnabled();
        cacheInfo.setAccessibilityEnabled(!enabled);
        updateUserTracking();
    }

    public void toggleDebugDrawerShown() {
        performanceTracker.toggleDrawerShown();
    }

    public void toggleDebugDrawer() {
        performanceTracker.toggleDebugDrawer();
    }

    /**
     * Returns the empty-data message when there is no store or offline data is unavailable, and an
     * empty string when no last sync time exists. Otherwise it formats the later of the last sync
     * time and the stored timestamp. For example, a last sync at 1000 ms and a stored timestamp of
     * 5000 ms format 5000.
     */
    public String getOfflineDataMessage(Resources resources) {
        if (offlineStore != null && offlineStore.isOfflineAvailable()) {
            if (getCacheDate() == null) {
                return "";
            }
            String timestamp = DateUtils.formatDateTime(getApplication().getApplicationContext(),
                    Math.max(getCacheDate().getTime(), getCacheTimeMillis()), 131093);

            return resources.getString(R.string.offline_data_cached_settings, timestamp);
        }
        return resources.getString(R.string.offline_data_empty);
    }

    public Date getCacheDate() {
        return offlineStore != null ? offlineStore.getLastSyncTime() : null;
    }

    public LiveData<Boolean> getSessionActive() {
        if (sessionManager != null) {
            return sessionManager.getCanImpersonateLiveData();
        }
        // Without a session manager, a new LiveData that never gets a value is returned on each
        // call.
        return new MutableLiveData<>();
    }

    public LiveData<Boolean> getUserTrackingEnabled() {
        return userTrackingEnabled;
    }

    public LiveData<UserModel> getUser() {
        return userProperties != null ? userProperties.getUserLiveData() : new MutableLiveData<>();
    }

    LiveData<Long> getLastLocationTime() {
        return trackingStopTime;
    }

    @Override protected void onCleared() {
        super.onCleared();
        // Removing the forever observer here is required. Otherwise the debug drawer state would
        // keep a reference to this view model and keep clearing traces after it is gone.
        performanceTracker.getDebugDrawerOnLiveData().removeObserver(trackingObserver);
        // Disposes the impersonation fetch started in the constructor if it is still running.
        disposables.clear();
    }

    public LiveData<Boolean> getTrackingDisabled() {
        // Builds a new inverted LiveData on each call, so each caller gets its own mapping rather
        // than a shared one.
        return Transformations.map(trackingController.getOfflineState(), value -> !value);
    }

    public LiveData<Boolean> getTrackingState() {
        return performanceTracker.getDebugDrawerOnLiveData();
    }

    public LiveData<Boolean> getTrackingPaused() {
        return performanceTracker.getDebugDrawerShownLiveData();
    }

    LiveData<Boolean> getOfflineState() {
        return offlineState;
    }

    public LiveData<Boolean> getFeatureFlag() {
        return featureFlagState;
    }

    public LiveData<Boolean> getTrackingEnabled() {
        return trackingEnabled;
    }

    public LiveData<Boolean> getNotImpersonating() {
        return notImpersonating;
    }

    /**
     * Re-reads all four synchronous sources and republishes them with setValue, so this must run
     * on the main thread.
     */
    public void refreshAll() {
        updateUserTracking();
        updateTrackingEnabled();
        updateFeatureFlag();
        updateNotImpersonating();
    }

    public boolean isSyncEnabled() {
        // Reads the server setting directly each call; no LiveData tracks it.
        return cacheInfo.getServerAccessibilityAllowed();
    }

    public boolean isSessionActive() {
        return sessionManager != null ? sessionManager.isImpersonating() : false;
    }
}
