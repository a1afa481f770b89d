/*
 * Shows a searchable list of values for one CellFilter: a search view in the header feeds query
 * text to a child FilterValueListFragment held in list_container. The filter is kept in the cached
 * arguments as a Parcels-wrapped "cellFilter" and read back for the FilterEditViewModel, the child
 * list and the subtitle. onCreate builds the view model and attaches the child list before
 * onCreateView wires the toolbar, so search callbacks find valueListFragment already set.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.lapism.searchview.Search.OnOpenCloseListener;
import com.lapism.searchview.Search.OnQueryTextListener;

import com.zennetec.mobilesky.databinding.ParamsSearchViewBinding;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;

import javax.inject.Inject;

import org.parceler.Parcels;

public class FilterValueFragment extends BasicFilterFragment {
    public static final String TAG = FilterValueFragment.class.getSimpleName();
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    ThemeColors themeColors;

    private FilterEditViewModel viewModel;

    private ParamsSearchViewBinding binding;

    private FilterValueListFragment valueListFragment;

    /**
     * When searchView.isOpen() is true, searchView.close() handles the tap. Otherwise every entry on the
     * parent's back stack is popped, because a null name with INCLUSIVE pops them all.
     */
    private void closeOrPop() {
        if (binding.searchView.isOpen()) {
            binding.searchView.close();
        } else {
            getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

    }

    /**
     * At this point the fragment is not added and has no view model, so setCellFilter only writes
     * the argument bundle.
     */
    public static FilterValueFragment newInstance(CellFilter cellFilter) {
        FilterValueFragment fragment = new FilterValueFragment();
        fragment.setCellFilter(cellFilter);

        return fragment;
    }

    private CellFilter getCellFilterArgument() {
        Bundle arguments = getCachedArguments();
        // Returns null when no arguments are cached; callers pass that on, and the subtitle shows
        // an empty string.
        return arguments != null ? (CellFilter) Parcels.unwrap(arguments.getParcelable("cellFilter")) : null;
    }

    private void setupValueListFragment() {
        // A child restored after recreation is found by this tag and reused, and the isAdded check
        // keeps it from being added twice. The tag must match the one setCellFilter looks up.
        valueListFragment = (FilterValueListFragment) getChildFragmentManager().findFragmentByTag("filter_value_list");
        if (valueListFragment == null) { //could be retained
            valueListFragment = FilterValueListFragment.newInstance(getCellFilterArgument());
        }
        if (!valueListFragment.isAdded()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(R.id.list_container, valueListFragment, "filter_value_list");
            transaction.commit();
        }
    }

    private void onSearchQueryChanged(String query) {
        // valueListFragment is set in onCreate, before the search view that calls this exists.
        valueListFragment.onQueryChanged(query);
    }

    private void setupSearchToolbar() {
        // The back arrow is tinted with the theme's primary color.
        Drawable back = getResources().getDrawable(R.drawable.ic_back_green);
        back.setColorFilter(themeColors.primaryColor(), PorterDuff.Mode.SRC_IN);
        binding.searchView.setLogoIcon(back);

        binding.searchView.setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(CharSequence query) {
                // Submitting is consumed with no further action; filtering already happens on
                // every text change.
                return true;
            }

            @Override
            public void onQueryTextChange(CharSequence text) {
                onSearchQueryChanged(text.toString());
            }
        });
        binding.searchView.setOnOpenCloseListener(new OnOpenCloseListener() {
            @Override
            public void onClose() {
                // Closing empties the query text.
                binding.searchView.setQuery("", false);
            }

            @Override
            public void onOpen() {
            }
        });

        CellFilter cellFilter = getCellFilterArgument();
        binding.subtitle.setText(cellFilter != null ? cellFilter.getTitle() : "");
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this, viewModelFactory).get(FilterEditViewModel.class);
        // The view model starts from the same filter that is stored in the arguments.
        viewModel.setFilter(getCellFilterArgument());
    }

    /**
     * Can be called before the fragment is added, when only the bundle is replaced, or afterwards,
     * when the view model and any attached child list are retargeted too.
     */
    public void setCellFilter(CellFilter cellFilter) {
        Bundle args = new Bundle();
        args.putParcelable("cellFilter", Parcels.wrap(cellFilter));
        setCachedArguments(args);

        if (viewModel != null) {
            viewModel.setFilter(cellFilter);
        }

        if (isAdded()) {
            valueListFragment = (FilterValueListFragment) getChildFragmentManager().findFragmentByTag("filter_value_list");
            if (valueListFragment != null) {
                valueListFragment.setFilter(cellFilter);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
        setupValueListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_value, container, false);
        // The theme is bound before setupSearchToolbar, which also reads themeColors.
        binding.setTheme(themeColors);

        setupSearchToolbar();

        // The icon and the title share closeOrPop, so either one closes an open search first.
        binding.icon.setOnClickListener(v -> closeOrPop());
        binding.title.setOnClickListener(v -> closeOrPop());
        // The clear button opens the search view rather than clearing any value.
        binding.clearButton.setOnClickListener(v -> binding.searchView.open(null));

        return binding.getRoot();
    }
}
