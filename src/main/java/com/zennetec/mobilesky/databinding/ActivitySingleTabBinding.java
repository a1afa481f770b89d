/*
 * Holds the one viewModel variable for activity_single_tab; the subclass implements setViewModel,
 * and getViewModel returns the last value stored, or null before any set.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.activity_single_tab; the activity uses only its root and view model.
 */
public abstract class ActivitySingleTabBinding extends ViewDataBinding {
  /**
   * Protected so the subclass setter can assign it directly.
   */
  @Bindable
  protected com.zennetec.mobilesky.ui.singletab.SingleTabViewModel mViewModel;

  protected ActivitySingleTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.zennetec.mobilesky.ui.singletab.SingleTabViewModel viewModel);

  @Nullable
  public com.zennetec.mobilesky.ui.singletab.SingleTabViewModel getViewModel() {
    return mViewModel;
  }

}
