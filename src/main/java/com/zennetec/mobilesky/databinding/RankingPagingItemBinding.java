/*
 * Binds one ranking page: a LinearLayout root with a RecyclerView, plus bindable values for a
 * header flag, the input, a sort listener, a selection listener, the parameter view and an action
 * handler. rankingRecycler and list hold the same RecyclerView, so either name reaches it. Values
 * enter through abstract setters and are read back through getters over the protected fields; the
 * static inflate methods load item_parameter_modal_ranking_paging.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public abstract class RankingPagingItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout root;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    /**
     * Boxed, so null stays distinct from false.
     */
    @Bindable
    protected Boolean headerEnabled;
    @Bindable
    protected Input input;
    @Bindable
    protected com.zennetec.mobilesky.parameter.input.ranking.RankingItemListener rankingSort;
    @Bindable
    protected com.zennetec.mobilesky.parameter.input.ranking.RankingSelectionListener rankingOption;
    @Bindable
    protected com.zennetec.mobilesky.parameter.ParameterView parameter;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rankingRecycler;

  /**
   * Kept apart from rankingOption even though both use the RankingSelectionListener type;
   * getRankingActionHandler reads only this field.
   */
  @Bindable
  protected com.zennetec.mobilesky.parameter.input.ranking.RankingSelectionListener mRankingActionHandler;

    protected RankingPagingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout root
        , androidx.recyclerview.widget.RecyclerView list
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    // The same RecyclerView instance as list, exposed under a second name.
    this.rankingRecycler = list;
        this.root = root;
        this.list = list;
    }
    public abstract void setInput(@Nullable Input Input);
    public abstract void setRankingSort(@Nullable com.zennetec.mobilesky.parameter.input.ranking.RankingItemListener RankingSort);
    @Nullable
    public com.zennetec.mobilesky.parameter.input.ranking.RankingItemListener getRankingSort() {
        return rankingSort;
    }
    public abstract void setRankingOption(@Nullable com.zennetec.mobilesky.parameter.input.ranking.RankingSelectionListener RankingOption);
    @Nullable
    public com.zennetec.mobilesky.parameter.input.ranking.RankingSelectionListener getRankingOption() {
        return rankingOption;
    }
    public abstract void setParameter(@Nullable com.zennetec.mobilesky.parameter.ParameterView Parameter);
    @Nullable
    public com.zennetec.mobilesky.parameter.ParameterView getParameter() {
        return parameter;
    }
    @NonNull
    public static RankingPagingItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil for adapter lookup.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RankingPagingItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The inflateInternal result is cast here and would fail with ClassCastException if the
        // layout's binding class were of another type.
        return (RankingPagingItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.zennetec.requestor.R.layout.item_parameter_modal_ranking_paging, root, attachToRoot, bindingComponent);
    }

  @Nullable
  public Input getInput() {
    return input;
  }
  public abstract void setRankingActionHandler(@Nullable com.zennetec.mobilesky.parameter.input.ranking.RankingSelectionListener rankingActionHandler);

  @Nullable
  public com.zennetec.mobilesky.parameter.input.ranking.RankingSelectionListener getRankingActionHandler() {
    return mRankingActionHandler;
  }

}
