/*
 * Holds the state of the map template screen. After the parent loads a template, onTemplateLoaded
 * settles whether server cell filters are used, rebuilds the groups and items, and selects the
 * first group. refreshItems then filters the items, sorts them by ordinal into a ViewState and
 * publishes it on viewStateLive for the screen. Param filters from the filter screen reload the
 * selected group, and contentVisibleLive follows the empty and loading states. Sheet, selection,
 * page and menu state are only stored here for the screen to read back.
 */
package com.zennetec.mobilesky.ui.documents.templates.map;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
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
import com.zennetec.sdk.favorites.PerformanceTrace;
import com.zennetec.sdk.favorites.TraceFactory;
import com.zennetec.sdk.deeplink.RequestResult;
import com.zennetec.sdk.deeplink.WriteBackBodyBuilder;
import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.map.MapTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Location;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.rest.responces.SGFilterResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

public class MapTemplateViewModel extends FilterableDocumentViewModel<ListTemplateItem> {
    /**
     * Set on every refreshItems with setValue, which LiveData allows only on the main thread.
     */
    private MutableLiveData<ViewState> viewStateLive = new MutableLiveData<>();

    private boolean menuVisible = true;
    /**
     * Starts true and then holds the inverse of whichever source changed last. For example,
     * loading turning true posts false, and an empty state turning false posts true.
     */
    private MediatorLiveData<Boolean> contentVisibleLive = new MediatorLiveData<>();

    /**
     * True while param filters from the filter screen are applied; the screen then shows the
     * filter banner.
     */
    public ObservableBoolean filterVisible = new ObservableBoolean();
    private final ObservableBoolean sheetVisibility = new ObservableBoolean(true);
    /**
     * Starts true to match the collapsed sheet, and setSheetExpanded sets it to the inverse of the
     * expanded flag.
     */
    private final MutableLiveData<Boolean> selectionEvents = new MutableLiveData<>(true);
    private int selectedIndex;
    private boolean sheetExpanded;

    public MapTemplateViewModel(
            @NonNull Application application, DocumentRepository repository, ServiceNowSdk sdk,
            OfflineModeController offlineModeController, UrlHandler urlHandler,
            Provider<AppseeAnalyticsTracker> appseeAnalyticsTracker,
            ChartReportRepository chartReportRepository, FavoritesRepository favoritesRepository,
            Provider<AppProperties> appPropertiesProvider, WriteBackBodyBuilder writeBackBodyBuilder,
            Provider<EmptyStateCache> emptyStateCacheProvider) {
        // Filters are supported only when the environment allows them, the app is online, and a
        // property reader exists and enables them. A null reader short-circuits before
        // isFilterEnabled is called.
        super(application, repository, sdk, offlineModeController, urlHandler, appseeAnalyticsTracker,
                chartReportRepository, favoritesRepository, appPropertiesProvider,
                writeBackBodyBuilder,
                sdk.getEnvironmentOrDefault().isFilterSupported() && !offlineModeController.isOffline() && sdk.getPropertyReader() != null && sdk.getPropertyReader().isFilterEnabled(),
                emptyStateCacheProvider);
        // Lets the first template load with cell filters call onTemplateLoaded2 once;
        // updateFilterState clears the flag.
        pendingRefresh = true;

        contentVisibleLive.postValue(Boolean.TRUE);
        contentVisibleLive.addSource(getEmptyStateLiveData(), emptyState -> contentVisibleLive.postValue(!emptyState));
        contentVisibleLive.addSource(getLoadingState(), loading -> contentVisibleLive.postValue(!loading));
    }

    private void reloadFilteredGroup(List<? extends ParamValue<?>> filters) {
        // With no groups, nothing is reloaded and the filters are not recorded here.
        if (groups.isEmpty()) {
            return;
        }
        setAutoLoad(true);
        this.paramFilters = filters;
        FilterableDocumentViewModel.SgvGroupState groupState = getSelectedGroup();
        if (groupState != null) {
            final String groupId = groupState.group.getId();
            // A group with hidden items is refreshed as a whole. Otherwise a page of the group is
            // requested again with the new filters.
            if (hasHiddenItems(selectedGroupIndex)) {
                refreshIfSelectedGroupChanged(selectedGroupIndex, true);
            } else {
                repository2.loadGroupPage(groupId, documentId, documentParams, getServerParamValues(),
                        contextId, filters, true);
            }
        }
    }

    public void openWithParams(String documentId, List<ParamValue<?>> params,
                               String contextId, String deepLinkTitle, List<ParamValue<?>> filterParams) {
        // Filters and autoload are set before the parent call. Then the favorite load runs when a
        // deep-link title is present, and loadDocument runs otherwise, which switches autoload
        // back on.
        this.setParamFilters(filterParams);
        this.setAutoLoad(false);
        super.applyFiltersAndLoad(documentId, params, contextId, null, false, deepLinkTitle);
        if (!TextUtils.isEmpty(deepLinkTitle)) {
            this.loadFavoriteDocument();
        } else {
            this.loadDocument();
        }
    }

    private void updateItems(MapTemplateModel mapTemplateModel) {
        final List<ListTemplateItem> items = new ArrayList<>();
        // The groups are rebuilt as clones from the stored template, each with its position, while
        // the items come from the model argument.
        groups.clear();
        TemplateModel template = this.template;
        if(template != null) {
            List<SGVGroup<ListTemplateItem>> groupses = ((MapTemplateModel) template).getGroups();
            for(int i = 0; i < groupses.size(); i++) {
                final SGVGroup g = groupses.get(i).clone();
                groups.add(new SgvGroupState(g, i));
            }
        }

        for (ListTemplateItem item : mapTemplateModel.getItems()) {
            // An item lacking coordinates gets a new Location in place of its own, so later code
            // never meets a null location; any address it had is replaced too.
            if (item.getLocation() == null || item.getLocation().getCoordinates() == null) {
                item.setLocation(new Location());
            }
            items.add(item);
        }

        // If no item is flagged default, the first becomes default; for example, three unflagged
        // items make item 0 default. When several items are flagged, all flags are kept.
        if (!items.isEmpty()) {
            boolean hasDefault = false;
            for (ListTemplateItem item : items) {
                if (item.isDefault()) {
                    hasDefault = true;
                }
            }
            if (!hasDefault) {
                items.get(0).setDefault(true);
            }
        }
        setItems(items);
    }

    /**
     * An id that matches no group leaves the selection as it is.
     */
    private void selectGroupById(String groupId) {
        // TextUtils.equals handles null ids, and with duplicate ids the first match wins.
        for (int i = 0; i < groups.size(); i++) {
            if (TextUtils.equals(groups.get(i).group.getId(), groupId)) {
                selectedGroupIndex = i;
                return;
            }
        }
    }

    private void selectFirstGroup(MapTemplateModel mapTemplateModel) {
        if (!mapTemplateModel.getGroups().isEmpty()) {
            selectGroupById(mapTemplateModel.getGroups().get(0).getId());
        }
    }

    private void updateFilterState(MapTemplateModel mapTemplateModel) {
        // Cell filters need both the base setting and a model that asks for server filters.
        cellFiltersEnabled = isCellFiltersEnabled() && mapTemplateModel.shouldRequestServerFilters();
        if (cellFiltersEnabled) {
            refreshServerFilters();
        } else {
            refreshCellFilters();
        }
        if (cellFiltersEnabled && pendingRefresh) {
            onTemplateLoaded2(mapTemplateModel);
            pendingRefresh = false;
        }
    }

    @Override
    protected void onTemplateLoaded(TemplateModel model) {
        // selectFirstGroup must follow updateItems, because it searches the groups that
        // updateItems rebuilds.
        super.onTemplateLoaded(model);

        MapTemplateModel mapTemplateModel = (MapTemplateModel) model;
        updateFilterState(mapTemplateModel);
        updateItems(mapTemplateModel);
        selectFirstGroup(mapTemplateModel);
    }

    @Override
    public void loadDocument() {
        setAutoLoad(true);
        super.loadDocument();
    }

    @Override
    protected void handleFilterResponse(RequestResult<SGFilterResponse> result) {
        super.handleFilterResponse(result);
        // When cell filters are on and no filter is active, the filters are reset after each
        // filter response.
        if (cellFiltersEnabled && !filterActive.isTrue()) {
            resetFilters(true);
        }
    }

    @Override
    protected boolean isValidTemplate(TemplateModel templateModel) {
        return templateModel instanceof MapTemplateModel;
    }

    @Override
    protected void refreshItems() {
        // Without a template, the mappings and item views are null, but the filtered items are
        // still published.
        final MapTemplateModel.ViewMappings mappings = getTemplate2() != null ? getTemplate2().getViewMappings() : null;
        final List<ItemView> itemViews = getTemplate2() != null ? getTemplate2().getItemViews() : null;
        ViewState viewState = new ViewState(filterItems(items), mappings, itemViews);
        // With cell filters on, the pager returns to the first card each time the items are
        // republished.
        if (cellFiltersEnabled) {
            setPageIndex(0);
        }
        viewStateLive.setValue(viewState);
        // postProgress receives true when the published list is empty.
        postProgress(viewState.getItems().isEmpty());
    }

    public String getFilterTitle() {
        return getApplication().getString(R.string.no_matching_results);
    }

    public LiveData<ViewState> getViewStateLiveData() {
        return viewStateLive;
    }

    /**
     * Publishes the items of the template already loaded. Before the first template nothing is
     * published, and the load started by openWithParams publishes them.
     */
    public void loadItems() {
        trackMapLoadMetadata();
        if (getTemplate2() != null) {
            refreshItems();
        }
    }

    /**
     * Called by the screen once the published items are on the map and in the card list.
     */
    public void onItemsRendered() {
        trackMapLoadComplete();
    }

    public boolean isFilterApplied() {
        return filterActive.isTrue();
    }

    public ObservableBoolean getSheetVisibility() {
        return sheetVisibility;
    }

    /**
     * Map gestures are enabled while the card sheet is collapsed.
     */
    public LiveData<Boolean> getSelectionEvents() {
        return selectionEvents;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public boolean isSheetExpanded() {
        return sheetExpanded;
    }

    public void setSheetExpanded(boolean sheetExpanded) {
        this.sheetExpanded = sheetExpanded;
        selectionEvents.setValue(!sheetExpanded);
    }

    @Override
    public void applyParamFilters(ArrayList<ListParamFilterValue> filters) {
        super.applyParamFilters(filters);
        // A null or empty list hides the banner, but the group is still reloaded with that list.
        filterVisible.set(filters != null && !filters.isEmpty());

        reloadFilteredGroup(filters);
    }


    protected boolean isCellFiltersOn() {
        return cellFiltersEnabled;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public boolean isMenuVisible() {
        return menuVisible;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setMenuVisible(boolean menuVisible) {
        this.menuVisible = menuVisible;
    }

    @Override
    public MapTemplateModel getTemplate2() {
        return (MapTemplateModel) super.getTemplate2();
    }

    private int pageIndex;

    public LiveData<Boolean> getContentVisibleLiveData() {
        return contentVisibleLive;
    }

    public static class ViewState {
        private List<ListTemplateItem> items;
        private MapTemplateModel.ViewMappings viewMappings;
        private List<ItemView> itemViews;

        public ViewState(List<ListTemplateItem> items, MapTemplateModel.ViewMappings mappings, List<ItemView> itemViews) {
            this.items = new ArrayList<>();
            this.items.addAll(items);
            this.viewMappings = mappings;
            this.itemViews = itemViews;
            // Only the copy is sorted, ascending by ordinal; for example, ordinals 3, 1, 2 become
            // 1, 2, 3. The sort is stable, so equal ordinals keep their filtered order.
            Collections.sort(this.items, (it1, it2) -> Integer.compare(it1.getOrdinal(), it2.getOrdinal()));
        }

        public List<ItemView> getItemViews() {
            return itemViews;
        }

        public List<ListTemplateItem> getItems() {
            return items;
        }

        public MapTemplateModel.ViewMappings getViewMappings() {
            return viewMappings;
        }
    }

    /**
     * Set after construction by MapTemplateViewModelInjector; while it is null, both tracking
     * methods do nothing.
     */
    PerformanceTraceRecorder traceRecorder;

    /**
     * Begins the load-map trace from loadItems; trackMapLoadComplete, called from onItemsRendered,
     * ends it.
     */
    void trackMapLoadMetadata() {
        if (traceRecorder != null) {
            traceRecorder.trackMetadataBundle(TraceFactory.INSTANCE.createLoadMapTrace(getDocumentName(), documentId));
        }
    }

    void trackMapLoadComplete() {
        if (traceRecorder != null) {
            traceRecorder.trackPerformanceTrace(PerformanceTrace.LoadMap.INSTANCE);
        }
    }
}
