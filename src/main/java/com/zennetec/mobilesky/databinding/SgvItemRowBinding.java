/*
 * Base class for a swipeable list row binding. It holds final references to a SwipeLayout, three
 * action views, content and metadata containers, a corner cloud view and six text views, plus
 * three bindable inputs: an SGVItem, a boxed position and a theme. Subclasses implement the three
 * setters that store these inputs and rebind. The getters return the stored values, and each is
 * null until set.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;

abstract public class SgvItemRowBinding extends ViewDataBinding {
  public final CornerOfflineCloudView cornerCloud;

  /**
   * The delete, archive and edit actions are plain views, so callers attach click handling to them
   * directly.
   */
  public final View deleteAction;

  public final View archiveAction;

  public final View editAction;

  public final LinearLayout metadataRow;

  public final FrameLayout contentFrame;

  /**
   * The row's swipe container from the daimajia swipe library; the action views are revealed by
   * swiping it.
   */
  public final SwipeLayout swipeLayout;

  public final View separatorView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView dateView;

  public final TextView statusView;

  public final TextView detailView;

  public final TextView footerView;

  @Bindable
  protected SGVItem mItem;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected ThemeColors mTheme;

  protected SgvItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CornerOfflineCloudView cornerCloud, View deleteAction,
      View archiveAction, View editAction, FrameLayout leftActionFrame,
      LinearLayout leftActionLayout, FrameLayout rightActionFrame, LinearLayout rightActionLayout,
      TextView headerView, LinearLayout metadataRow, FrameLayout contentFrame,
      SwipeLayout swipeLayout, View separatorView, TextView titleView, TextView subtitleView,
      TextView dateView, TextView statusView, TextView detailView, TextView footerView) {
    // The local field count and views come from the subclass; each stored view is assigned exactly
    // once.
    super(_bindingComponent, _root, _localFieldCount);
    this.cornerCloud = cornerCloud;
    this.deleteAction = deleteAction;
    this.archiveAction = archiveAction;
    this.editAction = editAction;
    this.metadataRow = metadataRow;
    this.contentFrame = contentFrame;
    this.swipeLayout = swipeLayout;
    this.separatorView = separatorView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dateView = dateView;
    this.statusView = statusView;
    this.detailView = detailView;
    this.footerView = footerView;
  }

  public abstract void setItem(SGVItem Item);

  /**
   * Takes an Integer rather than an int, so null can be passed as well as a number.
   */
  public abstract void setPosition(Integer Position);

  public abstract void setTheme(ThemeColors theme);

  @Nullable
  public SGVItem getItem() {
    return mItem;
  }

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @Nullable
  public ThemeColors getTheme() {
    return mTheme;
  }
}
