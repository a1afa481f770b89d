/*
 * Holds the views of a min/max filter box for data binding, plus two bindable variables: a theme
 * and a BoxFilter. Concrete bindings implement the two abstract setters. The getters only return
 * the protected fields those setters are expected to fill. The constructor stores several
 * arguments in more than one field, so some views can be reached under two names. For example, the
 * maxLabel argument is both maxLabel and fromDateTextView, and divider is both divider and
 * horizontalSeparator.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter;

public abstract class BoxFilterBinding extends ViewDataBinding {
  /**
   * Bindable theme that getTheme returns. Only a subclass's setTheme assigns it, so it stays null
   * until then.
   */
  @Bindable
  protected ThemeColors mTheme;

    /**
     * Bindable filter that getFilter returns. It is null until a subclass's setFilter stores a
     * value.
     */
    @Bindable protected BoxFilter filter;
    public final ConstraintLayout headerLayout;
    public final TextView maxLabel;
    public final View divider;
    public final TextView minLabel;
    public final TextView subtitleText;
    public final EditText maxField;
    public final EditText minField;
    public final TextView titleText;
    public final TextView valueText;

  @NonNull
  public final EditText searchBoxMin;

  @NonNull
  public final EditText searchBoxMax;

  @NonNull
  public final TextView inputIconForMin;

  @NonNull
  public final TextView inputIconForMax;

  @NonNull
  public final View horizontalSeparator;

  @NonNull
  public final TextView fromDateTextView;

  @NonNull
  public final TextView toDateTextView;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView title;

  @NonNull
  public final ConstraintLayout rootLayout;

    /**
     * Passes component, root and IntValue unchanged to ViewDataBinding, then copies the view
     * arguments into the public final fields.
     */
    protected BoxFilterBinding(Object component, View root, int IntValue, ConstraintLayout rootLayout,
                                                                ConstraintLayout headerLayout,
        View separator, TextView maxLabel, View divider, TextView minLabel,
                                                                                                  TextView subtitleText,
                                                                EditText maxField,
                                                                                                  EditText minField,
                                                                TextView titleText,
        TextView valueText,
      com.zennetec.sdk.mam.ui.views.TextView title) {
        super(component, root, IntValue);
    this.rootLayout = rootLayout;
    this.title = title;
    this.searchBoxMin = minField;
    this.searchBoxMax = maxField;
    this.inputIconForMin = subtitleText;
    this.inputIconForMax = minLabel;
    this.horizontalSeparator = divider;
    this.fromDateTextView = maxLabel;
    this.toDateTextView = valueText;
        this.headerLayout = headerLayout;
        this.maxLabel = maxLabel;
        this.divider = divider;
        this.minLabel = titleText;
        this.subtitleText = subtitleText;
        this.maxField = maxField;
        this.minField = minField;
        this.titleText = titleText;
        this.valueText = valueText;
    }
    /**
     * These setters have no body here. The getters below reflect a new value only after a subclass
     * writes it into mTheme or filter.
     */
    public abstract void setTheme(ThemeColors Theme);
    public abstract void setFilter(BoxFilter Filter);

  @Nullable
  public BoxFilter getFilter() {
    return filter;
  }

  @Nullable
  public ThemeColors getTheme() {
    return mTheme;
  }
}
