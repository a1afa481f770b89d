/*
 * Holds ErrorDialogFragmentSubcomponent, a @FragmentScope AndroidInjector, with a Factory whose
 * create returns it for any Object; the abstract bindAndroidInjectorFactory exposes that Factory
 * as the general AndroidInjector.Factory type.
 */
package com.zennetec.nowchat.di;

import dagger.android.AndroidInjector;

public abstract class ChatActivityModule_BindErrorDialogFragment {
    private ChatActivityModule_BindErrorDialogFragment() {}

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ErrorDialogFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface ErrorDialogFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
