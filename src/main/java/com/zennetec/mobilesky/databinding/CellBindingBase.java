/*
 * Defines the abstract binding that concrete cell bindings extend. The constructor receives the
 * container, nested list and title views, already found in the inflated layout, and keeps them as
 * final fields. The cell view model sits in a bindable field: subclasses fill it through setCell
 * and any caller reads it through getCell.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.zennetec.mobilesky.ui.core.views.NestedRecyclerView;
import com.zennetec.mobilesky.ui.documents.templates.cells.DocumentCellViewModel;
import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData;

/**
 * Typed view holder for the layout that DocumentCellBinding binds. Only the views that DocumentCellBinding and the
 * callers read are kept as fields.
 */
public abstract class CellBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final NestedRecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  /**
   * Protected so a subclass's setCell can write it directly. It stays null until a cell has been
   * set.
   */
  @Bindable
  protected DocumentCellViewModel cell;

  protected CellBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout,
      NestedRecyclerView recyclerView,
      TextView titleView) {
    // The base ViewDataBinding is initialized with the root and field count before the view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  /**
   * Each subclass decides how storing a cell marks it dirty and requests a rebind. A null cell is
   * allowed.
   */
  public abstract void setCell(@Nullable DocumentCellViewModel cell);

  @Nullable
  public DocumentCellViewModel getCell() {
    return cell;
  }
}
