package com.zennetec.sdk.rest.models.sgv.cells;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.UrlModel;

import java.util.Arrays;
import java.util.Objects;

/**
 * Cell that contains a {@link UrlModel} that represents an image to be displayed or a {@link Byte} array that represents a Base64 encoded image.
 */
public class ImageCell extends Cell {
    @SerializedName("ImageURL")
    UrlModel imageUrl;
    @SerializedName("ImageByteBase64String")
    byte[] imageBase64;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class check keeps equals symmetric between ImageCell and any subclass.
        if (o == null || ImageCell.class != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        ImageCell imageCell = (ImageCell) o;
        // Arrays.equals compares the image bytes by content. A plain reference comparison would
        // treat equal images as different.
        return Objects.equals(imageUrl, imageCell.imageUrl) &&
                Arrays.equals(imageBase64, imageCell.imageBase64);
    }

    public byte[] getImageBase64() {
        return imageBase64;
    }

    public UrlModel getImageUrl() {
        return imageUrl;
    }

    @Override
    public CellType getType() {
        return CellType.IMAGE;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode keeps the hash consistent with the content-based equals above.
        int result = Objects.hash(super.hashCode(), imageUrl);
        return 31 * result + Arrays.hashCode(imageBase64);
    }

    @Override
    public boolean isEmpty() {
        // The cell is empty when there is no URL or its full URL is null or "", and imageBase64
        // holds no bytes.
        return (imageUrl == null || TextUtils.isEmpty(imageUrl.getFullUrl()))
                && (imageBase64 == null || imageBase64.length == 0);
    }
}
