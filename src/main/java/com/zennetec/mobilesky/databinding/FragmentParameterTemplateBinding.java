/*
 * Abstract binding for the parameter template fragment layout. It exposes the layout's views and
 * included footer, header and toolbar bindings, plus four bindable variables: theme, position,
 * parameter and template, whose setters a subclass supplies. The static inflate methods build the
 * binding by inflating R.layout.fragment_parameter_template through the data binding library. Some
 * fields are second names for objects already held, for example toolbar for toolbarBinding.
 */
package com.zennetec.mobilesky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.parameter.ParameterViewModel;
import com.zennetec.mobilesky.ui.core.views.ProgressView;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterTemplateModel;

public abstract class FragmentParameterTemplateBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Same object as nextButton.
   */
  @NonNull
  public final FooterButtonBinding headerBinding;

  /**
   * Same object as prevButton.
   */
  @NonNull
  public final FooterButtonBinding footerBinding;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarParameterBinding toolbarBinding;

  /**
   * Same object as toolbarBinding, not a second include.
   */
  @NonNull
  public final ToolbarParameterBinding toolbar;

  /**
   * Refers to footerBinding.
   */
  @NonNull
  public final FooterButtonBinding prevButton;

  /**
   * Refers to headerBinding.
   */
  @NonNull
  public final FooterButtonBinding nextButton;

  /**
   * Same view as contentLayout.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  @Bindable
  protected ThemeColors theme;

  /**
   * A boxed Integer, so it can be null until the subclass sets it. Readers of getPosition must
   * handle null.
   */
  @Bindable
  protected Integer position;

  @Bindable
  protected ParameterViewModel parameter;

  @Bindable
  protected ParameterTemplateModel template;

  protected FragmentParameterTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerMessageView bannerMessageView, RelativeLayout rootLayout, LinearLayout contentLayout,
      TextView titleView, ConstraintLayout container, FooterButtonBinding headerBinding,
      FooterButtonBinding footerBinding, FrameLayout frameLayout, ProgressView progressView,
      RecyclerView recyclerView, ToolbarParameterBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.container = container;
    this.headerBinding = headerBinding;
    // Each include is registered as contained, so its rebinds are driven through this binding. The
    // alias fields below point at these same objects and need no registration of their own.
    setContainedBinding(this.headerBinding);
    this.footerBinding = footerBinding;
    setContainedBinding(this.footerBinding);
    this.frameLayout = frameLayout;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.toolbarBinding = toolbarBinding;
    setContainedBinding(this.toolbarBinding);
    // Second names for objects assigned above. Each pair is one object, so either name can be
    // used.
    this.toolbar = toolbarBinding;
    this.prevButton = footerBinding;
    this.nextButton = headerBinding;
    this.linearLayout2 = contentLayout;
  }

  public abstract void setTheme(@Nullable ThemeColors theme);

  public abstract void setPosition(@Nullable Integer position);

  public abstract void setParameter(@Nullable ParameterViewModel parameter);

  public abstract void setTemplate(@Nullable ParameterTemplateModel template);

  @NonNull
  public static FragmentParameterTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent from DataBindingUtil. root and attachToRoot behave
    // as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParameterTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_parameter_template and returns the generated binding typed as this class.
    // The layout must be a data binding layout for that binding to exist.
    return ViewDataBinding.<FragmentParameterTemplateBinding>inflateInternal(inflater, R.layout.fragment_parameter_template, root, attachToRoot, component);
  }

  @Nullable
  public ThemeColors getTheme() {
    return theme;
  }

  @Nullable
  public Integer getPosition() {
    return position;
  }

  @Nullable
  public ParameterViewModel getParameter() {
    return parameter;
  }

  @Nullable
  public ParameterTemplateModel getTemplate() {
    return template;
  }
}
