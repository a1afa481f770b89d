/*
 * Binds a banner list layout to a single ThemeColors variable and paints the title text's
 * background with its primary color. The constructor finds the layout's views, hands them to the
 * base class, then marks everything dirty so the first rebind runs even if no theme is ever set.
 * setThemeColors and invalidateAll set bits in dirtyFlags under the instance lock and request a
 * rebind. executeBindings later takes and clears those bits in one locked step and repaints only
 * when a relevant bit was set.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.requestor.R;

public class BannerListBinding extends BannerListBindingBase  {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps view ids to slots 2 and 3 of the bindings array; slots 0 and 1, the root layout and title
   * text, are not looked up through this map.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.bannerMessageView, 2);
    viewIdMap.put(R.id.recycler_view, 3);
  }
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // bit 0: themeColors, bit 1: full rebind
  private long dirtyFlags = -1;
  public BannerListBinding(DataBindingComponent bindingComponent, View root) {
    // The 4 is the size of the bindings array: index 0 root, 1 title, 2 and 3 from viewIdMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }
  private BannerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the title background is set on the first pass even with no
    // ThemeColors; the primary color then falls back to 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit; executeBindings tests mask 0x3, so either this bit or the
        // themeColors bit 0x1 repaints the title.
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
    // 104 is the only variable id this layout accepts; any other id returns false and changes
    // nothing.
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
    notifyPropertyChanged(104);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the base gets a local field count of 0), so there is
    // never a field change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setter running during the bind sets fresh bits
      // and schedules another pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.zennetec.mobilesky.ui.theming.ThemeColors themeColors = null;
    int themeColorsColorPrimary = 0;

    if ((dirtyFlags & 0x3L) != 0) {

            // read themeColors
            themeColors = this.themeColors;

        // A null ThemeColors leaves the color at 0, which convertColorToDrawable turns into a
        // fully transparent background.
        if(themeColors != null) {
            // read themeColors.getColorPrimary()
            themeColorsColorPrimary = themeColors.primaryColor();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleText, androidx.databinding.adapters.Converters.convertColorToDrawable(themeColorsColorPrimary));
    }
  }
}
