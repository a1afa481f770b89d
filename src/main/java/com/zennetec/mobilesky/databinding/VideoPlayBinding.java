/*
 * Binds a play-video layout that has views but no variables. The constructor locates the
 * container, play button and label, and each binding pass only clears the dirty mask.
 * invalidateAll sets a single bit and requests a rebind, and hasPendingBindings reports whether
 * that bit is still set.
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

import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;

public class VideoPlayBinding extends PlayVideoViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray viewIds;

  static {
    // Maps layout ids to slots in the bindings array: the play button to 1 and the label to 2.
    // Slot 0 holds the root container.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.iv_play_button, 1);
    viewIds.put(R.id.tv_play_video, 2);
  }

  public VideoPlayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots cover the root plus the two ids in viewIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
  }

  private VideoPlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass parameter order, image first and root container second,
    // so the array indices do not run in argument order.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
    );
    this.playVideoContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no variables or expressions, clearing the mask completes the pass.
      mDirtyFlags = 0L;
    }
  }

  /**
   * Sets the binding variable value
   * @return true if the variable is set, false if the variable is not in the variable table
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // There are no observable fields, so every id falls to the default case and false is returned.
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
