/*
 * Binds ViewModelFactory as the ViewModelProvider.Factory and contributes ChatAndroidViewModel to
 * a ViewModel map keyed by class.
 */
package com.zennetec.snowchat.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zennetec.snowchat.viewmodel.ChatAndroidViewModel;
import com.zennetec.snowchat.viewmodel.ViewModelFactory;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class ViewModelModule {
    @Binds
    public abstract ViewModelProvider.Factory provideViewModelFactory(
            ViewModelFactory factory);

    /**
     * IntoMap with ViewModelKey adds this entry under ChatAndroidViewModel.class; a second binding
     * with the same key would fail graph validation.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ChatAndroidViewModel.class)
    public abstract ViewModel bindAndroidViewModel(ChatAndroidViewModel chatAndroidViewModel);
}
