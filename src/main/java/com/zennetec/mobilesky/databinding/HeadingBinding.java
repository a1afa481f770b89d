/*
 * Binds a heading row: the theme's brand color becomes the top row's background, and the title
 * text is copied into an accessibility content description. State lives in a 64-bit dirty mask,
 * guarded by synchronizing on the binding. setTheme sets bit 1, edits to the title set bit 2
 * through an inverse-binding listener, and invalidateAll sets bit 4. executeBindings takes a
 * snapshot of the mask, clears it, then recomputes only the work that the set bits cover.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;

import com.zennetec.mobilesky.ui.theming.ColorProvider;

public class HeadingBinding extends HeadingRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewIds = null;

  // Inverse Binding Event Handlers
  private InverseBindingListener titleTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      synchronized (HeadingBinding.this) {
        HeadingBinding.this.mDirtyFlags = HeadingBinding.this.mDirtyFlags | 2L;
      }
      HeadingBinding.this.requestRebind();
    }
  };

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;

  public HeadingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of two views, the root at index 0 and the title at index 1, with
    // no includes or id table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
  }

  @Override
  public void setTheme(@Nullable ThemeColors Theme) {
    this.mTheme = Theme;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 104 is the id that setVariable maps to the theme; notifying it lets observers of this
    // binding see the change.
    notifyPropertyChanged(104);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ColorProvider theme = mTheme;
    // Bits 1 and 4 select the theme work, bits 2 and 4 the title work. Example: after setTheme
    // alone the mask is 1, so 5&1 is nonzero and 6&1 is zero, and only the background is reset. A
    // null theme gives color 0.
    long themeDirty = 5L & dirtyFlags;
    int backgroundColor = themeDirty != 0L && theme != null ? theme.brandColor() : 0;
    long titleTextDirty = 6L & dirtyFlags;
    String headingDescription;
    if (titleTextDirty != 0L) {
      CharSequence text = titleText.getText();
      headingDescription = String.format(titleText.getResources().getString(R.string.heading), text);
    } else {
      headingDescription = null;
    }
    if (themeDirty != 0L) {
      ViewBindingAdapter.setBackground(topRow, Converters.convertColorToDrawable(backgroundColor));
    }
    if (titleTextDirty != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
      titleText.setContentDescription(headingDescription);
    }
    // The text watcher is attached only on a full rebind (bit 4), so it is installed after
    // invalidateAll, not again on every text change.
    if ((dirtyFlags & 4L) != 0L) {
      TextViewBindingAdapter.setTextWatcher(titleText, null, null, null, titleTextAttrChanged);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 4 alone triggers every step, because both the theme check and the title check include
      // it.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet;
    // Only id 104 is accepted, and the value is cast to ThemeColors, so an object of another type
    // throws ClassCastException.
    if (104 == variableId) {
      setTheme((ThemeColors) variable);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  private HeadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
    );
    // Clears the tags that the layout lookup left on these views before the first binding pass.
    this.topRow.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (local field count 0), so no field change is ever handled.
    return false;
  }
}
