/*
 * Maps TopicPickerDialogFragmentSubcomponent.Factory to AndroidInjector.Factory through an
 * abstract method. The subcomponent is a raw, @FragmentScope AndroidInjector whose inject and
 * Factory.create accept any Object, and the class itself cannot be constructed from outside.
 */
package com.zennetec.nowchat.di;

import dagger.android.AndroidInjector;

public abstract class ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment {
    private ChatActivityModule_BindSingleCategoryTopicPickerDialogFragment() {}

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TopicPickerDialogFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface TopicPickerDialogFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
