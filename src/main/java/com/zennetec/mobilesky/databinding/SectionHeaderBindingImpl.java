/*
 * Binds a section header. Four setters (theme, visible flag, section and label) each store a
 * value, set a dirty bit and request a rebind. executeBindings later reads all stored values and
 * pushes only the dirty parts onto the root layout, title and subtitle. setVariable maps numeric
 * ids to those setters. invalidateAll sets bit 0x10, which every mask in executeBindings includes,
 * so the whole header is pushed. Dirty bits are read and cleared under a lock on the instance.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel;
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel;

import com.zennetec.mobilesky.ui.theming.ColorProvider;

public class SectionHeaderBindingImpl extends SectionHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewIds;

  static {
    viewIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  public SectionHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings scans the root for 3 bound views, placed in slots 0 to 2; there are no includes
    // and no id-only views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
  }

  private SectionHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 becomes the title and slot 1 the subtitle. The local field count of 0 means no
    // observable is watched.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // Invalidating in the constructor schedules a full first bind of every view.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // The bits are copied and zeroed under the lock, so a setter that runs during binding sets a
      // fresh bit and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ColorProvider theme = mTheme;
    Boolean visibleFlag = mVisibleFlag;
    AlpSectionModel section = mSection;
    String label = mLabel;
    // Mask 0x11 means the theme changed or everything is being rebound. A null theme leaves the
    // color at 0.
    int themeColor = (dirtyFlags & 0x11L) != 0L && theme != null ? theme.secondaryColor() : 0;
    long visibleFlagDirty = dirtyFlags & 0x12L;
    float titleAlpha;
    float subtitleAlpha;
    if (visibleFlagDirty != 0L) {
      // safeUnbox turns a null flag into false.
      boolean visibleFlagValue = ViewDataBinding.safeUnbox(visibleFlag);
      if (visibleFlagDirty != 0L) {
        if (visibleFlagValue) {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x80L;
        }
      }
      // A true flag dims the title to 0.3 and the subtitle to 0.4, while false or null keeps both
      // at 1.
      titleAlpha = visibleFlagValue ? 0.3f : 1f;
      subtitleAlpha = visibleFlagValue ? 0.4f : 1f;
    } else {
      titleAlpha = 0.0f;
      subtitleAlpha = 0.0f;
    }
    long sectionDirty = dirtyFlags & 0x14L;
    // The header is shown unless the section reports hideHeader; a null section counts as not
    // hidden, so the header shows.
    boolean showHeader = sectionDirty != 0L ? !(section != null ? section.getHideHeader() : false) : false;
    long labelDirty = dirtyFlags & 0x18L;
    // The label is formatted into the see-all content description; a null label formats as the
    // text "null".
    String titleTextAndroidStringSeeAllLabel = labelDirty != 0L
        ? String.format(titleText.getResources().getString(R.string.see_all_content_description), label)
        : null;
    // batch finished
    if (sectionDirty != 0L) {
      // Mask 0x14 means the section changed or everything is being rebound.
      BindingAdapters.bindVisible(this.rootLayout, showHeader);
    }
    if (labelDirty != 0L) {
      if(getBuildSdkInt() >= 4) {
        this.titleText.setContentDescription(titleTextAndroidStringSeeAllLabel);
      }
      // The subtitle shows the raw label, while the title only gets it inside its content
      // description.
      TextViewBindingAdapter.setText(this.subtitleText, label);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      this.titleText.setTextColor(themeColor);
    }
    // Alpha is written only when 0x12 is dirty, and only then is it computed from the flag, so the
    // 0 fallback values are never applied.
    if ((dirtyFlags & 0x12L) != 0 && getBuildSdkInt() >= 11) {
      this.titleText.setAlpha(titleAlpha);
      this.subtitleText.setAlpha(subtitleAlpha);
    }
  }

  public void setVisibleFlag(@Nullable Boolean VisibleFlag) {
    this.mVisibleFlag = VisibleFlag;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // The ids 69, 104, 55 and 105 are the same ones setVariable dispatches on.
    notifyPropertyChanged(69);
    super.requestRebind();
  }
  @Override
  public void setTheme(@Nullable ThemeColors Theme) {
    this.mTheme = Theme;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(104);
    super.requestRebind();
  }
  public void setSection(@Nullable AlpItemSectionModel Section) {
    this.mSection = Section;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }
  @Override
  public void setLabel(@Nullable String Label) {
    this.mLabel = Label;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(105);
    super.requestRebind();
  }
  /**
   * Sets the binding variable value
   * @return true if the variable is set, false if the variable is not in the variable table
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (104 == variableId) {
      setTheme((ThemeColors) variable);
    }
    else if (69 == variableId) {
      setVisibleFlag((Boolean) variable);
    }
    else if (55 == variableId) {
      setSection((AlpItemSectionModel) variable);
    }
    else if (105 == variableId) {
      setLabel((String) variable);
    }
    else {
      // An unknown id leaves every stored value unchanged and reports false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing drops the other pending bits, which is harmless because 0x10
        // alone satisfies every mask.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never marks anything dirty and
    // returns false.
    switch (localFieldId) {
      default:
        //Nothing to do;
        break;
    }
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
