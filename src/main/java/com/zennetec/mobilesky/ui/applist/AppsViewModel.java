package com.zennetec.mobilesky.ui.applist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.zennetec.mobilesky.repository.ApplicationRepository;
import com.zennetec.sdk.requests.results.RequestStatus;
import com.zennetec.sdk.rest.models.application.ApplicationModel;

import java.util.List;

/**
 * View model variable of the app list layout (AppListBinding): the user's applications and the
 * state of their loading, as the application repository holds them.
 */
public class AppsViewModel extends ViewModel {

    private ApplicationRepository repository;

    public void setRepository(ApplicationRepository repository) {
        this.repository = repository;
    }

    public LiveData<List<ApplicationModel>> getApplications() {
        return repository.getApplicationsLiveData();
    }

    public LiveData<RequestStatus> getStatus() {
        return repository.getSyncStatusLiveData();
    }

    /**
     * Loads the applications (and the server's properties) again.
     */
    public void refresh() {
        repository.loadApplicationsAndProperties(null);
    }
}
