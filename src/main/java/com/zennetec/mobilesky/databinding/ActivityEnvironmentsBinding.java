/*
 * Declares the environments screen's five views and a bindable EditEnvironmentViewModel variable.
 * A generated subclass passes the views into the constructor and implements setViewModel.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.activity_environments, the environment chooser that EnvironmentsActivity shows.
 */
public abstract class ActivityEnvironmentsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout snackbarAnchor;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.Button addButton;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final android.widget.FrameLayout rootView;

  /**
   * Marked bindable so layout expressions can depend on it. getViewModel returns it as is, so it
   * stays null until a subclass assigns it.
   */
  @Bindable
  protected com.zennetec.mobilesky.ui.environments.EditEnvironmentViewModel mViewModel;

  protected ActivityEnvironmentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout snackbarAnchor,
      androidx.appcompat.widget.Toolbar toolbar,
      android.widget.Button addButton,
      android.widget.ProgressBar progress,
      android.widget.FrameLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.snackbarAnchor = snackbarAnchor;
    this.toolbar = toolbar;
    this.addButton = addButton;
    this.progress = progress;
    this.rootView = rootView;
  }

  public abstract void setViewModel(@Nullable com.zennetec.mobilesky.ui.environments.EditEnvironmentViewModel viewModel);

  @Nullable
  public com.zennetec.mobilesky.ui.environments.EditEnvironmentViewModel getViewModel() {
    return mViewModel;
  }

}
