/*
 * Abstract typed holder for the parameter-list layout. It exposes the add button, the included
 * toolbar binding, the recycler view and the content frame. Its bindable params view model and
 * theme values are set through abstract setters.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.fragment_params: the parameter list, its add button and the toolbar_simple include.
 */
public abstract class FragmentParamsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button addButton;

  @NonNull
  public final ToolbarSimpleBinding toolbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.FrameLayout contentLayout;

  /**
   * Read by getParamsViewModel and written through the abstract setParamsViewModel.
   */
  @Bindable
  protected com.zennetec.mobilesky.ui.params.ParamsActivityViewModel mParamsViewModel;

  /**
   * Read by getTheme and written through the abstract setTheme.
   */
  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mTheme;

  protected FragmentParamsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button addButton,
      ToolbarSimpleBinding toolbar,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.FrameLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.toolbar = toolbar;
    // Registers the toolbar as a child binding so it is driven along with this one.
    setContainedBinding(this.toolbar);
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
  }

  public abstract void setParamsViewModel(@Nullable com.zennetec.mobilesky.ui.params.ParamsActivityViewModel paramsViewModel);

  @Nullable
  public com.zennetec.mobilesky.ui.params.ParamsActivityViewModel getParamsViewModel() {
    return mParamsViewModel;
  }

  public abstract void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors theme);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getTheme() {
    return mTheme;
  }

}
