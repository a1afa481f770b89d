/*
 * Holds typed references to a layout's banner text, content container, navigation view, header and
 * footer text, plus the binding of an included simple toolbar and one bindable theme variable
 * whose setter a subclass supplies. The constructor stores those views, ignores the banner and
 * scroll view arguments, and registers the toolbar binding as a contained binding so it is handled
 * as part of this one. getTheme returns the protected field, which is null until a setter stores a
 * value.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class FragmentSettingsLegalBinding extends ViewDataBinding {
    @NonNull
    public final TextView bannerText;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final NavigationView navigationView;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView headerText;
    @Bindable
    protected ThemeColors theme;
    @NonNull
    public final ToolbarSimpleBinding toolbarBinding;

    protected FragmentSettingsLegalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BannerMessageView banner, TextView bannerText, LinearLayout contentContainer, ScrollView scrollView,
        NavigationView navigationView, TextView footerText, TextView headerText,
        ToolbarSimpleBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerText = bannerText;
        this.contentContainer = contentContainer;
        this.navigationView = navigationView;
        this.footerText = footerText;
        this.headerText = headerText;
        this.toolbarBinding = toolbarBinding;
        // Runs after the field assignment because it passes this.toolbarBinding.
        setContainedBinding(this.toolbarBinding);
    }

    public abstract void setTheme(@Nullable ThemeColors theme);

  @Nullable
  public ThemeColors getTheme() {
    return theme;
  }
}
