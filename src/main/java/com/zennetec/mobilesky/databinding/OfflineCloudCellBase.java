/*
 * Holds a cell's action icon, frame root, constraint container and title and value text views in
 * final fields. The protected constructor sets them once, and the class has no bindable variables.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;

/**
 * Typed view holder for the layout that OfflineCloudCellBinding binds. Only the views that OfflineCloudCellBinding and the
 * callers read are kept as fields.
 */
public abstract class OfflineCloudCellBase extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView actionIcon;

  @NonNull
  public final android.widget.FrameLayout rootLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cellContainer;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView titleText;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView valueText;

  /**
   * Views are positional, and titleText and valueText share a type. Swapping those two arguments
   * still compiles and binds each field to the other text view.
   */
  protected OfflineCloudCellBase(Object _bindingComponent, View _root, int _localFieldCount,
      com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView cornerOfflineCloud,
      androidx.appcompat.widget.AppCompatImageView actionIcon,
      android.widget.FrameLayout rootLayout,
      androidx.constraintlayout.widget.ConstraintLayout cellContainer,
      com.zennetec.sdk.mam.ui.views.TextView titleText,
      com.zennetec.sdk.mam.ui.views.TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIcon = actionIcon;
    this.rootLayout = rootLayout;
    this.cellContainer = cellContainer;
    this.titleText = titleText;
    this.valueText = valueText;
  }

}
