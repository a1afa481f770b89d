/*
 * Abstract binding base for a parameter choice layout. It holds a container, two recycler views
 * named choiceList and pagingList, two more held as choiceRecycler and gridview, and bindable
 * ParameterView, ChoiceSelectionListener, Input and paging values. Subclasses implement the
 * setters, the getters return the stored fields, and the static inflate methods create the binding
 * from the item_parameter_choice_paging layout.
 */
package com.zennetec.mobilesky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.parameter.ParameterView;
import com.zennetec.mobilesky.parameter.input.choice.ChoiceSelectionListener;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public abstract class ParameterChoicePagingBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final RecyclerView choiceList;

  public final RecyclerView pagingList;

  @Bindable
  protected ParameterView parameter;

  @Bindable
  protected ChoiceSelectionListener choiceParameter;

  @Bindable
  protected Input input;

  @Bindable
  protected Boolean paging;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView choiceRecycler;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView gridview;

  protected ParameterChoicePagingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView choiceList, RecyclerView pagingList,
      androidx.recyclerview.widget.RecyclerView choiceRecycler,
      androidx.recyclerview.widget.RecyclerView gridview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.choiceRecycler = choiceRecycler;
    this.gridview = gridview;
    this.container = container;
    this.choiceList = choiceList;
    this.pagingList = pagingList;
  }

  public abstract void setParameter(ParameterView parameter);

  public abstract void setInput(Input input);

  public ParameterView getParameter() {
    return parameter;
  }

  /**
   * getChoice reads the choiceParameter field, not a field named choice.
   */
  public abstract void setChoice(ChoiceSelectionListener choiceParameter);

  public ChoiceSelectionListener getChoice() {
    return choiceParameter;
  }

  public static ParameterChoicePagingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ParameterChoicePagingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // inflateInternal inflates the layout into root, attaching it only if attachToRoot is true,
    // and returns its binding. The cast holds only if that layout's binding class is a subtype of
    // this one; otherwise it throws ClassCastException.
    return (ParameterChoicePagingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_parameter_choice_paging, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public Input getInput() {
    return input;
  }
}
