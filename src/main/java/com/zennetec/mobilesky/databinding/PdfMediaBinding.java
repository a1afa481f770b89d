/*
 * Declares an abstract holder for a PDF media cell: six view references handed in by a subclass
 * constructor and five @Bindable values, four visibility booleans and a page label. Setters are
 * abstract, so a subclass decides how each value reaches the views; getters only return the last
 * stored field.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.cell_media_pdf; the cell list uses only its root.
 */
public abstract class PdfMediaBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button downloadButton;

  @NonNull
  public final android.widget.Button openButton;

  @NonNull
  public final android.widget.FrameLayout pdfContainer;

  @NonNull
  public final android.widget.FrameLayout previewContainer;

  @NonNull
  public final com.github.barteksc.pdfviewer.PDFView pdfView;

  @NonNull
  public final android.widget.ImageView previewImage;

  @Bindable
  protected boolean mDownloadVisible;

  @Bindable
  protected boolean mLoadingVisible;

  @Bindable
  protected boolean mPlaceholderVisible;

  @Bindable
  protected boolean mPreviewVisible;

  @Bindable
  protected java.lang.String mPageLabel;

  protected PdfMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button downloadButton,
      android.widget.Button openButton,
      android.widget.FrameLayout pdfContainer,
      android.widget.FrameLayout previewContainer,
      com.github.barteksc.pdfviewer.PDFView pdfView,
      android.widget.ImageView previewImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadButton = downloadButton;
    this.openButton = openButton;
    this.pdfContainer = pdfContainer;
    this.previewContainer = previewContainer;
    this.pdfView = pdfView;
    this.previewImage = previewImage;
  }

  /**
   * Each getter returns the protected field, so a value shows through its getter only once a
   * subclass's setter has stored it.
   */
  public abstract void setDownloadVisible(@Nullable boolean downloadVisible);

  @Nullable
  public boolean getDownloadVisible() {
    return mDownloadVisible;
  }

  public abstract void setLoadingVisible(@Nullable boolean loadingVisible);

  @Nullable
  public boolean getLoadingVisible() {
    return mLoadingVisible;
  }

  public abstract void setPlaceholderVisible(@Nullable boolean placeholderVisible);

  @Nullable
  public boolean getPlaceholderVisible() {
    return mPlaceholderVisible;
  }

  public abstract void setPreviewVisible(@Nullable boolean previewVisible);

  @Nullable
  public boolean getPreviewVisible() {
    return mPreviewVisible;
  }

  public abstract void setPageLabel(@Nullable java.lang.String pageLabel);

  @Nullable
  public java.lang.String getPageLabel() {
    return mPageLabel;
  }

}
