/*
 * Holds the top row and title text of a heading layout plus a bindable theme. A subclass
 * implements setTheme, and getTheme returns what was stored last, or null before any value is
 * stored.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import com.zennetec.mobilesky.ui.theming.ColorProvider;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Typed view holder for the layout that HeadingBinding binds. Only the views that HeadingBinding and the
 * callers read are kept as fields.
 */
public abstract class HeadingRowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout topRow;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected ThemeColors mTheme;

  protected HeadingRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout topRow,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topRow = topRow;
    this.titleText = titleText;
  }

  public abstract void setTheme(@Nullable ThemeColors theme);

  @Nullable
  public ThemeColors getTheme() {
    return mTheme;
  }
}
