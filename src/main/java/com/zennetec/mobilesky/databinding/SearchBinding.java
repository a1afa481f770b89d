/*
 * Holds the views of a search screen and two pairs of bindable variables, a results view model and
 * theme colors, each pair kept in separate fields. The constructor stores the found views in two
 * sets of public fields, so code written against either set of names reaches the same view
 * objects. Setting the variables and binding them is left to a subclass through the abstract
 * setters, and the getters only read the protected fields.
 */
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
import com.zennetec.mobilesky.ui.search.GlobalSearchResultsViewModel;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.mam.ui.views.TextView;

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
    protected GlobalSearchResultsViewModel search;
    @Bindable
    protected ThemeColors theme;

  @NonNull
  public final FrameLayout emptyStateContainer;

  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final RecyclerView groupedResultsList;

  @NonNull
  public final TextView searchInsteadButton;

  @NonNull
  public final TextView showingResultsForButton;

  @NonNull
  public final ConstraintLayout typoConstraintLayout;

  @NonNull
  public final android.widget.HorizontalScrollView chipScrollView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView groupedRecyclerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView nonGroupedRecyclerView;

  @Bindable
  protected com.zennetec.mobilesky.ui.search.GlobalSearchResultsViewModel mViewModel;

  @Bindable
  protected com.zennetec.mobilesky.ui.theming.ThemeColors mThemeColors;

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
    // Each view has one name for the binding and one for the fragment: the filter row is the chip scroll view, the
    // grouped results list is the one the grouped adapter fills, the results list the one the flat adapter fills.
    this.chipScrollView = filterScroll;
    // groupedRecyclerView and groupedResultsList both take recentList, so three fields name one
    // RecyclerView.
    this.groupedRecyclerView = recentList;
    this.nonGroupedRecyclerView = resultsList;
    // searchInsteadButton and showingResultsForButton are the emptyText and countText views, and
    // typoConstraintLayout is contentLayout.
    this.searchInsteadButton = emptyText;
    this.showingResultsForButton = countText;
    this.typoConstraintLayout = contentLayout;
    this.groupedResultsList = recentList;
    // emptyStateText and emptyStateContainer reuse titleText and container.
    this.emptyStateText = titleText;
    this.emptyStateContainer = container;
        // Java requires each final field to be assigned exactly once in the constructor, so both
        // name sets are filled here.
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
     * Four abstract setters cover two independent field pairs; no code here copies a value from
     * one pair to the other.
     */
    public abstract void setTheme(@Nullable ThemeColors theme);
    public abstract void setSearch(@Nullable GlobalSearchResultsViewModel search);

  @Nullable
  public ThemeColors getTheme() {
    // Null until a subclass assigns theme.
    return theme;
  }

  @Nullable
  public GlobalSearchResultsViewModel getSearch() {
    // Null until a subclass assigns search.
    return search;
  }
  public abstract void setViewModel(@Nullable com.zennetec.mobilesky.ui.search.GlobalSearchResultsViewModel viewModel);

  @Nullable
  public com.zennetec.mobilesky.ui.search.GlobalSearchResultsViewModel getViewModel() {
    // Reads mViewModel, not search; the two fields are independent.
    return mViewModel;
  }

  public abstract void setThemeColors(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors themeColors);

  @Nullable
  public com.zennetec.mobilesky.ui.theming.ThemeColors getThemeColors() {
    // Reads mThemeColors, which is separate from the theme field read by getTheme.
    return mThemeColors;
  }

}
