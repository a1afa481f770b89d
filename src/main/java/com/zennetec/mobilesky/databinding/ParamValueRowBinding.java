/*
 * Gives typed access to a swipeable row: the container for its value lines, the SwipeLayout, and
 * the delete icon and delete area. It has no bindable variables, so callers fill the container and
 * wire the delete action themselves.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.row_multi_entry_review, one swipeable multi-entry row with its value rows and delete action.
 */
public abstract class ParamValueRowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout paramValuesContainer;

  /**
   * Typed as a plain View, so a caller can attach a click listener without a cast.
   */
  @NonNull
  public final android.view.View deleteIcon;

  @NonNull
  public final com.daimajia.swipe.SwipeLayout swipeLayout;

  @NonNull
  public final android.view.View deleteLayout;

  protected ParamValueRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout paramValuesContainer,
      android.view.View deleteIcon,
      com.daimajia.swipe.SwipeLayout swipeLayout,
      android.view.View deleteLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paramValuesContainer = paramValuesContainer;
    this.deleteIcon = deleteIcon;
    this.swipeLayout = swipeLayout;
    this.deleteLayout = deleteLayout;
  }

}
