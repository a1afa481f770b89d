package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;

/**
 * Typed view holder for the layout that CalendarHeaderBinding binds. Only the views that CalendarHeaderBinding and the
 * callers read are kept as fields.
 */
public abstract class CalendarHeaderBase extends ViewDataBinding {
  @Bindable
  protected ThemeColors theme;

  protected CalendarHeaderBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      com.zennetec.sdk.mam.ui.views.TextView headerSelectedDate,
      com.zennetec.sdk.mam.ui.views.TextView headerTitle,
      com.zennetec.sdk.mam.ui.views.TextView headerYear) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTheme(@Nullable ThemeColors theme);

  @Nullable
  public ThemeColors getTheme() {
    return theme;
  }
}
