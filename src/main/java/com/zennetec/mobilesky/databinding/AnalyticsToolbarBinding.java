/*
 * Binds a toolbar layout to a ThemeColors value. setTheme stores the theme and sets a dirty bit,
 * and the next executeBindings pass reads brandColor from it and paints the toolbar background.
 * The setters, invalidateAll and executeBindings share mDirtyFlags under the object's lock. Bit
 * 0x1 means the theme changed and bit 0x2 means a full rebind. The constructor maps the inflated
 * views into an array, passes them to ToolbarBinding, then forces a first full rebind.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;

public class AnalyticsToolbarBinding extends ToolbarBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each child view id to its slot in the bindings array, starting at 1 because slot 0
    // holds the root toolbar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.analytics_toolbar_simple_constraint_layout, 1);
    sViewsWithIds.put(R.id.analytics_toolbar_title, 2);
    sViewsWithIds.put(R.id.analytics_done, 3);
        sViewsWithIds.put(R.id.view, 4);
  }

  private long mDirtyFlags = -1L;

  public AnalyticsToolbarBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 5 sizes the array for the root plus the four ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AnalyticsToolbarBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so an earlier theme bit is replaced; 0x2 still falls inside the
      // 0x3 mask that executeBindings tests.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (104 == variableId) {
      setTheme((ThemeColors) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTheme(@Nullable ThemeColors theme) {
    this.theme = theme;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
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
      // Taking a snapshot and clearing it under the lock means a setter that runs during this pass
      // marks a fresh pass, and its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zennetec.mobilesky.ui.theming.ColorProvider theme = this.theme;
    int themeColor = 0;

    // With no theme, themeColor stays 0, so the background becomes a fully transparent color
    // drawable.
    if ((dirtyFlags & 0x3L) != 0) {
        if (theme != null) {
            themeColor = theme.brandColor();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // View.setBackground exists only from API 16, so older builds leave the background as it
        // was.
        if (getBuildSdkInt() >= 16) {
            this.toolbar.setBackground(Converters.convertColorToDrawable(themeColor));
        }
    }
  }
}
