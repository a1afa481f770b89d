package com.zennetec.snowchat.di;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindChatActivity {
    /**
     * Never instantiated; the type only carries binding declarations.
     */
    private ActivityBuilder_BindChatActivity() {}

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatActivitySubcomponent.Factory factory);

    /**
     * inject and create take Object because the injector type is raw, so the instance type is not
     * checked here.
     */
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
