/*
 * Dagger factory that builds a new params view model on each get, fetching the repository from the
 * provider at that moment rather than when the factory is created.
 */
package com.zennetec.mobilesky.ui.params;

import dagger.internal.Factory;

import com.zennetec.mobilesky.repository.AppRepository;

import javax.inject.Provider;

public final class ParamsViewModelFactory implements Factory<ParamsViewModel> {
    private final Provider<AppRepository> repositoryProvider;

    public ParamsViewModelFactory(Provider<AppRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ParamsViewModelFactory create(Provider<AppRepository> repositoryProvider) {
        return new ParamsViewModelFactory(repositoryProvider);
    }

    /**
     * Static path used when the repository is already at hand.
     */
    public static ParamsViewModel newInstance(AppRepository repository) {
        return new ParamsViewModel(repository);
    }

    @Override
    public ParamsViewModel get() {
        return newInstance(repositoryProvider.get());
    }
}
