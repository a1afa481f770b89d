/*
 * Binds the text-under video layout, which has no binding expressions. The frame, video view,
 * title and subtitle are located once by id, and each rebind only clears the dirty flag.
 */
package com.zennetec.sdk.databinding;

import android.view.View;

public class CampaignVideoTextUnderBindingImpl extends CampaignVideoTextUnderBinding  {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Slot 1 is the video frame, 2 the video view, 3 the title and 4 the subtitle; slot 0 is the
    // root ConstraintLayout.
    sViewsWithIds.put(com.zennetec.sdk.ViewIds.videoFL, 1);
    sViewsWithIds.put(com.zennetec.sdk.ViewIds.superVideoView, 2);
    sViewsWithIds.put(com.zennetec.sdk.ViewIds.title, 3);
    sViewsWithIds.put(com.zennetec.sdk.ViewIds.subtitle, 4);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CampaignVideoTextUnderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CampaignVideoTextUnderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes subtitle, video view, title and then frame, which is why the
    // slots are passed as 4, 2, 3, 1.
    super(bindingComponent, root, 0
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
        , (com.zennetec.sdk.ui.videoplayer.SuperVideoView) bindings[2]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
        , (com.zennetec.sdk.ui.videoplayer.SixteenByNineFrameLayout) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and requests a rebind, so hasPendingBindings stays true until the first
    // pass runs.
    invalidateAll();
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // With nothing bound, resetting the flag is the whole pass.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
