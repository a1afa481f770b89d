/*
 * Defines EndConversationWarningDialogFragmentSubcomponent and its Factory, both raw
 * AndroidInjector types taking any Object. It connects them to AndroidInjector.Factory through an
 * abstract binding method on a holder class that outside code cannot instantiate.
 */
package com.zennetec.nowchat.di;

import dagger.android.AndroidInjector;

public abstract class ChatActivityModule_BindEndConversationWarningDialogFragment {
    private ChatActivityModule_BindEndConversationWarningDialogFragment() {}

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EndConversationWarningDialogFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface EndConversationWarningDialogFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
