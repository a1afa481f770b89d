/*
 * Gives typed access to the views of a ranking item in the parameter modal, with two bindable
 * variables: a ParameterView and an Input. inflate creates the binding from that item layout
 * through AndroidX data binding. A subclass implements both setters, and the getters return
 * whatever those setters stored.
 */
package com.zennetec.mobilesky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.parameter.ParameterView;
import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public abstract class ParameterRankingModalBinding extends ViewDataBinding {
    @Bindable
    protected ParameterView viewModel;
    @Bindable
    protected Input input;

    public final ParameterInputDescriptionView descriptionView;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ConstraintLayout root;

  @NonNull
  public final TextView valueEditText;

    protected ParameterRankingModalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dragHandle
        , AppCompatImageView closeView
        , ParameterInputDescriptionView descriptionView
        , ImageView iconView
        , TextView titleView
        , TextView subtitleView
        , ConstraintLayout root
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    // valueEditText is assigned subtitleView, so both fields name the same TextView, and text set
    // through either one appears in a single view.
    this.valueEditText = subtitleView;
        this.descriptionView = descriptionView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.root = root;
    }

    /**
     * Both setters are abstract, so storing the values that the getters below return is left to
     * the implementing subclass.
     */
    public abstract void setViewModel(ParameterView ViewModel);
    public abstract void setInput(Input Input);


    public static ParameterRankingModalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated form that takes an explicit binding component. The three-argument inflate calls
     * it with DataBindingUtil's default, and the cast relies on the layout resource mapping to
     * this binding type.
     */
    @Deprecated
    public static ParameterRankingModalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ParameterRankingModalBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.zennetec.requestor.R.layout.item_parameter_modal_ranking, root, attachToRoot, component);
    }

  /**
   * Returns null before setViewModel has run; getInput behaves the same way for setInput.
   */
  @Nullable
  public ParameterView getViewModel() {
    return viewModel;
  }

  @Nullable
  public Input getInput() {
    return input;
  }
}
