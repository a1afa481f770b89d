package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;

/**
 * Typed view holder for the layout that MessageCellBinding binds. Only the views that MessageCellBinding and the
 * callers read are kept as fields.
 */
public abstract class MessageCellBase extends ViewDataBinding {
  protected MessageCellBase(Object _bindingComponent, View _root, int _localFieldCount,
      com.zennetec.sdk.mam.ui.views.TextView detailMessageTextView) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
