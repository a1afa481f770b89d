package com.zennetec.snowchat.di;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindPermissionsActivity {
    /**
     * Never instantiated; the type only carries binding declarations.
     */
    private ActivityBuilder_BindPermissionsActivity() {}

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PermissionsActivitySubcomponent.Factory factory);

    /**
     * inject and create take Object because the injector type is raw, so the instance type is not
     * checked here.
     */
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
