/*
 * Adds a file's URL, name, size and MIME content type to an activity entry. The file is classed as
 * image or video by the prefix of its content type.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity;

import com.google.gson.annotations.SerializedName;
import com.zennetec.sdk.rest.models.general.UrlModel;

import java.util.Objects;

/**
 * A file attached to a record, as an activity-stream entry and in offline downloads.
 */
public class AttachmentActivityModel extends ActivityModel {
    @SerializedName("URL")
    UrlModel url;

    @SerializedName("FileName")
    String fileName;

    /**
     * Stays 0 when the JSON has no FileSize.
     */
    @SerializedName("FileSize")
    long fileSize;

    @SerializedName("ContentType")
    String contentType;

    public UrlModel getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getContentType() {
        return contentType;
    }

    /**
     * The prefix test is case-sensitive: "image/png" counts as an image, while "Image/png" and a
     * null content type do not.
     */
    public boolean isImage() {
        return contentType != null && contentType.startsWith("image/");
    }

    public boolean isVideo() {
        return contentType != null && contentType.startsWith("video/");
    }

    @Override
    public boolean equals(Object o) {
        // The cast below is safe because ActivityModel.equals has already required the exact same
        // class.
        if (!super.equals(o)) return false;
        AttachmentActivityModel that = (AttachmentActivityModel) o;
        return fileSize == that.fileSize && Objects.equals(url, that.url) && Objects.equals(fileName, that.fileName)
                && Objects.equals(contentType, that.contentType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), url, fileName, fileSize, contentType);
    }
}
