/*
 * Holds the views of a ranking modal and two bindable values, an Input and a theme. The toolbar is
 * an included binding that is registered as contained in this one. The static inflate methods
 * create the binding from fragment_parameter_ranking_modal. Subclasses supply setTheme and
 * setInput, and the getters return the stored fields.
 */
package com.zennetec.mobilesky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

public abstract class ParameterRankingModalFragmentBinding extends ViewDataBinding {
  @Bindable
  protected Input mInput;

  @NonNull
  public final LinearLayout rankingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ContainedChoiceBinding toolbar;

  @Bindable
  protected ThemeColors mTheme;

  protected ParameterRankingModalFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerMessageView offlineView, LinearLayout rankingLayout, RecyclerView recyclerView,
      ContainedChoiceBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankingLayout = rankingLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    // Registers the included toolbar binding as contained in this one, so the two bindings are
    // linked.
    setContainedBinding(this.toolbar);
  }

  public abstract void setTheme(@Nullable ThemeColors theme);

  public abstract void setInput(@Nullable Input input);

  @NonNull
  public static ParameterRankingModalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one has been set for the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParameterRankingModalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_parameter_ranking_modal and returns its binding as this type.
    return ViewDataBinding.<ParameterRankingModalFragmentBinding>inflateInternal(inflater, R.layout.fragment_parameter_ranking_modal, root, attachToRoot, component);
  }

  @Nullable
  public ThemeColors getTheme() {
    return mTheme;
  }

  @Nullable
  public Input getInput() {
    return mInput;
  }
}
