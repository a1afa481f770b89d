/*
 * Abstract data-binding holder that exposes the content layout, list, add button and included
 * simple toolbar of its layout as final fields. It declares theme and params view-model variables
 * whose setters a concrete subclass supplies. The getters return the last stored value, so they
 * stay null until a subclass setter assigns it.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.params.ParamsActivityViewModel;
import com.zennetec.mobilesky.ui.theming.ThemeColors;

public abstract class BannerMessageBinding extends ViewDataBinding {
	@NonNull
	public final ConstraintLayout contentLayout;
	@NonNull
	public final LinearLayout linearLayout;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final FloatingActionButton addButton;
	@NonNull
	public final ToolbarSimpleBinding toolbar;

	@Bindable
	protected ThemeColors theme;

	@Bindable
	protected ParamsActivityViewModel paramsViewModel;

	protected BannerMessageBinding(Object context, View rootView, int index, BannerMessageView bannerMessageView, ConstraintLayout contentLayout, LinearLayout linearLayout, RecyclerView recyclerView, FloatingActionButton addButton, ToolbarSimpleBinding toolbar) {
		super(context, rootView, index);
		this.contentLayout = contentLayout;
		this.linearLayout = linearLayout;
		this.recyclerView = recyclerView;
		this.addButton = addButton;
		this.toolbar = toolbar;
		// Registering the toolbar as a contained binding routes rebind requests from the included
		// layout through this binding.
		setContainedBinding(this.toolbar);
	}

	public abstract void setTheme(ThemeColors theme);

	public abstract void setParamsViewModel(ParamsActivityViewModel paramsViewModel);

  @Nullable
  public ThemeColors getTheme() {
    return theme;
  }

  @Nullable
  public ParamsActivityViewModel getParamsViewModel() {
    return paramsViewModel;
  }
}
