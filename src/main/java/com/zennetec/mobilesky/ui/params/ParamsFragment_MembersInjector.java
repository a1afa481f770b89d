/*
 * Injects dependencies into a ParamsFragment from the providers it was built with. injectMembers
 * first runs the base fragment injection, then sets each fragment field through the static inject
 * methods. Most providers are resolved with get() at injection time, while the analytics tracker
 * provider itself is stored so the fragment can resolve it later.
 */
package com.zennetec.mobilesky.ui.params;

import androidx.lifecycle.ViewModelProvider;

import app.permission.PermissionDelegate;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.documents.templates.ActionDispatcher;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.utils.FileVault;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class ParamsFragment_MembersInjector implements MembersInjector<ParamsFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<AppseeAnalyticsTracker> analyticsProvider;

    private final Provider<ActionDispatcher> templateManagerProvider;

    private final Provider<FileVault> sessionManagerProvider;

    private final Provider<PermissionDelegate> navigatorProvider;

    private final Provider<ThemeColors> themeProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public ParamsFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<ActionDispatcher> templateManagerProvider, Provider<FileVault> sessionManagerProvider, Provider<PermissionDelegate> navigatorProvider, Provider<ThemeColors> themeProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.analyticsProvider = analyticsProvider;
        this.templateManagerProvider = templateManagerProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.navigatorProvider = navigatorProvider;
        this.themeProvider = themeProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Factory equivalent of the constructor; it keeps the providers without resolving any of them.
     */
    public static MembersInjector<ParamsFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<AppseeAnalyticsTracker> analyticsProvider, Provider<ActionDispatcher> templateManagerProvider, Provider<FileVault> sessionManagerProvider, Provider<PermissionDelegate> navigatorProvider, Provider<ThemeColors> themeProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new ParamsFragment_MembersInjector(androidInjectorProvider, analyticsProvider, templateManagerProvider, sessionManagerProvider, navigatorProvider, themeProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(ParamsFragment instance) {
        // The Android injector from the base fragment is set before the fields declared on this
        // fragment.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        // The Provider is passed rather than an instance, so no tracker is created while
        // injecting.
        injectAnalyticsProvider(instance, analyticsProvider);
        injectTemplateManager(instance, templateManagerProvider.get());
        injectSessionManager(instance, sessionManagerProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectTheme(instance, themeProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }


    public static void injectAnalyticsProvider(ParamsFragment instance, Provider<AppseeAnalyticsTracker> analyticsRef) {
        instance.analyticsRef = analyticsRef;
    }

    /**
     * The action dispatcher is stored in the fragment's imagePicker field.
     */
    public static void injectTemplateManager(ParamsFragment instance, ActionDispatcher templateManager) {
        instance.imagePicker = templateManager;
    }

    /**
     * The file vault is stored in the fragment's preferences field.
     */
    public static void injectSessionManager(ParamsFragment instance, FileVault sessionManager) {
        instance.preferences = sessionManager;
    }

    /**
     * The permission delegate is stored in the fragment's permissions field.
     */
    public static void injectNavigator(ParamsFragment instance, PermissionDelegate permissions) {
        instance.permissions = permissions;
    }

    public static void injectTheme(ParamsFragment instance, ThemeColors theme) {
        instance.theme = theme;
    }

    public static void injectViewModelFactory(ParamsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
