/*
 * Shows the selectable values of one cell filter as a list driven by a FilterOptions view model.
 * The filter is kept in the cached arguments under "cellFilter", wrapped with Parceler: setFilter
 * and saveFilter write it, and getFilter reads it back. onCreate builds the view model and its
 * observers, and onCreateView then builds the adapter they feed. Each filter the view model emits
 * goes through applyFilter to the host activity, or else to the parent BasicFilterFragment, and is
 * cached again. The toolbar, search view and submit button exist only when canSelectAny is true.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lapism.searchview.Search.OnOpenCloseListener;
import com.lapism.searchview.Search.OnQueryTextListener;

import com.zennetec.mobilesky.databinding.ButtonListBinding;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.utils.ActionBarHelper;
import com.zennetec.mobilesky.utils.fragments.SafeArgsDaggerFragment;
import com.zennetec.requestor.R;
import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;

import org.parceler.Parcels;

import javax.inject.Inject;

/**
 * Implements CellFilterCallback so a parent can push clears into it, and OnCheckedChangeListener
 * so a checkbox toggle becomes select-all or deselect-all on the view model.
 */
public class FilterValueListFragment extends SafeArgsDaggerFragment implements CellFilterCallback, CompoundButton.OnCheckedChangeListener {

    public static final String TAG = FilterValueFragment.class.getSimpleName();

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    ThemeColors themeProvider;
    @Inject
    ReleaseVersion connectivity;

    private FilterOptions viewModel;
    private FilterValueAdapter valueAdapter;
    private ButtonListBinding binding;
    private BasicFilterFragment parentFilterFragment;

    /**
     * Returns null when no cached arguments exist; setupToolbar dereferences the result directly,
     * so a filter must be cached before the toolbar is built.
     */
    private CellFilter getFilter() {
        Bundle args = getCachedArguments();
        if (args != null) {
            return Parcels.unwrap(args.getParcelable("cellFilter"));
        }
        return null;
    }

    /**
     * Non-null only when the activity implements FilterActionListener; a null host also makes
     * canSelectAny false and turns the submit button into a no-op.
     */
    private FilterActionListener getFilterHost() {
        if (getActivity() instanceof FilterActionListener) {
            return (FilterActionListener) getActivity();
        }
        return null;
    }

    /**
     * Reached only from setToolbarVisible(true). It installs the binding's toolbar as the
     * activity's action bar and titles it with the filter's title, and the bar's back button opens
     * the search view rather than navigating.
     */
    private void setupToolbar() {
        AppCompatActivity hostScreen = ((AppCompatActivity) getActivity());
        if (hostScreen != null) {
            hostScreen.setSupportActionBar(binding.buttonBar.toolbar);

            ActionBar ab = hostScreen.getSupportActionBar();
            if (ab != null) {
                ab.setHomeAsUpIndicator(R.drawable.ic_back_white);
                ActionBarHelper.setBackButtonDescription(getContext(), ab, getFilter().getTitle());
                ab.setDisplayHomeAsUpEnabled(true);
                ab.setDisplayShowHomeEnabled(true);
            }
            binding.buttonBar.titleText.setText(getFilter().getTitle());
        }
        binding.buttonBar.backButton.setOnClickListener(view -> binding.buttonBar.searchView.open(null));
        setupSearchView();
    }

    private void setupRecyclerView() {
        CellFilter filter = getFilter();
        // An empty id is passed when no filter is cached; value taps go straight to the view model
        // through the value listener.
        valueAdapter = new FilterValueAdapter(themeProvider, filter != null ? filter.getId(): "", canSelectAny());
        valueAdapter.setValueListener(viewModel);
        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.list.setAdapter(valueAdapter);
        binding.list.setHasFixedSize(true);
    }

    private void setupSearchView() {
        Drawable icon = getResources().getDrawable(R.drawable.ic_back_green);
        icon.setColorFilter(themeProvider.primaryColor(), PorterDuff.Mode.SRC_IN);
        binding.buttonBar.searchView.setLogoIcon(icon);
        final FilterValueListFragment self = this;
        // Every text change reaches the view model through onQueryChanged, while submit is only
        // consumed by returning true.
        binding.buttonBar.searchView.setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(CharSequence query) {
                return true;
            }

            @Override
            public void onQueryTextChange(CharSequence query) {
                self.onQueryChanged(query.toString());
            }
        });
        // While search is open the adapter's all-selection guard is on; closing turns it off and
        // clears the query text.
        binding.buttonBar.searchView.setOnOpenCloseListener(new OnOpenCloseListener() {
            @Override
            public void onOpen() {
                self.valueAdapter.setAllSelectionGuard(true);
            }

            @Override
            public void onClose() {
                self.valueAdapter.setAllSelectionGuard(false);
                self.binding.buttonBar.searchView.setQuery("", false);
            }
        });
    }

    /**
     * The view model is scoped to this fragment and seeded from the cached filter before any
     * observer is registered.
     */
    private void setupViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(FilterOptions.class);
        viewModel.setFilter(getFilter());
        final FilterValueListFragment self = this;
        viewModel.getFilterLive().observe(this, filter -> self.applyFilter(filter));
        viewModel.getHeaderChecked().observe(this, checked -> {
            if (valueAdapter != null) {
                // The header change and full refresh are posted to the list's queue, so they run
                // on a later UI-thread pass instead of inside the LiveData callback.
                binding.list.post(() -> {
                    valueAdapter.setHeaderVisible(checked);
                    valueAdapter.notifyDataSetChanged();
                });
            }
        });
        viewModel.getValueLists().observe(this, result -> {
            // A null result is ignored, so the previous values stay on screen.
            if (result != null) {
                valueAdapter.setValues(result.allValues, result.selectedValues);
            }
        });
        // lets the value list offer the "Any" option
        if (canSelectAny()){
            viewModel.setFilterTitle(getString(R.string.any));
        }
    }

    /**
     * At this point the view model is still null, so setFilter only caches the filter.
     */
    public static FilterValueListFragment newInstance(CellFilter filter) {
        FilterValueListFragment fragment = new FilterValueListFragment();
        fragment.setFilter(filter);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creating the view model here guarantees it exists when onCreateView binds it to the
        // layout and the adapter.
        setupViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_value_list, container, false);
        binding.setTheme(themeProvider);
        binding.buttonBar.setTheme(themeProvider);
        binding.setFilterOptions(viewModel);
        binding.setLifecycleOwner(this);

        binding.submitButton.setOnClickListener(view -> {
            onUpPressed();
        });

        // Hides the toolbar and submit button unless canSelectAny, then builds the list, whose
        // adapter takes the view model as its value listener.
        setToolbarVisible(canSelectAny());
        setupRecyclerView();

        return binding.getRoot();
    }

   /**
    * Submitting tells the host activity that filters were cleared; without a host it does nothing.
    */
   private void onUpPressed() {
       if (getFilterHost() != null) {
           getFilterHost().onFiltersCleared();
       }
    }

     /**
      * The activity host wins over the parent fragment. Either way, the filter is re-cached so a
      * later getFilter returns the latest emitted state.
      */
     private void applyFilter(CellFilter filter) {
         if (getFilterHost() != null) {
             getFilterHost().onFilterOpened(filter);
         } else if (parentFilterFragment != null) {
             parentFilterFragment.setSelectedFilter(filter);
         }
         saveFilter(filter);
    }

    private void setToolbarVisible(boolean visible){
        binding.buttonBar.toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.submitButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            setupToolbar();
        }
    }

    private boolean canSelectAny(){
        // Both conditions must hold, so the "Any" option and the toolbar need a
        // FilterActionListener activity.
        return connectivity.isParisOrQuebec() && getFilterHost() != null;
    }

    private void saveFilter(CellFilter filter) {
        // Replaces the whole cached bundle; only the "cellFilter" key is used in this class.
        Bundle cachedAruments = new Bundle();
        cachedAruments.putParcelable("cellFilter", Parcels.wrap(filter));
        setCachedArguments(cachedAruments);
    }

    public void onQueryChanged(@NonNull String query) {
        viewModel.setSearchText(query);
    }

    public void setFilter(CellFilter filter) {
        Bundle cachedAruments = new Bundle();
        cachedAruments.putParcelable("cellFilter", Parcels.wrap(filter));
        setCachedArguments(cachedAruments);
        // The view model is null until onCreate, as on the newInstance path.
        if (viewModel != null) { // viewModel is not being set yet
            viewModel.setFilter(getFilter());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        // The parent is kept only if it is a BasicFilterFragment; otherwise applyFilter can only
        // reach an activity host.
        if (parent instanceof BasicFilterFragment) {
            this.parentFilterFragment = (BasicFilterFragment) parent;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        if (isChecked) {
            viewModel.selectAll();
        } else {
            viewModel.deselectAll();
        }
    }

    @Override
    public void onFilterApplied(CellFilter filter) {
        //do nothing
    }

    @Override
    public void onFilterCleared() {
        // Called from the parent's reset and drops every selection in the view model.
        viewModel.clearSelections();
    }
}
