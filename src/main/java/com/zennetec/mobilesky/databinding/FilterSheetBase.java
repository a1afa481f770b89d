/*
 * Holds the apply button, root layout and RecyclerView of a filter sheet layout, which the
 * subclass passes in. No variables are declared.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;

/**
 * Typed view holder for the layout that FilterSheetBinding binds. Only the views that FilterSheetBinding and the
 * callers read are kept as fields.
 */
public abstract class FilterSheetBase extends ViewDataBinding {
  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView applyButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Only done, rootLayout and recyclerView are stored. filtersLabel, itemCountTextView, reset and
   * topBarLayout are dropped.
   */
  protected FilterSheetBase(Object _bindingComponent, View _root, int _localFieldCount,
      com.zennetec.sdk.mam.ui.views.TextView done,
      com.zennetec.sdk.mam.ui.views.TextView filtersLabel,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      com.zennetec.sdk.mam.ui.views.TextView itemCountTextView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.zennetec.sdk.mam.ui.views.TextView reset,
      androidx.constraintlayout.widget.ConstraintLayout topBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view passed as done becomes applyButton, and there is no field named done.
    this.applyButton = done;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

}
