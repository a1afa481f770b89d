package com.zennetec.mobilesky.databinding;

import android.view.View;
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

  protected AbstractPlayButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.zennetec.sdk.mam.ui.views.TextView errImage,
      android.widget.ImageView ivPlayButton,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errImage = errImage;
  }

}
