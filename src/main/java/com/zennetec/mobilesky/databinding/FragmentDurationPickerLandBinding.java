/*
 * Binds a landscape duration picker layout to two variables: enabled, which turns the action
 * button on or off and picks its text color, and ThemeColors, whose primary color paints the
 * header background. Each setter stores its value, sets bit 0x1 or 0x2 under the instance lock and
 * requests a rebind, while invalidateAll sets the full-rebind bit 0x4. executeBindings snapshots
 * and clears the bits, then recomputes the button under mask 0x5 and the header background under
 * mask 0x6, so a theme change never touches the button and an enabled change never touches the
 * header.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.requestor.R;

public class FragmentDurationPickerLandBinding extends DurationPickerBinding  {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.header_title, 3);
    viewIdMap.put(R.id.header_selected_duration, 4);
    viewIdMap.put(R.id.duration_picker_layout, 5);
    viewIdMap.put(R.id.day_picker, 6);
    viewIdMap.put(R.id.hour_picker, 7);
    viewIdMap.put(R.id.minute_picker, 8);
    viewIdMap.put(R.id.action_layout, 9);
    viewIdMap.put(R.id.btn_cancel, 10);
    viewIdMap.put(R.id.btn_ok, 11);
  }
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // bit 0: enabled, bit 1: themeColors, bit 2: full rebind
  private long dirtyFlags = -1;
  public FragmentDurationPickerLandBinding(DataBindingComponent bindingComponent, View root) {
    // Twelve slots: 0 root, 1 header layout, 2 action button, and 3 to 11 from viewIdMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
  }
  private FragmentDurationPickerLandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0: neither variable is observable, so onFieldChange has nothing to
    // handle.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (android.widget.Button) bindings[10]
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[11]
        , (android.widget.NumberPicker) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
        , (android.widget.NumberPicker) bindings[7]
        , (android.widget.NumberPicker) bindings[8]
        );
    this.actionButton.setTag(null);
    this.headerLayout.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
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
    if (39 == variableId) {
      // The cast unboxes, so a null or non-Boolean value passed for id 39 throws instead of
      // returning false.
      setEnabled((boolean) variable);
    }
    else if (103 == variableId) {
      // 103 is the theme id this layout uses; other ids fall through and return false.
      setThemeColors((com.zennetec.mobilesky.ui.theming.ThemeColors) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setEnabled(boolean Enabled) {
    this.enabled = Enabled;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }
  @Override
  public void setThemeColors(com.zennetec.mobilesky.ui.theming.ThemeColors ThemeColors) {
    this.themeColors = ThemeColors;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(103);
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Read outside the lock, after the snapshot, so a setter racing with this pass still leaves
    // its bit set for the next one.
    boolean enabled = this.enabled;
    int enabledColor = 0;
    com.zennetec.mobilesky.ui.theming.ThemeColors themeColors = null;
    int themeColorsColorPrimary = 0;

    if ((dirtyFlags & 0x5L) != 0) {


        if ((dirtyFlags & 0x5L) != 0) {
            if(enabled) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        // The color resource is resolved through the button's context: one color when enabled,
        // gray when disabled.
        enabledColor = ViewDataBinding.getColorFromResource(this.actionButton, enabled ? com.zennetec.snowchat.R.color.tropical_rain : R.color.gray);
    }
    // 0x6 is the themeColors bit 0x2 or the full-rebind bit 0x4.
    if ((dirtyFlags & 0x6L) != 0) {

            // read themeColors
            themeColors = this.themeColors;

        if(themeColors != null) {
            // read themeColors.getColorPrimary()
            themeColorsColorPrimary = themeColors.primaryColor();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // Runs only when bit 0x1 or 0x4 is set; the enabled flag and the matching text color are
        // applied together so they cannot drift apart.
        com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindEnabled(this.actionButton, enabled);
        this.actionButton.setTextColor(enabledColor);
    }
    if ((dirtyFlags & 0x6L) != 0) {

            // A null ThemeColors leaves the color at 0, giving the header a transparent
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.headerLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(themeColorsColorPrimary));
    }
  }
}
