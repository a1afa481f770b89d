/*
 * Holds the add/edit environment form (name, url, path, local-login flag), validates it and checks
 * the server before storing it. Name and url are exposed to data binding through Observable: every
 * setter stores the value and notifies the PropertyChangeRegistry with that property's numeric id.
 * submit() rejects an empty or cleartext-blocked url, normalizes the url with path, and then
 * either creates a new environment (verifyUrl) or updates selectedEnvironment (saveEnvironment).
 * Both branches request pre-auth on an IO thread, handle the answer on the main thread, and report
 * through the errors and loadState LiveData.
 */
package com.zennetec.mobilesky.ui.environments;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennetec.mobilesky.repository.EnvironmentRepository;
import com.zennetec.mobilesky.utils.EnvironmentUrlUtils;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.requests.results.LoadState;
import com.zennetec.sdk.rest.responces.PreAuthResponse;
import com.zennetec.sdk.utils.LoggerRegistry;
import com.zennetec.sdk.utils.NetworkSecurityUtils;
import com.zennetec.sdk.utils.lifecycle.SingleEventLiveData;

public class AddEnvironmentViewModel extends ViewModel implements Observable {

    // Fields
    public ObservableBoolean hasUrl = new ObservableBoolean();
    /**
     * Chooses the submit branch: true goes to saveEnvironment, which updates selectedEnvironment,
     * and false goes to verifyUrl, which creates a new entry in the repository.
     */
    public ObservableBoolean useLocalLogin = new ObservableBoolean();

    /**
     * Carries the latest ValidationError. The early checks in submit set it without ever touching
     * loadState.
     */
    private MutableLiveData<ValidationError> errors = new MutableLiveData<>();
    /**
     * Each request-backed submit sets LOADING first and then exactly one of SUCCESS or ERROR.
     */
    private SingleEventLiveData<LoadState> loadState = new SingleEventLiveData<>();

    private EnvironmentRepository environmentRepository;
    private ServiceNowSdk sdkClient;

    // Runtime State
    private EnvironmentModel selectedEnvironment;
    private PropertyChangeRegistry changeRegistry = new PropertyChangeRegistry();
    private String name;
    private String url;
    private String path;
    /**
     * Set only when verifyUrl succeeds. saveEnvironment never writes it, so after a local-login
     * save it stays null or keeps an earlier value.
     */
    private EnvironmentModel resolvedEnvironment;

    public enum ValidationError {
        MISSING_URL,
        INVALID_URL,
        UNSUPPORTED_URL,
        INSECURE_PROTOCOL
    }

    /**
     * Package-private. EnvironmentViewModelFactory.newInstance builds it in this package.
     */
    AddEnvironmentViewModel(EnvironmentRepository environmentRepository, ServiceNowSdk sdkClient) {
        this.environmentRepository = environmentRepository;
        this.sdkClient = sdkClient;
    }

    @SuppressLint("CheckResult")
    private void verifyUrl() {
        // Set on the calling thread before the request is subscribed, so observers see LOADING
        // before any result can arrive.
        loadState.setValue(LoadState.LOADING);
        sdkClient.requestPreAuth(url)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        preAuthResponse -> {
                            String version;
                            // The assignment inside the condition reads the minimum version once
                            // and reuses it in create. A null response, a missing Android section
                            // or a missing minimum version all lead to UNSUPPORTED_URL.
                            if (preAuthResponse != null && ((version = minVersionOf(preAuthResponse)) != null)
                                    && EnvironmentsActivity.isSupportedVersion(ReleaseVersion.fromVersionPrefix(version))) {
                                resolvedEnvironment = environmentRepository.create(name, url, version);
                                loadState.setValue(LoadState.SUCCESS);
                            } else {
                                errors.setValue(ValidationError.UNSUPPORTED_URL);
                                loadState.setValue(LoadState.ERROR);
                            }
                        },
                        throwable -> {
                            // Any failure of the request itself, as opposed to an answer the app
                            // rejects, is reported as INVALID_URL.
                            errors.setValue(ValidationError.INVALID_URL);
                            loadState.setValue(LoadState.ERROR);
                            LoggerRegistry.logThrowable(throwable, "Exception thrown while attempting to get support clients from: " + url);
                        });
    }

    /**
     * Returns null when the response or its Android section is null, and otherwise the Android
     * minimum version, which may itself be null.
     */
    private String minVersionOf(PreAuthResponse preAuthResponse) {
        if (preAuthResponse != null) {
            final PreAuthResponse.Android android = preAuthResponse.getAndroid();
            if (android != null) {
                return android.getMinVersion();
            }
        }
        return null;
    }

    @SuppressLint("CheckResult")
    private void saveEnvironment() {
        loadState.setValue(LoadState.LOADING);
        sdkClient.requestPreAuth(url)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        preAuthResponse -> {
                            if (EnvironmentsActivity.isSupportedVersion(ReleaseVersion.fromVersionPrefix(minVersionOf(preAuthResponse)))) {
                                // Rewrites the environment given to setEnvironment with the form's
                                // name and url and the server's minimum version.
                                environmentRepository.update(selectedEnvironment, name, url, minVersionOf(preAuthResponse));
                                loadState.setValue(LoadState.SUCCESS);
                            } else {
                                errors.setValue(ValidationError.UNSUPPORTED_URL);
                                loadState.setValue(LoadState.ERROR);
                            }
                        },
                        throwable -> {
                            errors.setValue(ValidationError.INVALID_URL);
                            loadState.setValue(LoadState.ERROR);
                            LoggerRegistry.logThrowable(throwable, "Exception thrown while attempting to get support clients from: " + url);
                        });
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        changeRegistry.add(callback);
    }

    LiveData<ValidationError> getErrors() {
        return errors;
    }

    @Bindable
    public String getName() {
        return name;
    }

    SingleEventLiveData<LoadState> getLoadState() {
        return loadState;
    }

    EnvironmentModel getResolvedEnvironment() {
        return resolvedEnvironment;
    }

    @Bindable
    public String getUrl() {
        return url;
    }

    /**
     * Unlike setUrl, it leaves hasUrl untouched and does not log, so hasUrl can disagree with url
     * after this call.
     */
    void setUrlField(String url) {
        this.url = url;
        changeRegistry.notifyChange(this, 110);
    }

    public void setName(String name) {
        this.name = name;
        changeRegistry.notifyChange(this, 64);
        timber.log.Timber.d("Name set to '%s'", name);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        changeRegistry.remove(callback);
    }

    /**
     * A null environment clears selectedEnvironment but leaves the previous name and url in place.
     * A non-null one copies both and notifies with the same ids that setName and setUrl use, but
     * hasUrl is not recomputed.
     */
    void setEnvironment(EnvironmentModel environment) {
        selectedEnvironment = environment;
        if (environment != null) {
            name = environment.getName();
            changeRegistry.notifyChange(this, 64);
            url = environment.getUrl();
            changeRegistry.notifyChange(this, 110);
        }
    }

    public void setUrl(String url) {
        this.url = url;
        changeRegistry.notifyChange(this, 110);
        // True only for a non-null, non-empty url. For example, "" gives false and "a" gives true.
        hasUrl.set(!TextUtils.isEmpty(url));
        timber.log.Timber.d("Url set to '%s'", url);
    }

    void setPath(String path) {
        this.path = path;
    }

    /**
     * Example: url null or "" sets MISSING_URL and sends no request. A url blocked for cleartext
     * sets INSECURE_PROTOCOL. Any other url is sent to one of the two pre-auth branches.
     */
    void submit() {
        if (TextUtils.isEmpty(url)) {
            errors.setValue(ValidationError.MISSING_URL);
            return;
        }
        // The normalized value overwrites the field without notifying the registry, so a bound
        // view may still show the text that was typed. path is whatever setPath last stored and
        // may be null.
        url = EnvironmentUrlUtils.normalizeUrl(url, path);

        // Runs after normalization so the check sees the scheme that will actually be requested.
        if (NetworkSecurityUtils.isCleartextBlocked(url)) {
            errors.setValue(ValidationError.INSECURE_PROTOCOL);
            return;
        }

        if (useLocalLogin.get()) {
            saveEnvironment();
        } else {
            verifyUrl();
        }
    }
}
