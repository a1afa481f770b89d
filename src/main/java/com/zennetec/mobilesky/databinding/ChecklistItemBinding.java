/*
 * Abstract binding base for one checklist row: it holds the row's CheckBox and a
 * ChecklistCell.Item variable that subclasses assign through setItem and that getItem reads back,
 * null until then.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import android.widget.CheckBox;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.rest.models.sgv.cells.ChecklistCell;

public abstract class ChecklistItemBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  @Bindable
  protected ChecklistCell.Item item;

  protected ChecklistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  public abstract void setItem(ChecklistCell.Item item);

  @Nullable
  public ChecklistCell.Item getItem() {
    return item;
  }
}
