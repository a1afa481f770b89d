/*
 * Abstract data-binding holder for a settings screen with toggle switches, text labels, dividers
 * and an included toolbar binding, plus a bindable theme that a subclass setter stores and a
 * nullable getter reads.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class SwitchSettingsBinding extends ViewDataBinding {
	@NonNull
	public final ToolbarBinding details;
	@NonNull
	public final View divider;
	@NonNull
	public final TextView hintText;
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final SwitchCompat secondaryToggle;
	@NonNull
	public final androidx.appcompat.widget.SwitchCompat toggle;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final TextView valueText;

	/**
	 * Null until the subclass setTheme runs; the getter returns it unchanged.
	 */
	@Bindable
	protected ThemeColors theme;

  /**
   * Further switches, texts and a divider taken as the trailing constructor arguments after
   * secondaryToggle.
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat analyticsSwitch;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat videoSwitch;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView appseePrivacyUrl;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView appseeWeAreWorking;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView enableAnalytics;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView enableVideo;

  @NonNull
  public final android.view.View firstDivider;

  @NonNull
  public final ToolbarBinding detailsBinding;

	/**
	 * The toolbar argument is stored in both details and detailsBinding, so they are the same
	 * binding. Only details is passed to setContainedBinding, which routes the included toolbar's
	 * rebind requests through this binding.
	 */
	protected SwitchSettingsBinding(Object context, View rootView, int index, ConstraintLayout rootLayout, SwitchCompat toggle, TextView hintText, TextView subtitleText, TextView titleText, TextView valueText, View divider, LinearLayout container, View spacer, ToolbarBinding details, SwitchCompat secondaryToggle,
      androidx.appcompat.widget.SwitchCompat analyticsSwitch,
      androidx.appcompat.widget.SwitchCompat videoSwitch,
      com.zennetec.sdk.mam.ui.views.TextView appseePrivacyUrl,
      com.zennetec.sdk.mam.ui.views.TextView appseeWeAreWorking,
      com.zennetec.sdk.mam.ui.views.TextView enableAnalytics,
      com.zennetec.sdk.mam.ui.views.TextView enableVideo,
      android.view.View firstDivider) {
		super(context, rootView, index);
    this.detailsBinding = details;
    this.analyticsSwitch = analyticsSwitch;
    this.videoSwitch = videoSwitch;
    this.appseePrivacyUrl = appseePrivacyUrl;
    this.appseeWeAreWorking = appseeWeAreWorking;
    this.enableAnalytics = enableAnalytics;
    this.enableVideo = enableVideo;
    this.firstDivider = firstDivider;
		this.rootLayout = rootLayout;
		this.toggle = toggle;
		this.hintText = hintText;
		this.subtitleText = subtitleText;
		this.titleText = titleText;
		this.valueText = valueText;
		this.divider = divider;
		this.details = details;
		setContainedBinding(this.details);
		this.secondaryToggle = secondaryToggle;
	}

	public abstract void setTheme(ThemeColors theme);

  @Nullable
  public ThemeColors getTheme() {
    return theme;
  }
}
