/*
 * Abstract data-binding holder for a title, subtitle and content screen with an included simple
 * toolbar; a subclass setter stores the theme and a nullable getter reads it back.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class TitleContentBinding extends ViewDataBinding {
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final LinearLayout contentLayout;
	@NonNull
	public final ToolbarSimpleBinding toolbar;

	@Bindable
	protected ThemeColors theme;

	protected TitleContentBinding(Object context, View rootView, int index, TextView subtitleText, TextView titleText, LinearLayout contentLayout, ScrollView scrollView, ToolbarSimpleBinding toolbar) {
		super(context, rootView, index);
		this.subtitleText = subtitleText;
		this.titleText = titleText;
		this.contentLayout = contentLayout;
		this.toolbar = toolbar;
		// Makes the included toolbar route its rebind requests through this binding.
		setContainedBinding(this.toolbar);
	}

	public abstract void setTheme(ThemeColors theme);

  @Nullable
  public ThemeColors getTheme() {
    return theme;
  }
}
