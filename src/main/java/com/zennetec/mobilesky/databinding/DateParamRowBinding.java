/*
 * Holds the title, subtitle, action icon, check icon and container of a date parameter row, plus
 * the Param it shows. The concrete subclass implements setParam and writes mParam, and getParam
 * reads that field back.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.sdk.mam.ui.views.TextView;

@SuppressWarnings("unchecked")
public abstract class DateParamRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  protected Param mParam;

  /**
   * Subclasses must pass the views in this order. titleView and subtitleView share a type, so
   * swapping them would still compile.
   */
  protected DateParamRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, View divider, AppCompatImageView actionIcon, ImageView checkIcon,
      ConstraintLayout containerLayout, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.actionIcon = actionIcon;
    this.checkIcon = checkIcon;
    this.containerLayout = containerLayout;
    this.subtitleView = subtitleView;
  }

  /**
   * Implemented by the concrete subclass, which stores the value in mParam.
   */
  public abstract void setParam(Param param);

  @Nullable
  public Param getParam() {
    return mParam;
  }
}
