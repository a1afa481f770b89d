/*
 * Lists three input sources: a camera image, a stored image and a stored file.
 */
package com.zennetec.snowchat.ui.controls.inline;

public enum ImageInputOptions {
    IMAGE_FROM_CAMERA,
    IMAGE_FROM_STORAGE,
    FILE_FROM_STORAGE
}
