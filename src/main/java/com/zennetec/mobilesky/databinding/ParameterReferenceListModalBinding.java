/*
 * Holds the views of the parameter reference list modal, with Input and ThemeColors as bindable
 * values, and inflates the fragment_parameter_reference_list_modal layout into a generated
 * subclass. Many fields are second names for the same constructor argument, so pairs such as
 * closeButton and arrowIcon, or includedLayout and referenceListModalToolbar, always refer to one
 * view or binding. The three-argument inflate forwards the default binding component to the
 * four-argument form, which does the inflation.
 */
package com.zennetec.mobilesky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public abstract class ParameterReferenceListModalBinding extends ViewDataBinding {
  /**
   * Input model for the modal, null until assigned; getInput returns it as stored.
   */
  @Bindable
  protected Input mInput;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView parameterList;

  @NonNull
  public final RecyclerView referenceList;

  @NonNull
  public final ListItemBinding includedLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ParamsSearchView searchView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View footerDivider;

  /**
   * Theme colors for the modal, null until assigned; getTheme returns them unchanged.
   */
  @Bindable
  protected ThemeColors mTheme;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView emptyStateTextview;

  @NonNull
  public final RecyclerView referenceListModalRecycler;

  @NonNull
  public final RecyclerView referenceListModalRecyclerSelectedItemsOnly;

  @NonNull
  public final TextView resultsTextView;

  @NonNull
  public final View resultsTextViewDivider;

  @NonNull
  public final ConstraintLayout selectedCountConstraintLayout;

  @NonNull
  public final TextView selectedCountTextView;

  @NonNull
  public final View selectedTextViewDivider;

  @NonNull
  public final ListItemBinding referenceListModalToolbar;

  /**
   * Each second-name field takes the same argument as its primary field. For example, arrowIcon
   * and closeButton both come from closeButton, and rootContainer and footer both come from
   * footer.
   */
  protected ParameterReferenceListModalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeButton, View backgroundView, TextView titleText,
      LinearLayout headerLayout, BannerMessageView bannerMessageView, RecyclerView parameterList,
      RecyclerView referenceList, ListItemBinding includedLayout, TextView subtitleText,
      View bottomDivider, NestedScrollView scrollView, ParamsSearchView searchView,
      ConstraintLayout contentLayout, TextView emptyText, TextView headerText, View footerDivider,
      LinearLayout footer) {
    super(_bindingComponent, _root, _localFieldCount);
    // referenceListModalToolbar is the same ListItemBinding as includedLayout, so registering
    // includedLayout below covers both names.
    this.referenceListModalToolbar = includedLayout;
    this.arrowIcon = closeButton;
    this.divider = backgroundView;
    this.emptyStateTextview = titleText;
    this.referenceListModalRecycler = parameterList;
    this.referenceListModalRecyclerSelectedItemsOnly = referenceList;
    this.resultsTextView = subtitleText;
    this.resultsTextViewDivider = bottomDivider;
    this.selectedCountConstraintLayout = contentLayout;
    this.selectedCountTextView = emptyText;
    this.selectedTextViewDivider = footerDivider;
    this.rootContainer = footer;
    this.closeButton = closeButton;
    this.backgroundView = backgroundView;
    this.titleText = titleText;
    this.parameterList = parameterList;
    this.referenceList = referenceList;
    this.includedLayout = includedLayout;
    // Registers the included list-item binding as contained, so its pending bindings run when this
    // binding executes its own.
    setContainedBinding(this.includedLayout);
    this.subtitleText = subtitleText;
    this.bottomDivider = bottomDivider;
    this.searchView = searchView;
    this.contentLayout = contentLayout;
    this.emptyText = emptyText;
    this.footerDivider = footerDivider;
    this.footer = footer;
  }

  public abstract void setInput(@Nullable Input input);

  public abstract void setTheme(
      @Nullable com.zennetec.mobilesky.ui.theming.ThemeColors theme);

  @NonNull
  public static ParameterReferenceListModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the application-wide default component held by DataBindingUtil, which is null unless
    // one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParameterReferenceListModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; as with
    // LayoutInflater, attachToRoot decides whether the view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_parameter_reference_list_modal, root, attachToRoot, component);
  }

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getTheme() {
    return mTheme;
  }

  @Nullable
  public Input getInput() {
    return mInput;
  }
}
