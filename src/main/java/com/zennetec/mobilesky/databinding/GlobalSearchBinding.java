/*
 * Base holder for the global search layout. The generated subclass maps eleven views and passes
 * them to the constructor, which keeps five of them as public fields for callers. The theme
 * colours sit in a bindable field. setThemeColors is left to the subclass, while getThemeColors
 * returns the stored field.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;

/**
 * Typed view holder for the layout that GlobalSearchBindingImpl binds. Only the views that GlobalSearchBindingImpl and the
 * callers read are kept as fields.
 */
public abstract class GlobalSearchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton clearTextButton;

  @NonNull
  public final android.widget.ImageButton ivIconSearch;

  @NonNull
  public final android.widget.ImageButton ivIconSearchCamera;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.EditText search;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * The subclass reads this during a binding pass to colour the toolbar; it stays null until a
   * theme is set.
   */
  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors themeColors;

  /**
   * The views are matched by position, so this argument order must match the order of the casts in
   * the subclass constructor.
   */
  protected GlobalSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appbar,
      com.zennetec.mobilesky.ui.offline.BannerMessageView bannerMessageView,
      android.widget.ImageButton clearTextButton,
      androidx.fragment.app.FragmentContainerView fragmentGlobalSearchAutoComplete,
      androidx.fragment.app.FragmentContainerView fragmentGlobalSearchResults,
      androidx.fragment.app.FragmentContainerView fragmentGlobalSearchSuggestions,
      android.widget.ImageButton ivIconSearch,
      android.widget.ImageButton ivIconSearchCamera,
      com.zennetec.sdk.mam.ui.views.EditText search,
      androidx.constraintlayout.widget.ConstraintLayout searchBoxContainer,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearTextButton = clearTextButton;
    this.ivIconSearch = ivIconSearch;
    this.ivIconSearchCamera = ivIconSearchCamera;
    this.search = search;
    this.toolbar = toolbar;
  }

  public abstract void setThemeColors(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors themeColors);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getThemeColors() {
    return themeColors;
  }
}
