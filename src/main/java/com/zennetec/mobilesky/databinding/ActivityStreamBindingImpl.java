/*
 * Concrete binding whose one mapped view, the root in slot 0, is an ActivityStreamLayout that is
 * passed to ActivityStreamBinding as activityStream. With no includes or id map, mapBindings fills
 * a one-slot array. setVariable returns true for any id without storing anything, and
 * executeBindings only clears the dirty flags.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.adapter.views.ActivityStreamLayout;

public class ActivityStreamBindingImpl extends ActivityStreamBinding {

  /**
   * Null because the layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewIds;

  static {
    // Null because no view is looked up by id, so the root is the only view mapped.
    viewIds = null;
  }

  public ActivityStreamBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 1 gives a single slot, the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewIds));
  }

  private ActivityStreamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields; the root itself is cast to ActivityStreamLayout, which throws
    // ClassCastException if the layout's root is another type.
    super(bindingComponent, root, 0
        , (ActivityStreamLayout) bindings[0]
    );
    this.activityStream.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so this pass only zeroes the flags.
      mDirtyFlags = 0L;
    }
  }

  /**
   * Sets the binding variable value
   * @return true if the variable is set, false if the variable is not in the variable table
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id, and the value passed in is not stored.
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L replaces the all-ones starting value as the single pending bit.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The result is read and returned inside the lock, so it matches the latest write from
      // invalidateAll or executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // With zero local fields, no id matches a case and the method always returns false.
      default:
        //Nothing to do;
        break;
    }
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
