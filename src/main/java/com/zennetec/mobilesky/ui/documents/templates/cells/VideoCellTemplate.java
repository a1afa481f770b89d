/*
 * Shows a video media cell in one of three states: a placeholder when the media has no valid full
 * URL, a thumbnail when the app is offline, or the video view otherwise. Only the last state gets
 * the URL and a launch listener that reports playback, with the cell and URL, to the item
 * listener. The content description is set from the media first in every case.
 */
package com.zennetec.mobilesky.ui.documents.templates.cells;

import android.view.View;
import android.webkit.URLUtil;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.databinding.VideoPlayerBinding;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.AccessibilityHelper;
import com.zennetec.sdk.rest.models.general.MediaModel;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.sgv.cells.MediaCell;

public class VideoCellTemplate
        extends BaseCellViewHolder<VideoPlayerBinding, MediaCell> {

    private final AttachmentsFragment.ItemActionListener listener;

    private final OfflineModeController offlineChecker;

    VideoCellTemplate(VideoPlayerBinding binding,
                      AttachmentsFragment.ItemActionListener listener,
                      DocumentRepository documents,
                      OfflineModeController offlineChecker,
                      ThemeColors theme) {
        // Unlike the other cell holders, this one passes the document repository to the base
        // holder.
        super(binding, documents, null, theme);
        this.listener = listener;
        this.offlineChecker = offlineChecker;
    }

    private boolean hasValidUrl(MediaCell cell) {
        MediaModel media = cell.getMedia();
        if (media != null) {
            UrlModel url = media.getUrl();
            return (url != null && url.getFullUrl() != null
                    && URLUtil.isValidUrl(url.getFullUrl()));
        }
        return false;
    }

    @Override
    protected void bindContent(MediaCell cell, VideoPlayerBinding holder) {
        AccessibilityHelper.Companion
                .setMediaContentDescription(holder.playerContainer, cell.getMedia());

        // The URL check comes before the offline check, so an invalid URL shows the placeholder
        // even offline.
        if (!hasValidUrl(cell)) {
            holder.videoView.setVisibility(View.GONE);
            holder.thumbnailView.setVisibility(View.GONE);
            holder.controls.placeholder.setVisibility(View.VISIBLE);
            return;
        }

        if (offlineChecker.isOffline()) {
            holder.videoView.setVisibility(View.GONE);
            holder.controls.placeholder.setVisibility(View.GONE);
            holder.thumbnailView.setVisibility(View.VISIBLE);
            return;
        }

        holder.controls.placeholder.setVisibility(View.GONE);
        holder.thumbnailView.setVisibility(View.GONE);
        holder.videoView.setVisibility(View.VISIBLE);

        MediaModel media = cell.getMedia();
        if (media == null) {
            return;
        }

        UrlModel urlModel = media.getUrl();
        if (urlModel == null) {
            return;
        }

        holder.videoView.setVideoURL(urlModel);
        // The listener may be null, in which case starting playback reports nothing.
        holder.videoView.setLaunchListener(() -> {
            if (listener != null) {
                listener.onMediaPlayed(cell, urlModel);
            }
        });
    }
}
