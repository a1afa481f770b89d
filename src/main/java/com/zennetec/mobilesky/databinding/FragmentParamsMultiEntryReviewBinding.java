/*
 * Declares the holder for the multi-entry review screen. It holds a toolbar sub-binding and a
 * RecyclerView, both fixed at construction, plus two bindable variables, a
 * MultiEntryCountViewModel and ThemeColors, whose setters a subclass supplies. Each getter returns
 * what that setter last stored, or null before any call.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.fragment_params_multi_entry_review: the toolbar_simple include.
 */
public abstract class FragmentParamsMultiEntryReviewBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarSimpleBinding toolbar;

  @Bindable
  protected com.zennetec.mobilesky.ui.params.MultiEntryCountViewModel mViewModel;

  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mThemeColors;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected FragmentParamsMultiEntryReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarSimpleBinding toolbar,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    // This call comes after the assignment because it registers the field's current value as a
    // contained binding of this one.
    setContainedBinding(this.toolbar);
  }

  public abstract void setViewModel(@Nullable com.zennetec.mobilesky.ui.params.MultiEntryCountViewModel viewModel);

  @Nullable
  public com.zennetec.mobilesky.ui.params.MultiEntryCountViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setThemeColors(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors themeColors);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getThemeColors() {
    return mThemeColors;
  }

}
