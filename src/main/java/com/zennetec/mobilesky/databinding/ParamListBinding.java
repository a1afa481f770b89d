/*
 * Holds the views of a parameter list picker and the two values it binds, a
 * FilterInputSearchViewModel and a ThemeColors. The constructor stores the recycler view, the
 * check box, the done button and the included button bar binding, and attaches that binding as a
 * contained binding. The setters are left to a subclass, and the getters return whatever is in the
 * protected fields.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.params.input.list.FilterInputSearchViewModel;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class ParamListBinding extends ViewDataBinding {
  @Bindable
  protected FilterInputSearchViewModel mListParams;

    public final RecyclerView recyclerView;

    @Nullable
    @Bindable
    protected ThemeColors theme;

    public final CheckBox checkBox;

    public final Button button;

    /**
     * Nullable, because the caller may pass no button bar binding.
     */
    @Nullable
    public final ButtonBarBinding includedBinding;

    protected ParamListBinding(Object _bindingComponent, View root, int _localFieldCount, LinearLayout checkContainer, TextView checkerLabel, RecyclerView recyclerView, CheckBox checkerCheckbox, Button doneButton, ButtonBarBinding includeLayout) {
        super(_bindingComponent, root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.checkBox = checkerCheckbox;
        this.button = doneButton;
        this.includedBinding = includeLayout;
        // Routes the included button bar's rebinds through this binding.
        setContainedBinding(this.includedBinding);
    }

    /**
     * The subclass decides how a new theme reaches the views; getTheme returns the field as
     * stored.
     */
    public abstract void setTheme(@Nullable ThemeColors theme);

    public abstract void setListParams(@Nullable FilterInputSearchViewModel listParams);

  @Nullable
  public ThemeColors getTheme() {
    return theme;
  }

  /**
   * Returns null until something assigns mListParams.
   */
  @Nullable
  public FilterInputSearchViewModel getListParams() {
    return mListParams;
  }
}
