/*
 * A two-button segmented control that switches between FilterMode.INTERSECTION on the left and
 * FilterMode.UNION on the right, starting from FilterMode.getDefault(). Clicks go through
 * setFilterMode, which redraws and notifies the single listener only when the mode actually
 * changes. setThemeColors just redraws with the new color.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.zennetec.mobilesky.databinding.FilterModeBinding;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;
import com.zennetec.snowchat.R;

public class FilterModeSwitcher extends LinearLayout {

    private FilterMode filterMode = FilterMode.getDefault();
    private OnFilterModeChangeListener listener;
    private FilterModeBinding binding;

    private ThemeColors themeColors;

    public FilterModeSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews();
    }

    private void setupViews() {
        binding = FilterModeBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.leftButton.setOnClickListener(view -> setFilterMode(FilterMode.INTERSECTION));
        binding.rightButton.setOnClickListener(view -> setFilterMode(FilterMode.UNION));
        updateAppearance();
    }

    private void updateAppearance() {
        // The constructor draws before any colors can be set, so the primary_color resource is
        // used until setThemeColors supplies a ThemeColors.
        int color = themeColors != null ? themeColors.primaryColor() : ContextCompat.getColor(getContext(), R.color.primary_color);
        Drawable background;
        // The selected button turns white over the tinted half of the background, the other button
        // takes the color, and the left or right background drawable marks which half is filled.
        if (filterMode == FilterMode.INTERSECTION) {
            binding.leftButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
            binding.rightButton.setColorFilter(color);
            background = getResources().getDrawable(com.zennetec.requestor.R.drawable.ic_bg_filter_mode_left, null);
        } else {
            binding.leftButton.setColorFilter(color);
            binding.rightButton.setColorFilter(ContextCompat.getColor(getContext(), R.color.white));
            background = getResources().getDrawable(com.zennetec.requestor.R.drawable.ic_bg_filter_mode_right, null);
        }
        // SRC_IN keeps the drawable's shape and alpha but replaces its color.
        background.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        setBackground(background);
    }

    public void setFilterMode(FilterMode mode) {
        // Setting the current mode again does nothing and sends no callback; for example, tapping
        // the left button while already in INTERSECTION is ignored.
        if (filterMode != mode) {
            filterMode = mode;
            updateAppearance();
            if (listener != null) {
                listener.onFilterModeChanged(mode);
            }
        }
    }

    public void setOnFiltersModeChangeListener(OnFilterModeChangeListener listener) {
        // Only one listener is kept; a new one replaces the old, and null stops notifications.
        this.listener = listener;
    }

    public void setThemeColors(ThemeColors colors) {
        this.themeColors = colors;
        updateAppearance();
    }

    public interface OnFilterModeChangeListener {
        void onFilterModeChanged(FilterMode filterMode);
    }
}
