/*
 * Binds the parameter choice modal: a choice layout, two RecyclerView lists, a done button and a
 * contained footer binding, plus bindable input and theme values set through abstract setters.
 * Some public fields are second names for the same objects: submitFloatingActionButton is
 * doneButton and toolbar is footerBinding, so code using either name works on the same view or
 * binding. Instances come from the static inflate methods, which load
 * fragment_parameter_choice_modal.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public abstract class ParameterChoiceModalBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.zennetec.mobilesky.databinding.ContainedChoiceBinding footerBinding;
    @NonNull
    public final android.widget.LinearLayout choiceLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView choiceList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView selectionList;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton doneButton;
    @Bindable
    protected Input input;
    @Bindable
    protected com.zennetec.mobilesky.ui.theming.ThemeColors theme;

  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton submitFloatingActionButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView choiceRecycler;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView gridview;

  @NonNull
  public final ContainedChoiceBinding toolbar;

    protected ParameterChoiceModalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout choiceLayout
        , androidx.recyclerview.widget.RecyclerView choiceList
        , androidx.recyclerview.widget.RecyclerView selectionList
        , com.zennetec.mobilesky.ui.offline.BannerMessageView parameterChoiceModalEmptyContainer
        , com.google.android.material.floatingactionbutton.FloatingActionButton doneButton
        , com.zennetec.mobilesky.databinding.ContainedChoiceBinding footerBinding
        ,
      androidx.recyclerview.widget.RecyclerView choiceRecycler,
      androidx.recyclerview.widget.RecyclerView gridview) {
        super(_bindingComponent, _root, _localFieldCount);
    // choiceRecycler and gridview come from their own constructor arguments, unlike the aliases
    // assigned below.
    this.choiceRecycler = choiceRecycler;
    this.gridview = gridview;
    // The same FloatingActionButton instance as doneButton, not a second button.
    this.submitFloatingActionButton = doneButton;
        this.footerBinding = footerBinding;
        // Marks footerBinding as contained, so its rebind requests go through this binding;
        // toolbar below refers to that same instance, not to a second contained binding.
        setContainedBinding(this.footerBinding);
    this.toolbar = footerBinding;
        this.choiceLayout = choiceLayout;
        this.choiceList = choiceList;
        this.selectionList = selectionList;
        this.doneButton = doneButton;
    }
    /**
     * getInput and getTheme return the protected input and theme fields as they stand, so both
     * read null until a value has been assigned.
     */
    public abstract void setInput(@Nullable Input Input);
    public abstract void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors Theme);
    @NonNull
    public static ParameterChoiceModalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil for adapter lookup.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ParameterChoiceModalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The inflateInternal result is cast here and would fail with ClassCastException if the
        // layout's binding class were of another type.
        return (ParameterChoiceModalBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.zennetec.requestor.R.layout.fragment_parameter_choice_modal, root, attachToRoot, bindingComponent);
    }

  @Nullable
  public Input getInput() {
    return input;
  }

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getTheme() {
    return theme;
  }
}
