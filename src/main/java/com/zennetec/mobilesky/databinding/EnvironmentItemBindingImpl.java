/*
 * Binds one environment list item: a swipe layout root whose two text views show the environment's
 * name and URL. setEnvironment, also reached through setVariable with id 24, stores the model,
 * marks bit 0x1 and requests a rebind. executeBindings takes the bits and, if a relevant one is
 * set, reads both strings and writes them to the views. No observable fields are watched, so only
 * a new setEnvironment call or invalidateAll refreshes the text.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daimajia.swipe.SwipeLayout;
import com.zennetec.requestor.R;
import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.mam.ui.views.TextView;

public class EnvironmentItemBindingImpl extends EnvironmentItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Bits: 0x1 means the environment was set, 0x2 means full invalidation. The initial -1 is
   * replaced by 0x2 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 10 are found by resource id. Slots 0 to 2 (root, name view, URL view) have no id
    // here and are the bound views whose tags the constructor clears.
    sViewsWithIds.put(R.id.custom_environment_constraint_layout, 3);
    sViewsWithIds.put(R.id.tvDelete, 4);
    sViewsWithIds.put(R.id.tvEdit, 5);
    sViewsWithIds.put(R.id.custom_environment_shadow, 6);
    sViewsWithIds.put(R.id.item_view_container, 7);
    sViewsWithIds.put(R.id.iv_instance_type_icon, 8);
    sViewsWithIds.put(R.id.instance_vertical_divider, 9);
    sViewsWithIds.put(R.id.custom_environment_divider, 10);
  }

  public EnvironmentItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private EnvironmentItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // Slot 1 becomes detailView and slot 2 becomes actionView; executeBindings writes the name
    // into the first and the URL into the second.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[3], (View) bindings[10], (View) bindings[6], (View) bindings[9], (ConstraintLayout) bindings[7], (ImageView) bindings[8], (SwipeLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[2]);
    swipeLayout.setTag(null);
    detailView.setTag(null);
    actionView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (24 == variableId) {
      setEnvironment((EnvironmentModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEnvironment(@Nullable EnvironmentModel Environment) {
    this.mEnvironment = Environment;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    EnvironmentModel environment = mEnvironment;
    String environmentGetUrl = null;
    String environmentGetName = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null environment both strings stay null, and both text views are set to null text.
      if (environment != null) {
        // read environment.getName()
        environmentGetName = environment.getName();
        // read environment.getUrl()
        environmentGetUrl = environment.getUrl();
      }
    }
    // Same 0x3 mask as above: it matches a new environment (0x1) or a full invalidation (0x2), so
    // both views update together in every pass that writes either.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.detailView, environmentGetName);
      TextViewBindingAdapter.setText(this.actionView, environmentGetUrl);
    }
  }
}
