/*
 * Declares the typed binding for R.layout.item_parameter_inline_reference_list, an inline
 * reference-list parameter. It holds public final references to its views and protected @Bindable
 * fields for the theme, two listener fields, the input, two Boolean flags and three ParameterView
 * fields. The constructor stores only view references. Every setter is abstract and each getter
 * simply returns its field, so values appear here only after a concrete subclass writes them. The
 * static inflate methods create the layout and return its binding, one with the default component
 * and one with a caller-supplied component.
 */
package com.zennetec.mobilesky.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.mobilesky.parameter.ParameterView;
import com.zennetec.mobilesky.parameter.input.reference.ReferenceListListener;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

/**
 * Typed view holder for the layout that ParameterInputItemBinding binds. Only the views that ParameterInputItemBinding and the
 * callers read are kept as fields.
 */
public abstract class ItemParameterInlineReferenceBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView arrowIcon;

  @NonNull
  public final android.view.View contentView;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView categoryView;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView emptyStateTextview;

  @NonNull
  public final com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView descriptionView;

  @NonNull
  public final android.widget.ImageView mandatoryIconView;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView labelView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView referenceListModalRecyclerSelectedItemsOnly;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView referenceListRecycler;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView resultsTextView;

  @NonNull
  public final android.view.View resultsTextViewDivider;

  @NonNull
  public final com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView searchView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout selectedCountConstraintLayout;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView selectedCountTextView;

  @NonNull
  public final android.view.View selectedTextViewDivider;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.view.View topDivider;

  @Bindable
  protected ThemeColors mTheme;

  /**
   * mReferenceListener and mReferenceListListener are separate fields with separate setters, and
   * getReferenceListener reads only this one.
   */
  @Bindable
  protected ReferenceListListener mReferenceListener;

  @Bindable
  protected Input input;

  /**
   * Boxed Boolean, so null stays distinct from false until setSelectedOnly is called. mIsSelected
   * below works the same way.
   */
  @Bindable
  protected Boolean selectedOnly;

  /**
   * viewModel, mParameter and mParameterViewModel each hold their own ParameterView, and setting
   * one leaves the others unchanged.
   */
  @Bindable
  protected ParameterView viewModel;

  @NonNull
  public final android.view.View bottomDivider;

  /**
   * Read by getIsSelected, and protected so the subclass can read it directly when binding.
   */
  @Bindable
  protected java.lang.Boolean mIsSelected;

  @Bindable
  protected com.zennetec.mobilesky.parameter.ParameterView mParameter;

  @Bindable
  protected com.zennetec.mobilesky.parameter.input.reference.ReferenceListListener mReferenceListListener;

  @Bindable
  protected com.zennetec.mobilesky.parameter.ParameterView mParameterViewModel;

  /**
   * The view arguments follow the slot order chosen by the subclass. innerContainer, scrollView
   * and selectedTextView are taken but not kept as fields, so callers cannot reach those views
   * through this type.
   */
  protected ItemParameterInlineReferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView arrowIcon,
      android.view.View contentView,
      com.zennetec.sdk.mam.ui.views.TextView categoryView,
      com.zennetec.sdk.mam.ui.views.TextView emptyStateTextview,
      android.widget.LinearLayout innerContainer,
      com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView descriptionView,
      android.widget.ImageView mandatoryIconView,
      com.zennetec.sdk.mam.ui.views.TextView labelView,
      androidx.recyclerview.widget.RecyclerView referenceListModalRecyclerSelectedItemsOnly,
      androidx.recyclerview.widget.RecyclerView referenceListRecycler,
      com.zennetec.sdk.mam.ui.views.TextView resultsTextView,
      android.view.View resultsTextViewDivider,
      androidx.core.widget.NestedScrollView scrollView,
      com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView searchView,
      androidx.constraintlayout.widget.ConstraintLayout selectedCountConstraintLayout,
      com.zennetec.sdk.mam.ui.views.TextView selectedCountTextView,
      com.zennetec.sdk.mam.ui.views.TextView selectedTextView,
      android.view.View selectedTextViewDivider,
      android.widget.LinearLayout rootLayout,
      android.view.View topDivider,
      android.view.View bottomDivider) {
    // _localFieldCount tells ViewDataBinding how many observable slots the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    // The order of these assignments does not matter, since each final field is written once and
    // none is read here.
    this.bottomDivider = bottomDivider;
    this.arrowIcon = arrowIcon;
    this.contentView = contentView;
    this.categoryView = categoryView;
    this.emptyStateTextview = emptyStateTextview;
    this.descriptionView = descriptionView;
    this.mandatoryIconView = mandatoryIconView;
    this.labelView = labelView;
    this.referenceListModalRecyclerSelectedItemsOnly = referenceListModalRecyclerSelectedItemsOnly;
    this.referenceListRecycler = referenceListRecycler;
    this.resultsTextView = resultsTextView;
    this.resultsTextViewDivider = resultsTextViewDivider;
    this.searchView = searchView;
    this.selectedCountConstraintLayout = selectedCountConstraintLayout;
    this.selectedCountTextView = selectedCountTextView;
    this.selectedTextViewDivider = selectedTextViewDivider;
    this.rootLayout = rootLayout;
    this.topDivider = topDivider;
  }

  /**
   * Abstract, so what happens on a set, such as marking dirty bits or requesting a rebind, is
   * decided by the concrete subclass.
   */
  public abstract void setTheme(@Nullable ThemeColors theme);

  public abstract void setReferenceListener(@Nullable ReferenceListListener referenceListener);

  public abstract void setInput(@Nullable Input input);

  public abstract void setSelectedOnly(@Nullable Boolean selectedOnly);

  public abstract void setViewModel(@Nullable ParameterView viewModel);

  @Nullable
  public ThemeColors getTheme() {
    // Returns the value last stored by the subclass, or null before any set.
    return mTheme;
  }

  @Nullable
  public ReferenceListListener getReferenceListener() {
    return mReferenceListener;
  }

  @Nullable
  public Input getInput() {
    return input;
  }

  @Nullable
  public Boolean getSelectedOnly() {
    return selectedOnly;
  }

  @Nullable
  public ParameterView getViewModel() {
    return viewModel;
  }
  /**
   * Pairs with mIsSelected, and a null argument is allowed.
   */
  public abstract void setIsSelected(@Nullable java.lang.Boolean isSelected);

  @Nullable
  public java.lang.Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setParameter(@Nullable com.zennetec.mobilesky.parameter.ParameterView parameter);

  @Nullable
  public com.zennetec.mobilesky.parameter.ParameterView getParameter() {
    return mParameter;
  }

  public abstract void setReferenceListListener(@Nullable com.zennetec.mobilesky.parameter.input.reference.ReferenceListListener referenceListListener);

  @Nullable
  public com.zennetec.mobilesky.parameter.input.reference.ReferenceListListener getReferenceListListener() {
    return mReferenceListListener;
  }

  public abstract void setParameterViewModel(@Nullable com.zennetec.mobilesky.parameter.ParameterView parameterViewModel);

  @Nullable
  public com.zennetec.mobilesky.parameter.ParameterView getParameterViewModel() {
    return mParameterViewModel;
  }


  /**
   * Delegates with DataBindingUtil's default component.
   */
  @NonNull
  public static ItemParameterInlineReferenceBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParameterInlineReferenceBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_parameter_inline_reference_list, whose name differs from the class
    // name, and returns the binding made for it. With attachToRoot true, the view is also added to
    // root.
    return ViewDataBinding.<ItemParameterInlineReferenceBinding>inflateInternal(inflater, R.layout.item_parameter_inline_reference_list, root, attachToRoot, component);
  }
}
