/*
 * Holds typed references to the views of a parameters-entry layout, along with three bindable
 * variables whose setters a concrete subclass supplies. The constructor keeps most of the views it
 * receives. It exposes four of them under a second field name that points at the same object, and
 * links both footer button bindings to this binding as contained bindings. The getters only read
 * back the protected variable fields, so they return null until a subclass setter has stored a
 * value.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.params.ParamViewModel;
import com.zennetec.mobilesky.ui.params.ParamsAdapter.ParamLayoutMode;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class FragmentParamsMultiEntryBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatImageView statusIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final FooterButtonBinding firstContainedBinding;
    @NonNull
    public final FooterButtonBinding secondContainedBinding;
    @NonNull
    public final TextView messageText;
    /**
     * Protected so a subclass setter can store the value; the getters at the end of the class read
     * these fields directly.
     */
    @Bindable
    protected ParamLayoutMode paramsListener;
    @Bindable
    protected ThemeColors theme;
    @Bindable
    protected ParamViewModel params;

  /**
   * skipButton, reviewButton, recyclerView and title are second names for firstContainedBinding,
   * secondContainedBinding, recyclerList and titleText; the constructor gives each pair the same
   * object.
   */
  @NonNull
  public final FooterButtonBinding skipButton;

  @NonNull
  public final FooterButtonBinding reviewButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final android.widget.FrameLayout qrScannerFragmentContainer;

    /**
     * banner, subtitleText, statusLayout and messageHeader are accepted but not stored in any
     * field.
     */
    protected FragmentParamsMultiEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BannerMessageView banner, AppCompatImageView icon, TextView subtitleText, LinearLayout container,
        ConstraintLayout statusLayout, TextView messageHeader, AppCompatImageView statusIcon, TextView titleText,
        ConstraintLayout contentLayout, RecyclerView recyclerList, FooterButtonBinding firstContainedBinding,
        FooterButtonBinding secondContainedBinding, TextView messageText,
      android.widget.FrameLayout qrScannerFragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
    this.qrScannerFragmentContainer = qrScannerFragmentContainer;
    this.title = titleText;
    this.recyclerView = recyclerList;
    this.reviewButton = secondContainedBinding;
    this.skipButton = firstContainedBinding;
        this.icon = icon;
        this.container = container;
        this.statusIcon = statusIcon;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.recyclerList = recyclerList;
        this.firstContainedBinding = firstContainedBinding;
        // Called after the field is assigned because it passes the field. It records this binding
        // as the footer's container, so the footer binding is handled as part of this binding's
        // hierarchy.
        setContainedBinding(this.firstContainedBinding);
        this.secondContainedBinding = secondContainedBinding;
        setContainedBinding(this.secondContainedBinding);
        this.messageText = messageText;
    }

    /**
     * Abstract: how a new value is stored and rebound is left to the subclass.
     */
    public abstract void setParamsListener(@Nullable ParamLayoutMode paramsListener);

    public abstract void setTheme(@Nullable ThemeColors theme);

    public abstract void setParams(@Nullable ParamViewModel params);

  @Nullable
  public ParamLayoutMode getParamsListener() {
    return paramsListener;
  }

  @Nullable
  public ThemeColors getTheme() {
    return theme;
  }

  @Nullable
  public ParamViewModel getParams() {
    return params;
  }
}
