/*
 * Declares the binding for a document template screen that combines a drawer, a card with a list
 * and empty-state text, a progress view, a banner area and an included toolbar, bound to a theme
 * and a map template view model. A concrete subclass maps the layout's views and passes them to
 * the constructor. It also implements the two setters, which fill the protected fields that the
 * getters return.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class DocumentTemplateBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView card;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView emptyText;
    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawer;
    @NonNull
    public final android.widget.FrameLayout contentFrame;
    @NonNull
    public final android.widget.LinearLayout bannerContainer;
    @NonNull
    public final com.zennetec.mobilesky.ui.core.views.ProgressView progress;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView titleText;
    @NonNull
    public final com.zennetec.mobilesky.databinding.StringValueBinding bannerInclude;
    @NonNull
    public final com.zennetec.mobilesky.databinding.ToolbarSimpleBinding toolbarInclude;
    @Bindable
    protected com.zennetec.mobilesky.ui.theming.ThemeColors theme;
    @Bindable
    protected com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateViewModel mapState;

    protected DocumentTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zennetec.mobilesky.ui.offline.BannerMessageView bannerOverlay
        , androidx.cardview.widget.CardView card
        , android.widget.LinearLayout emptyInclude
        , com.zennetec.sdk.mam.ui.views.TextView emptyText
        , android.widget.FrameLayout filterTap
        , android.widget.ImageView filters
        , androidx.drawerlayout.widget.DrawerLayout drawer
        , android.widget.FrameLayout contentFrame
        , android.widget.LinearLayout bannerContainer
        , android.widget.FrameLayout floatingActionButton
        , androidx.constraintlayout.widget.ConstraintLayout rootContent
        , androidx.coordinatorlayout.widget.CoordinatorLayout bannerWrapper
        , com.zennetec.mobilesky.databinding.StringValueBinding bannerInclude
        , com.zennetec.mobilesky.ui.core.views.ProgressView progress
        , androidx.recyclerview.widget.RecyclerView list
        , com.zennetec.mobilesky.databinding.ToolbarSimpleBinding toolbarInclude
        , com.zennetec.sdk.mam.ui.views.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.card = card;
        this.emptyText = emptyText;
        this.drawer = drawer;
        this.contentFrame = contentFrame;
        this.bannerContainer = bannerContainer;
        this.rootContent = rootContent;
        this.bannerInclude = bannerInclude;
        // The banner and toolbar includes are both registered as children of this binding through
        // setContainedBinding.
        setContainedBinding(this.bannerInclude);
        this.progress = progress;
        this.list = list;
        this.toolbarInclude = toolbarInclude;
        setContainedBinding(this.toolbarInclude);
        this.titleText = titleText;
    }

    /**
     * The implementation is expected to store the value in the protected theme field, which
     * getTheme returns.
     */
    public abstract void setTheme(@Nullable final com.zennetec.mobilesky.ui.theming.ThemeColors Theme);


    public abstract void setMapState(@Nullable final com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateViewModel mapState);

  /**
   * Both getters return the protected field as it is, which is null until a value has been stored.
   */
  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getTheme() {
    return theme;
  }

  @Nullable
  public com.zennetec.mobilesky.ui.documents.templates.map.MapTemplateViewModel getMapState() {
    return mapState;
  }
}
