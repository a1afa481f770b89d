/*
 * Displays a list-style document template, either fetched by document id or built from a model
 * passed in through the arguments, and turns user actions on it into view-model calls, intents or
 * analytics events. onCreateView inflates the layout and creates the toolbar, header list, group
 * tabs, main paginated list, swipe refresh and footer. observeViewModel then feeds
 * ListTemplateViewModel LiveData into those views. The item adapter and scroll listener made
 * during view setup are shared with the UI-state observer and the tab callbacks. Arguments set by
 * newInstance or configureArguments pick the loading mode: a bundle without "is_static" true is
 * refreshable and paginates, while a supplied model makes the list static.
 */
package com.zennetec.mobilesky.ui.documents.templates.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.zennetec.mobilesky.databinding.DocumentTemplatesListBinding;
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.repository.DocumentRepository;
import com.zennetec.mobilesky.ui.documents.PhoneNumberOptionsFragment;
import com.zennetec.mobilesky.ui.documents.templates.ActionsBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.documents.templates.filters.ItemStreamDocumentFragment;
import com.zennetec.mobilesky.ui.documents.templates.footer.ActionClickListener;
import com.zennetec.mobilesky.ui.documents.templates.footer.FooterController;
import com.zennetec.mobilesky.ui.documents.templates.sgv.SgvAdapter;
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuManager;
import com.zennetec.mobilesky.ui.dynamic_menu.core.Tab;
import com.zennetec.mobilesky.ui.homepage.HomepageActionListener;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.databinding.StringValueBinding;
import com.zennetec.requestor.R;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.favorites.TraceMetadataBundle;
import com.zennetec.sdk.favorites.TraceFactory;
import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVGroup;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ListParamFilterValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Phone;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.utils.EndlessScrollListener;
import com.zennetec.sdk.utils.NetworkSecurityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.parceler.Parcels;

public class ListTemplateFragment extends ItemStreamDocumentFragment<ListTemplateItem> implements
        HomepageActionListener,
        PhoneNumberOptionsFragment.PhoneNumberOptionListener,
        SgvAdapter.ItemActionListener<ListTemplateItem>,
        ActionsBottomSheetDialogFragment.OnActionClickListener,
        TabLayout.OnTabSelectedListener, ActionClickListener {

    ViewModelProvider.Factory viewModelFactory3;
    javax.inject.Provider<AppseeAnalyticsTracker> analyticsProvider;
    ThemeColors themeManager;
    DocumentRepository documentRepository;
    IntentFactory intentFactory;
    ReleaseVersion releaseVersion;
    PerformanceTraceRecorder performanceTracker;
    ServiceNowSdk userSession;
    DynamicMenuManager tabManager;
    FooterController footerController;
    protected ListTemplateViewModel viewModel;
    private DocumentTemplatesListBinding binding;
    private SgvAdapter itemAdapter;
    private SgvAdapter headerAdapter;
    private EndlessScrollListener scrollListener;
    private BaseTemplateModel.TemplateListener templateListener;
    /**
     * One-shot flag for the first-render trace: requestInitialLoad clears it after recording, but
     * only when performanceTracker is non-null, so with no tracker it stays true and nothing is
     * ever recorded.
     */
    private boolean needsInitialLoad = true;

    /**
     * Builds a standalone fragment whose bundle never contains "template_model" or "is_static".
     * Bundle.getBoolean returns false for a missing key, so isRefreshable is true and loadItem
     * fetches the template with loadTemplate, passing the favorite id and filters stored here.
     */
    public static ListTemplateFragment newInstance(
            String documentId,
            List<? extends ParamValue<?>> params,
            String context,
            String previousDocumentId,
            String id,
            boolean shouldEnableHomeAsUpEnabled,
            String favoriteId,
            List<ListParamFilterValue> filterParams) {
        ListTemplateFragment fragment = new ListTemplateFragment();
        Bundle arguments = new Bundle();
        arguments.putString("documentId", documentId);
        arguments.putParcelable("params", ParamValue.wrapParcelList(params));
        arguments.putString("context", context);
        arguments.putString("previous_document_id", previousDocumentId);
        arguments.putString("favoriteId", favoriteId);
        arguments.putString("item_id", id);
        arguments.putParcelable("filters", ParamValue.wrapParcelList(filterParams));
        arguments.putBoolean("extra_should_enable_home_as_up_enabled", shouldEnableHomeAsUpEnabled);
        fragment.setCacheArguments(arguments);
        return fragment;
    }

    private String getTabTitle() {
        final Tab selectedTab = tabManager.getSelectedTab();
        return selectedTab == null ? null : selectedTab.getTitle();
    }

    /**
     * Reads the model that configureArguments parcels under "template_model". An empty bundle is
     * logged but not treated as fatal, so the lookup still runs and the caller gets whatever
     * unwrap yields for a missing entry.
     */
    private ListTemplateModel getTemplateModel() {
        Bundle args = getCachedBundle();
        if (args.isEmpty()) {
            timber.log.Timber.e("Fragment without arguments");
        }
        return Parcels.unwrap(args.getParcelable("template_model"));
    }

    private boolean isDynamic() {
        Bundle args = getCachedBundle();
        if (args.isEmpty()) {
            timber.log.Timber.e("Fragment without arguments");
        }
        return args.getBoolean("is_dynamic");
    }

    /**
     * Sets this fragment up as an embedded child of another template. It replaces the cached
     * arguments wholesale, so keys written only by newInstance, such as "favoriteId" and
     * "filters", are absent afterwards. The ordinal is later passed to the view model as the
     * action index when the fragment is dynamic.
     */
    protected void configureArguments(String documentId,
                                      List<? extends ParamValue<?>> params,
                                      String context,
                                      String previousDocumentId,
                                      ListTemplateModel model,
                                      boolean isDynamic,
                                      int ordinal,
                                      BaseTemplateModel.TemplateListener l) {
        Bundle args = new Bundle();
        args.putString("documentId", documentId);
        args.putParcelable("params", ParamValue.wrapParcelList(params));
        args.putString("context", context);
        args.putString("previous_document_id", previousDocumentId);
        args.putParcelable("template_model", Parcels.wrap(model));
        // A non-null model marks the fragment static: isRefreshable then returns false, which
        // disables swipe refresh and pagination and makes loadItem use loadTemplateModel with this
        // model.
        args.putBoolean("is_static", model != null);
        args.putBoolean("is_dynamic", isDynamic);
        args.putInt("ordinal", ordinal);
        setCacheArguments(args);
        setTemplateListener(l);
        setEmbedded(true);
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();

        viewModel.getModelTitleLiveData().observe(getViewLifecycleOwner(), modelTitle -> {
            if (!isHidden()) { // Prevent title update if this is no longer current view.
                setTitle(modelTitle);
                setBackButtonDescription(modelTitle);
            }
        });

        // A true flag resets the list to its first row so the empty state is not shown scrolled
        // down. A false flag leaves the position unchanged.
        viewModel.getEmptyStateFlag().observe(getViewLifecycleOwner(), requiresScroll -> {
            if (requiresScroll) {
                getRecyclerView().scrollToPosition(0);
            }
        });

        viewModel.getUiState().observe(getViewLifecycleOwner(), uiState -> {
            if (uiState == null) {
                return;
            }

            // The top-of-list check must be taken before updateItems, because inserting or
            // replacing rows can move the visible position.
            boolean isAtTop = scrollListener.isAtTop();
            requestInitialLoad();
            boolean listChanged = itemAdapter.updateItems(uiState.getEntries(), uiState.getItemViews());

            // The list is pinned to row 0 only when the user was already at the top and
            // updateItems reported no change.
            if (isAtTop && !listChanged) {
                getRecyclerView().scrollToPosition(0);
            }
            // The pagination state is reset for the new entries, then checkLoadMore asks at once
            // for another page if the visible rows do not fill the screen.
            scrollListener.resetState();
            scrollListener.checkLoadMore();
        });

        viewModel.getGroupTitles().observe(getViewLifecycleOwner(), this::bindTabs);

        viewModel.getTemplateData().observe(getViewLifecycleOwner(), data -> {
            if (data instanceof ListTemplateModel) {
                ListTemplateModel model = (ListTemplateModel) data;
                // A listener exists only when one was passed through configureArguments or
                // setTemplateListener, so standalone fragments skip this callback.
                if (templateListener != null) {
                    templateListener.onTemplateLoaded(model);
                }
                bindHeader(model);
                footerController.show(model.getFooter(), null, this);
                // Submit availability follows the footer: it is enabled only when the footer shown
                // for this model has buttons. Template data of any other type disables submit.
                viewModel.setSubmitEnabled(footerController.hasButtons());
            } else {
                viewModel.setSubmitEnabled(false);
            }
        });

        viewModel.getSelectedItem().observe(getViewLifecycleOwner(), this::onItemClick);

        // On an error state the view model is asked to show a chart for the previous document id
        // from the arguments. A false value does nothing.
        viewModel.getErrorState().observe(getViewLifecycleOwner(), isError -> {
            if (isError) {
                viewModel.showChart(getPreviousDocumentId());
            }
        });

        viewModel.getActionState2().observe(getViewLifecycleOwner(), this::showConnectionError);
    }

    public ViewGroup getFooterContainer() {
        return binding.listContainer;
    }

    public ViewGroup getHeaderContainer() {
        return binding.headerBar;
    }

    public StringValueBinding getEmptyStateView() {
        return binding.toolbarBinding;
    }

    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return binding.swipeRefresh;
    }

    @Override
    public ListTemplateViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Embedded fragments hide their own toolbar and rely on the host. Otherwise the toolbar
     * becomes the activity's support action bar, which requires the hosting activity to be an
     * AppCompatActivity.
     */
    protected void setupToolbar() {
        if (isEmbedded()) {
            binding.toolbar.toolbar.setVisibility(View.GONE);
        } else {
            AppCompatActivity activity = (AppCompatActivity) Objects.requireNonNull(getActivity(), "Fragment without Activity");
            activity.setSupportActionBar(binding.toolbar.toolbar);
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                updateActionBar(actionBar, binding.toolbar.title);
            }
        }
    }

    /**
     * Wires the main list adapter to this fragment for item taps, quick actions and action sheets.
     * The adapter's pagination callback reloads the current group, and its position callback
     * scrolls the RecyclerView.
     */
    protected void setupList() {
        itemAdapter = new SgvAdapter(themeManager);
        itemAdapter.setQuickActions(this);
        itemAdapter.setPerformanceMonitor(performanceTracker);
        itemAdapter.setProperties(
                userSession != null ? userSession.getPropertyReader() : null);
        itemAdapter.setItemListener(this);
        itemAdapter.setPaginationListener(() -> viewModel.reloadCurrentGroup());
        itemAdapter.setPositionListener(position -> getRecyclerView().scrollToPosition(position));
        itemAdapter.setQuickActionsListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        getRecyclerView().setLayoutManager(layoutManager);
        getRecyclerView().setAdapter(itemAdapter);
        // With no item animator, rows replaced by updateItems are redrawn in place without change
        // animations.
        getRecyclerView().setItemAnimator(null);

        // Reaching the end of the list loads more of the current group only for refreshable
        // fragments. Static templates built from a supplied model never request more pages.
        scrollListener = new EndlessScrollListener(layoutManager, (i, totalItemsCount) -> {
            if (isRefreshable()) {
                viewModel.loadCurrentGroup();
            }
        });
        getRecyclerView().addOnScrollListener(scrollListener);
    }

    /**
     * Only REDIRECTION actions are reported, as a swipe-action event carrying the redirection
     * title, current tab title, current applet name and swipe direction. Other action types and a
     * null tracker do nothing here.
     */
    @Override
    public void onActionClicked(ActionModel action, String direction) {
        if (action.getType() == ActionType.REDIRECTION) {
            RedirectionActionModel redirectionActionModel = (RedirectionActionModel) action;
            AppseeAnalyticsTracker analyticsEvent = analyticsProvider.get();
            if (analyticsEvent != null) {
                Map<String, String> propertiesMap = new HashMap<>();
                propertiesMap.put(AppseeAnalyticsTracker.AppseeKey.ACTION_NAME.getKeyString(),
                        redirectionActionModel.getRedirection().getTitle());
                propertiesMap.put(AppseeAnalyticsTracker.AppseeKey.TAB_NAME.getKeyString(),
                        getTabTitle());
                propertiesMap.put(AppseeAnalyticsTracker.AppseeKey.APPLET_NAME.getKeyString(),
                        analyticsEvent.getAppletName());
                propertiesMap.put(AppseeAnalyticsTracker.AppseeKey.SWIPE.getKeyString(), direction);
                analyticsEvent.addEvent(AppseeAnalyticsTracker.AppseeEvent.SWIPE_ACTION.getEventString(), propertiesMap);
                // The applet name is replaced only after addEvent, so the event records the applet
                // the swipe started from rather than the redirection target.
                analyticsEvent.setAppletName(redirectionActionModel.getRedirection().getTitle());
            }
        }
    }


    /**
     * Swipe-to-refresh is enabled only for refreshable fragments, and a pull goes through
     * onFiltersReset, the same path used by the empty-state tap.
     */
    protected void setupRefresh() {
        getSwipeRefreshLayout().setEnabled(isRefreshable());
        getSwipeRefreshLayout().setOnRefreshListener(this::onFiltersReset);
    }

    protected void setupTabs() {
        binding.tabs.addOnTabSelectedListener(this);
    }

    @Override
    protected void setupViews() {
        viewModel = new ViewModelProvider(this, viewModelFactory3)
                .get(ListTemplateViewModel.class);
    }

    @Override
    protected AppseeAnalyticsTracker getAnalyticsEvent() {
        return analyticsProvider.get();
    }

    @Override
    public void onRedirectionConfirmed(String screen, String actionLabel) {
        AppseeAnalyticsTracker analyticsEvent = analyticsProvider.get();
        if (analyticsEvent != null) {
            analyticsEvent.trackActionConfirmation(screen, actionLabel);
        }
    }

    @Override
    protected String getEmbeddedDocumentId() {
        return viewModel.getTemplate2().getId();
    }


    @Override
    public void onItemClick(ListTemplateItem item) {
        onItemClicked(item);
    }

    @Override
    public void onMoreActionsClick(ListTemplateItem item, List<ActionButtonModel> actions) {
        ActionsBottomSheetDialogFragment.newInstance(actions).show(
                getChildFragmentManager(), "actions");
    }

    protected void removeTabsFrom(int length) {
        // Remove from the end so that indices of the remaining tabs do not shift
        for (int i = binding.tabs.getTabCount() - 1; i >= length; i--) {
            binding.tabs.removeTabAt(i);
        }
    }

    /**
     * getTabAt returns null for an out-of-range index, so a position with no tab is ignored
     * instead of throwing.
     */
    protected void selectTab(int position) {
        TabLayout.Tab tab = binding.tabs.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * Like setupToolbar, but it also puts the current group title into the toolbar before updating
     * the action bar, so a fragment that is shown again shows its own group's title.
     */
    protected void refreshToolbar() {
        if (isEmbedded()) {
            binding.toolbar.toolbar.setVisibility(View.GONE);
        } else {
            AppCompatActivity activity = (AppCompatActivity) Objects.requireNonNull(getActivity(), "Fragment without Activity");
            activity.setSupportActionBar(binding.toolbar.toolbar);
            binding.toolbar.title.setText(viewModel.getCurrentGroupTitle());
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                updateActionBar(actionBar, binding.toolbar.title);
            }
        }
    }

    /**
     * Example: newInstance never writes "is_static", so getBoolean returns false and this returns
     * true. configureArguments with a non-null model writes true, so this returns false.
     */
    private boolean isRefreshable() {
        Bundle args = getCachedBundle();
        if (args.isEmpty()) {
            timber.log.Timber.e("Fragment without arguments");
        }
        return !args.getBoolean("is_static");
    }

    /**
     * Chooses the load path from isRefreshable: the refreshable path passes favorite id and
     * filters, while the static path passes the parcelled template model instead.
     */
    @Override
    protected void loadItem() {
        final String originalId = getPreviousDocumentId();
        // A previous document id equal to the destination name is dropped. For example, previous
        // "tasks" and destination "tasks" pass null, while previous "home" and destination "tasks"
        // pass "home".
        final String previousId = TextUtils.equals(originalId, getDestinationName()) ? null : originalId;
        if (isRefreshable()) {
            viewModel.loadTemplate(getDocumentId(), getParams(), getContextArgument(), previousId, isEmbedded(), getFavoriteId(), getFilterParams());
        } else {
            viewModel.loadTemplateModel(getDocumentId(), getParams(), getContextArgument(), previousId, getTemplateModel(), isEmbedded());
        }
        // These view-model flags and the group-view trace are set after the load call starts, and
        // the superclass loadItem runs last.
        viewModel.setEmbedded(isEmbedded());
        viewModel.setLabel(getDestinationName());
        viewModel.trackGroupView(performanceTracker, getFavoriteId());
        super.loadItem();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The toolbar is refreshed only when the fragment becomes visible again, so a hidden
        // fragment never takes over the activity's action bar.
        if (!hidden) {
            refreshToolbar();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button triggers back handling, but the item is still passed to the superclass
        // and its result returned, so the event is not reported as consumed here.
        if (item.getItemId() == android.R.id.home) {
            handleBackPress();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The header list is shown only when the model has a header group. Each header item is wrapped
     * as an adapter list item and rendered with the model's item views. headerAdapter must already
     * exist, which setupHeaderList ensures during view creation.
     */
    protected void bindHeader(ListTemplateModel model) {
        SGVGroup<ListTemplateItem> headerGroup = model.getHeaderGroup();
        if (headerGroup != null) {
            binding.secondaryRecyclerView.setVisibility(View.VISIBLE);
            final List<SgvAdapter.ListItem> items = new ArrayList<>();
            for (ListTemplateItem headerItem : headerGroup.getItems()) {
                items.add(SgvAdapter.ListItem.createSgvItem(headerItem));
            }
            headerAdapter.updateItems(items, model.getItemViews());
        } else {
            binding.secondaryRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Tabs appear only for two or more group titles and never in an embedded fragment. Existing
     * tabs are relabelled, missing ones appended and extra ones removed, then the current group's
     * tab is selected.
     */
    protected void bindTabs(List<String> titles) {
        // Example: three titles in a standalone fragment give size 3, so fixed tabs are shown.
        // Five titles give scrollable mode. Null titles or any embedded fragment give 0, and the
        // tab bar is hidden.
        int size = titles == null || isEmbedded() ? 0 : titles.size();
        if (size > 1) {
            binding.tabs.setVisibility(View.VISIBLE);
            binding.tabs.setTabMode(size > 3 ?
                    TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
            for (int i = 0; i < size; i++) {
                setTabTitle(i, titles.get(i));
            }
            removeTabsFrom(size);
            int groupIndex = viewModel.getCurrentGroupIndex();
            // The current group index is capped at the last tab. With 3 titles and group index 4
            // the tab at position 2 is selected, and index 1 selects position 1.
            int tabIndex = groupIndex >= size ? size - 1 : groupIndex;
            selectTab(tabIndex);
        } else {
            binding.tabs.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The scroll listener is reset only when selectGroup reports that a group was selected, so
        // pagination starts again for the new group's list. It may be null if a tab is selected
        // before setupList runs.
        if (viewModel.selectGroup(tab.getPosition())) {
            if (scrollListener != null) {
                scrollListener.resetState();
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // empty by default
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // empty by default
    }

    /**
     * Attachment actions start an upload and skip the parameter update. Other actions first record
     * the tapped item's id and view id as a parameter value, when there is an item, and then run
     * through the view model. A null action is ignored.
     */
    @Override
    public void onActionClick(ListTemplateItem item, ActionModel action) {
        if (action == null) {
            return;
        }
        if (action.getType() == ActionType.ATTACHMENT) {
            startAttachmentUpload((AttachmentActionModel) action);
        } else {
            if (item != null) {
                // The parameter is updated before executeAction so the action runs with the tapped
                // item's values.
                viewModel.updateParamValue(item.getId(), item.getViewId());
            }
            notifyTitleChanged();
            viewModel.executeAction(action);
        }
    }

    private void notifyTitleChanged() {
        // The action index is passed only for dynamic fragments, using the ordinal stored by
        // configureArguments.
        if (viewModel != null && isDynamic()) {
            viewModel.setActionIndex(getOrdinal());
        }
    }

    protected void setTitle(String title) {
        binding.toolbar.title.setText(title);
    }

    @Override
    public boolean canNavigateBack() {
        return isEmbedded();
    }

    protected void setupFooter() {
        footerController.attach(getHeaderContainer(), this);
    }

    @Override
    public UrlModel createUploadUrl(String screen) {
        return null;
    }

    @Override
    public void onRedirect(Redirection item) {
    }

    @Override
    public void onNavigate(String featureId, Map<String, Object> params) {
    }

    /**
     * Handles a choice from the actions bottom sheet. The button tap is tracked before the action
     * runs. Non-attachment actions are executed with the button title as their label.
     */
    @Override
    public void onActionSelected(ActionModel action, ActionButtonModel button) {
        if (action == null) {
            return;
        }
        trackActionButton(button);
        if (action.getType() == ActionType.ATTACHMENT) {
            startAttachmentUpload((AttachmentActionModel) action);
        } else {
            viewModel.executeAction(action, button.getTitle());
        }
    }

    @Override
    public void onSheetDismissed() {
        // empty by default
    }

    /**
     * Creates the header adapter that bindHeader fills. It shares the theme and quick-action
     * handling with the main list, but it gets no item, pagination or scroll listeners.
     */
    protected void setupHeaderList() {
        headerAdapter = new SgvAdapter(themeManager);
        headerAdapter.setQuickActions(this);
        headerAdapter.setDefaultPosition(R.color.gray_light);
        binding.secondaryRecyclerView.setAdapter(headerAdapter);
    }

    /**
     * Tabs are reused by index. A missing tab is appended with addTab(tab, false), so building the
     * tab bar does not select anything and does not fire onTabSelected.
     */
    protected void setTabTitle(int index, String title) {
        TabLayout.Tab tab = binding.tabs.getTabAt(index);
        if (tab != null) {
            tab.setText(title);
        } else {
            TabLayout.Tab newTab = binding.tabs.newTab();
            newTab.setText(title);
            binding.tabs.addTab(newTab, false);
        }
    }

    protected void setTemplateListener(BaseTemplateModel.TemplateListener l) {
        this.templateListener = l;
    }

    /**
     * Reloads the whole document, as a favorite when a favorite id is set and as a plain document
     * otherwise. Standalone fragments also clear the repository's cached URL models first, while
     * embedded ones keep them.
     */
    @Override
    protected void onFiltersReset() {
        final Context context = Objects.requireNonNull(getContext(), "Fragment without context");
        if (connectivityMonitor.isOffline() || NetworkSecurityUtils.isEnabled(context)) {
            if (!isEmbedded()) {
                documentRepository.clearUrlModels();
            }
            if (getFavoriteId() == null) {
                viewModel.loadDocument();
            } else {
                viewModel.loadFavoriteDocument();
            }
        } else {
            // The spinner is stopped explicitly because no load starts on this branch to end the
            // refresh.
            binding.swipeRefresh.setRefreshing(false);
            showConnectionError();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        // Inflates the layout and binds the view model and theme. The title and action button both
        // open the reset dialog.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list_template, container, false);
        // The binding receives viewModel as it is now, so setupViews has to have created it before
        // this method runs, or the layout binds to null.
        binding.setTemplate(viewModel);
        binding.setTheme(themeManager);
        binding.setLifecycleOwner(this);
        binding.title.setOnClickListener(v -> showResetDialog());
        binding.actionButton.setOnClickListener(v -> showResetDialog());

        // Each setup step only touches views from the binding. setupList creates the adapter and
        // scroll listener that the UI-state observer and tab callbacks later use.
        setupToolbar();
        setupHeaderList();
        setupTabs();
        setupList();
        setupRefresh();
        setupFooter();

        // Tapping the empty-state text does the same reload as a swipe refresh.
        getEmptyStateView().textView.setOnClickListener(view -> onFiltersReset());

        return binding.getRoot();
    }

    /**
     * Removing existing children first means repeated calls replace the empty-state view instead
     * of stacking copies. The view is centered at its own size.
     */
    @Override
    protected void attachEmptyStateView(View emptyStateView) {
        getFooterContainer().removeAllViews();
        getFooterContainer().addView(emptyStateView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Builds a dial or SMS intent for the chosen phone number, and only the dial option is
     * tracked. The result is shown through a system chooser.
     */
    @Override
    public void onOptionSelected(PhoneNumberOptionsFragment.OptionType optionType, Phone phone) {
        final Context context = Objects.requireNonNull(getContext(), "Fragment without Context");

        final Intent intent;
        try {
            if (PhoneNumberOptionsFragment.OptionType.DIAL_NUMBER == optionType) {
                trackDialAction();
                intent = intentFactory.createDialIntent(phone);
            } else {
                intent = intentFactory.createSmsIntent(phone);
            }
        } catch (IntentFactory.MAMBlockedException e) {
            Toast.makeText(context, R.string.data_leakage_prevented, Toast.LENGTH_LONG).show();
            return;
        }

        if (intent == null) {
            return;
        }
        // resolveActivity is checked first so that a device with no matching app gets a toast
        // instead of an ActivityNotFoundException from startActivity.
        if (intent.resolveActivity(context.getPackageManager()) != null) {

            context.startActivity(
                    Intent.createChooser(intent,
                            context.getString(R.string.chooser_title_universal))
            );
        } else {
            Toast.makeText(context, R.string.err_no_app_for_action, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Footer action callback: a null action is ignored. Otherwise the action index is set for
     * dynamic fragments before the superclass performAction runs.
     */
    @Override
    public void onActionClicked(ActionModel action) {
        if (action != null) {
            notifyTitleChanged();
            performAction(action);
        }
    }

    /**
     * Records the render trace once, on the first non-null UI state. The trace is a favorite-item
     * view trace when a favorite id is set and a list-render trace for the document id otherwise.
     */
    private void requestInitialLoad() {
        if (needsInitialLoad && performanceTracker != null) {
            TraceMetadataBundle traceMetadataBundle =
                    getFavoriteId() == null
                            ? TraceFactory.INSTANCE.createRenderListTrace(getDocumentId())
                            : TraceFactory.INSTANCE.createFavoriteItemViewTrace(getFavoriteId());
            performanceTracker.trackMetadataBundle(traceMetadataBundle);
            needsInitialLoad = false;
        }
    }

    private void trackDialAction() {
        AppseeAnalyticsTracker appseeAnalyticsTracker = analyticsProvider.get();
        if (appseeAnalyticsTracker != null) {
            appseeAnalyticsTracker.trackPhoneCall();
        }
    }

    /**
     * Both a missing tracker and a null button skip tracking, so untitled or absent buttons are
     * never reported.
     */
    private void trackActionButton(ActionButtonModel button) {
        AppseeAnalyticsTracker appseeAnalyticsTracker = analyticsProvider.get();
        if (appseeAnalyticsTracker != null && button != null) {
            appseeAnalyticsTracker.trackActionSheetTap(button.getTitle());
        }
    }
}
