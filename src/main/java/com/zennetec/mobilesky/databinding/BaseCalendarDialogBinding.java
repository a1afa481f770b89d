/*
 * Holds the primary and secondary buttons and the background layout of a calendar dialog, plus
 * three bindable values: a ThemeColors and two selection flags. Subclasses implement the three
 * setters, which fill the protected fields. Each getter only returns its field, so the theme is
 * null and both flags are false until they are set.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.zennetec.mobilesky.ui.theming.ColorProvider;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Typed view holder for the layout that CalendarDialogBinding binds. Only the views that CalendarDialogBinding and the
 * callers read are kept as fields.
 */
public abstract class BaseCalendarDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ConstraintLayout backgroundLayout;

  /**
   * Java initializes this to false, which is what getPrimarySelected returns before
   * setPrimarySelected runs.
   */
  @Bindable
  protected boolean mPrimarySelected;

  @Bindable
  protected ThemeColors mTheme;

  @Bindable
  protected boolean mSecondarySelected;

  /**
   * Nine views arrive in this order from the subclass's mapped layout, but only primaryButton,
   * secondaryButton and backgroundLayout are kept. The action layout, cancel button, calendar and
   * header texts are not stored.
   */
  protected BaseCalendarDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionLayout,
      Button btnCancel,
      Button primaryButton,
      Button secondaryButton,
      ConstraintLayout backgroundLayout,
      MaterialCalendarView calendarView,
      TextView headerSelectedDate,
      TextView headerTitle,
      TextView headerYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.backgroundLayout = backgroundLayout;
  }

  public abstract void setPrimarySelected(boolean primarySelected);

  public abstract void setTheme(@Nullable ThemeColors theme);

  public abstract void setSecondarySelected(boolean secondarySelected);

  @Nullable
  public boolean getPrimarySelected() {
    return mPrimarySelected;
  }

  @Nullable
  public ThemeColors getTheme() {
    return mTheme;
  }

  @Nullable
  public boolean getSecondarySelected() {
    return mSecondarySelected;
  }
}
