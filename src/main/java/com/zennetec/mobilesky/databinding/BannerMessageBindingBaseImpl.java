/*
 * Binds the banner-message layout, which is a root ConstraintLayout holding an included simple
 * toolbar, a banner message view and a cloud image. The only variable is the theme, and it is
 * forwarded to the toolbar binding. Setters and change callbacks record work as bits in
 * mDirtyFlags under the instance lock, then request a rebind. executeBindings takes and clears
 * those bits, pushes the theme when needed, then runs the toolbar's own pending bindings.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;

public class BannerMessageBindingBaseImpl extends BannerMessageBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Bits: 0x1 means the toolbar binding changed, 0x2 means the theme was set, 0x4 means full
   * invalidation. The starting -1 marks everything dirty until the constructor's invalidateAll
   * replaces it with 0x4.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout mboundView0;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[]{"toolbar_simple"}, new int[]{1}, new int[]{R.layout.toolbar_simple});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bannerMessageView, 2);
    sViewsWithIds.put(R.id.cloudImageView, 3);
  }

  public BannerMessageBindingBaseImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  /**
   * Reached through onFieldChange for local field 0. fieldId 0 is a change of the whole toolbar
   * binding and only marks bit 0x1; any other property id is ignored and returns false.
   */
  private boolean onChangeToolbar(ToolbarSimpleBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setTheme(@Nullable ThemeColors Theme) {
    this.mTheme = Theme;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(104);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ThemeColors theme = mTheme;
    // 0x6 covers a new theme (0x2) or a full invalidation (0x4). A toolbar-only change (0x1) skips
    // re-setting the theme but still reaches executeBindingsOn below.
    if ((dirtyFlags & 0x6L) != 0) {
      toolbar.setTheme(theme);
    }
    executeBindingsOn(toolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so earlier bits are replaced by the single full-rebind bit, which
      // the theme mask 0x6 also covers.
      mDirtyFlags = 0x4L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }
    return onChangeToolbar((ToolbarSimpleBinding) object, fieldId);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 104 is the id setTheme announces through notifyPropertyChanged; any other id is left unset
    // and reported as false.
    if (104 == variableId) {
      setTheme((ThemeColors) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  private BannerMessageBindingBaseImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 1, (BannerMessageView) bindings[2], (ImageView) bindings[3], (ToolbarSimpleBinding) bindings[1]);
    mboundView0 = (ConstraintLayout) bindings[0];
    mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
