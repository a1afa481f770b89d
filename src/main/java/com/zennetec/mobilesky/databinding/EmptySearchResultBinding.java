/*
 * Keeps typed references to the retry button, the video-unavailable container and the error text
 * view of an empty search result layout. The subclass passes these views in, and no variables are
 * declared.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.empty_search_result, which the chart viewer includes.
 */
public abstract class EmptySearchResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button retryButton;

  @NonNull
  public final android.view.View videoUnavailableContainer;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView imageError;

  /**
   * The argument order is retry button, container, then error text, and the subclass's casts must
   * follow that order.
   */
  protected EmptySearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button retryButton,
      android.view.View videoUnavailableContainer,
      com.zennetec.sdk.mam.ui.views.TextView imageError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoUnavailableContainer = videoUnavailableContainer;
    this.imageError = imageError;
    this.retryButton = retryButton;
  }

}
