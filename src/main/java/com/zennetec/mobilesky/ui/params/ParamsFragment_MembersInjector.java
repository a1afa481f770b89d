package com.zennetec.mobilesky.ui.params;

import androidx.lifecycle.ViewModelProvider;

import app.permission.PermissionDelegate;

import dagger.MembersInjector;

import com.zennetec.mobilesky.ui.documents.templates.ActionDispatcher;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.utils.FileVault;

import javax.inject.Provider;

/**
 * Each method assigns a field directly, so those ParamsFragment fields must be visible from this
 * package.
 */
public final class ParamsFragment_MembersInjector implements MembersInjector<ParamsFragment> {

    public static void injectAnalyticsProvider(ParamsFragment instance, Provider<AppseeAnalyticsTracker> analyticsRef) {
        instance.analyticsRef = analyticsRef;
    }

    /**
     * The dispatcher is stored in imagePicker.
     */
    public static void injectTemplateManager(ParamsFragment instance, ActionDispatcher templateManager) {
        instance.imagePicker = templateManager;
    }

    /**
     * The FileVault is stored in preferences.
     */
    public static void injectSessionManager(ParamsFragment instance, FileVault sessionManager) {
        instance.preferences = sessionManager;
    }

    /**
     * The PermissionDelegate is stored in permissions.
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
