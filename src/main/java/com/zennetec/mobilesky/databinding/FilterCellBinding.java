/*
 * Declares the views of a filter cell, a container, a divider and title and value texts, plus
 * three observable variables: a title string, a cell filter and theme colors. The setters are left
 * to a subclass, while the getters only read the fields back and so return null until a value is
 * stored.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.Nullable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;

public abstract class FilterCellBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final View divider;
    public final TextView titleText;
    public final TextView valueText;
    @Bindable
    protected String title;
    @Bindable
    protected CellFilter filter;
    @Bindable
    protected ThemeColors theme;

    /**
     * Hands the binding component, root and observed-field count to ViewDataBinding, then keeps
     * the container, divider and two text views in public fields.
     */
    protected FilterCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ConstraintLayout container, View divider, AppCompatImageView imageView,
                                TextView titleText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.divider = divider;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public abstract void setTitle(String title);

    public abstract void setFilter(CellFilter filter);

    public abstract void setTheme(ThemeColors theme);

  @Nullable
  public String getTitle() {
    return title;
  }

  @Nullable
  public CellFilter getFilter() {
    return filter;
  }

  @Nullable
  public ThemeColors getTheme() {
    return theme;
  }
}
