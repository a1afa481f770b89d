package com.zennetec.sdk.rest.models.sgv.cells;

import android.content.res.Resources;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.R;
import com.zennetec.sdk.offline.HtmlOfflineRewriter;
import com.zennetec.sdk.rest.models.general.MediaModel;

import java.util.Objects;

/**
 * A cell with an image or video. The play count and fulfilled flag are kept on the client only.
 */
public class MediaCell extends ConditionCell {
    @SerializedName("Media")
    MediaModel media;

    transient int playCount;

    public MediaModel getMedia() {
        return media;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }


    /**
     * Offline: replaces the media elements of the HTML whose files are not stored on the device by
     * a placeholder that says so. Relative media URLs are resolved against baseUrl.
     */
    public void rewriteHtml(HtmlOfflineRewriter rewriter, String baseUrl, Resources resources) {
        if (media == null || media.getHtml() == null) {
            return;
        }
        media.setHtml(rewriter.rewrite(media.getHtml(), baseUrl,
                resources.getString(R.string.offline_file_not_available), OFFLINE_PLACEHOLDER_IMAGE));
    }

    private static final String OFFLINE_PLACEHOLDER_IMAGE = "file:///android_res/drawable/ic_cloud_off.png";

    @Override
    public CellType getType() {
        return CellType.MEDIA;
    }

    @Override
    public boolean isEmpty() {
        return media == null;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        return Objects.equals(media, ((MediaCell) o).media);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), media);
    }
}
