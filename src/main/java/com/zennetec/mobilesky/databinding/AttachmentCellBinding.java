/*
 * Holds the list and the empty view of the attachments cell with no bindable variables, so nothing
 * here is rebound from data. The constructor stores both views as given and passes the rest to
 * ViewDataBinding.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.cell_attachment, the attachments cell: its list and empty view.
 */
public abstract class AttachmentCellBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View emptyView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected AttachmentCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View emptyView,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

}
