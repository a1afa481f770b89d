/*
 * Declares the view references and two observable variables of an expandable section layout, a
 * section model and an expanded flag, for a subclass that turns them into view updates. The
 * subclass implements both setters, while the getters only return the fields, so they give null
 * until a setter has stored a value.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.Nullable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel;

public abstract class AlpSectionBinding extends ViewDataBinding {
    public final TextView titleView;
    public final ConstraintLayout container;
    public final AppCompatImageView iconView;
    public final RecyclerView recyclerView;
    public final TextView headerLabel;
    @Bindable
    protected AlpSectionModel section;
    @Bindable
    protected Boolean expanded;

    /**
     * Passes the binding component, root view and count of observed local fields to
     * ViewDataBinding, then keeps each child view in a public final field so callers reach the
     * views without looking them up.
     */
    protected AlpSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView titleView, ConstraintLayout container,
                                AppCompatImageView iconView, RecyclerView recyclerView, TextView titleLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.container = container;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.headerLabel = titleLabel;
    }

    public abstract void setSection(AlpSectionModel section);

    public abstract void setExpanded(Boolean expanded);

  @Nullable
  public AlpSectionModel getSection() {
    return section;
  }

  @Nullable
  public Boolean getExpanded() {
    return expanded;
  }
}
