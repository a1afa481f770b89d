/*
 * Abstract binding base for a filter row. It keeps the container and the title and value text
 * views, plus three bindable inputs: theme colors, a FiltersModel and a label. A concrete subclass
 * implements the three setters to store a value and rebind. The getters return whatever was last
 * stored, or null before any setter runs.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;

@SuppressWarnings("unchecked")
public abstract class FilterBinding extends ViewDataBinding {
  @Bindable
  protected ThemeColors mTheme;

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleView;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView valueView;
    @Nullable
    @Bindable
    protected FiltersModel mFilters;
    @Nullable
    @Bindable
    protected String mLabel;

    /**
     * Hands the binding component, root and local field count to ViewDataBinding, then keeps the
     * three views that callers reach through public fields.
     */
    protected FilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        , View separator
        , androidx.appcompat.widget.AppCompatImageView settingsIcon
        , com.zennetec.sdk.mam.ui.views.TextView titleView
        , com.zennetec.sdk.mam.ui.views.TextView valueView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    public abstract void setFilters(@Nullable FiltersModel filters);

    public abstract void setLabel(@Nullable String label);

    public abstract void setTheme(@Nullable ThemeColors theme);

  @Nullable
  public FiltersModel getFilters() {
    return mFilters;
  }

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  @Nullable
  public ThemeColors getTheme() {
    return mTheme;
  }
}
