package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;

/**
 * Typed view holder for the layout that FilterDialogBinding binds. Only the views that FilterDialogBinding and the
 * callers read are kept as fields.
 */
public abstract class FilterDialogBindingBase extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  protected FilterDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      com.zennetec.sdk.mam.ui.views.TextView done,
      androidx.constraintlayout.widget.ConstraintLayout mdtFilterConstraintLayout,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.zennetec.sdk.mam.ui.views.TextView reset,
      com.zennetec.sdk.mam.ui.views.TextView title,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

}
