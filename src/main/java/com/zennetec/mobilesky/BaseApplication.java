/*
 * Abstract Dagger-Android application base. It installs MultiDex when the base context is attached
 * and publishes itself through a static instance. It then hands service start-up to the injected
 * AppInitializer.
 */
package com.zennetec.mobilesky;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.zennetec.mobilesky.di.AppComponent;

import dagger.android.support.DaggerApplication;

public abstract class BaseApplication extends DaggerApplication {
    protected static BaseApplication instance;

    /**
     * Field for Dependency Injection, for injecting members
     */
    protected AppInitializer injector;

    protected AppComponent appComponent;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        MultiDex.install(this);
    }

    public void injectMembers() {
        injector.start(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate() {
        // Assigned before super.onCreate so that code reached during injection can already use
        // instance.
        instance = this;
        super.onCreate();
        // injector is set by the member injection that DaggerApplication runs inside
        // super.onCreate, so this call has to come after it.
        injector.initServices(this);
    }
}
