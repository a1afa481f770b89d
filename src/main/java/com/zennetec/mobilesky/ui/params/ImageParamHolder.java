/*
 * Keeps the current image parameter value and relays image changes and clears to a single
 * registered listener; storing a value and notifying are separate calls, so setting a value alone
 * tells no one.
 */
package com.zennetec.mobilesky.ui.params;

import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue;

public class ImageParamHolder {

    public interface ImageListener {
        void onImageCleared();

        void onImageChanged(ImageParamValue.ImageData data);
    }

    private ImageParamValue imageValue;
    private ImageListener listener;

    /**
     * Package-private, so instances come from the factory in this package.
     */
    ImageParamHolder() {
    }

    public void notifyImageData(ImageParamValue.ImageData data) {
        if (listener != null)
            listener.onImageChanged(data);
    }

    public ImageParamValue getImageValue() {
        return imageValue;
    }

    protected void setListener(ImageListener listener) {
        this.listener = listener;
    }

    public void setImageValue(ImageParamValue imageValue) {
        this.imageValue = imageValue;
    }

    public void notifyImageCleared() {
        if (listener != null)
            listener.onImageCleared();
    }
}
