/*
 * Holds one attachment's metadata as Gson fills it from JSON keys such as "FileName" and
 * "DownloadUrl", exposes it through read-only getters, and sorts the file by the MIME prefix of
 * its content type. Equality and hashing use all six fields, so two instances match only when
 * every value matches, with null strings allowed by Objects.equals and Objects.hash.
 */
package com.zennetec.sdk.rest.models.general;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A file attached to a record, as an attachment cell lists it.
 */
public class Attachment {
    @SerializedName("Id")
    String id;

    @SerializedName("FileName")
    String fileName;

    @SerializedName("DownloadUrl")
    UrlModel downloadUrl;

    @SerializedName("FileSize")
    long fileSize;

    @SerializedName("ContentType")
    String contentType;

    @SerializedName("AllowEdit")
    boolean allowEdit;

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public UrlModel getDownloadUrl() {
        return downloadUrl;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getContentType() {
        return contentType;
    }

    public boolean isAllowEdit() {
        return allowEdit;
    }

    /**
     * The MIME prefix test is case-sensitive, so "image/png" gives true and "Image/PNG" gives
     * false. A null content type gives false instead of throwing, and isVideo below follows the
     * same rule with "video/".
     */
    public boolean isImage() {
        return contentType != null && contentType.startsWith("image/");
    }

    public boolean isVideo() {
        return contentType != null && contentType.startsWith("video/");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Attachment that = (Attachment) o;
        return fileSize == that.fileSize && allowEdit == that.allowEdit && Objects.equals(id, that.id)
                && Objects.equals(fileName, that.fileName) && Objects.equals(downloadUrl, that.downloadUrl)
                && Objects.equals(contentType, that.contentType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, fileName, downloadUrl, fileSize, contentType, allowEdit);
    }
}
