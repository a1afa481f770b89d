/*
 * Base class for a parameter item binding. It keeps final references to an icon, a content layout
 * and title and subtitle text views, together with a bindable Param. A subclass implements
 * setParam to store the Param and rebind, and getParam returns the stored value or null before the
 * first set.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.params.Param;
import com.zennetec.sdk.mam.ui.views.TextView;

abstract public class ParamItemBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final ConstraintLayout contentLayout;

  public final TextView titleView;

  public final TextView subtitleView;

  @Bindable
  protected Param mParam;

  protected ParamItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconParamChip, TextView labelView, ImageView iconView,
      ConstraintLayout contentLayout, TextView titleView, ConstraintLayout footerLayout,
      TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  /**
   * The subclass implementation decides how the Param fills the title, subtitle and icon.
   */
  public abstract void setParam(Param Param);

  @Nullable
  public Param getParam() {
    return mParam;
  }
}
