/*
 * Drives a list-style report document: it loads the document (directly, as a favourite, or from an
 * already parsed template model) and splits the resulting ListTemplateModel into groups. It then
 * publishes the selected group's filtered items as a ListContentState, along with group titles,
 * footer visibility and progress. Group state, the selected index, param filters and the
 * filter-active flag come from FilterableDocumentViewModel and are shared by every method here.
 * onTemplateLoaded must rebuild groups before any group selection, refresh or page load can act;
 * with no groups, those calls return early or yield an empty state. Group pages are fetched
 * through repository2.loadGroupPage, with or without the current param filters.
 */
package com.zennetec.mobilesky.ui.documents.templates.list;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.repository.ChartReportRepository;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.repository.EmptyStateCache;
import com.zennetec.mobilesky.repository.FavoritesRepository;
import com.zennetec.mobilesky.ui.documents.FilterableDocumentViewModel;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.requestor.R;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.deeplink.RequestResult;
import com.zennetec.sdk.deeplink.WriteBackBodyBuilder;
import com.zennetec.sdk.favorites.TraceFactory;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.rest.responces.SGFilterResponse;
import com.zennetec.sdk.utils.NetworkSecurityUtils;
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData;
import com.zennetec.sdk.utils.lifecycle.SingleEventLiveData;

import javax.inject.Provider;

import java.util.ArrayList;
import java.util.List;

public class ListTemplateViewModel extends FilterableDocumentViewModel<ListTemplateItem> {

    /**
     * Posted only by refreshItems. Because it uses postValue, refreshItems may run off the main
     * thread.
     */
    private final MutableLiveData<ListContentState> uiState = new MutableLiveData<>();
    /**
     * Titles in group order, so position i in this list matches the group index that selectGroup
     * takes.
     */
    private final MutableLiveData<List<String>> groupTitles = new MutableLiveData<>();
    private final SingleEventLiveData<ListTemplateItem> selectedItem = new SingleEventLiveData<>();
    /**
     * Set true by refreshItems when the posted state has content.
     */
    private BooleanLiveData footerState = new BooleanLiveData();
    /**
     * Starts as the no-matching-results text from the constructor; it is separate from the message
     * returned by the getEmptyMessage() override.
     */
    private MutableLiveData<String> emptyMessage = new MutableLiveData<>();
    /**
     * An embedded list (an app list item) never shows filters.
     */
    private boolean embedded;

    /**
     * The filter-support flag handed to the base is computed once, here. It is true only when the
     * environment supports filters, the controller is not offline, a property reader exists and
     * its feature check passes. For example, a view model built while offline keeps false after
     * going online. The null check stops isFeatureEnabled being called on a null reader.
     */
    @SuppressLint("BinaryOperationInTimber")
    ListTemplateViewModel(
            final Application application,
            DocumentRepository documentRepository,
            ServiceNowSdk userSession,
            final OfflineModeController offlineModeController,
            UrlHandler urlHandler,
            Provider<AppseeAnalyticsTracker> analyticsProvider,
            ChartReportRepository chartReportRepository,
            FavoritesRepository favoritesRepository,
            Provider<AppProperties> properties,
            WriteBackBodyBuilder writeBackBodyBuilder,
            Provider<EmptyStateCache> emptyStateRepositoryAnalyticsProvider) {
        super(
                application,
                documentRepository,
                userSession,
                offlineModeController,
                urlHandler,
                analyticsProvider,
                chartReportRepository,
                favoritesRepository,
                properties,
                writeBackBodyBuilder,
                userSession.getEnvironmentOrDefault().isFilterSupported()
                        && !offlineModeController.isOffline()
                        && userSession.getPropertyReader() != null
                        && userSession.getPropertyReader().isFeatureEnabled(),
                emptyStateRepositoryAnalyticsProvider);
        // Arms the one-shot refresh that updateServerFilterState performs on the first template
        // load with cell filters.
        pendingRefresh = true;
        emptyMessage.postValue(getApplication().getString(R.string.no_matching_results));
    }

    public void setEmbedded(boolean embedded) {
        this.embedded = embedded;
    }

    /**
     * Exposes the same inherited filterActive object, so changes to it from any method here reach
     * observers of this getter.
     */
    public BooleanLiveData getEmptyStateFlag() {
        return filterActive;
    }

    public BooleanLiveData getFooterState() {
        return footerState;
    }

    public LiveData<String> getEmptyMessage2() {
        return emptyMessage;
    }

    /**
     * Overrides any earlier setEmbedded value. Saved filters are restored before the base call so
     * that its load uses them. Autoload is switched off here and back on by loadDocument or
     * loadWithFilters. Only non-app-list items pass true as the base flag. TextUtils.isEmpty
     * treats both null and "" as no title, which picks the plain loadDocument path.
     */
    public void loadTemplate(
            String documentId,
            List<ParamValue<?>> docParams,
            String docParent,
            String favID,
            boolean isAppListItem,
            String appTitle,
            List<ParamValue<?>> savedParamFilters) {

        embedded = isAppListItem;

        setParamFilters(savedParamFilters);
        setAutoLoad(false);

        super.applyFiltersAndLoad(documentId, docParams, docParent, favID, !isAppListItem, appTitle);

        if (!TextUtils.isEmpty(appTitle)) {
            loadFavoriteDocument();
        } else {
            loadDocument();
        }
    }

    /**
     * Opens the document without loading it and feeds the given model straight to loadTemplate, so
     * no document fetch is started from this method.
     */
    public void loadTemplateModel(
            String documentId,
            List<? extends ParamValue<?>> docParams,
            String contextId,
            String parentDocId,
            TemplateModel model,
            boolean isAppListItem) {
        embedded = isAppListItem;
        super.openDocumentSilently(documentId, docParams, contextId, parentDocId);
        loadTemplate(model);
    }

    /**
     * && binds tighter than ||, so the base load runs when there are no groups, or when no filter
     * is active and there are no server values. Example: three groups, filter inactive, server
     * values [x]: the second part is false, so the current group reloads with paramFilters.
     */
    @Override
    public void loadDocument() {
        setAutoLoad(true);
        // With an active filter or restored values the selected group is loaded with the current filters
        // once the document has given its groups (the first load fetches the document with its values)
        if (groups.isEmpty() || !filterActive.isTrue() && (getServerParamValues() == null || getServerParamValues().isEmpty())) {
            super.loadDocument();
        } else {
            loadWithFilters(paramFilters);
        }
    }

    // --------------------------------------------------------------------------------------------
    // Fetching request handlers
    // --------------------------------------------------------------------------------------------

    @Override
    protected void handleDocumentResponse(RequestResult<FullDocumentNetworkModel> result) {
        // Passes cellFiltersEnabled as the permission for a cell-filter reset, and false so param
        // filters survive a new document response.
        super.handleDocumentResponse(result);
        resetFilters(cellFiltersEnabled, false);
    }

    @Override
    protected void handleFilterResponse(RequestResult<SGFilterResponse> result) {
        // Resets only with cell filters on, no filter active and server values exactly null. An
        // empty list does not trigger it here, unlike the empty check in loadDocument.
        super.handleFilterResponse(result);
        if (cellFiltersEnabled && !filterActive.isTrue() && getServerParamValues() == null) {
            resetFilters(true, false);
        }
    }

    // --------------------------------------------------------------------------------------------
    // Filtering and template processors
    // --------------------------------------------------------------------------------------------

    @Override
    protected void onTemplateLoaded(TemplateModel template) {
        // Order matters: getAllItems reads groups, so applyGroups must run first.
        // updateServerFilterState may start filter requests, and the loading flag clears only
        // after all of this. The cast throws ClassCastException for any other template type.
        super.onTemplateLoaded(template);

        ListTemplateModel model = (ListTemplateModel) template;

        applyGroups(model);
        setItems(getAllItems());
        updateServerFilterState(model);
        refreshTitle();
        loadingFlag.setValue(false);
    }

    @Override
    protected void onUploadFinished() {
        // A finished upload leads to the empty-load handling rather than to a reload here.
        onEmptyLoad();
    }

    /**
     * Returns null for any template that is not a ListTemplateModel, including a null template.
     */
    @Override
    public ListTemplateModel getTemplate2() {
        if (template instanceof ListTemplateModel) {
            return (ListTemplateModel) template;
        } else {
            return null;
        }
    }

    /**
     * Flattens every group's items in group order into a new list.
     */
    private List<ListTemplateItem> getAllItems() {
        List<ListTemplateItem> items = new ArrayList<>();
        for (SgvGroupState group : groups) {
            items.addAll(group.group.getItems());
        }
        return items;
    }

    /**
     * Returns an empty list when there is no list template. Otherwise it returns a new list
     * holding the model's item views, so callers can change it without touching the model's list.
     */
    private List<ItemView> getItemViews() {
        ArrayList<ItemView> views = new ArrayList<>();
        SGVTemplateModel model = getTemplate2();
        if (model != null) {
            views.addAll(model.getItemViews());
        }
        return views;
    }

    LiveData<List<String>> getGroupTitles() {
        return groupTitles;
    }

    int getCurrentGroupIndex() {
        return selectedGroupIndex;
    }

    /**
     * Updates the empty state with the selected group's title, which is null when there are no
     * groups.
     */
    private void refreshTitle() {
        updateEmptyState(getCurrentGroupTitle());
    }

    /**
     * Cell filters need both base support and the template's request for server filters. Example:
     * support true and request false leads to refreshCellFilters. The pendingRefresh branch runs
     * at most once per arming, because it clears the flag.
     */
    private void updateServerFilterState(ListTemplateModel template) {
        cellFiltersEnabled = isCellFiltersEnabled() && template.shouldRequestServerFilters();
        if (cellFiltersEnabled) {
            refreshServerFilters();
        } else {
            refreshCellFilters();
        }
        if (cellFiltersEnabled && pendingRefresh) {
            onTemplateLoaded2(template);
            pendingRefresh = false;
        }
    }

    /**
     * Used by refreshTitle after every template load and group change.
     */
    String getCurrentGroupTitle() {
        // Returns the selected group's title, or null when there are no groups. An out-of-range
        // selectedGroupIndex throws here.
        return groups.isEmpty() ? null : groups.get(selectedGroupIndex).group.getTitle();
    }

    // --------------------------------------------------------------------------------------------
    // Processing state of model and processing item & group selection
    // --------------------------------------------------------------------------------------------

    private void applyGroups(ListTemplateModel model) {
        groups.clear();
        List<SGVGroup<ListTemplateItem>> sgvGroups = model.getGroups();

        for (int i = 0; i < sgvGroups.size(); i++) {
            SGVGroup<ListTemplateItem> group = sgvGroups.get(i).clone();
            SgvGroupState state = new SgvGroupState(group, i);
            groups.add(state);
        }
        registerGroups(groups);

        // While groups are collapsed, the selected group is marked expanded so it shows its items.
        if (collapseRequested) {
            setGroupExpanded(getCurrentGroupIndex());
        }

        List<String> titles = new ArrayList<>();
        for (SgvGroupState state : groups) {
            titles.add(state.group.getTitle());
        }
        groupTitles.postValue(titles);
    }

    @Override
    protected void refreshItems() {
        SgvGroupState group = getSelectedGroup();
        ListContentState state;
        if (group != null) {
            List<ListTemplateItem> items =
                    filterItems(group.group.getItems());
            boolean hasHiddenItems = items.size() != group.group.getItems().size();

            boolean useGroupTitle = groups.size() == 1 && getTemplate2().shouldShowSingleGroupTitle();

            if (hasHiddenItems && group.canLoad()) {
                group.setExpanded(true);
            }

            state =
                    new ListContentState(
                            items,
                            getItemViews(),
                            group.group.isLoading(),
                            group.expanded,
                            useGroupTitle,
                            group.group.getTitle());

            if (state.isEmpty() && group.canLoad()) {
                refreshIfSelectedGroupChanged(group.getIndex(), true);
            }
        } else {
            state = ListContentState.EMPTY;
        }
        uiState.postValue(state);
        postProgress(state.isEmpty() || state.isSingleSpecialEntry());
        footerState.postValue(state.hasContent());
    }

    LiveData<ListContentState> getUiState() {
        return uiState;
    }

    LiveData<ListTemplateItem> getSelectedItem() {
        return selectedItem;
    }

    boolean selectGroup(int index) {
        // Returns false and does nothing for the already selected index. Otherwise, while groups
        // are collapsed or a filter selection exists, an expanded group re-renders locally and a
        // collapsed one starts a filtered page load.
        if (selectedGroupIndex == index) {
            return false;
        }
        selectedGroupIndex = index;
        refreshTitle();
        if (collapseRequested || hasFilterSelection) {
            if (isGroupExpanded(getCurrentGroupIndex())) {
                refreshItems();
            } else {
                loadWithFilters(paramFilters);
            }
        } else {
            refreshItems();
        }
        return true;
    }

    @Override
    public void applyParamFilters(ArrayList<ListParamFilterValue> values) {
        super.applyParamFilters(values);
        collapseAllGroups();
        loadWithFilters(values);
    }

    @Override
    public void clearParamFilters() {
        paramFilters = new ArrayList<>();
        filterActive.setValue(false);
        resetFilters(true);
    }

    @Override
    public void resetFilters(boolean cellFilterResetAllowed, boolean resetParamFilters) {
        super.resetFilters(cellFilterResetAllowed, resetParamFilters);
        if (!isFilterActive()) {
            refreshIfSelectedGroupChanged(selectedGroupIndex, false);
        }
    }

    @Override
    protected FilterUiState buildState(boolean hasFilterError) {
        FilterUiState state = super.buildState(hasFilterError);
        if (!isFilterActive()) {
            refreshIfSelectedGroupChanged(selectedGroupIndex, false);
        }
        return state;
    }

    @Override
    protected boolean isFilterActive() {
        return filterActive.getValue() || super.isFilterActive();
    }

    @Override
    protected boolean shouldShowFilters(boolean isOfflineAvailable) {
        return super.shouldShowFilters(isOfflineAvailable) && !embedded;
    }

    @Override
    protected String getEmptyMessage() {
        return getApplication().getString(R.string.mdt_empty_state);
    }

    @Override
    protected boolean isValidTemplate(TemplateModel newTemplate) {
        return newTemplate instanceof ListTemplateModel;
    }

    // --------------------------------------------------------------------------------------------
    // View actions
    // --------------------------------------------------------------------------------------------

    public void setActionIndex(int index) {
        // Ignored while no action manager exists.
        if (actionManager != null) {
            actionManager.setSubmitFlags(index);
        }
    }

    /**
     * Resets filters before loading, so the page request runs with the filters already reset.
     */
    void reloadCurrentGroup() {
        resetFilters(true);
        loadCurrentGroup();
    }

    /** If the group is loaded, ignore action. Otherwise request new page for group. */
    void loadCurrentGroup() {
        // With no groups, selectedGroupIndex has nothing to point at, so this returns before
        // touching it.
        if (groups.isEmpty()) {
            return;
        }
        SgvGroupState group = getSelectedGroup();

        if (group != null && group.canLoad()) {
            String groupId = group.group.getId();

            // Items hidden by a filter are shown again locally instead of being fetched.
            if (hasHiddenItems(selectedGroupIndex)) {
                refreshIfSelectedGroupChanged(selectedGroupIndex, true);
                return;
            }
            // false here versus true in loadWithFilters separates a plain page load from a
            // filtered one.
            repository2.loadGroupPage(
                    groupId,
                    documentId,
                    documentParams,
                    getServerParamValues(),
                    contextId,
                    paramFilters,
                    false);
        }
    }

    /**
     * Requests a page of the selected group with the given filter parameters.
     *
     * @param params parameters supplied for the filtering action
     */
    void loadWithFilters(List<? extends ParamValue<?>> params) {

        // Online with network security disabled: the action state is reset and no request is made.
        // Offline requests go ahead.
        if (!prefs.isOffline() && !NetworkSecurityUtils.isEnabled(getApplication())) {
            actionState.reset();
            return;
        }

        if (groups.isEmpty()) {
            return;
        }
        setAutoLoad(true);
        // Update stored fields
        this.paramFilters = params;

        SgvGroupState group = getSelectedGroup();

        if (group != null) {
            String groupId = group.group.getId();
            if (hasHiddenItems(selectedGroupIndex)) {
                refreshIfSelectedGroupChanged(selectedGroupIndex, true);
                return;
            }
            // Sends the given params, not the previous paramFilters, with the filtered flag set.
            repository2.loadGroupPage(
                    groupId,
                    documentId,
                    documentParams,
                    getServerParamValues(),
                    contextId,
                    params,
                    true);
        }
    }

    /**
     * A null recorder skips tracking. A null title records a list-load trace keyed by document
     * name and id; any title records a favourite-launch trace.
     */
    void trackGroupView(PerformanceTraceRecorder recorder, String documentTitle) {
        if (recorder != null) {
            recorder.trackMetadataBundle((documentTitle == null)
                            ? TraceFactory.instance.createLoadListTrace(getDocumentName(), documentId)
                            : TraceFactory.instance.createFavoriteAppLaunchTrace(documentTitle));
        }
    }
}
