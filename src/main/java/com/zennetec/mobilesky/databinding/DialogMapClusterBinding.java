/*
 * Holds the three dialog views as public final fields, set once by the constructor, for the
 * subclass that maps them and for callers that read them directly.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.dialog_map_cluster: the cluster title, its list and the close button.
 */
public abstract class DialogMapClusterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.Button closeButton;

  protected DialogMapClusterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView title,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.Button closeButton) {
    // _localFieldCount is how many observable slots the base binding tracks;
    // DialogMapClusterBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.recyclerView = recyclerView;
    this.closeButton = closeButton;
  }

}
