/*
 * Exposes the container, title, nested RecyclerView and icon of a section item, plus an included
 * header binding. It also holds three bindable inputs: the section model, an expanded flag and
 * theme colors. Subclasses implement the three setters, and the getters return the stored values.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel;

/**
 * Binding class for section item.
 */
public abstract class SectionItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView title;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AlpTitleSeeAllBinding headerBinding;

    /**
     * Stored by setSection; null until it is set.
     */
    @Bindable
    protected AlpItemSectionModel mSection;

    /**
     * A boxed Boolean, so null is a third state besides true and false.
     */
    @Bindable
    protected Boolean mExpanded;

    @Bindable
    protected ThemeColors mTheme;

    protected SectionItemBinding(final Object bindingComponent, final View root, final int localFieldCount,
        final ConstraintLayout container,
        final TextView title,
        final RecyclerView list,
        final AppCompatImageView icon,
        final AlpTitleSeeAllBinding headerBinding) {
        // localFieldCount passes unchanged to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.title = title;
        this.list = list;
        this.icon = icon;
        this.headerBinding = headerBinding;
        // Rebind requests from the included header are routed through this binding.
        setContainedBinding(this.headerBinding);
    }

    public abstract void setSection(@Nullable AlpItemSectionModel section);

    /**
     * Null is allowed and is a separate value from false.
     */
    public abstract void setExpanded(@Nullable Boolean expanded);

    public abstract void setTheme(@Nullable ThemeColors theme);

  @Nullable
  public AlpItemSectionModel getSection() {
    return mSection;
  }

  @Nullable
  public Boolean getExpanded() {
    return mExpanded;
  }

  @Nullable
  public ThemeColors getTheme() {
    return mTheme;
  }
}
