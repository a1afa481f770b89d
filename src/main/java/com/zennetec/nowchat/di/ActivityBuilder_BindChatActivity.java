/*
 * Pairs a raw AndroidInjector subcomponent, whose inject accepts any Object, with its Factory
 * through the abstract bindAndroidInjectorFactory; the private constructor stops outside code from
 * creating or extending the class.
 */
package com.zennetec.nowchat.di;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindChatActivity {
    private ActivityBuilder_BindChatActivity() {}

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatActivitySubcomponent.Factory builder);

    @ActivityScope
    public interface ChatActivitySubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
