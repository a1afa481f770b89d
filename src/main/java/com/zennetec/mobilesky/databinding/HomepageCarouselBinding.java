/*
 * Holds the carousel's list, its intercepting root frame, the empty-state view and the page
 * indicator views, plus the carousel section model as a bindable variable. The page indicator
 * views are a container frame, page number text and the indicator itself. A concrete subclass
 * finds the views, passes them to the constructor and implements setSection. getSection returns
 * the last stored section, or null until one is set.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.row_alp_carousel_section, the home page carousel: its list, touch root and empty state.
 */
public abstract class HomepageCarouselBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.zennetec.mobilesky.utils.InterceptFrameLayout layoutRoot;

  @NonNull
  public final android.view.View emptyStateView;

  @Bindable
  protected com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel mSection;

  @NonNull
  public final android.widget.FrameLayout pageIndicatorFL;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView pageNumberTextView;

  @NonNull
  public final com.zennetec.mobilesky.ui.homepage.carousel.PageIndicatorView pageIndicatorView;

  protected HomepageCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.zennetec.mobilesky.utils.InterceptFrameLayout layoutRoot,
      android.view.View emptyStateView,
      android.widget.FrameLayout pageIndicatorFL,
      com.zennetec.sdk.mam.ui.views.TextView pageNumberTextView,
      com.zennetec.mobilesky.ui.homepage.carousel.PageIndicatorView pageIndicatorView) {
    // The base constructor runs first, and each of the six final view fields is then assigned
    // once; the order of these assignments has no effect.
    super(_bindingComponent, _root, _localFieldCount);
    this.pageIndicatorView = pageIndicatorView;
    this.pageIndicatorFL = pageIndicatorFL;
    this.pageNumberTextView = pageNumberTextView;
    this.recyclerView = recyclerView;
    this.layoutRoot = layoutRoot;
    this.emptyStateView = emptyStateView;
  }

  public abstract void setSection(@Nullable com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel section);

  @Nullable
  public com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel getSection() {
    return mSection;
  }

}
