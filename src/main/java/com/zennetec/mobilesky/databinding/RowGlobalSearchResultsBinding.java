/*
 * Declares the typed holder for a search-results group: an included title row and a RecyclerView,
 * plus two bindable variables, themeColors and title. Subclasses implement both setters and decide
 * which views each variable reaches.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.row_global_search_results: a titled group of search results (the title row is the section header include).
 */
public abstract class RowGlobalSearchResultsBinding extends ViewDataBinding {
  @NonNull
  public final AlpTitleSeeAllBinding titleLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * getThemeColors returns this field; the subclass setter assigns it.
   */
  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mThemeColors;

  @Bindable
  protected java.lang.String mTitle;

  protected RowGlobalSearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlpTitleSeeAllBinding titleLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    // Registers the included title binding as a child of this binding, so the two stay connected.
    setContainedBinding(this.titleLayout);
    this.recyclerView = recyclerView;
  }

  public abstract void setThemeColors(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors themeColors);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getThemeColors() {
    return mThemeColors;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

}
