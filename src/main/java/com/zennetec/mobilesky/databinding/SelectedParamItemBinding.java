/*
 * Declares the check box and container of a selected parameter list item plus two observable
 * variables, the item and theme colors, whose setters a subclass implements. getItem and getTheme
 * return the stored fields, which are null until set.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.params.input.list.SelectedParamListItem;
import com.zennetec.mobilesky.ui.theming.ThemeColors;

public abstract class SelectedParamItemBinding extends ViewDataBinding {
  /**
   * Read back through getTheme, the accessor paired with setTheme despite the m prefix.
   */
  @Bindable
  protected ThemeColors mTheme;

    public final CheckBox checkBox;
    public final ConstraintLayout container;
    @Bindable
    protected SelectedParamListItem item;

    protected SelectedParamItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       CheckBox checkBox, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.container = container;
    }

    public abstract void setItem(SelectedParamListItem item);

    public abstract void setTheme(ThemeColors theme);

  @Nullable
  public SelectedParamListItem getItem() {
    return item;
  }

  @Nullable
  public ThemeColors getTheme() {
    return mTheme;
  }
}
