package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.mobilesky.ui.params.input.list.ParamInputListViewModel;
import com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Typed view holder for the layout that ParamInputListBinding binds. Only the views that ParamInputListBinding and the
 * callers read are kept as fields.
 */
public abstract class FragmentParamInputListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ParamsSearchView searchView;

  @NonNull
  public final CheckBox selectAllBox;

  @NonNull
  public final FloatingActionButton submitButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ThemeColors theme;

  @Bindable
  protected ParamInputListViewModel listModel;

  protected FragmentParamInputListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout paramInputListConstraintLayout,
      ConstraintLayout rootLayout,
      View paramInputView,
      RecyclerView recyclerView,
      TextView errorText,
      ParamsSearchView searchView,
      CheckBox selectAllBox,
      FloatingActionButton submitButton,
      TextView titleView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.errorText = errorText;
    this.searchView = searchView;
    this.selectAllBox = selectAllBox;
    this.submitButton = submitButton;
    this.titleView = titleView;
    this.toolbar = toolbar;
    // The bar's title is the title view inside it: an empty title of its own keeps the activity's title
    // (the app's name) off the bar when it becomes the action bar; a title set on the action bar still shows.
    this.toolbar.setTitle("");
  }

  public abstract void setTheme(@Nullable ThemeColors theme);

  public abstract void setListModel(@Nullable ParamInputListViewModel listModel);

  @Nullable
  public ThemeColors getTheme() {
    return theme;
  }

  @Nullable
  public ParamInputListViewModel getListModel() {
    return listModel;
  }
}
