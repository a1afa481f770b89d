/*
 * Builds a ViewModelFactory from a map keyed by ViewModel class. create() stores the map's
 * Provider. Every get() call fetches the map again and passes it to newInstance, which calls the
 * constructor, so no ViewModelFactory is kept here.
 */
package com.zennetec.snowchat.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.Map;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {

    /**
     * The map's values are Provider<ViewModel> wrappers, so listing the map does not yield any view model
     * instance.
     */
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

    public ViewModelFactory_Factory(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
                                            viewModelMapProvider) {
        this.viewModelMapProvider = viewModelMapProvider;
    }

    public static ViewModelFactory_Factory create(Provider<Map<Class<? extends
            ViewModel>, Provider<ViewModel>>> viewModelMapProvider) {
        return new ViewModelFactory_Factory(viewModelMapProvider);
    }

    public static ViewModelFactory newInstance(Map<Class<? extends ViewModel>, Provider<ViewModel>>
                                                       viewModelMap) {
        return new ViewModelFactory(viewModelMap);
    }

    @Override
    public ViewModelFactory get() {
        // Only the map provider is called here. None of the map's entry providers are called, so
        // building the factory constructs no view model.
        return newInstance(viewModelMapProvider.get());
    }
}
