/*
 * Holds the injector types for PermissionsActivity: an ActivityScope subcomponent and its factory,
 * exposed through one abstract binding method.
 */
package com.zennetec.snowchat.di;

import dagger.android.AndroidInjector;

public abstract class ActivityBuilder_BindPermissionsActivity {
    private ActivityBuilder_BindPermissionsActivity() {}

    /**
     * Takes the subcomponent factory and exposes it as a wildcard AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PermissionsActivitySubcomponent.Factory factory);

    @ActivityScope
    public interface PermissionsActivitySubcomponent extends AndroidInjector<com.zennetec.snowchat.ui.PermissionsActivity> {

        interface Factory extends AndroidInjector.Factory<com.zennetec.snowchat.ui.PermissionsActivity> {
    }
    }
}
