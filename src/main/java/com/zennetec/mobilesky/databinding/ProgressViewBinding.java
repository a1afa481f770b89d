package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;

/**
 * Typed view holder for the layout that ProgressOverlayBinding binds. Only the views that ProgressOverlayBinding and the
 * callers read are kept as fields.
 */
public abstract class ProgressViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  protected ProgressViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar imageView,
      com.zennetec.sdk.mam.ui.views.TextView percent,
      com.zennetec.sdk.mam.ui.views.TextView progressTextView,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

}
