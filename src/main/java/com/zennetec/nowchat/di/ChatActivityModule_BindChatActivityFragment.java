/*
 * Binds a @FragmentScope AndroidInjector subcomponent to its Factory via the abstract
 * bindAndroidInjectorFactory; raw types let inject and create accept any Object, and the private
 * constructor blocks outside instantiation.
 */
package com.zennetec.nowchat.di;

import dagger.android.AndroidInjector;

public abstract class ChatActivityModule_BindChatActivityFragment {
    private ChatActivityModule_BindChatActivityFragment() {}

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface ChatFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
