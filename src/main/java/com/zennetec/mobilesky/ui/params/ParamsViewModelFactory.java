package com.zennetec.mobilesky.ui.params;

import c.c.e_2;

import com.zennetec.mobilesky.repository.AppRepository;

import f.a.a;

public final class ParamsViewModelFactory implements e_2<ParamsViewModel> {
    private final a<AppRepository> repositoryProvider;

    public ParamsViewModelFactory(a<AppRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ParamsViewModelFactory create(a<AppRepository> repositoryProvider) {
        return new ParamsViewModelFactory(repositoryProvider);
    }

    /**
     * Lets callers build the view model directly, without a factory instance.
     */
    public static ParamsViewModel newInstance(AppRepository repository) {
        return new ParamsViewModel(repository);
    }

    @Override
    public ParamsViewModel get() {
        return newInstance(repositoryProvider.get());
    }
}
