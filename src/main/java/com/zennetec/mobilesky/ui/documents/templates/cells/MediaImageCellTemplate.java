/*
 * Shows an image media cell. The cell goes into the data binding, and the loading and placeholder
 * views show until the image view reports a finished load. A tap on the row passes the cell's
 * media to the media listener. The content description is set from the media for accessibility.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.view.View;

import com.zennetec.mobilesky.databinding.MediaImageCellBinding;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.AccessibilityHelper;
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell;
import com.zennetec.sdk.ui.views.GlideImageDelegate;

public class MediaImageCellTemplate
        extends BaseCellViewHolder<MediaImageCellBinding, MediaCell> {

    /**
     * May be null, in which case taps are ignored.
     */
    private AttachmentsFragment.MediaListener clickListener;

    MediaImageCellTemplate(MediaImageCellBinding binding,
                           AttachmentsFragment.MediaListener mediaListener,
                           ThemeColors theme) {
        super(binding, null, theme);
        clickListener = mediaListener;
    }

    /**
     * The two states are exclusive: either the image is visible, or the placeholder and loading
     * views stand in for it.
     */
    private void setLoadingState(MediaImageCellBinding binding, boolean isLoading) {
        if (isLoading) {
            binding.imageView.setVisibility(View.GONE);
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.placeholderView.setVisibility(View.VISIBLE);
        } else {
            binding.placeholderView.setVisibility(View.GONE);
            binding.loadingView.setVisibility(View.GONE);
            binding.imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void bindContent(MediaCell cell, MediaImageCellBinding binding) {
        binding.setCell(cell);
        // Every bind starts at the placeholder; the load listener below shows the image once it loads.
        setLoadingState(binding, true);
        AccessibilityHelper.Companion.setMediaContentDescription(binding.mediaView, cell.getMedia());
        binding.imageView.setLoadListener(new GlideImageDelegate.LoadListener() {
            @Override
            public void onFailure() {
                // A failed load goes back to the placeholder and loading views rather than showing
                // an empty image view.
                setLoadingState(binding, true);
            }

            @Override
            public void onComplete() {
                setLoadingState(binding, false);
            }
        });
        // Reads cell.getMedia() at tap time from the cell captured in this bind.
        binding.getRoot().setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onMediaClicked(cell.getMedia());
            }
        });
    }

}
