/*
 * Declares the typed views and bindable variables of a banner layout that includes two footer
 * buttons, and leaves the three variable setters to subclasses. The constructor stores the views
 * it keeps and registers both included footer bindings with this binding. The getters read the
 * protected @Bindable fields, which stay null until a subclass assigns them.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.zennetec.mobilesky.ui.params.ParamViewModel;
import com.zennetec.mobilesky.ui.params.ParamsAdapter;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.requestor.R;

/**
 * Typed view holder for the layout that ScanScreenBinding binds. Only the views that ScanScreenBinding and the
 * callers read are kept as fields.
 */
public abstract class AbstractBannerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout container;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView statusIcon;

  @NonNull
  public final com.zennetec.sdk.mam.ui.views.TextView titleText;

  @NonNull
  public final com.zennetec.mobilesky.databinding.FooterButtonBinding firstContainedBinding;

  @NonNull
  public final com.zennetec.mobilesky.databinding.FooterButtonBinding secondContainedBinding;

  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors theme;

  @Bindable
  protected com.zennetec.mobilesky.ui.params.ParamsAdapter.ParamLayoutMode paramsListener;

  @Bindable
  protected com.zennetec.mobilesky.ui.params.ParamViewModel params;

  protected AbstractBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.zennetec.mobilesky.ui.offline.BannerMessageView bannerMessageView,
      androidx.appcompat.widget.AppCompatImageView cancelIcon,
      com.zennetec.sdk.mam.ui.views.TextView divider,
      android.widget.LinearLayout container,
      androidx.constraintlayout.widget.ConstraintLayout lastScanContainer,
      com.zennetec.sdk.mam.ui.views.TextView lastScanTextView,
      androidx.appcompat.widget.AppCompatImageView statusIcon,
      com.zennetec.sdk.mam.ui.views.TextView titleText,
      androidx.constraintlayout.widget.ConstraintLayout qrScannerFragmentContainer,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.zennetec.mobilesky.databinding.FooterButtonBinding firstContainedBinding,
      com.zennetec.mobilesky.databinding.FooterButtonBinding secondContainedBinding,
      com.zennetec.sdk.mam.ui.views.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.statusIcon = statusIcon;
    this.titleText = titleText;
    this.firstContainedBinding = firstContainedBinding;
    // Registering each included footer binding as contained links it to this binding, so a rebind
    // the footer requests is routed through the banner binding.
    setContainedBinding(this.firstContainedBinding);
    this.secondContainedBinding = secondContainedBinding;
    setContainedBinding(this.secondContainedBinding);
  }

  /**
   * The setters are abstract, so the subclass decides how a new value is stored and which views
   * are rebound from it. Null is accepted for each, as the annotations allow.
   */
  public abstract void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors theme);

  public abstract void setParamsListener(@Nullable com.zennetec.mobilesky.ui.params.ParamsAdapter.ParamLayoutMode paramsListener);

  public abstract void setParams(@Nullable com.zennetec.mobilesky.ui.params.ParamViewModel params);

  /**
   * Returns null until a subclass setter has stored a theme.
   */
  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getTheme() {
    return theme;
  }

  @Nullable
  public com.zennetec.mobilesky.ui.params.ParamsAdapter.ParamLayoutMode getParamsListener() {
    return paramsListener;
  }

  @Nullable
  public com.zennetec.mobilesky.ui.params.ParamViewModel getParams() {
    return params;
  }
}
