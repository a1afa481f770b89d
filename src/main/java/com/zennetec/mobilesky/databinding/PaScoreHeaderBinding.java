/*
 * Holds the views of a score header as final typed fields, so callers can reach the texts,
 * separator and layout without looking them up. A subclass finds the views in the inflated layout
 * and passes them to the protected constructor. The constructor hands the binding component, root
 * and observed field count to the superclass, then stores each view once.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.databinding.Bindable;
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

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView change;

  @NonNull
  public final TextView changeDescription;

  @NonNull
  public final TextView targetDescription;

  @NonNull
  public final TextView tvClearHeader;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View separator;

  /**
   * The fields are marked non-null, so a subclass is expected to pass real views. The superclass
   * call must come first, before any field is stored.
   */
  protected PaScoreHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView change,
      TextView changeDescription,
      TextView divider,
      ConstraintLayout headerLayout,
      TextView score,
      TextView subtitle,
      TextView targetDescription,
      TextView title,
      TextView tvClearHeader,
      android.view.View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.title = title;
    this.subtitle = subtitle;
    this.score = score;
    this.change = change;
    this.changeDescription = changeDescription;
    this.targetDescription = targetDescription;
    this.tvClearHeader = tvClearHeader;
    this.headerLayout = headerLayout;
  }

}
