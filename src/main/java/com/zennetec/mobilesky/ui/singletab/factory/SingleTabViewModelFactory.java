/*
 * Lets a ViewModelProvider build SingleTabViewModel, which needs the Application, by handing it
 * the instance injected into this factory.
 */
package com.zennetec.mobilesky.ui.singletab.factory;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.mobilesky.ui.singletab.SingleTabViewModel;

import javax.inject.Inject;

/**
 * Makes the SingleTabViewModel of a SingleTabActivity.
 */
public class SingleTabViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;

    @Inject
    public SingleTabViewModelFactory(Application application) {
        this.application = application;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom accepts SingleTabViewModel or any supertype of it, so asking for
        // ViewModel also yields a SingleTabViewModel, while asking for a subclass of it throws
        // below.
        if (modelClass.isAssignableFrom(SingleTabViewModel.class)) {
            return (T) new SingleTabViewModel(application);
        }
        throw new IllegalArgumentException("Unknown view model " + modelClass.getName());
    }
}
