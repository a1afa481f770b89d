/*
 * Holds the four views of an inline text row, fixed at construction, plus one bindable Param
 * variable. A concrete subclass implements setParam and performs the binding, while getParam
 * returns the stored value.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.row_param_text_inline: the inline text input with its floating label, hint and underline.
 */
public abstract class InlineTextRowBinding extends ViewDataBinding {
  @NonNull
  public final com.zennetec.sdk.mam.ui.views.EditText input;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView label;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView hintView;

  @NonNull
  public final android.view.View underline;

  /**
   * Protected so the implementing subclass can write it in setParam; getParam returns it
   * unchanged, possibly null.
   */
  @Bindable
  protected com.zennetec.mobilesky.ui.params.Param mParam;

  protected InlineTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.zennetec.sdk.mam.ui.views.EditText input,
      com.zennetec.sdk.mam.ui.views.TextView label,
      com.zennetec.sdk.mam.ui.views.TextView hintView,
      android.view.View underline) {
    // Passes the component, root and observed-field count up before storing the views, which stay
    // final afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.label = label;
    this.hintView = hintView;
    this.underline = underline;
  }

  public abstract void setParam(@Nullable com.zennetec.mobilesky.ui.params.Param param);

  @Nullable
  public com.zennetec.mobilesky.ui.params.Param getParam() {
    return mParam;
  }

}
