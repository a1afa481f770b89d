/*
 * Base fragment for documents that list items and let the user filter them; subclasses supply the
 * view model, the views, the analytics tracker and the reset hook. Once the view exists, it
 * observes the view model's filter state, clicked items, load errors and filter-active flag.
 * Filter state controls the menu item and drawer lock. It also either embeds a FiltersFragment in
 * the drawer or fills two id-keyed caches that are sent to FilterActivity. Those caches are saved
 * and restored with instance state, replaced by FilterActivity results, and cleared when the
 * filter button shows an unmodified state.
 */
package com.zennetec.mobilesky.ui.documents.templates.filters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.snackbar.Snackbar;
import com.zennetec.mobilesky.ui.documents.FavorableDocumentFragment;
import com.zennetec.mobilesky.ui.documents.FilterableDocumentViewModel;
import com.zennetec.mobilesky.ui.documents.templates.form.FormScreenFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.StaticDestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.utils.SnackbarBuilder;
import com.zennetec.mobilesky.utils.UserRole;
import com.zennetec.mobilesky.utils.AppseeAppNamesKt;
import com.zennetec.requestor.R;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.Category;
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DataType;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FilterMode;
import com.zennetec.sdk.rest.models.application.report.documents.filters.FiltersModel;
import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.SliderFilter;
import com.zennetec.sdk.rest.models.application.report.documents.filters.TextFilter;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.utils.parcelable.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

/**
 * A base class for fragments that display a document containing a list of items.
 * Implements support for filtering the list.
 *
 * @param <I> The type of the items in the list
 */
public abstract class ItemStreamDocumentFragment<I extends ListTemplateItem> extends FavorableDocumentFragment {

    /**
     * Filter definitions keyed by filter id. They are filled only while empty, passed to
     * FilterActivity, replaced wholesale by its result, and saved under "server_filter".
     */
    private HashMap<String, CellFilter> serverFilters = new HashMap<>();
    /**
     * Categories keyed by category id. Each category's ordinal fixes its order; a synthetic "All"
     * entry gets -1 so it sorts first.
     */
    private HashMap<String, Category> filterCategories = new HashMap<>();

    private MenuItem filterMenuItem;
    private DrawerLayout drawerLayout;
    /**
     * Set when FilterActivity is started and cleared on every result for request 200, so repeated
     * taps cannot start a second activity while one is open.
     */
    private boolean filterActivityOpen;

    /**
     * Only the positive button acts: it calls resetFilters. The negative button has no listener
     * and simply closes the dialog.
     */
    protected void showResetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.reset_message);
        builder.setPositiveButton(R.string.yes, (dialog, which) -> ItemStreamDocumentFragment.this.resetFilters());
        builder.setNegativeButton(R.string.no, null);
        Dialog dialog = builder.create();
        // The title feature has to be removed before show(), because a window feature can no
        // longer be requested once the content has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }

    /**
     * Uses the view lifecycle owner so observers are dropped when the view is destroyed. It is
     * called from onViewCreated, so each new view registers a fresh set of observers.
     */
    protected void observeViewModel() {
        FilterableDocumentViewModel<I> viewModel = getViewModel();

        viewModel.getStateLiveData().observe(getViewLifecycleOwner(), this::applyFilterState);
        viewModel.getItemLiveData().observe(getViewLifecycleOwner(), this::onItemClicked);
        viewModel.getNoTargetEvent().observe(getViewLifecycleOwner(), this::showLoadError);
        viewModel.getFilterActive().observe(getViewLifecycleOwner(), this::setFilterIconState);
    }

    /**
     * Tells the view model first, then forwards the change to the embedded FiltersFragment if one
     * is attached.
     */
    public void updateFilter(CellFilter cellFilter) {
        getViewModel().onCellFilterChanged(cellFilter);
        applyFilterToFragment(cellFilter);
    }


    public void setFilterMode(FilterMode mode) {
        getViewModel().onFilterModeChanged(mode);
    }

    public void closeDrawer() {
        if (drawerLayout != null && isDrawerOpen()) {
            drawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    /**
     * Like the other argument getters, this logs and returns null when the cached bundle is empty.
     * A key missing from a non-empty bundle also gives null from getString.
     */
    protected @Nullable
    String getContextArgument() {
        Bundle arguments = getCachedBundle();
        if (arguments.isEmpty()) {
            timber.log.Timber.e("Fragment without arguments");
            return null;
        }
        return arguments.getString("context");
    }

    protected @Nullable
    String getDocumentId() {
        Bundle arguments = getCachedBundle();
        if (arguments.isEmpty()) {
            timber.log.Timber.e("Fragment without arguments");
            return null;
        }
        return arguments.getString("documentId");
    }

    protected @Nullable
    List<ParamValue<?>> getParams() {
        Bundle arguments = getCachedBundle();
        if (arguments.isEmpty()) {
            timber.log.Timber.e("Fragment without arguments");
            return null;
        }
        Parcelable parcelable = arguments.getParcelable("params");
        return ParamValue.unwrapParcelList(parcelable);
    }

    /**
     * Returns null not only for a missing argument but also while the view model's
     * filterVisibility flag is true. resetFilters sets that flag when filter params were present.
     */
    protected @Nullable
    String getFavoriteId() {
        Bundle arguments = getCachedBundle();
        if (arguments.isEmpty()) {
            timber.log.Timber.e("Fragment without arguments");
            return null;
        }
        if(getViewModel().filterVisibility.getValue()){
            return null;
        }
        return arguments.getString("favoriteId");
    }

    /**
     * Suppression is checked before the bundle is read. Once a collapse is requested or
     * filterVisibility is true, the "filters" argument is ignored for the rest of the fragment's
     * use.
     */
    protected @Nullable
    List<ParamValue<?>> getFilterParams() {
        Bundle arguments = getCachedBundle();
        if (getViewModel().collapseRequested || getViewModel().filterVisibility.getValue()) {
            return null;
        }
        if (arguments.isEmpty()) {
            timber.log.Timber.e("Fragment without arguments");
            return null;
        }
        Parcelable parcelable = arguments.getParcelable("filters");
        return ParamValue.unwrapParcelList(parcelable);
    }

    public @Nullable
    String getItemId() {
        Bundle arguments = getCachedBundle();
        if (arguments.isEmpty()) {
            timber.log.Timber.e("Fragment without arguments");
            return null;
        }
        return arguments.getString("item_id");
    }

    /**
     * Prefixes the document name when there is one: document "Tasks" and title "Filter" give
     * "Tasks, Filter". A null or empty name returns the title unchanged.
     */
    public CharSequence formatTitle(CharSequence title) {
        FilterableDocumentViewModel<I> viewModel = getViewModel();
        String documentTitle = viewModel.getDocumentName();

        if (!TextUtils.isEmpty(documentTitle)) {
            return String.format("%s, %s", documentTitle, title);
        }
        return title;
    }

    /**
     * Returns -1 only when the bundle is empty. A non-empty bundle without "ordinal" yields 0 from
     * getInt.
     */
    public int getOrdinal() {
        Bundle arguments = getCachedBundle();
        if (arguments.isEmpty()) {
            timber.log.Timber.e("Fragment without arguments");
            return -1;
        }
        return arguments.getInt("ordinal");
    }

    /**
     * Null here; this value is passed as the embedded document id when form-screen arguments are
     * built in onItemClicked.
     */
    protected @Nullable
    String getEmbeddedDocumentId() {
        return null;
    }

    protected @Nullable
    String getPreviousDocumentId() {
        Bundle arguments = getCachedBundle();
        if (arguments.isEmpty()) {
            timber.log.Timber.e("Fragment without arguments");
            return null;
        }
        return arguments.getString("previous_document_id");
    }

    /**
     * The selection is always reported to the view model. After that, an item with an action model
     * runs that action, and an item without one opens a form screen, if possible.
     */
    protected void onItemClicked(I item) {
        FilterableDocumentViewModel<I> viewModel = getViewModel();
        String itemId = item.getId();
        String itemViewId = item.getViewId();
        viewModel.onItemSelected(itemId, itemViewId);
        ActionModel target = item.getActionModel();
        if (target != null) {
            viewModel.executeAction(target);
        }
        else {
            // Navigation needs a BaseTemplateModel; any other template, or none, ends the click
            // after the selection is reported.
            if (!(viewModel.getTemplate2() instanceof BaseTemplateModel)) {
                return;
            }
            BaseTemplateModel templateModel = (BaseTemplateModel) viewModel.getTemplate2();
            if (templateModel == null) {
                return;
            }
            FullDocumentNetworkModel fullDocumentModel = item.getEmbeddedFullDocumentNetworkModel();
            Bundle args;
            // An embedded full document takes priority over an embedded form screen, and it alone
            // notifies the view model with onEmbeddedDocumentOpened.
            if (fullDocumentModel != null) {
                viewModel.onEmbeddedDocumentOpened();
                String documentId = getDocumentId();
                List<ParamValue<?>> params = getParams();
                String documentContext = getContextArgument();
                args = FormScreenFragment.buildFullDocumentArgs(documentId, params, documentContext, fullDocumentModel, getDocumentId(), itemId, getEmbeddedDocumentId());
            }
            else {
                String title = templateModel.getTitle();
                FormScreenTemplateModel formScreenModel = item.getEmbeddedFormScreen(title, templateModel.getEmbeddedTemplateDocumentMetadata());

                // A missing or empty form screen means there is nothing to show, so no destination
                // is pushed.
                if (formScreenModel == null || formScreenModel.isEmpty()) {
                    return;
                }

                String documentId = getDocumentId();
                List<ParamValue<?>> params = getParams();
                String documentContext = getContextArgument();
                args = FormScreenFragment.buildTemplateArgs(documentId, params, documentContext, formScreenModel, getDocumentId(), itemId, getEmbeddedDocumentId());
            }

            StaticDestinationScreen screen = DestinationScreen.create(StaticDestinationScreen.StaticScreenType.FORM_SCREEN, args);
            // The screen is pushed only when a dynamic menu state exists; otherwise the click has
            // no navigation effect.
            if(getDynamicMenuState() != null) {
                getDynamicMenuState().pushDestination(screen);
            }
        }
    }

    /**
     * Works in one of two modes depending on isFilterEnabled. When it is false, the filters are
     * shown in a FiltersFragment inside the drawer. When it is true, only the caches that are
     * later sent to FilterActivity are filled.
     */
    protected void updateFilters(
        @NonNull List<? extends CellFilter> constraintValues,
        @NonNull List<Category> filterCategories,
        FilterMode filterMode,
        int modifiedFiltersCount,
        boolean isUserModified,
        @Nullable    List<? extends CellFilter> paramFilters
    ) {
        // Without a filters_layout container there is nowhere to put the fragment, so nothing is
        // done.
        if (!isFilterEnabled()) {
            if (getView() == null || getView().findViewById(R.id.filters_layout) == null) {
                return;
            }

            FiltersFragment filtersFragment = null;
            // Looks up the fragment by tag, so repeated state updates refresh the existing
            // fragment instead of stacking new ones.
            if (getChildFragmentManager().findFragmentByTag(FiltersFragment.TAG) instanceof FiltersFragment) {
                filtersFragment = (FiltersFragment) getChildFragmentManager().findFragmentByTag(FiltersFragment.TAG);
            }

            // newInstance and updateFilters take an ArrayList. An existing ArrayList is reused as
            // is; any other list type, for example an immutable list, is copied.
            ArrayList<CellFilter> arrayList = constraintValues instanceof ArrayList
                ? (ArrayList<CellFilter>) constraintValues
                : new ArrayList<>(constraintValues);

            if (filtersFragment == null) {
                filtersFragment = FiltersFragment.newInstance(arrayList, filterMode, modifiedFiltersCount, isUserModified);
            } else {
                filtersFragment.updateFilters(arrayList, filterMode, modifiedFiltersCount, isUserModified);
                // After an update, the filter-active flag mirrors the "is_filtered" boolean in the
                // fragment's arguments; it is false if the key is missing.
                Bundle tmp = filtersFragment.getArguments();
                if (tmp != null) {
                    getViewModel().filterActive.setValue(tmp.getBoolean("is_filtered"));
                }
            }

            // commitAllowingStateLoss lets the replace happen even after state has been saved, at
            // the cost that the transaction may not survive a restore.
            if (!filtersFragment.isAdded()) {
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.filters_layout, filtersFragment, FiltersFragment.TAG);
                fragmentTransaction.commitAllowingStateLoss();
            }

            if (getView() == null || getView().findViewById(R.id.filters_layout) == null) {
                return;
            }

            return;
        }

        // Filled only while the map is empty, so later state updates do not overwrite definitions
        // that FilterActivity has already returned. From constraintValues, only FiltersModel
        // instances are kept.
        if (serverFilters.isEmpty()) {
            for (CellFilter filter : constraintValues) {
                if (filter instanceof FiltersModel) {
                    serverFilters.put(filter.getId(), filter);
                }
            }
            // Param filters are added without the type check and replace any constraint filter
            // that has the same id.
            if(paramFilters != null) {
                // put values for param filters
                for (CellFilter filter : paramFilters) {
                    serverFilters.put(filter.getId(), filter);
                }
            }
        }

        if (ItemStreamDocumentFragment.this.filterCategories.isEmpty()) {
            // A lone category is preselected, since there is no "All" option to fall back to.
            if (filterCategories.size() == 1){
                filterCategories.get(0).setSelected(true);
            }

            // Ordinals follow list order: categories [A, B, C] get 0, 1 and 2.
            int ordinal = 0;
            for (Category category : filterCategories) {
                category.setOrdinal(ordinal++);
                ItemStreamDocumentFragment.this.filterCategories.put(category.getId(), category);
            }

            // If there is more than 1 category, the "All" option should be available as well
            if (ItemStreamDocumentFragment.this.filterCategories.size() > 1){
                // A server-sent category with the id_all id is reused and only its ordinal is
                // changed. Otherwise a new, preselected "All" category is created. For [A, B], the
                // map ends up as A=0, B=1, All=-1.
                Category category = ItemStreamDocumentFragment.this.filterCategories.get(getResources().getString(R.string.id_all));
                if (category == null){
                    category = new Category();
                    category.setTitle(getResources().getString(R.string.all));
                    category.setCategoryId(getResources().getString(R.string.id_all));
                    category.setSelected(true);
                }

                // Ensures that the All option is always first
                category.setOrdinal(-1);
                ItemStreamDocumentFragment.this.filterCategories.put(category.getId(), category);
            }
        }
    }

    /**
     * Does nothing until the menu item exists; onCreateOptionsMenu calls it with the current state
     * to catch up. A null state hides the menu item.
     */
    private void applyFilterState(FilterableDocumentViewModel.FilterUiState state) {
        if (state != null && filterMenuItem != null) {
            boolean isFiltered = getViewModel().filterActive.isTrue();

            filterMenuItem.setVisible(state.isActive());

            // Filter params from the arguments are only applied when not offline
            boolean shouldFavorite = state.shouldShowFavorite() && getFilterParams() != null && !connectivityMonitor.isOffline();

            // With param filters to show, the button is forced to a modified, active look.
            // Otherwise it is lit only when the state is visible and the filter-active flag is
            // true.
            if(shouldFavorite) {
                updateFilterButton(true, shouldFavorite);
            } else {
                updateFilterButton(state.isVisible(), isFiltered || shouldFavorite);
            }

            if (state.isActive()) {
                setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                if (state.getCellFilters() != null) {
                    // applyParamFilters changes matching filters inside the state's own list to
                    // select the param values, and returns only those matched filters.
                    List<? extends CellFilter> paramFilters = shouldFavorite ? applyParamFilters(state.getCellFilters()) : null;
                    updateFilters(
                        state.getCellFilters(),
                        state.getCategories(),
                        state.getFilterMode(),
                        state.getFilterCount(),
                        state.hasNoAccessControl(),
                        paramFilters
                    );
                }
            } else {
                // A locked-closed drawer cannot be swiped open while filtering is inactive.
                setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        } else if (filterMenuItem != null) {
            filterMenuItem.setVisible(false);
        }
    }

    /**
     * The snackbar stays until the user taps dismiss, because it uses an indefinite length.
     */
    private void showLoadError(Void event) {
        SnackbarBuilder builder = SnackbarBuilder.makeWithResId(R.string.err_loading_record, Snackbar.LENGTH_INDEFINITE);

        builder.setActionRes(R.string.dismiss, Snackbar::dismiss);
        builder.setActionTextColorRes(R.color.alert_action_text);
        builder.show(getView());
    }

    /**
     * Fills the caller's map with the application name for the default role, the number of cached
     * filters, whether any categories are cached, and the applet name and type. It then sends the
     * map as the open-filters event.
     */
    private void reportFiltersOpened(AppseeAnalyticsTracker appseeAnalyticsTracker, Map<String, Object> params ) {

        params.put(AppseeAnalyticsTracker.AppseeKey.APPLICATION_NAME.getKeyString(), AppseeAppNamesKt.toAppseeAppName(UserRole.getDefault()).getValue());
        params.put(AppseeAnalyticsTracker.AppseeKey.FILTER_FIELDS_COUNT.getKeyString(), this.serverFilters.size());
        params.put(AppseeAnalyticsTracker.AppseeKey.FILTER_CATEGORIES_DEFINED.getKeyString(), !this.filterCategories.isEmpty());
        params.put(AppseeAnalyticsTracker.AppseeKey.APPLET_NAME.getKeyString(), appseeAnalyticsTracker.getAppletName());

        params.put(AppseeAnalyticsTracker.AppseeKey.APPLET_TYPE.getKeyString(), appseeAnalyticsTracker.getScreenType());

        if(appseeAnalyticsTracker != null){
            appseeAnalyticsTracker.addEvent(AppseeAnalyticsTracker.AppseeEvent.OPEN_FILTERS_DIALOG.getEventString(), params);
        }
    }

    private boolean isDrawerOpen() {
        return drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.END);
    }

    /**
     * Reports the event before acting, so the counts reflect the caches as they were before any
     * new FilterActivity result.
     */
    private void toggleFilters() {
        AppseeAnalyticsTracker appseeAnalyticsTracker = getAnalyticsEvent();
        if(appseeAnalyticsTracker != null) {
            reportFiltersOpened(appseeAnalyticsTracker, new HashMap<>());
        }
        if (isFilterEnabled()) {
            if (!this.filterActivityOpen) {
                // Request code 200 is the code onActivityResult matches. The cached maps and the
                // current loading flag go with the request.
                FilterActivity.startForResult(getContextName(), getDocumentId(), this, serverFilters, filterCategories,
                    200, getViewModel().getLoadingEvent().isTrue());
                this.filterActivityOpen = true;
            }
        } else {
            if (isDrawerOpen()) {
                closeDrawer();
            } else {
                openDrawer();
            }
        }
    }

    protected abstract void onFiltersReset();

    /**
     * Clears param filters, marks a refresh as pending, and then lets the subclass react through
     * onFiltersReset.
     */
    private void resetFilters() {
        // Read before filterVisibility is set, because getFilterParams returns null once that flag
        // is true. If params existed, the flag then keeps them and the favorite id suppressed from
        // now on.
        List<ParamValue<?>> filterParams = getFilterParams();
        getViewModel().filterVisibility.setValue(filterParams != null);
        getViewModel().setRefreshPending(true);
        if (filterParams != null) {
            getViewModel().setParamFilters(null);
        }
        getViewModel().clearParamFilters();
        onFiltersReset();

    }

    private void openDrawer() {
        if (drawerLayout != null && !isDrawerOpen()) {
            drawerLayout.openDrawer(GravityCompat.END);
        }
    }

    private void setDrawerLockMode(int lockMode) {
        if (this.drawerLayout != null) {
            this.drawerLayout.setDrawerLockMode(lockMode);
        }
    }

    private String getContextName() {
        return getViewModel().getFilterId();
    }


    protected void loadItem() {
        getViewModel().setTargetItemId(getItemId());
    }

    /**
     * Handles only request 200. RESULT_OK with data applies or resets the filters; any other
     * result only clears filterActivityOpen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                boolean isFiltered = data.getBooleanExtra("is_filtered", false);

                // An unfiltered result from FilterActivity means the user cleared everything, so
                // the same reset path as the dialog's "yes" is used.
                if (!isFiltered) {
                    resetFilters();
                    this.filterActivityOpen = false;
                    return;
                }

                getViewModel().filterActive.setValue(true);

                // The returned lists replace the caches, keyed by id. A list that is absent leaves
                // the existing cache unchanged.
                List<CellFilter> responseFilters = data.getParcelableArrayListExtra("be_filters");
                List<Category> responseCategories = data.getParcelableArrayListExtra("be_filter_categories");
                List<ParamValue<?>> params = (List<ParamValue<?>>) Parcels.unwrap(data.getParcelableExtra("be_params"));

                if (responseFilters != null) {
                    HashMap<String, CellFilter> filterHashMap = new HashMap<>();
                    for (CellFilter cellFilter : responseFilters) {
                        filterHashMap.put(cellFilter.getId(), cellFilter);
                    }
                    this.serverFilters = filterHashMap;

                }

                if (responseCategories != null) {
                    HashMap<String, Category> filterCategories = new HashMap<>();
                    for (Category category : responseCategories) {
                        filterCategories.put(category.getId(), category);
                    }

                    this.filterCategories = filterCategories;
                }


                this.filterActivityOpen = false;
                // Params are applied only when the result carries them. The document is then
                // reloaded so the new filters take effect.
                if (params != null) {
                    getViewModel().setParamFilters(params);
                }

                getViewModel().reloadDocument();
            } else {
                this.filterActivityOpen = false;
            }
        }
    }

    /**
     * Finds whatever fragment holds the FiltersFragment tag and casts it; nothing happens when
     * none is attached.
     */
    private void applyFilterToFragment(CellFilter updatedFilter) {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(FiltersFragment.TAG);
        if (fragment != null) {
            ((FiltersFragment) fragment).onFilterChanged(updatedFilter);
        }
    }

    /**
     * Saved filters are restored before setupViews and loadItem run, so both see the caches as
     * they were before recreation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        restoreFilters(savedInstanceState);
        setupViews();
        loadItem();
    }

    /**
     * No menu items are added when this fragment is nested inside a FormScreenFragment.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        if (getParentFragment() instanceof FormScreenFragment) {
            return;
        }

        super.onCreateOptionsMenu(menu, menuInflater);

        // The filter item is created here, so applyFilterState is called right away to give it the
        // current visibility and icon.
        filterMenuItem = menu.add(Menu.NONE, R.id.filter, 19, R.string.filter);
        applyFilterState(getViewModel().getState());
        filterMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        // Every item in the menu, including items added by the superclass, gets the document-name
        // prefix from formatTitle.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            item.setTitle(formatTitle(item.getTitle()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.filter:
                toggleFilters();
                break;
            case android.R.id.home:
                getViewModel().onHomePressed();
                break;
        }

        // Returns the superclass result even for the filter item, so the selection is not reported
        // as consumed here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both maps are saved as value lists; restoreFilters rebuilds them with ids as keys.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelableArrayList("server_filter", new ArrayList<>(this.serverFilters.values()));
        outState.putParcelableArrayList("filter_category", new ArrayList<>(this.filterCategories.values()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        observeViewModel();

        // Looked up after the observers are registered; it stays null for layouts without a
        // drawer, and every drawer helper checks for that.
        drawerLayout = view.findViewById(R.id.drawer_layout);
    }

    @Override
    public abstract FilterableDocumentViewModel<I> getViewModel();

    protected abstract void setupViews();

    protected abstract AppseeAnalyticsTracker getAnalyticsEvent();

    /**
     * Does nothing without saved state. Otherwise it merges the saved entries into the caches.
     */
    private void restoreFilters(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            List<Parcelable> responseFilters = savedInstanceState.getParcelableArrayList("server_filter");
            if (responseFilters != null) {
                for (Parcelable parcelable : responseFilters) {
                    CellFilter filter = (CellFilter) parcelable;
                    // Only FiltersModel filters survive a restore, the same rule that
                    // updateFilters applies to constraint values. Param filters of other types are
                    // dropped.
                    if (filter instanceof FiltersModel) {
                        serverFilters.put(filter.getId(), filter);
                    }
                }
            }
            List<Parcelable> responseCategories = savedInstanceState.getParcelableArrayList("filter_category");
            if (responseCategories != null) {
                for (Parcelable parcelable : responseCategories) {
                    Category category = (Category) parcelable;
                    filterCategories.put(category.getId(), category);
                }
            }
        }
    }

    /**
     * Back is handled by popping the child back stack first (for example a FilterValueFragment),
     * then by closing the drawer. A false result leaves the press to the caller.
     */
    public boolean handleBackPress() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        }

        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
            return true;
        }

        return false;
    }

    /**
     * Passes the current isFilterEnabled value to the view model's own reset.
     */
    public void refreshFilterEnabled() {
        getViewModel().resetFilters(isFilterEnabled());
    }

    /**
     * Reuses a FilterValueFragment that is already attached. A new one is added over
     * filters_layout on the back stack, so handleBackPress can pop it.
     */
    public void showFilterValueFragment(CellFilter cellFilter) {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(FilterValueFragment.TAG);
        if (fragment == null) {
            fragment = FilterValueFragment.newInstance(cellFilter);
        } else {
            ((FilterValueFragment) fragment).setCellFilter(cellFilter);
        }

        if (!fragment.isAdded()) {
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.filters_layout, fragment, FilterValueFragment.TAG);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    public void setFilterContentDescription(int resId) {
        String description = getString(resId);
        if (filterMenuItem != null) {
            MenuItemCompat.setContentDescription(filterMenuItem, description);
        }
    }

    /**
     * The final icon always comes from setFilterIconState: it is lit only when both flags are
     * true.
     */
    protected void updateFilterButton(boolean isModified, boolean isActiveFilto) {
        if (!isModified) {
            filterMenuItem.setIcon(R.drawable.ic_filter_on);

            // An unmodified state empties both caches, so the next updateFilters call refills
            // them. serverFilters is replaced with a new map instead of being cleared.
            serverFilters = new HashMap<>();
            filterCategories.clear();
        }
        setFilterIconState(isModified && isActiveFilto);
    }

    /**
     * Keeps the icon and the accessibility description in step; nothing happens before the menu
     * item exists.
     */
    protected void setFilterIconState(boolean isFiltered) {
        int description_id;
        if (filterMenuItem != null) {
            if (isFiltered) {
                filterMenuItem.setIcon(R.drawable.ic_filter_on);
                description_id = R.string.filter_button_content_description_on;
            } else {
                filterMenuItem.setIcon(R.drawable.ic_filter_off);
                description_id = R.string.filter_button_content_description_off;
            }
            setFilterContentDescription(description_id);
        }

    }

    /**
     * True selects the FilterActivity flow; false selects the in-drawer FiltersFragment flow.
     */
    protected boolean isFilterEnabled() {
        return getViewModel().isCellFiltersEnabled();
    }

    /**
     * Copies the values from the "filters" argument into matching cell filters and returns each
     * matched filter once. With no params, it returns an empty list.
     */
    private List<? extends CellFilter> applyParamFilters(List<? extends CellFilter> filters) {
        List<ParamValue<?>> filterParams = getFilterParams();

        HashMap<String, CellFilter> filterHashMap = new HashMap<>();
        if (filterParams != null) {

            for (ParamValue<?> paramValue : filterParams) {
                // Only list-type param values carry filter conditions; other param types are
                // skipped.
                if (paramValue instanceof ListParamFilterValue) {
                    ListParamFilterValue listParamFilterValue = (ListParamFilterValue) paramValue;
                    List<ListParamFilterValue.FilterConditions> filterConditions =
                            (List<ListParamFilterValue.FilterConditions>) (List) listParamFilterValue.getFilterValue();
                    for (ListParamFilterValue.FilterConditions conditions : filterConditions) {

                        for (CellFilter filter : filters) {
                            // Conditions are matched to filters by id; a condition without a
                            // matching filter is ignored.
                            if (filter.getId().equals(conditions.getId())) {

                                List<ListParamFilterValue.Operations> operations = conditions.getOperations();
                                for (ListParamFilterValue.Operations operation : operations) {
                                    String value;
                                    for (int i = 0; i < operation.getValue().size(); i++) {
                                        value = operation.getValue().get(i).getAsString();

                                        // A text filter is cleared before each value, so when an
                                        // operation has several values, the last one stays
                                        // selected.
                                        if (filter instanceof TextFilter) {
                                            filter.clear();
                                            filter.addValue(value);
                                            filter.selectValue(value);
                                        }
                                        if (filter instanceof BoxFilter) {
                                            filter.addValue(value);
                                            filter.selectValue(value);
                                        }
                                        if (filter instanceof ListFilter) {
                                            ListFilter listFilter = (ListFilter) filter;
                                            DataType dataType = listFilter.getDataType();
                                            // A choice list selects every existing pair whose
                                            // second element equals the value. For value "2" with
                                            // pairs ("Low","1") and ("Mid","2"), only ("Mid","2")
                                            // is selected.
                                            if (dataType == DataType.CHOICE_LIST) {
                                                for (Pair valuePair : filter.getAllValues()) {
                                                    if (valuePair.getSecond().equals(value)) {
                                                        filter.selectValue(valuePair);
                                                    }
                                                }
                                            }
                                            // A reference list has no local pairs to search, so it
                                            // selects a new pair with an empty first element and
                                            // the value as its second.
                                            if (dataType == DataType.REFERENCE_LIST) {
                                                Pair valuePair = new Pair("", value);
                                                filter.selectReferenceValue(valuePair);
                                            }
                                        }

                                        if (filter instanceof DateFilter) {
                                            filter.addValue(value);
                                            filter.selectValue(value);
                                        }
                                        if (filter instanceof SliderFilter) {
                                            filter.addValue(value);
                                            filter.selectValue(value);
                                        }
                                        if (filter instanceof DurationFilter) {
                                            filter.addValue(value);
                                            filter.selectValue(value);
                                        }
                                    }
                                    // Put once per operation; the map key is the filter id, so the
                                    // same filter is simply stored again.
                                    filterHashMap.put(filter.getId(), filter);
                                }
                            }
                        }
                    }
                }

            }
        }

        // A new list built from the map, holding only the filters that matched a condition.
        return new ArrayList<CellFilter>(filterHashMap.values());
    }
}
