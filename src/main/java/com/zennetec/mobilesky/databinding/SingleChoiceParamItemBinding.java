/*
 * Abstract binding for a single-choice list row, with a root ConstraintLayout, a RadioButton, and
 * bindable theme and selected-item fields. Subclasses set those fields through the abstract
 * setters, and the getters return them directly.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.params.input.list.SelectedParamListItem;
import com.zennetec.mobilesky.ui.theming.ThemeColors;

public abstract class SingleChoiceParamItemBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final RadioButton radioButton;
  // variables
  @Bindable
  protected ThemeColors theme;
  @Bindable
  protected SelectedParamListItem selectedItem;

  /**
   * The root passed here goes into a field named root, separate from the _root view handed to
   * ViewDataBinding and returned by getRoot().
   */
  protected SingleChoiceParamItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.radioButton = radioButton;
  }

  /**
   * getSelectedItem reflects a new value only after the subclass implementation assigns
   * selectedItem.
   */
  public abstract void setSelectedItem(@Nullable SelectedParamListItem SelectedItem);

  public abstract void setTheme(@Nullable ThemeColors Theme);

  @Nullable
  public SelectedParamListItem getSelectedItem() {
    return selectedItem;
  }

  @Nullable
  public ThemeColors getTheme() {
    return theme;
  }
}
