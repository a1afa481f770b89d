package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Typed view holder for the layout that ScoreCardBindingImpl binds. Only the views that ScoreCardBindingImpl and the
 * callers read are kept as fields.
 */
public abstract class PaScoreHeaderBinding extends HeaderLayoutPaScoreBinding {
  @NonNull
  public final ConstraintLayout headerLayout;

  protected PaScoreHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView change,
      TextView changeDescription,
      TextView divider,
      ConstraintLayout headerLayout,
      TextView score,
      TextView subtitle,
      TextView targetDescription,
      TextView title,
      TextView tvClearHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
  }

}
