/*
 * Declares the view fields of a document list screen and the ListTemplateViewModel it binds,
 * leaving setListState to a subclass. The constructor receives views that have already been found
 * and stores them. The toolbar binding and the swipe layout can each be reached under more than
 * one field name. The included toolbar binding is attached as a contained binding, so its rebinds
 * go through this one.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zennetec.mobilesky.ui.documents.templates.list.ListTemplateViewModel;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;

public abstract class DocumentListBinding extends ViewDataBinding {

    public final Button actionButton;

    public final ConstraintLayout contentLayout;

    public final LinearLayout emptyContainer;

    public final FrameLayout headerContainer;

    public final FrameLayout footerContainer;

    public final LinearLayout toolbarContainer;

    @Nullable
    public final StringValueBinding includedToolbar;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    @Nullable
    @Bindable
    protected ListTemplateViewModel mListState;

    @NonNull
    public final StringValueBinding newUpdateMessage;

    @NonNull
    public final StringValueBinding newUpdate;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final android.widget.FrameLayout emptyStateItemViewContainer;

    /**
     * Each view argument is stored as given. includedLayout is assigned to three fields and
     * swipeRefresh to two, so those names refer to the same objects.
     */
    protected DocumentListBinding(Object _bindingComponent, View root, int _localFieldCount, Button actionButton, BannerMessageView bannerMessageView, ConstraintLayout cl, LinearLayout emptyMessageContainer, FrameLayout headerContainer, FrameLayout footerContainer, LinearLayout toolbarLayout, StringValueBinding includedLayout, RecyclerView rvItemList, SwipeRefreshLayout swipeRefresh,
      android.widget.FrameLayout emptyStateItemViewContainer) {
        super(_bindingComponent, root, _localFieldCount);
    this.emptyStateItemViewContainer = emptyStateItemViewContainer;
        this.actionButton = actionButton;

        this.contentLayout = cl;
        this.emptyContainer = emptyMessageContainer;
        this.headerContainer = headerContainer;
        this.footerContainer = footerContainer;
        this.toolbarContainer = toolbarLayout;
        this.includedToolbar = includedLayout;
        // Ties the included binding to this one, so its rebind requests are routed through this
        // binding's pass.
        setContainedBinding(this.includedToolbar);
        this.recyclerView = rvItemList;
        this.swipeRefresh = swipeRefresh;
        // newUpdateMessage and newUpdate are the same object as includedToolbar. Their @NonNull
        // holds only when the caller passes a non-null includedLayout.
        this.newUpdateMessage = includedLayout;
        this.newUpdate = includedLayout;
        // swipeRefreshLayout is another name for swipeRefresh.
        this.swipeRefreshLayout = swipeRefresh;
    }

    public abstract void setListState(@Nullable ListTemplateViewModel listState);

  /**
   * Returns null until something assigns mListState.
   */
  @Nullable
  public ListTemplateViewModel getListState() {
    return mListState;
  }
}
