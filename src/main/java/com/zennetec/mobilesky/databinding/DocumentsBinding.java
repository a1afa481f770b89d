/*
 * Declares the documents screen's typed views and its bindable values for a subclass to fill. The
 * constructor takes seventeen views and keeps twelve of them, some under names that differ from
 * their parameters. The six setters are left abstract for the subclass. The getters return the
 * stored values as they are, so each one is null until its field has been written.
 */
package com.zennetec.mobilesky.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.ui.core.views.SwipelessViewPager;
import com.zennetec.mobilesky.ui.documents.DocumentViewModel;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData;

/**
 * Typed view holder for the layout that DocumentsBindingImpl binds. Only the views that DocumentsBindingImpl and the
 * callers read are kept as fields.
 */
public abstract class DocumentsBinding extends ViewDataBinding {
  /**
   * The four m-prefixed flags are what getShowTabs, getModifiedOffline, getHasStickySegment and
   * getHasSegmentedControl return.
   */
  @Bindable
  protected Boolean mHasSegmentedControl;

  @Bindable
  protected Boolean mHasStickySegment;

  @Bindable
  protected Boolean mModifiedOffline;

  @Bindable
  protected Boolean mShowTabs;

  @NonNull
  public final CornerOfflineCloudView offlineCloud;

  @NonNull
  public final View actionHeaderSeparator;

  @NonNull
  public final FrameLayout actionHeaderContainer;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView segmentsList;

  @NonNull
  public final LinearLayout readOnlyLayout;

  @NonNull
  public final FrameLayout stickySegmentContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SwipelessViewPager viewPager;

  /**
   * viewModel and theme back getViewModel and getTheme; selected, offline, loading and readOnly
   * have no getter in this class.
   */
  @Bindable
  protected DocumentViewModel viewModel;

  @Bindable
  protected ThemeColors theme;

  @Bindable
  protected Boolean selected;

  @Bindable
  protected Boolean offline;

  @Bindable
  protected Boolean loading;

  @Bindable
  protected Boolean readOnly;

  /**
   * Arguments are matched by position, not by name. editableView is stored as
   * actionHeaderSeparator, headerContainer as actionHeaderContainer, readOnlyList as segmentsList,
   * loadingView as stickySegmentContainer and swipeRefresh as swipeRefreshLayout.
   */
  protected DocumentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout,
      BannerMessageView bannerMessageView,
      FrameLayout contentLayout,
      CoordinatorLayout coordinatorLayout,
      CornerOfflineCloudView offlineCloud,
      View editableView,
      FrameLayout headerContainer,
      LinearLayout rootLayout,
      RecyclerView readOnlyList,
      LinearLayout readOnlyLayout,
      FrameLayout sgvContainer,
      FrameLayout loadingView,
      SwipeRefreshLayout swipeRefresh,
      TabLayout tabLayout,
      TextView subtitleText,
      Toolbar toolbar,
      SwipelessViewPager viewPager) {
    // _localFieldCount sets how many observable slots the base binding can register.
    super(_bindingComponent, _root, _localFieldCount);
    // appBarLayout, bannerMessageView, contentLayout, coordinatorLayout and sgvContainer are
    // accepted but not kept, so callers can't reach them through this type.
    this.offlineCloud = offlineCloud;
    this.actionHeaderSeparator = editableView;
    this.actionHeaderContainer = headerContainer;
    this.rootLayout = rootLayout;
    this.segmentsList = readOnlyList;
    this.readOnlyLayout = readOnlyLayout;
    this.stickySegmentContainer = loadingView;
    this.swipeRefreshLayout = swipeRefresh;
    this.tabLayout = tabLayout;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable DocumentViewModel viewModel);

  public abstract void setTheme(@Nullable ThemeColors theme);

  /**
   * Parameter names follow the field list rather than the method name: setShowTabs names its
   * argument selected, and setHasSegmentedControl names its argument readOnly.
   */
  public abstract void setShowTabs(@Nullable Boolean selected);

  public abstract void setModifiedOffline(@Nullable Boolean offline);

  public abstract void setHasStickySegment(@Nullable Boolean loading);

  public abstract void setHasSegmentedControl(@Nullable Boolean readOnly);

  @Nullable
  public DocumentViewModel getViewModel() {
    // Returns the field as set, which is null before anything stores a value.
    return viewModel;
  }

  @Nullable
  public ThemeColors getTheme() {
    return theme;
  }

  @Nullable
  public Boolean getShowTabs() {
    // Reads mShowTabs, not the selected field.
    return mShowTabs;
  }

  @Nullable
  public Boolean getModifiedOffline() {
    return mModifiedOffline;
  }

  @Nullable
  public Boolean getHasStickySegment() {
    return mHasStickySegment;
  }

  @Nullable
  public Boolean getHasSegmentedControl() {
    return mHasSegmentedControl;
  }
}
