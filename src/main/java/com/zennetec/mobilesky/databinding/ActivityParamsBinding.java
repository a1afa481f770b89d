/*
 * Exposes the contentLayout frame as a public final field, filled in by the subclass constructor
 * from the view map, so callers use it without a lookup by id.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.activity_params: the frame the parameter fragments go into.
 */
public abstract class ActivityParamsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout contentLayout;

  /**
   * The local field count is passed on to ViewDataBinding unchanged.
   */
  protected ActivityParamsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
  }

}
