package com.zennetec.snowchat.viewmodel;

import androidx.lifecycle.ViewModel;

import c.c.e_2;

import f.a.a;

import java.util.Map;

public final class ViewModelFactory_Factory implements e_2<ViewModelFactory> {

    /**
     * The map's values are a<ViewModel> wrappers, so listing the map does not yield any view model
     * instance.
     */
    private final a<Map<Class<? extends ViewModel>, a<ViewModel>>> viewModelMapProvider;

    public ViewModelFactory_Factory(a<Map<Class<? extends ViewModel>, a<ViewModel>>>
                                            viewModelMapProvider) {
        this.viewModelMapProvider = viewModelMapProvider;
    }

    public static ViewModelFactory_Factory create(a<Map<Class<? extends
            ViewModel>, a<ViewModel>>> viewModelMapProvider) {
        return new ViewModelFactory_Factory(viewModelMapProvider);
    }

    public static ViewModelFactory newInstance(Map<Class<? extends ViewModel>, a<ViewModel>>
                                                       viewModelMap) {
        return new ViewModelFactory(viewModelMap);
    }

    @Override
    public ViewModelFactory get() {
        // The map is read again on every call, and each call returns a new ViewModelFactory.
        return newInstance(viewModelMapProvider.get());
    }
}
