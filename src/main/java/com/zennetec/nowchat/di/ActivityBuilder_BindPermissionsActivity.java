/*
 * Declares an AndroidInjector subcomponent annotated @ActivityScope, its Factory whose create
 * takes any Object, and an abstract method mapping that Factory to the raw AndroidInjector.Factory
 * type; nothing here can be instantiated.
 */
package com.zennetec.nowchat.di;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindPermissionsActivity {
    private ActivityBuilder_BindPermissionsActivity() {}

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PermissionsActivitySubcomponent.Factory builder);

    @ActivityScope
    public interface PermissionsActivitySubcomponent extends AndroidInjector {
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }
}
