/*
 * Declares the common shape of a data binding for a layout with a submit button, a list and an
 * optional included button bar, bound to a theme and a set of filter options. A concrete subclass
 * passes in the mapped views and implements the two setters, which fill the protected fields that
 * the getters read back.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ButtonListBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected com.zennetec.mobilesky.ui.documents.templates.filters.FilterOptions mFilterOptions;


    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @Nullable
    public final com.zennetec.mobilesky.databinding.ButtonBarBinding buttonBar;
    @Bindable
    protected com.zennetec.mobilesky.ui.theming.ThemeColors theme;

    protected ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button submitButton
        , androidx.recyclerview.widget.RecyclerView list
        , com.zennetec.mobilesky.databinding.ButtonBarBinding buttonBar
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.submitButton = submitButton;
        this.list = list;
        this.buttonBar = buttonBar;
        // The button bar binding is registered as a child of this binding. It is declared
        // nullable, so a layout variant may leave it out.
        setContainedBinding(this.buttonBar);
    }

    public abstract void setTheme(@Nullable final com.zennetec.mobilesky.ui.theming.ThemeColors Theme);


    public abstract void setFilterOptions(@Nullable final com.zennetec.mobilesky.ui.documents.templates.filters.FilterOptions filterOptions);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getTheme() {
    // Returns the protected field as it stands, which is null until a setter has stored a value.
    return theme;
  }

  @Nullable
  public com.zennetec.mobilesky.ui.documents.templates.filters.FilterOptions getFilterOptions() {
    return mFilterOptions;
  }
}
