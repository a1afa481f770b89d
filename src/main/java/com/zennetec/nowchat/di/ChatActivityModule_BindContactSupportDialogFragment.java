/*
 * Declares ContactSupportDialogFragmentSubcomponent, a raw AndroidInjector annotated
 * @FragmentScope, plus its Factory, and an abstract method that maps that Factory to
 * AndroidInjector.Factory; the private constructor keeps the holder class from being created.
 */
package com.zennetec.nowchat.di;

import dagger.android.AndroidInjector;

public abstract class ChatActivityModule_BindContactSupportDialogFragment {
    private ChatActivityModule_BindContactSupportDialogFragment() {}

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContactSupportDialogFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface ContactSupportDialogFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
