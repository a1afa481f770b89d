/*
 * Declares the view references and the single bindable OutboxItem for an outbox list row built
 * around a swipe layout. The row has a delete container behind content that shows a title,
 * subtitle, status and icon. A generated subclass finds the views, passes them into the
 * constructor and implements setOutboxItem, while getOutboxItem returns whatever was last stored
 * in mOutboxItem. The placeholder view and last-item divider are accepted as arguments but are not
 * kept as fields.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.offline.OutboxItem;

public abstract class OutboxItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final com.daimajia.swipe.SwipeLayout swipeLayout;

    @NonNull
    public final FrameLayout deleteContainer;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView statusView;

    @Bindable
    protected OutboxItem mOutboxItem;

    protected OutboxItemBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull com.zennetec.sdk.mam.ui.views.TextView placeholderView
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , @NonNull com.zennetec.sdk.mam.ui.views.TextView titleView
        , @NonNull com.zennetec.sdk.mam.ui.views.TextView subtitleView
        , @NonNull com.daimajia.swipe.SwipeLayout swipeLayout
        , @NonNull android.widget.FrameLayout deleteContainer
        , @NonNull androidx.appcompat.widget.AppCompatImageView iconView
        , @NonNull com.zennetec.sdk.mam.ui.views.TextView statusView
        , @NonNull android.view.View lastItemDivider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.swipeLayout = swipeLayout;
        this.deleteContainer = deleteContainer;
        this.iconView = iconView;
        this.statusView = statusView;
    }

    /**
     * Abstract; the subclass decides how the item reaches the views.
     */
    public abstract void setOutboxItem(@Nullable OutboxItem OutboxItem);

  @Nullable
  public OutboxItem getOutboxItem() {
    return mOutboxItem;
  }
}
