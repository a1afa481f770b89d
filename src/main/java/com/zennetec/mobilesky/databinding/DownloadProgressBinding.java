/*
 * Base binding for a download progress layout: holds the container, icon, action icon and progress
 * bar views and one bindable progressState. Subclasses must implement setProgressState to store
 * the value and update the views; getProgressState returns whatever is currently stored, null
 * before anything is set.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.DownloadProgressButton;

public abstract class DownloadProgressBinding extends ViewDataBinding {
  @Bindable
  protected DownloadProgressButton.DownloadProgressViewModel progressState;

  public final FrameLayout container;

  public final ImageView iconView;

  public final ImageView actionIcon;

  public final ProgressBar progressBar;

  protected DownloadProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView iconView, ImageView actionIcon,
      ProgressBar progressBar) {
    // _localFieldCount tells the base class how many observable slots the implementing class will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iconView = iconView;
    this.actionIcon = actionIcon;
    this.progressBar = progressBar;
  }

  /**
   * Implementations are expected to store the value in progressState, which getProgressState reads
   * back.
   */
  public abstract void setProgressState(
      DownloadProgressButton.DownloadProgressViewModel progressState);

  @Nullable
  public DownloadProgressButton.DownloadProgressViewModel getProgressState() {
    return progressState;
  }
}
