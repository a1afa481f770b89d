/*
 * Declares a screen's root layout, its included toolbar binding and a bindable theme whose setter
 * a subclass implements. The toolbar is registered as a contained binding, so executing this
 * binding also runs the toolbar's pending bindings.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for the layout that RecyclerToolbarBinding binds. Only the views that RecyclerToolbarBinding and the
 * callers read are kept as fields.
 */
public abstract class RecyclerToolbarBindingBase extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final com.zennetec.mobilesky.databinding.ToolbarSimpleBinding toolbar;

  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors theme;

  protected RecyclerToolbarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.zennetec.mobilesky.databinding.ToolbarSimpleBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    // This call must come after the field assignment, because the object it registers is read from
    // this.toolbar.
    setContainedBinding(this.toolbar);
  }

  public abstract void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors theme);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getTheme() {
    // Returns null until the subclass's setTheme stores a value.
    return theme;
  }
}
