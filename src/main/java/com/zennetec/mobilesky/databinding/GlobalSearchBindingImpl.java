/*
 * Binds the global search layout to one ThemeColors variable and paints the toolbar background
 * with its primary color. The constructor finds the app bar, search box, buttons, banner and three
 * fragment containers, passes them to the base class, then marks everything dirty so the first
 * pass sets the toolbar color. setThemeColors and invalidateAll set bits under the instance lock
 * and request a rebind; executeBindings takes and clears the bits atomically and applies the color
 * only when a bit under mask 0x3 was set.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.requestor.R;

public class GlobalSearchBindingImpl extends GlobalSearchBinding  {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.appbar, 2);
    viewIdMap.put(R.id.searchBoxContainer, 3);
    viewIdMap.put(R.id.search, 4);
    viewIdMap.put(R.id.clearTextButton, 5);
    viewIdMap.put(R.id.iv_icon_search, 6);
    viewIdMap.put(R.id.iv_icon_search_camera, 7);
    viewIdMap.put(R.id.banner_message_view, 8);
    viewIdMap.put(R.id.fragment_global_search_results, 9);
    viewIdMap.put(R.id.fragment_global_search_suggestions, 10);
    viewIdMap.put(R.id.fragment_global_search_auto_complete, 11);
  }
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // bit 0: themeColors, bit 1: full rebind
  private long dirtyFlags = -1;
  public GlobalSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Twelve slots: 0 is the root layout, 1 the toolbar, and 2 to 11 are filled from viewIdMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
  }
  private GlobalSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0: no observable is registered, so onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[8]
        , (android.widget.ImageButton) bindings[5]
        , (androidx.fragment.app.FragmentContainerView) bindings[11]
        , (androidx.fragment.app.FragmentContainerView) bindings[9]
        , (androidx.fragment.app.FragmentContainerView) bindings[10]
        , (android.widget.ImageButton) bindings[6]
        , (android.widget.ImageButton) bindings[7]
        , (com.zennetec.sdk.mam.ui.views.EditText) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The toolbar is the only child view this binding writes to; the rest are just exposed as
    // fields.
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit; together with the themeColors bit 0x1 it forms the mask 0x3
        // tested in executeBindings.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 104 is the only variable id accepted; any other id returns false and leaves state alone.
    if (104 == variableId) {
      setThemeColors((com.zennetec.mobilesky.ui.theming.ThemeColors) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setThemeColors(com.zennetec.mobilesky.ui.theming.ThemeColors ThemeColors) {
    this.themeColors = ThemeColors;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Listeners are notified before the rebind is requested, and the rebind itself runs later in
    // executeBindings.
    notifyPropertyChanged(104);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step keeps bits set by concurrent setters for the next
      // pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.zennetec.mobilesky.ui.theming.ThemeColors themeColors = null;
    int themeColorsColorPrimary = 0;

    if ((dirtyFlags & 0x3L) != 0) {

            // read themeColors
            themeColors = this.themeColors;

        // A null ThemeColors leaves the color at 0, so the toolbar gets a transparent background.
        if(themeColors != null) {
            // read themeColors.getColorPrimary()
            themeColorsColorPrimary = themeColors.primaryColor();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            // The int color is wrapped in a drawable because setBackground takes a Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.toolbar, androidx.databinding.adapters.Converters.convertColorToDrawable(themeColorsColorPrimary));
    }
  }
}
