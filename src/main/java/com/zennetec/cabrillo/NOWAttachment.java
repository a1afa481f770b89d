/*
 * Holds attachment metadata that Gson reads from JSON through the SerializedName keys. From that
 * data it derives the attachment's kind from the content type, and a usable path from either the
 * path or the sys id. The class is Serializable, so instances can be stored or passed whole.
 */
package com.zennetec.cabrillo;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NOWAttachment implements Serializable {

    @SerializedName("content_type")
    private String contentType;

    /**
     * Gson reads either "path" or "attachment_path" into this field, but writes it back only as
     * "path"; thumbnailPath below works the same way.
     */
    @SerializedName(value = "path", alternate = {"attachment_path"})
    private String path;

    @SerializedName("average_image_color")
    private String averageImageColor;

    @SerializedName(value = "thumb_src", alternate = {"thumbnail_path"})
    private String thumbnailPath;

    /**
     * Boxed, so a missing dimension stays null rather than 0.
     */
    @SerializedName("image_height")
    private Integer imageHeight;

    @SerializedName("image_path")
    private String imagePath;

    @SerializedName("image_width")
    private Integer imageWidth;

    @SerializedName("file_name")
    private String filename;

    /**
     * Primitive, so a missing size reads as 0.
     */
    @SerializedName("size_bytes")
    private long sizeBytes;

    @SerializedName ("sys_id")
    private String sysId;

    public enum AttachmentType {
        UNKNOWN,
        IMAGE,
        ANIMATED_GIF,
        VIDEO
    }

    public NOWAttachment() {}

    public boolean isAnimatedGif() {
        return contentType != null && contentType.equalsIgnoreCase("image/gif");
    }

    public boolean isImage() {
        // A case-sensitive prefix test, unlike isAnimatedGif, so "IMAGE/PNG" counts as neither
        // image nor video.
        return contentType != null && contentType.startsWith("image");
    }

    public boolean isVideo() {
        return contentType != null && contentType.startsWith("video");
    }

    // Getters

    public String getAverageImageColor() {
        return averageImageColor;
    }

    public String getContentType() {
        return contentType;
    }

    public String getFilename() {
        return filename;
    }

    public Integer getImageHeight() {
        return imageHeight;
    }

    public String getImagePath() {
        return imagePath;
    }

    public Integer getImageWidth() {
        return imageWidth;
    }

    public String getPath() {
        // Example: path "" with sysId "a1" yields "a1.iix"; both empty or null yields null.
        if(!TextUtils.isEmpty(path)) {
            return  path;
        }
        // else derive the path from the sysId.
        if (!TextUtils.isEmpty(sysId)) {
            return sysId+".iix";
        }
        return null;
    }

    public long getSizeBytes() {
        return sizeBytes;
    }

    public String getSizeFormatted(Context context) {
        return Formatter.formatShortFileSize(context, getSizeBytes()) ;
    }

    public String getSysId() {
        return sysId;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public AttachmentType getType() {
        // The GIF test must come first, because "image/gif" also starts with "image" and would
        // otherwise be classed as IMAGE.
        if (isAnimatedGif()) {
            return AttachmentType.ANIMATED_GIF;
        }
        if (isImage()) {
            return AttachmentType.IMAGE;
        }
        if (isVideo()) {
            return AttachmentType.VIDEO;
        }
        return AttachmentType.UNKNOWN;
    }
}
