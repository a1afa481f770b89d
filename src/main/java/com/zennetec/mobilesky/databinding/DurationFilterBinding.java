package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter;

/**
 * Base binding for a DurationFilter row. It exposes the start, end, value, unit and hint labels,
 * plus the container and divider.
 */
public abstract class DurationFilterBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final TextView startLabel;
    public final TextView endLabel;
    public final View divider;
    public final TextView valueLabel;
    public final TextView unitLabel;
    public final TextView hintLabel;
    @Bindable
    protected DurationFilter durationFilter;

    protected DurationFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout container, View separator,
                                    ConstraintLayout filterValueContainer, TextView startLabel,
                                    TextView endLabel, View divider, TextView valueLabel,
                                    TextView unitLabel, TextView hintLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.divider = divider;
        this.valueLabel = valueLabel;
        this.unitLabel = unitLabel;
        this.hintLabel = hintLabel;
    }

    public abstract void setFilter(DurationFilter durationFilter);

    /**
     * No theme field exists here; a theme reaches the binding only through this setter.
     */
    public abstract void setTheme(ThemeColors theme);
}
