/*
 * Binds a legal-settings screen whose content container includes a simple toolbar layout with its
 * own ToolbarSimpleBinding. A theme passed to setTheme marks mDirtyFlags, and executeBindings
 * forwards the theme to the toolbar binding and then runs that child's bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also act on the toolbar binding, so parent and child
 * stay in step. Bit 0x1 means the toolbar changed, 0x2 means the theme was set and 0x4 means a
 * full rebind.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;

public class FragmentSettingsLegalBindingImpl extends FragmentSettingsLegalBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = new IncludedLayouts(8);

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1, the content LinearLayout, includes one toolbar_simple layout whose binding lands in
    // slot 2 of the eight-slot array.
    sIncludes.setIncludes(1, 
            new String[] {"toolbar_simple"},
            new int[] {2},
            new int[] {R.layout.toolbar_simple});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.navigation_menu_scroll_view, 3);
    sViewsWithIds.put(R.id.bannerMessageView, 4);
    sViewsWithIds.put(R.id.privacy_policy, 5);
    sViewsWithIds.put(R.id.open_source, 6);
    sViewsWithIds.put(R.id.end_user_license_agreement, 7);
  }

  private long mDirtyFlags = -1L;

  public FragmentSettingsLegalBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentSettingsLegalBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 1 reserves field id 0 for the toolbar binding, which onFieldChange
    // handles.
    super(bindingComponent, root, 1
        , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[4]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ScrollView) bindings[3]
        , (com.google.android.material.navigation.NavigationView) bindings[0]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[6]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
        , (com.zennetec.mobilesky.databinding.ToolbarSimpleBinding) bindings[2]
        );
    this.contentContainer.setTag(null);
    this.navigationView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // Invalidating the included toolbar as well lets a full rebind reach views this binding does
    // not own.
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child counts as pending here, because executeBindings runs the child's
    // pass.
    if (toolbarBinding.hasPendingBindings()) {
      return true;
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
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(104);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    this.toolbarBinding.setLifecycleOwner(owner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((com.zennetec.mobilesky.databinding.ToolbarSimpleBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 sets the toolbar bit 0x1 and reports a change; any other field id returns false
   * and leaves the flags alone.
   */
  private boolean onToolbarChanged(com.zennetec.mobilesky.databinding.ToolbarSimpleBinding toolbar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ThemeColors theme = this.theme;
    // Mask 0x6 means a theme change or a full rebind. A change reported only by the toolbar (0x1)
    // does not resend the theme, but the child's own pass below still runs.
    if ((dirtyFlags & 0x6L) != 0) {
      this.toolbarBinding.setTheme(theme);
    }
    executeBindingsOn(toolbarBinding);
  }
}
