/*
 * Shows a shimmer placeholder while a section loads; showShimmer runs on each bind and starts the
 * animation again.
 */
package com.zennetec.mobilesky.ui.homepage.carousel;

import android.graphics.Color;
import android.view.View;

import com.zennetec.mobilesky.databinding.ShimmerLayoutBinding;
import com.zennetec.mobilesky.utils.BindingViewHolder;

public class LoadingSectionViewHolder extends BindingViewHolder<ShimmerLayoutBinding> {

    LoadingSectionViewHolder(ShimmerLayoutBinding shimmerLayoutBinding) {
        super(shimmerLayoutBinding);
    }

    void showShimmer() {
        // View.generateViewId gives each bind a different description, while the shimmer layout
        // itself is kept out of accessibility.
        String contentDescription = String.format("shimmerLayout: %s",View.generateViewId());
        binding.shimmerLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        binding.shimmerLayout.setContentDescription(contentDescription);
        binding.shimmerLayout.setShimmerColor(Color.parseColor("#DCDFE1"));
        binding.shimmerLayout.startShimmerAnimation();
    }
}
