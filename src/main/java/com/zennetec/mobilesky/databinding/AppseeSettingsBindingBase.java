/*
 * Holds typed references to the views of the analytics settings screen and a bindable theme, with
 * the concrete binding supplying setTheme. The constructor stores each view it is given and links
 * the included toolbar binding to this one, so the toolbar is rebound as part of this screen.
 * Subclasses must write mTheme in setTheme for getTheme to return it.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.zennetec.requestor.R;

/**
 * Typed view holder for the layout that AppseeSettingsBinding binds. Only the views that AppseeSettingsBinding and the
 * callers read are kept as fields.
 */
public abstract class AppseeSettingsBindingBase extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout toolbarContainer;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat analyticsSwitch;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView disabledAnalytics;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView enableAnalytics;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView enableVideo;

  @NonNull
  public final android.view.View firstDivider;

  @NonNull
  public final android.widget.LinearLayout progressBar;

  @NonNull
  public final android.widget.LinearLayout analyticsContainer;

  @NonNull
  public final android.view.View secondDivider;

  @NonNull
  public final com.zennetec.mobilesky.databinding.AppseeToolbarBinding toolbar;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat videoSwitch;

  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mTheme;

  /**
   * Every view argument is stored as given, so the NonNull markings rely on the subclass passing
   * the views it found in the inflated layout. _localFieldCount goes to the superclass unchanged.
   */
  protected AppseeSettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout toolbarContainer,
      androidx.appcompat.widget.SwitchCompat analyticsSwitch,
      com.zennetec.sdk.mam.ui.views.TextView disabledAnalytics,
      com.zennetec.sdk.mam.ui.views.TextView enableAnalytics,
      com.zennetec.sdk.mam.ui.views.TextView enableVideo,
      android.view.View firstDivider,
      android.widget.LinearLayout progressBar,
      android.widget.LinearLayout analyticsContainer,
      android.view.View secondDivider,
      com.zennetec.mobilesky.databinding.AppseeToolbarBinding toolbar,
      androidx.appcompat.widget.SwitchCompat videoSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarContainer = toolbarContainer;
    this.analyticsSwitch = analyticsSwitch;
    this.disabledAnalytics = disabledAnalytics;
    this.enableAnalytics = enableAnalytics;
    this.enableVideo = enableVideo;
    this.firstDivider = firstDivider;
    this.progressBar = progressBar;
    this.analyticsContainer = analyticsContainer;
    this.secondDivider = secondDivider;
    this.toolbar = toolbar;
    // Registers the nested toolbar binding as contained in this one, so a rebind the toolbar
    // requests is scheduled through this parent. It needs toolbar to be assigned first, on the
    // line above.
    setContainedBinding(this.toolbar);
    this.videoSwitch = videoSwitch;
  }

  public abstract void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors theme);

  /**
   * Returns whatever the concrete setTheme last stored, or null before any theme is set.
   */
  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getTheme() {
    return mTheme;
  }
}
