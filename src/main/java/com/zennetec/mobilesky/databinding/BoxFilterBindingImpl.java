/*
 * Binds a BoxFilter's title into the minLabel view of a box filter layout. setFilter stores the
 * filter under bit 0x2 and invalidateAll sets bit 0x4. executeBindings copies the title whenever
 * either bit is pending. Only the filter feeds a view. The constructor passes twelve mapped views
 * to the base class and forces a first bind.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;

public class BoxFilterBindingImpl extends BoxFilterBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Ten views are looked up by id, into slots 2 to 11. Slot 0 (the root layout) and slot 1 have
    // no id entry; these are the two views whose tags the constructor clears.
    sViewsWithIds.put(R.id.fromDateTextView, 2);
    sViewsWithIds.put(R.id.toDateTextView, 3);
    sViewsWithIds.put(R.id.box_filter_view, 4);
    sViewsWithIds.put(R.id.input_icon_for_min, 5);
    sViewsWithIds.put(R.id.searchBoxMin, 6);
    sViewsWithIds.put(R.id.horizontal_separator, 7);
    sViewsWithIds.put(R.id.input_icon_for_max, 8);
    sViewsWithIds.put(R.id.searchBoxMax, 9);
    sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.title, 11);
  }

  public BoxFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is one more than the highest slot index, 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private BoxFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[10]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
        , (android.view.View) bindings[7]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[8]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
        , (com.zennetec.sdk.mam.ui.views.EditText) bindings[9]
        , (com.zennetec.sdk.mam.ui.views.EditText) bindings[6]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[11]
            );
    this.rootLayout.setTag(null);
    this.minLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 lies inside the 0x6 mask tested by executeBindings, so the title is rebound on the
      // next pass.
      mDirtyFlags = 0x4L;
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
    // Two ids are dispatched, one to setTheme and one to setFilter. The filter id is the same one
    // setFilter passes to notifyPropertyChanged. Any other id returns false.
    if (104 == variableId) {
      setTheme((com.zennetec.mobilesky.ui.theming.ThemeColors) variable);
    }
    else if (11 == variableId) {
      setFilter((com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors Theme) {
  }
  @Override
  public void setFilter(@Nullable com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter Filter) {
    // Stores the filter and marks bit 0x2. requestRebind defers the label update to
    // executeBindings rather than touching the view here.
    this.filter = Filter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String filterTitle = null;
    // The setter takes a BoxFilter, but here it is read as a FiltersModel, and only its title is
    // used.
    FiltersModel filter = this.filter;

    // Mask 0x6 is the filter bit 0x2 together with the invalidate-all bit 0x4. For example, after
    // setFilter alone the flags are 0x2, and 0x2 & 0x6 = 2, so the title is read.
    if ((dirtyFlags & 0x6L) != 0) {
      if (filter != null) {
        // read filter.title
        filterTitle = filter.getTitle();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // When the filter is null, minLabel is given a null title.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minLabel, filterTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 1 (0x2L): filter
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
