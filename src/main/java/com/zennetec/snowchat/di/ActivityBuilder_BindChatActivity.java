/*
 * Holds the injector types for ChatActivity: an ActivityScope subcomponent and its factory,
 * exposed through one abstract binding method.
 */
package com.zennetec.snowchat.di;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindChatActivity {
    private ActivityBuilder_BindChatActivity() {}

    /**
     * Takes the subcomponent factory and exposes it as a wildcard AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatActivitySubcomponent.Factory factory);

    @ActivityScope
    public interface ChatActivitySubcomponent extends AndroidInjector<com.zennetec.snowchat.ui.ChatActivity> {

        interface Factory extends AndroidInjector.Factory<com.zennetec.snowchat.ui.ChatActivity> {
    }
    }
}
