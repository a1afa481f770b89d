/*
 * Abstract binding for an SGVItem card. It keeps the CardView, its CornerOfflineCloudView, a
 * divider and a FrameLayout, and holds an SGVItem as its bindable variable. A subclass sets the
 * item through setItem, and getItem returns it.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;

public abstract class SgvItemCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CornerOfflineCloudView cloudView;

  /**
   * Typed as plain View, so any view class in the layout can serve as the divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Stays null until a subclass assigns it.
   */
  @Bindable
  protected SGVItem item;

  protected SgvItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CornerOfflineCloudView cloudView, RelativeLayout relativeLayout,
      View divider, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.cloudView = cloudView;
    this.divider = divider;
    this.frameLayout = frameLayout;
  }

  public abstract void setItem(@Nullable SGVItem item);

  @Nullable
  public SGVItem getItem() {
    return item;
  }
}
