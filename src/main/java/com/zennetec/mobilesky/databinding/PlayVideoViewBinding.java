package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Typed view holder for the layout that VideoPlayBinding binds. Only the views that VideoPlayBinding and the
 * callers read are kept as fields.
 */
public abstract class PlayVideoViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout playVideoContainer;

  protected PlayVideoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlayButton,
      ConstraintLayout playVideoContainer,
      TextView tvPlayVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playVideoContainer = playVideoContainer;
  }

}
