/*
 * Concrete application: it builds the Dagger AppComponent once and caches it, and runs
 * injector.start after BaseApplication's onCreate. It exposes static shortcuts that reach the
 * AppInitializer through BaseApplication.instance. It also answers whether the app is managed by
 * asking the SDK's property reader.
 */
package com.zennetec.mobilesky;

import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.di.AppComponent;
import com.zennetec.mobilesky.di.AppComponentFactory;
import com.zennetec.mobilesky.utils.BundleCache;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.mam.ui.views.EditText;

public class SkyNowApp extends BaseApplication implements EditText.ManagedAppProvider {
    /**
     * These static accessors go through instance.injector, so they need onCreate to have set
     * instance and completed injection.
     */
    public static BundleCache getBundleCache() {
        return BaseApplication.instance.injector.getBundleCache();
    }

    @Deprecated
    public static LiveData<Boolean> getOfflineModeLiveData() {
        return BaseApplication.instance.injector.getOfflineModeLiveData();
    }

    @Deprecated
    public static boolean isOffline() {
        return BaseApplication.instance.injector.isOffline();
    }

    @Override
    public boolean isManagedApp() {
        ServiceNowSdk sdkSession = ServiceNowSdk.getInstance();
        // Returns false when the SDK instance or its property reader is null.
        return sdkSession != null && sdkSession.getPropertyReader() != null
                ? sdkSession.getPropertyReader().isManagedApp() : false;
    }

    @Override
    public AppComponent applicationInjector() {
        // Built once and reused; DaggerApplication calls this during onCreate to inject the
        // application.
        if (appComponent == null) {
            appComponent = buildAppComponent();
        }
        return appComponent;
    }

    protected AppComponent buildAppComponent() {
        AppComponent.Builder builder = AppComponentFactory.builder();
        builder.application(this);
        return builder.build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate, when injection has set injector and initServices has already
        // run.
        injectMembers();
    }
}
