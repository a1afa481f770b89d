/*
 * Declares the injector pair for LargeImagePreviewDialogFragmentSubcomponent: the subcomponent
 * overrides inject for any Object, its Factory overrides create, and the abstract, package-private
 * bindAndroidInjectorFactory maps the Factory to AndroidInjector.Factory<?>.
 */
package com.zennetec.nowchat.di;

import dagger.android.AndroidInjector;

public abstract class ChatActivityModule_BindLargeImagePreviewDialogFragment {
    private ChatActivityModule_BindLargeImagePreviewDialogFragment() {}

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LargeImagePreviewDialogFragmentSubcomponent.Factory builder);

    @FragmentScope
    public interface LargeImagePreviewDialogFragmentSubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
