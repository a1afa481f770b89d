package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter;

/**
 * Base binding for a box filter layout with a header, min and max labels and fields, title,
 * subtitle and value text.
 */
public abstract class BoxFilterBinding extends ViewDataBinding {
    /**
     * Current filter variable, readable by subclasses.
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

    protected BoxFilterBinding(Object component, View root, int IntValue, ConstraintLayout rootLayout,
                                                                ConstraintLayout headerLayout,
        View separator, TextView maxLabel, View divider, TextView minLabel,
                                                                                                  TextView subtitleText,
                                                                EditText maxField,
                                                                                                  EditText minField,
                                                                TextView titleText,
        TextView valueText) {
        // IntValue goes to ViewDataBinding as its local field count.
        super(component, root, IntValue);
        this.headerLayout = headerLayout;
        this.maxLabel = maxLabel;
        this.divider = divider;
        this.minLabel = minLabel;
        this.subtitleText = subtitleText;
        this.maxField = maxField;
        this.minField = minField;
        this.titleText = titleText;
        this.valueText = valueText;
    }
    /**
     * Layout variables that a concrete binding must accept: theme colors and the box filter.
     */
    public abstract void setTheme(ThemeColors Theme);
    public abstract void setFilter(BoxFilter Filter);
}
