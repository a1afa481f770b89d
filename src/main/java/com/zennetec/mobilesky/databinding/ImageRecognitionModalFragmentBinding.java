/*
 * Holds the views of the image-recognition modal, plus bindable theme colours. The views are the
 * prompt text, the chip group for labels, the retake view and the close button. The subclass finds
 * the views by id and implements setThemeColors, and getThemeColors returns what was last stored,
 * or null before that.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.image_recognition_modal_fragment: the recognised labels and the retake and close buttons.
 */
public abstract class ImageRecognitionModalFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView chooseItemTextView;

  @NonNull
  public final com.google.android.material.chip.ChipGroup chipGroupLabels;

  @NonNull
  public final android.view.View retakePhoto;

  @NonNull
  public final android.widget.Button closePhotoSearchButton;

  /**
   * Protected so the setThemeColors implementation can assign it directly.
   */
  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mThemeColors;

  protected ImageRecognitionModalFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView chooseItemTextView,
      com.google.android.material.chip.ChipGroup chipGroupLabels,
      android.view.View retakePhoto,
      android.widget.Button closePhotoSearchButton) {
    // Each final view field gets its value once, after the base constructor has run.
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseItemTextView = chooseItemTextView;
    this.chipGroupLabels = chipGroupLabels;
    this.retakePhoto = retakePhoto;
    this.closePhotoSearchButton = closePhotoSearchButton;
  }

  public abstract void setThemeColors(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors themeColors);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getThemeColors() {
    return mThemeColors;
  }

}
