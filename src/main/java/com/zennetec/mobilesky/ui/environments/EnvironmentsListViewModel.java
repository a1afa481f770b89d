/*
 * Exposes the environment repository's EnvironmentList to the list screen by forwarding every
 * value from the repository's LiveData into its own mediator.
 */
package com.zennetec.mobilesky.ui.environments;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.zennetec.mobilesky.repository.EnvironmentRepository;

public class EnvironmentsListViewModel extends ViewModel {

    private MediatorLiveData<EnvironmentList> environments = new MediatorLiveData<>();

    EnvironmentsListViewModel(EnvironmentRepository repository) {
        // As MediatorLiveData does with its sources, values are forwarded only while the mediator
        // has an active observer.
        environments.addSource(repository.getEnvironments(), environments::setValue);
    }

    public LiveData<EnvironmentList> getEnvironments() {
        return environments;
    }
}
