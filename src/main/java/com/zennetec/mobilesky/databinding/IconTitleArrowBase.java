package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;

/**
 * Typed view holder for the layout that IconTitleArrowBinding binds. Only the views that IconTitleArrowBinding and the
 * callers read are kept as fields.
 */
public abstract class IconTitleArrowBase extends ViewDataBinding {
  protected IconTitleArrowBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView arrow,
      com.zennetec.sdk.mam.ui.views.TextView badgeNotification,
      android.view.View divider,
      androidx.appcompat.widget.AppCompatImageView ivIcon,
      android.widget.RelativeLayout rootLayout,
      com.zennetec.sdk.mam.ui.views.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
