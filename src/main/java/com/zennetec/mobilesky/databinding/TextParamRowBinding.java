/*
 * Abstract data binding for a text parameter row: a title TextView, an action ImageView and the
 * bound Param. The views are fixed by the protected constructor. setParam is abstract, and
 * getParam returns mParam, which is null until assigned.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.row_param_text: the parameter title and its action icon.
 */
public abstract class TextParamRowBinding extends ViewDataBinding {
  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView titleView;

  @NonNull
  public final android.widget.ImageView actionIcon;

  /**
   * Protected so the implementing subclass can store the Param passed to setParam.
   */
  @Bindable
  protected com.zennetec.mobilesky.ui.params.Param mParam;

  protected TextParamRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.zennetec.sdk.mam.ui.views.TextView titleView,
      android.widget.ImageView actionIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.actionIcon = actionIcon;
  }

  public abstract void setParam(@Nullable com.zennetec.mobilesky.ui.params.Param param);

  @Nullable
  public com.zennetec.mobilesky.ui.params.Param getParam() {
    return mParam;
  }

}
