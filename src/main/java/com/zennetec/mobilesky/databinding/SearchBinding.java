package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.zennetec.mobilesky.ui.core.views.ProgressView;
import com.zennetec.mobilesky.ui.search.GlobalSearchViewModel;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Abstract base for the search layout. It exposes ten of the thirteen views passed in, plus two
 * independent bindable variables, search and theme.
 */
public abstract class SearchBinding extends ViewDataBinding {

    @NonNull
    public final ChipGroup chipGroup;
    @NonNull
    public final HorizontalScrollView filterScroll;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RecyclerView resultsList;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recentList;
    @NonNull
    public final ProgressView progress;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ConstraintLayout contentLayout;
    // variables
    @Bindable
    protected GlobalSearchViewModel mSearch;
    @Bindable
    protected ThemeColors mTheme;

    /**
     * Arguments are positional and must match the subclass call. filterTypeIndicator, poweredBy
     * and poweredByText are taken but not kept as fields.
     */
    protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ChipGroup chipGroup
        , HorizontalScrollView filterScroll
        , View filterTypeIndicator
        , FrameLayout container
        , RecyclerView resultsList
        , TextView titleText
        , RecyclerView recentList
        , ProgressView progress
        , TextView emptyText
        , TextView poweredBy
        , TextView countText
        , TextView poweredByText
        , ConstraintLayout contentLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chipGroup = chipGroup;
        this.filterScroll = filterScroll;
        this.container = container;
        this.resultsList = resultsList;
        this.titleText = titleText;
        this.recentList = recentList;
        this.progress = progress;
        this.emptyText = emptyText;
        this.countText = countText;
        this.contentLayout = contentLayout;
    }
    /**
     * Both setters accept null. Theme and search can be set in any order.
     */
    public abstract void setTheme(@Nullable ThemeColors theme);
    public abstract void setSearch(@Nullable GlobalSearchViewModel search);
}
