/*
 * Exposes the swipeable row, its icon and two text views of a list item, plus bindable selected
 * and unavailable flags. The constructor receives every view located in the layout and stores four
 * of them as public fields. A subclass implements the setters, and the getters read the fields
 * that those setters fill.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.zennetec.mobilesky.ui.core.views.IconView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class SwipeItemBinding extends ViewDataBinding {

  // views
  @NonNull
  public final SwipeLayout swipeLayout;
  @NonNull
  public final IconView icon;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  // variables
  @Bindable
  protected Boolean selected;

  @Bindable
  protected java.lang.Boolean mUnavailable;

  protected SwipeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout frame, LinearLayout bottomWrapper, LinearLayout bottomWrapper2, View divider,
      IconView icon, SwipeLayout swipeLayout, LinearLayout itemContainer, TextView leftBottomTv,
      TextView rightBottomTv, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.swipeLayout = swipeLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Both flags are boxed Booleans, so getSelected and getUnavailable return null until set, and
   * callers must check for null before unboxing.
   */
  public abstract void setSelected(@Nullable Boolean Selected);

  @Nullable
  public Boolean getSelected() {
    return selected;
  }
  public abstract void setUnavailable(@Nullable java.lang.Boolean unavailable);

  @Nullable
  public java.lang.Boolean getUnavailable() {
    return mUnavailable;
  }

}
