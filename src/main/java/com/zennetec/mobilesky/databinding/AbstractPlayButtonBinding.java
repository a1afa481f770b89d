package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;

/**
 * Typed view holder for the layout that PlayButtonBinding binds. Only the views that PlayButtonBinding and the
 * callers read are kept as fields.
 */
public abstract class AbstractPlayButtonBinding extends ViewDataBinding {
  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView errImage;

  @NonNull
  public final android.view.View placeholder;

  protected AbstractPlayButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.zennetec.sdk.mam.ui.views.TextView errImage,
      android.widget.ImageView ivPlayButton,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      android.view.View placeholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholder = placeholder;
    this.errImage = errImage;
  }

}
