/*
 * Base class for a filter list item binding. It holds a root layout, primary and secondary text
 * views and a value text view, plus three bindable inputs: a theme, a title and a ListFilter.
 * Subclasses implement the setters that store these and request a rebind. The getters return the
 * stored values, and each is null until its setter is called.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter;

abstract public class FilterItemBinding extends ViewDataBinding {
  @Bindable
  protected ThemeColors mTheme;

  public final ConstraintLayout rootLayout;

  public final TextView primaryText;

  public final TextView secondaryText;

  @Bindable
  protected String mTitle;

  @Bindable
  protected ListFilter mFilter;

  /**
   * Marked non-null and assigned from the constructor argument, so callers expect a value view to
   * be present.
   */
  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView value;

  protected FilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View divider, AppCompatImageView iconExpand,
      TextView primaryText, TextView secondaryText,
      com.zennetec.sdk.mam.ui.views.TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.value = value;
    this.rootLayout = rootLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  /**
   * Each setter is implemented by a subclass, which stores into the matching protected field that
   * the getter below returns.
   */
  public abstract void setTitle(String Title);

  public abstract void setFilter(ListFilter Filter);

  public abstract void setTheme(ThemeColors theme);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public ListFilter getFilter() {
    return mFilter;
  }

  @Nullable
  public ThemeColors getTheme() {
    return mTheme;
  }
}
