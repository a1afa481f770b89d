package com.zennetec.sdk.rest.models.sgv.cells;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.MediaModel;

import java.util.Objects;

/**
 * A cell with an image or video. The play count and fulfilled flag are kept on the client only.
 */
public class MediaCell extends Cell {
    @SerializedName("Media")
    MediaModel media;

    transient int playCount;

    transient boolean fulfilled;

    public MediaModel getMedia() {
        return media;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public boolean isFulfilled() {
        return fulfilled;
    }

    public void setFulfilled(boolean fulfilled) {
        this.fulfilled = fulfilled;
    }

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
