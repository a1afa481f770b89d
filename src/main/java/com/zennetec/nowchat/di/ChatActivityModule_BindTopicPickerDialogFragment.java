/*
 * Pairs CategoryTopicPickerDialogFragmentSubcomponent, a @FragmentScope raw AndroidInjector, with
 * its Factory. It declares the abstract bindAndroidInjectorFactory, which exposes the Factory as
 * AndroidInjector.Factory; a private constructor keeps the class from being instantiated
 * elsewhere.
 */
package com.zennetec.nowchat.di;

import dagger.android.AndroidInjector;

public abstract class ChatActivityModule_BindTopicPickerDialogFragment {
    private ChatActivityModule_BindTopicPickerDialogFragment() {}

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CategoryTopicPickerDialogFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface CategoryTopicPickerDialogFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
