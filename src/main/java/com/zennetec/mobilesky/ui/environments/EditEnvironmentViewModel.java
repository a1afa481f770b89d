/*
 * Holds the state of the environment editing screen and runs the sign-in sequence when the user
 * submits. submit() is gated by the ready flag, which the screen sets. It chains these steps: load
 * server properties, check device security, refresh the default environment, start the SDK session
 * and load the current user. Success is signalled through the result LiveData. The progress,
 * refreshing and verified values are plain state that the screen reads and writes, canSave follows
 * the environment repository's list, and the subscription from submit() is disposed when the
 * ViewModel is cleared.
 */
package com.zennetec.mobilesky.ui.environments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.repository.EnvironmentRepository;
import com.zennetec.mobilesky.repository.UserClientRepository;
import com.zennetec.mobilesky.utils.DeviceSecurityValidator;
import com.zennetec.mobilesky.utils.UserRole;
import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.auth.rest.responses.ServerPropertiesResponse;
import com.zennetec.sdk.favorites.TraceFactory;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.properties.UserRepository;
import com.zennetec.sdk.utils.functions.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.Completable;

import javax.inject.Provider;

import java.security.GeneralSecurityException;

public class EditEnvironmentViewModel extends ViewModel {

    private EnvironmentRepository repository;
    private Provider<RestClient> serverPropertiesProvider;
    private ServiceNowSdk sdkManager;
    private PerformanceTraceRecorder performanceTracker;
    /**
     * Derived in the constructor from the repository's LiveData. It is true when both the
     * predefined and custom lists are empty, and false once either list holds an entry.
     */
    private LiveData<Boolean> canSave;

    private Provider<AppProperties> propertiesProvider;
    private Provider<UserRepository> settingsProvider;
    private Provider<ReleaseVersion> sessionProvider;

    /**
     * Receives null on success; observers only care that a value arrived.
     */
    private MutableLiveData<Void> result = new MutableLiveData<>();
    private UserClientRepository environmentRepository;
    private MutableLiveData<Boolean> progressVisible = new MutableLiveData<>(false);
    /**
     * Gate for submit(). It stays false until setReady(true) is called and is cleared again at the
     * start of each submit.
     */
    private boolean ready = false;
    private boolean refreshing = false;
    private boolean verified;
    private Disposable disposable;
    private DeviceSecurityValidator securityValidator;
    /**
     * Becomes true only after validateDevice() returns without throwing.
     */
    private boolean securityChecked;

    EditEnvironmentViewModel(EnvironmentRepository repository,
                             Provider<UserRepository> settingsProvider,
                             UserClientRepository environmentRepository,
                             Provider<ReleaseVersion> sessionProvider,
                             Provider<AppProperties> propertiesProvider,
                             Provider<RestClient> serverPropertiesProvider,
                             ServiceNowSdk sdkManager,
                             PerformanceTraceRecorder performanceTracker,
                             DeviceSecurityValidator securityValidator) {
        this.repository = repository;
        this.serverPropertiesProvider = serverPropertiesProvider;
        this.propertiesProvider = propertiesProvider;
        this.settingsProvider = settingsProvider;
        this.sessionProvider = sessionProvider;
        this.environmentRepository = environmentRepository;
        this.sdkManager = sdkManager;
        this.performanceTracker = performanceTracker;
        this.canSave = Transformations.map(repository.getEnvironments(), EnvironmentList::isEmpty);

        // Check Security before loading envs
        this.securityValidator = securityValidator;
    }

    private void validateDeviceSecurity() throws GeneralSecurityException {
        // Cleared first so that a throwing check leaves the flag false, even after an earlier run
        // passed.
        securityChecked = false;
        securityValidator.validateDevice();
        securityChecked = true;
    }

    private Completable loadServerProperties() {
        // The receiver of updateFromServer is fetched from propertiesProvider while the chain is
        // built, not when it runs. The server response is reduced to its properties before being
        // passed on.
        return serverPropertiesProvider.get()
                .getServerProperties()
                .map(ServerPropertiesResponse::getServerProperties)
                .flatMapCompletable(propertiesProvider.get()::updateFromServer);
    }

    /**
     * Called while submit() builds its chain, so refreshDefault() itself is invoked before server
     * properties load. Any work it does before subscription happens at that moment.
     */
    private Completable loadEnvironments() {
        return environmentRepository.refreshDefault();
    }

    /**
     * The current user of the session (the impersonated one while an impersonation stands), stored
     * as the app's user.
     */
    private Completable loadUser() {
        // Also evaluated while submit() builds the chain, so shouldLoadUser() is read before any
        // step has run. When it is false, the completed Completable lets the chain finish without
        // fetching the current user.
        return sessionProvider.get().shouldLoadUser()
                ? serverPropertiesProvider.get().getCurrentUser().flatMapCompletable(settingsProvider.get()::buildSaveUserTask)
                : Completable.complete();
    }

    void saveEnvironment(EnvironmentModel environment) {
        repository.save(environment);
    }

    boolean isVerified() {
        return verified;
    }

    LiveData<Boolean> getCanSave() {
        return canSave;
    }

    public LiveData<Boolean> getProgressVisible() {
        return progressVisible;
    }

    LiveData<Void> getResult() {
        return result;
    }

    boolean submit() {
        // Returns false with no side effects while not ready, so repeated taps during a running
        // submit start nothing.
        if (!ready) {
            return false;
        }

        performanceTracker.trackMetadataBundle(TraceFactory.instance.createUserLoginTrace());
        // Neither the success path nor the error path sets ready back, so another submit needs
        // setReady(true) from the screen.
        setReady(false);
        setProgressVisible(true);

        // The steps are chained in this order: server properties, device security check, default
        // environment refresh, SDK initialize, current user.
        disposable = loadServerProperties()
                .andThen(Completable.fromAction(() -> validateDeviceSecurity()))
                .andThen(loadEnvironments())
                .andThen(Completable.fromAction(() -> { sdkManager.onSessionStarted(); }))
                .andThen(loadUser())
                .compose(RxUtils.ioToMainTransformer)
                .doOnComplete(() -> {
                    // Publish the result only if the device security check passed
                    if(securityChecked==true) result.setValue(null);
                })
                .subscribe(() -> { /* Success */ }, error -> {
                    // A failing step, including a throwing security check, skips every later step
                    // and leaves result unset. The error is logged and the progress indicator
                    // hidden.
                    timber.log.Timber.e(error);
                    setProgressVisible(false);
                });
        return true;
    }

    boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Calls dispose() on the disposable from the last submit(); the null check covers a ViewModel where
     * submit() never ran.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void resetResult() {
        // Replaces the LiveData instead of clearing it. Observers attached to the old object see
        // no later results, so getResult() must be called again to observe the new one.
        this.result = new MutableLiveData<>();
    }

    void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setProgressVisible(boolean visible) {
        // LiveData.setValue must be called on the main thread, so callers of this method must be
        // on it.
        this.progressVisible.setValue(visible);
    }

    void setReady(boolean ready) {
        this.ready = ready;
    }

    void reload() {
        repository.reload();
    }

    public Boolean isNotSupport() {
        // Returns true for every default role except SUPPORT.
        return UserRole.getDefault() != UserRole.SUPPORT;
    }
}
