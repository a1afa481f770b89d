/*
 * Holds typed references to the views of the activity stream detail screen, together with two
 * bindable inputs: the view model and the user. A subclass passes the views into the protected
 * constructor and implements setViewModel and setUser. The getters here return whatever those
 * setters last stored in mViewModel and mUser. Callers reach the list, the refresh layout and the
 * like and comment controls through the public final fields.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;

/**
 * Typed view holder for the layout that ActivityStreamDetailBinding binds. Only the views that ActivityStreamDetailBinding and the
 * callers read are kept as fields.
 */
public abstract class ActivityStreamDetailBindingBase extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout ribbonContainer;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView contentView;

  @NonNull
  public final com.zennetec.sdk.ui.views.NowImageView ribbonIcon;

  @NonNull
  public final com.zennetec.sdk.ui.views.NowImageView likeIcon;

  /**
   * Typed only as View, like likeButton and likeCount, so callers get only the View methods on
   * these three.
   */
  @NonNull
  public final android.view.View commentInput;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout commentButton;

  @NonNull
  public final com.zennetec.sdk.ui.views.NowImageView userAvatar;

  @NonNull
  public final android.view.View likeButton;

  @NonNull
  public final com.zennetec.sdk.ui.views.NowImageView activityVisibility;

  @NonNull
  public final android.view.View likeCount;

  /**
   * A separate view from ribbonIcon even though both are NowImageView; each constructor argument
   * goes to its own field.
   */
  @NonNull
  public final com.zennetec.sdk.ui.views.NowImageView ribbonIconView;

  @NonNull
  public final android.view.View participantAvatar;

  @NonNull
  public final com.zennetec.mobilesky.ui.core.views.ProgressView progressBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView messageTextView;

  /**
   * Written by the subclass's setViewModel, so getViewModel returns null until that has been
   * called.
   */
  @Bindable
  protected com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamViewModel mViewModel;

  /**
   * Written by the subclass's setUser; getUser returns null until then.
   */
  @Bindable
  protected com.zennetec.sdk.rest.models.general.UserModel mUser;

  /**
   * Takes twenty views but stores sixteen. addCommentBottomDivider, addCommentTopDivider,
   * participantTextContainer and ribbonIconContainer are accepted and then dropped, so no field of
   * this class reaches them. _localFieldCount goes to ViewDataBinding to size its observed-field
   * tracking.
   */
  protected ActivityStreamDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout ribbonContainer,
      android.view.View addCommentBottomDivider,
      com.zennetec.sdk.mam.ui.views.TextView contentView,
      android.view.View addCommentTopDivider,
      com.zennetec.sdk.ui.views.NowImageView ribbonIcon,
      com.zennetec.sdk.ui.views.NowImageView likeIcon,
      android.view.View commentInput,
      androidx.constraintlayout.widget.ConstraintLayout commentButton,
      com.zennetec.sdk.ui.views.NowImageView userAvatar,
      android.view.View likeButton,
      com.zennetec.sdk.ui.views.NowImageView activityVisibility,
      android.view.View likeCount,
      android.widget.LinearLayout participantTextContainer,
      com.zennetec.sdk.ui.views.NowImageView ribbonIconView,
      android.view.View participantAvatar,
      com.zennetec.mobilesky.ui.core.views.ProgressView progressBar,
      androidx.constraintlayout.widget.ConstraintLayout ribbonIconContainer,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
      com.zennetec.sdk.mam.ui.views.TextView messageTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ribbonContainer = ribbonContainer;
    this.contentView = contentView;
    this.ribbonIcon = ribbonIcon;
    this.likeIcon = likeIcon;
    this.commentInput = commentInput;
    this.commentButton = commentButton;
    this.userAvatar = userAvatar;
    this.likeButton = likeButton;
    this.activityVisibility = activityVisibility;
    this.likeCount = likeCount;
    this.ribbonIconView = ribbonIconView;
    this.participantAvatar = participantAvatar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.messageTextView = messageTextView;
  }

  /**
   * Abstract so the concrete binding can mark its own dirty bit and schedule a rebind after
   * storing the model; null is accepted.
   */
  public abstract void setViewModel(@Nullable com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamViewModel viewModel);

  public abstract void setUser(@Nullable com.zennetec.sdk.rest.models.general.UserModel user);

  @Nullable
  public com.zennetec.mobilesky.ui.documents.templates.activitystream.ActivityStreamViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public com.zennetec.sdk.rest.models.general.UserModel getUser() {
    return mUser;
  }
}
