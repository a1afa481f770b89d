/*
 * Abstract binding for a signature param row. It keeps the signature image and its frame and holds
 * a bindable Param, which a subclass stores through setParam.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.row_param_signature: the signature image inside its signature view.
 */
public abstract class SignatureRowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView signatureImage;

  @NonNull
  public final android.widget.FrameLayout signatureView;

  @Bindable
  protected com.zennetec.mobilesky.ui.params.Param mParam;

  /**
   * The image comes first and the frame second, and both are stored unchanged.
   */
  protected SignatureRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView signatureImage,
      android.widget.FrameLayout signatureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signatureImage = signatureImage;
    this.signatureView = signatureView;
  }

  public abstract void setParam(@Nullable com.zennetec.mobilesky.ui.params.Param param);

  /**
   * Returns null until a subclass implementation assigns mParam.
   */
  @Nullable
  public com.zennetec.mobilesky.ui.params.Param getParam() {
    return mParam;
  }

}
