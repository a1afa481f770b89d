/*
 * Holds the four views of a progress layout as final fields, set once by a concrete subclass's
 * constructor with views it has already found. The class declares no bindable variables, so any
 * observing or rebinding is left to that subclass.
 */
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
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView percentageChar;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView progressText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  protected ProgressViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar progressBar,
      com.zennetec.sdk.mam.ui.views.TextView percentageChar,
      com.zennetec.sdk.mam.ui.views.TextView progressText,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
    // The local field count goes straight to ViewDataBinding, which sizes its observer slots from
    // it; the view fields are assigned only after that call returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.percentageChar = percentageChar;
    this.progressText = progressText;
    this.rootLayout = rootLayout;
  }

}
