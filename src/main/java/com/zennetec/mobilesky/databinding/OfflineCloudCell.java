package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;

/**
 * Typed view holder for R.layout.cell_text under the name the cell list casts the inflated binding to; the views are those of OfflineCloudCellBase.
 */
public abstract class OfflineCloudCell extends OfflineCloudCellBase {
  protected OfflineCloudCell(Object _bindingComponent, View _root, int _localFieldCount,
      com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView cornerOfflineCloud,
      androidx.appcompat.widget.AppCompatImageView actionIcon,
      android.widget.FrameLayout rootLayout,
      androidx.constraintlayout.widget.ConstraintLayout cellContainer,
      com.zennetec.sdk.mam.ui.views.TextView titleText,
      com.zennetec.sdk.mam.ui.views.TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount, cornerOfflineCloud, actionIcon, rootLayout, cellContainer, titleText, valueText);
  }

}
