/*
 * Holds the typed fields for the image upload screen. The subclass looks the views up in the
 * inflated tree and passes them in. The constructor only stores the four views and hands the local
 * field count to ViewDataBinding.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.activity_image_upload: the photo preview, the processing overlay and the close button.
 */
public abstract class ActivityImageUploadBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout imageUploadActivityRoot;

  @NonNull
  public final android.widget.FrameLayout imageProcessingContainer;

  @NonNull
  public final android.widget.ImageView takePhoto;

  @NonNull
  public final android.widget.ImageView closePhotoSearchButton;

  /**
   * Views arrive already looked up. The subclass passes the root itself as
   * imageUploadActivityRoot, so that field and the binding's root are the same view.
   */
  protected ActivityImageUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout imageUploadActivityRoot,
      android.widget.FrameLayout imageProcessingContainer,
      android.widget.ImageView takePhoto,
      android.widget.ImageView closePhotoSearchButton) {
    // The superclass call must come first, so these final fields are set only after the runtime
    // holds the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageUploadActivityRoot = imageUploadActivityRoot;
    this.imageProcessingContainer = imageProcessingContainer;
    this.takePhoto = takePhoto;
    this.closePhotoSearchButton = closePhotoSearchButton;
  }

}
