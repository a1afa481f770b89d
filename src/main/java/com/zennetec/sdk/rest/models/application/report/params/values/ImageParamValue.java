/*
 * Holds the images chosen for one parameter as a list of ImageData entries and reports itself as
 * the IMAGE value type. The list may be null after the no-argument constructor, so getImageData
 * creates it on first use, and isEmpty and toString check for null. setImagesData stores a copy of
 * the given list, while getImageData hands out the held list for direct change. clone copies each
 * entry as well as the list.
 */
package com.zennetec.sdk.rest.models.application.report.params.values;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Images picked for a parameter: each is a file in the file vault (by key) with its content type.
 */
public class ImageParamValue extends ParamValue<ArrayList<ImageParamValue.ImageData>> {

    /**
     * Leaves the list null; getImageData fills it in when it is first needed.
     */
    ImageParamValue() {
    }

    public ImageParamValue(String id) {
        super(id);
        // Starts with an empty list so that callers such as clone can add to value at once.
        this.value = new ArrayList<>();
    }

    public ImageParamValue(String id, List<ImageData> imagesData) {
        super(id);
        setImagesData(imagesData);
    }

    /**
     * The held list itself, so changes to it change this value.
     */
    public List<ImageData> getImageData() {
        if (value == null) {
            value = new ArrayList<>();
        }
        return value;
    }

    public void addImageData(ImageData imageData) {
        getImageData().add(imageData);
    }

    public void setParamId(String paramId) {
        this.id = paramId;
    }

    public void setImagesData(List<ImageData> imagesData) {
        // Copies into a new ArrayList so later changes to the caller's list do not reach this
        // value; null gives an empty list, so value is never null after this call.
        this.value = imagesData == null ? new ArrayList<>() : new ArrayList<>(imagesData);
    }

    @Override
    public ParamValueType getType() {
        return ParamValueType.IMAGE;
    }

    @Override
    public boolean isEmpty() {
        return value == null || value.isEmpty();
    }

    @Override
    public ParamValue<ArrayList<ImageData>> clone() {
        // The new value starts with its own empty list, and each entry is rebuilt by the ImageData
        // copy constructor, so the two values share no entry objects.
        ImageParamValue copy = new ImageParamValue(id);
        for (ImageData data : getImageData()) {
            copy.value.add(new ImageData(data));
        }
        copy.displayValue = displayValue;
        copy.encryptionTable = encryptionTable;
        copy.encryptionField = encryptionField;
        return copy;
    }

    @Override
    public String toString() {
        // The image count as text, for example "2" for two images, or "" when the list was never
        // created.
        return value == null ? "" : String.valueOf(value.size());
    }

    /**
     * One picked image: its file key in the vault, content type and a unique id.
     */
    public static class ImageData {
        String fileKey;
        String contentType;
        String uniqueId;

        public ImageData() {
        }

        public ImageData(String fileKey, String contentType) {
            this.fileKey = fileKey;
            this.contentType = contentType;
        }

        public ImageData(ImageData data) {
            this.fileKey = data.fileKey;
            this.contentType = data.contentType;
            this.uniqueId = data.uniqueId;
        }

        public String getFileKey() {
            return fileKey;
        }

        public String getContentType() {
            return contentType;
        }

        public String getUniqueId() {
            return uniqueId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ImageData that = (ImageData) o;
            // Two entries are equal only when file key, content type and unique id all match, with
            // nulls included.
            return Objects.equals(fileKey, that.fileKey) && Objects.equals(contentType, that.contentType)
                    && Objects.equals(uniqueId, that.uniqueId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(fileKey, contentType, uniqueId);
        }
    }
}
