/*
 * Holds the five views of a download row (root layout, icon, progress bar, title and status) and a
 * bindable DownloadState model. Subclasses receive the views through the constructor and must
 * implement setModel. getModel returns the protected model field as it was last written.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class DownloadFileBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView status;

  @Bindable
  protected DownloadFileView.DownloadState model;

  protected DownloadFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView icon, ProgressBar progressBar, TextView title,
      TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.icon = icon;
    this.progressBar = progressBar;
    this.title = title;
    this.status = status;
  }

  /**
   * getModel reads the model field directly, so an implementation's stored value is what callers
   * see.
   */
  public abstract void setModel(@Nullable DownloadFileView.DownloadState model);

  @Nullable
  public DownloadFileView.DownloadState getModel() {
    return model;
  }
}
