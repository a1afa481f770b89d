/*
 * Declares the views of a QR code parameter row and three bindable variables (mode, param and
 * theme), which a concrete subclass sets and binds. The subclass finds the views and hands them to
 * the constructor, which stores each one. Each setter is abstract, so the subclass decides how a
 * new value marks the row dirty. The getters here only return the stored protected fields.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.row_param_qr_code: the code input with its hint, scan icon and delete button.
 */
public abstract class QrRowBinding extends ViewDataBinding {
  @NonNull
  public final com.zennetec.sdk.mam.ui.views.EditText input;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView hintView;

  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.widget.ImageView deleteView;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat toggle;

  @Bindable
  protected com.zennetec.mobilesky.ui.params.ParamsAdapter.ParamLayoutMode mMode;

  @Bindable
  protected com.zennetec.mobilesky.ui.params.Param mParam;

  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mTheme;

  protected QrRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.zennetec.sdk.mam.ui.views.EditText input,
      com.zennetec.sdk.mam.ui.views.TextView hintView,
      android.widget.ImageView iconView,
      android.widget.ImageView deleteView,
      androidx.appcompat.widget.SwitchCompat toggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.hintView = hintView;
    this.iconView = iconView;
    this.deleteView = deleteView;
    this.toggle = toggle;
  }

  /**
   * getMode returns mMode, so it reflects a new mode only if this setter's implementation writes
   * that field; the same holds for setParam with mParam and setTheme with mTheme.
   */
  public abstract void setMode(@Nullable com.zennetec.mobilesky.ui.params.ParamsAdapter.ParamLayoutMode mode);

  @Nullable
  public com.zennetec.mobilesky.ui.params.ParamsAdapter.ParamLayoutMode getMode() {
    return mMode;
  }

  public abstract void setParam(@Nullable com.zennetec.mobilesky.ui.params.Param param);

  @Nullable
  public com.zennetec.mobilesky.ui.params.Param getParam() {
    return mParam;
  }

  public abstract void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors theme);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getTheme() {
    return mTheme;
  }

}
