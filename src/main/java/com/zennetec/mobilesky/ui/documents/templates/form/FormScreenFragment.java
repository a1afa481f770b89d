/*
 * Shows a form screen built from embedded templates. The screen is either requested from the
 * server by document id (dynamic) or built from a template or full document passed in the
 * arguments (static). onCreate gets the view model and starts loading. onCreateView binds the
 * layout, wires callbacks, refresh, tabs, pager and toolbar, then observes the view model's
 * LiveData. When a FormScreenTemplateModel arrives, the observer sets the title, the action header
 * and the optional segmented control, then gives the embedded template models to the pager
 * adapter. The tab strip, the segment list, the sticky segment and the view model's selected index
 * are kept in step, and the sticky segment takes index 0 when present.
 */
package com.zennetec.mobilesky.ui.documents.templates.form;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.zennetec.mobilesky.databinding.DocumentsBinding;
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.ui.cabrillo.CabrilloBackController;
import com.zennetec.mobilesky.ui.documents.EditFavoriteTitleBottomSheetFragment;
import com.zennetec.mobilesky.ui.documents.PhoneNumberOptionsFragment;
import com.zennetec.mobilesky.ui.documents.templates.ActionConfirmationDialog;
import com.zennetec.mobilesky.ui.documents.templates.ActionsBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.documents.templates.BasicTemplateFragment;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.ActionMenuView;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.BottomSheetMenuItem;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.Callback;
import com.zennetec.mobilesky.ui.documents.templates.embedded.BasicEmbeddedTemplateModel;
import com.zennetec.mobilesky.ui.documents.templates.embedded.EmbeddedTemplateModelFactory;
import com.zennetec.mobilesky.ui.documents.templates.sign.AcknowledgementBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.documents.templates.sign.CredentialsBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.StaticDestinationScreen;
import com.zennetec.mobilesky.ui.homepage.QuickActionsFragment;
import com.zennetec.mobilesky.ui.theming.ThemeColorKey;
import com.zennetec.mobilesky.ui.utils.LayoutSpacingUtils;
import com.zennetec.mobilesky.utils.AccessibilityHelper;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.SGVQuickActions;
import com.zennetec.mobilesky.utils.SnackbarBuilder;
import com.zennetec.requestor.R;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.favorites.TraceFactory;
import com.zennetec.sdk.favorites.PerformanceTrace.LoadFormScreen;
import com.zennetec.sdk.favorites.PerformanceTrace.RenderFormScreenUi;
import com.zennetec.sdk.layout.RootLayout;
import com.zennetec.sdk.layout.LinearLayoutContainer;
import com.zennetec.sdk.layout.SgvViewFactory;
import com.zennetec.sdk.rest.models.application.report.documents.ActionHeader;
import com.zennetec.sdk.rest.models.application.report.documents.EmbeddedTemplate;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.ActivityStreamTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.cells.CellsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.form.FormScreenTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.redirections.RedirectionsTemplateModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Phone;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.sgv.ItemView;
import com.zennetec.sdk.rest.models.sgv.views.SGVModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Unit;

import org.parceler.Parcels;

import javax.inject.Provider;
import com.zennetec.mobilesky.ErrorLogger;

/**
 * Fragment responsible for the display of {@link FormScreenTemplateModel} screens.
 */
public class FormScreenFragment extends BasicTemplateFragment<FormTemplateViewModel> implements PhoneNumberOptionsFragment.PhoneNumberOptionListener, ActionConfirmationDialog.OnDialogActionListener, ActionMenuView, CredentialsBottomSheetDialogFragment.CredentialsListener, AcknowledgementBottomSheetDialogFragment.AcknowledgementListener, ActivityStreamBottomSheetDialogFragment.ItemSelectedListener, ActionsBottomSheetDialogFragment.OnActionClickListener, EditFavoriteTitleBottomSheetFragment.FavoriteTitleListener, CabrilloBackController {

    /**
     * Builds the dial and SMS intents in onOptionSelected; it can throw MAMBlockedException, which
     * is turned into a toast there.
     */
    @Inject
    IntentFactory intentFactory;

    /**
     * Used in onCreate to create or fetch the FormTemplateViewModel scoped to this fragment.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * A Provider, so each analytics call runs get() and null-checks the result; when it yields
     * null, nothing is recorded.
     */
    @Inject
    Provider<AppseeAnalyticsTracker> analyticsProvider;

    /**
     * Receives the metadata bundles for the load and render traces, and is told to stop both
     * traces in stopRenderTraces.
     */
    @Inject
    PerformanceTraceRecorder performanceTraceRecorder;

    /**
     * Set in onCreateView; every method that touches views reads it, so they only work after the
     * view has been created.
     */
    private DocumentsBinding binding;

    /**
     * Assigned in onCreate, before onCreateView hands it to the binding and to the observers.
     */
    private FormTemplateViewModel viewModel;
    private boolean backEnabled;

    /**
     * Created in setupPager; setBackEnabled asks it to apply a pending rotation whenever the back
     * flag changes.
     */
    private PagerPageChangeListener pagerPageChangeListener;
    /**
     * Set by setListener; onItemSelected forwards bottom-sheet selections to it and drops them
     * while it is null.
     */
    private ActivityStreamBottomSheetDialogFragment.ItemSelectedListener itemSelectedListener;

    /**
     * Both callbacks are created in initCallbacks and must exist before setupPager passes them to
     * the pager adapter.
     */
    private BaseTemplateModel.TemplateListener templateListener;
    private Callback streamListener;
    private EmbeddedTemplatesPagerAdapter pagerAdapter;

    /**
     * Null until onCreateOptionsMenu runs, so every favorite setter skips its work while the menu
     * has not been built.
     */
    private MenuItem favoriteMenuItem;
    /**
     * Running total of items reported by templateListener across all embedded templates; nothing
     * in this class resets it.
     */
    private int cellCount = 0;
    /**
     * Makes trackScreenOpened start the analytics screen at most once per fragment instance, even
     * though it runs from onCreateView and from every template emission.
     */
    private boolean screenNameTracked = false;
    /**
     * Filled by setItems; showActionsSheet shows nothing while this is null or empty.
     */
    private List<BottomSheetMenuItem> menuItems;
    /**
     * Set when the online state emits true; the next tab selection consumes it and reloads the
     * pager pages once.
     */
    private boolean pendingTabRefresh;

    /**
     * Null until setupSegmentedList runs, which is why the segment code checks it before use.
     */
    private SGVSegmentAdapter segmentAdapter = null;
    /**
     * Segment sizes in pixels stay -1 until setupSegmentLayout reads them from the view model;
     * they size both the sticky segment and the list items.
     */
    private int itemHeight = -1;
    private int itemWidth = -1;
    /**
     * Hex colour strings for a selected segment, resolved by the view model from the theme map in
     * setupSegmentLayout.
     */
    private String selectedTextColor;
    private String selectedBackgroundColor;
    /**
     * Created together with segmentAdapter in setupSegmentedList, so checking the adapter for null
     * also guards this manager in scrollToSegment.
     */
    private LinearLayoutManager segmentLayoutManager;
    /**
     * Last horizontal scroll offset of the segment list, in pixels. It is updated on every scroll
     * and on every segment selection. scrollToSegment restores it by scrolling to position 0 with
     * the negated offset. For example, an offset of 240 gives scrollToPositionWithOffset(0, -240),
     * which keeps the list where the user left it.
     */
    private int horizontalScrollOffset = 0;

    /**
     * Attaches the bundle unchanged with setArguments, whereas newInstanceWithFavorite uses
     * setCacheArguments; all getters below read from getCachedBundle.
     */
    public static FormScreenFragment newInstanceFromBundle(Bundle args) {
        FormScreenFragment fragment = new FormScreenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the arguments of a static form screen for the given template.
     */
    public static Bundle buildTemplateArgs(String documentId, List<? extends ParamValue<?>> params, String requestContext, TemplateModel template, String previousDocumentId, String masterItemId, String groupId) {
        // The keys written here are read back by the private getters further down. Setting
        // "is_static" to true makes isDynamic return false, so loadScreen uses the passed template
        // and does not request one.
        Bundle bundle = new Bundle();
        bundle.putString("documentId", documentId);

        // Params and RequestContext are left out when null; getRequestContextArg then returns null
        // and getParams passes null to unwrapParcelList.
        if (params != null) {
            bundle.putParcelable("Params", ParamValue.wrapParcelList(params));
        }

        if (requestContext != null) {
            bundle.putString("RequestContext", requestContext);
        }

        // Wrapped with Parceler; getTemplateArg unwraps this key only when the bundle holds no
        // full document.
        bundle.putParcelable("template", Parcels.wrap(template));
        bundle.putBoolean("is_static", true);
        bundle.putString("previous_document_id", previousDocumentId);
        bundle.putString("master_item_id", masterItemId);
        bundle.putString("group_id", groupId);

        // Finished through the inherited bundleWithCacheKey helper.
        return bundleWithCacheKey(bundle);
    }

    /**
     * Builds the arguments of a static form screen for the given full document.
     */
    public static Bundle buildFullDocumentArgs(String documentId, List<? extends ParamValue<?>> params, String requestContext, FullDocumentNetworkModel fullDocumentModel, String previousDocumentId, String masterItemId, String groupId) {
        // Holds no "template" key. getTemplateArg instead takes the template from the full
        // document's content, and loadScreen takes the loadFullDocument path.
        Bundle bundle = new Bundle();
        bundle.putString("documentId", documentId);

        if (params != null) {
            bundle.putParcelable("Params", ParamValue.wrapParcelList(params));
        }

        if (requestContext != null) {
            bundle.putString("RequestContext", requestContext);
        }

        bundle.putBoolean("is_static", true);
        bundle.putString("previous_document_id", previousDocumentId);
        bundle.putString("master_item_id", masterItemId);
        bundle.putString("group_id", groupId);
        bundle.putParcelable("fullDocumentNetworkModel", Parcels.wrap(fullDocumentModel));

        return bundleWithCacheKey(bundle);
    }

    /**
     * Leaves out "is_static", so getBoolean reads false and isDynamic returns true. loadScreen
     * then requests the segment template and passes favoriteId along. Unlike the build methods,
     * params and request context are written even when null.
     */
    public static FormScreenFragment newInstanceWithFavorite(String documentId, List<ParamValue<?>> params, String requestContext, String previousDocumentId, String masterItemId, boolean shouldEnableHomeAsUp, String favoriteId) {
        FormScreenFragment fragment = new FormScreenFragment();

        Bundle args = new Bundle();
        args.putString("documentId", documentId);
        args.putString("favoriteId", favoriteId);
        args.putParcelable("Params", ParamValue.wrapParcelList(params));
        args.putString("RequestContext", requestContext);
        args.putString("previous_document_id", previousDocumentId);
        args.putString("master_item_id", masterItemId);
        args.putBoolean("extra_should_enable_home_as_up_enabled", shouldEnableHomeAsUp);
        fragment.setCacheArguments(args);

        return fragment;
    }

    /**
     * Creates a static destination showing the given template.
     */
    public static StaticDestinationScreen createStaticTemplateScreen(TemplateModel model, String previousDocumentId, String masterItemId) {
        // Static screen with no document id, params or request context; it goes through
        // createStaticScreenWithParams.
        return createStaticScreenWithParams(null, null, null, model, previousDocumentId, masterItemId);
    }

    /**
     * Builds the template arguments with a null group id and wraps them as a FORM static
     * destination.
     */
    public static StaticDestinationScreen createStaticScreenWithParams(String documentId, List<ParamValue<?>> paramValues, String requestContext,
                                                                       TemplateModel model, String previousDocumentId, String masterItemId) {
        Bundle arguments = buildTemplateArgs(documentId, paramValues, requestContext, model, previousDocumentId, masterItemId, null);
        return new StaticDestinationScreen(StaticDestinationScreen.StaticScreenType.FORM, arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ErrorLogger.log("Favorites Flow : onCreate: was called");

        // A ViewModelProvider scoped to this fragment returns the same instance across
        // configuration changes, which the reload check below relies on.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(FormTemplateViewModel.class);

        // Loads on first creation, or when the view model holds no template yet. On other
        // recreations the view model from ViewModelProvider is kept, so loading again would
        // repeat the request.
        if (savedInstanceState == null || viewModel.getTemplateData().getValue() == null) {
            loadScreen();
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        ErrorLogger.log("Favorites Flow : onCreateOptionsMenu: was called");

        // Added with order 20 and kept hidden until the favorite loading state reports it as
        // visible.
        favoriteMenuItem = menu.add(Menu.NONE, R.id.favorite, 20, R.string.favorite);
        favoriteMenuItem.setIcon(R.drawable.ic_favorite_empty);
        favoriteMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        favoriteMenuItem.setVisible(false);

        // Prefixes every menu item's title with the page title, including items added by super.
        // For example, page title "Orders" and item "Favorite" give "Orders, Favorite".
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            CharSequence duplicatedTitle = item.getTitle();
            item.setTitle(decorateMenuTitle(duplicatedTitle));
        }

        // Called after the favorite item exists, so the favorite observers find a non-null menu
        // item when the state is emitted again.
        viewModel.reloadFavoriteState();
    }

    private void initCallbacks() {
        // Adds each embedded template's visible item count to cellCount: visible cells, stream
        // groups, list items or content redirections. Any other type adds nothing. For example, a
        // cells template with 3 visible cells followed by a list with 5 items gives 8.
        templateListener = (TemplateModel model) -> {
            if (model instanceof CellsTemplateModel) {
                cellCount += ((CellsTemplateModel) model).getVisibleCells().size();
            } else if (model instanceof ActivityStreamTemplateModel) {
                cellCount += ((ActivityStreamTemplateModel) model).getGroups().size();
            } else if (model instanceof ListTemplateModel) {
                cellCount += ((ListTemplateModel) model).getItems().size();
            } else if (model instanceof RedirectionsTemplateModel) {
                cellCount += ((RedirectionsTemplateModel) model).getContentRedirections().size();
            }
        };
        // Records a quick-action tap, then opens the actions sheet built from menuItems.
        streamListener = () -> {
            AppseeAnalyticsTracker tracker = analyticsProvider.get();
            if (tracker != null) {
                tracker.trackEvent(AppseeAnalyticsTracker.AppseeEvent.QUICK_ACTION_TAPPED.getEventString());
            }

            showActionsSheet();
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout flags start false; the template observer later turns the tabs, the segmented
        // control and the sticky segment on as needed.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_form_screen, container, false);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);
        binding.setTheme(themeProvider);
        binding.setShowTabs(false);
        binding.setHasSegmentedControl(false);
        binding.setHasStickySegment(false);

        // initCallbacks must come before setupPager because the adapter receives the listeners.
        // setupTabs adds its selection listener before setupPager links the tab layout to the
        // pager.
        initCallbacks();
        setupRefresh();
        setupTabs();
        setupPager();
        setupToolbar();
        // Starts the analytics screen now if the document name is already known; otherwise the
        // template observer tries again.
        trackScreenOpened();
        trackScreenMetadata();
        observeViewModel();

        return binding.getRoot();
    }

    private void trackScreenOpened() {
        // The analytics screen is named Form "<title>"; when the name is still null, nothing is
        // recorded and the flag stays false.
        String screenTitle = viewModel.getDocumentName();
        if (screenTitle != null && !screenNameTracked) {
            screenNameTracked = true;
            AppseeAnalyticsTracker tracker = analyticsProvider.get();
            if (tracker != null) {
                tracker.startScreen("Form \"" + screenTitle + "\"");
            }
        }
    }

    private void trackScreenMetadata() {
        // Prefers the view model's document name and falls back to the name of the template taken
        // from the arguments.
        String documentName = viewModel.getDocumentName();
        if (documentName != null) {
            performanceTraceRecorder.trackMetadataBundle(TraceFactory.instance.createLoadFormScreenTrace(documentName));
        } else {
            FormScreenTemplateModel template = (FormScreenTemplateModel) getTemplateArg();
            if (template != null) {
                performanceTraceRecorder.trackMetadataBundle(TraceFactory.instance.createLoadFormScreenTrace(template.getName()));
            }
        }
    }

    private void setupToolbar() {
        // Makes this fragment's toolbar the activity's support action bar; onHiddenChanged runs
        // this again when the fragment is shown once more.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            binding.toolbar.setTitle(viewModel.getModelTitle());
            activity.setSupportActionBar(binding.toolbar);

            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                // With home-as-up, shows a white back icon whose description comes from the model
                // title; without it, only the toolbar insets are applied.
                if (shouldEnableHomeAsUp()) {
                    actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);
                    setBackButtonDescription(viewModel.getModelTitle());

                    actionBar.setDisplayHomeAsUpEnabled(true);
                    actionBar.setDisplayShowHomeEnabled(true);
                } else {
                    LayoutSpacingUtils.applyToolbarInsets(binding.toolbar);
                }
            }
        }
    }

    private void setupRefresh() {
        // Pull-to-refresh is enabled only for dynamic screens, and a refresh reloads the segments
        // through the view model.
        binding.swipeRefreshLayout.setEnabled(isDynamic());
        binding.swipeRefreshLayout.setOnRefreshListener(() -> viewModel.refreshSegments());
    }

    private void setupTabs() {
        binding.tabLayout.setVisibility(View.GONE);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab with null text is reported to analytics with an empty title.
                String tabTitle = (tab.getText() == null) ? "" : tab.getText().toString();
                // Stores the index in the view model before recolouring, so the view model and the
                // tab strip agree on the selection.
                viewModel.setSelectedIndex(tab.getPosition());
                updateTabColors(tab.getPosition());

                AppseeAnalyticsTracker tracker = analyticsProvider.get();
                // Skipped with a segmented control, because segment choices are reported by
                // trackSectionSelected.
                if (tracker != null && !viewModel.hasSegmentedControl()) {
                    tracker.trackAction("Embedded screen \"" + tabTitle + "\" selected");
                }
                // Reload the pages once after the connection state signalled a refresh
                if (pendingTabRefresh) {
                    // The flag is cleared before onAction, so a single online signal reloads the
                    // pages only once.
                    pendingTabRefresh = false;
                    pagerAdapter.onAction();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void setupPager() {
        // Uses the child fragment manager so the pages are nested under this fragment. It receives
        // the request context from the arguments as well as the one resolved from the template.
        pagerAdapter = new EmbeddedTemplatesPagerAdapter(
                getChildFragmentManager(),
                getDocumentId(),
                getParams(),
                getRequestContextArg(),
                resolveRequestContext(),
                getPreviousDocumentId(),
                getMasterItemId(),
                templateListener,
                streamListener
        );

        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // The listener receives this fragment and the adapter; setBackEnabled later calls
        // applyPendingRotation on it.
        pagerPageChangeListener = new PagerPageChangeListener(this, pagerAdapter);
        binding.viewPager.addOnPageChangeListener(pagerPageChangeListener);
    }

    private void observeViewModel() {
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Only FormScreenTemplateModel values are handled; other emitted models are ignored.
        viewModel.getTemplateData().observe(viewLifecycleOwner, (model) -> {
            if (model instanceof FormScreenTemplateModel) {
                trackScreenOpened();
                FormScreenTemplateModel screenModel = (FormScreenTemplateModel) model;
                // Render trace metadata is sent on each emission; the traces are stopped at the
                // end of applyEmbeddedTemplates.
                performanceTraceRecorder.trackMetadataBundle(TraceFactory.instance.createRenderFormScreenTrace(screenModel.getName()));
                binding.toolbar.setTitle(screenModel.getTitle());
                bindActionHeader(screenModel.getActionHeader());
                binding.setHasSegmentedControl(viewModel.hasSegmentedControl());
                // The segment views are built before applyEmbeddedTemplates, so that
                // scrollToSegment finds a non-null segment adapter.
                if (viewModel.hasSegmentedControl()) {
                    setupSegmentLayout();
                }
                applyEmbeddedTemplates(screenModel);
            }
        });

        // Only a true value sets the flag; going offline does not clear a pending refresh.
        viewModel.getOnlineState().observe(viewLifecycleOwner, (isOnline) -> {
            if (isOnline) {
                pendingTabRefresh = true;
            }
        });

        viewModel.getFavoriteLoadingState().observe(viewLifecycleOwner, this::setFavoriteMenuVisible);
        // A second observer of the same online state, this one driving whether the favorite item
        // is enabled.
        viewModel.getOnlineState().observe(viewLifecycleOwner, this::setFavoriteMenuEnabled);
        viewModel.getFavoriteState().observe(viewLifecycleOwner, this::setScreenFavorite);
        viewModel.getFavoriteTitleState().observe(viewLifecycleOwner, this::showFavoriteTitleDialog);
        viewModel.getErrorMessageRes().observe(viewLifecycleOwner, this::showErrorSnackbar);
        viewModel.getToastMessage().observe(viewLifecycleOwner, this::showSavedSnackbar);
    }

    /**
     * Has three paths. A dynamic screen requests its segment template with the favorite id. A
     * static screen with a full document loads that document. Any other static screen applies the
     * template from the arguments.
     */
    private void loadScreen() {
        if (isDynamic()) {
            viewModel.loadSegmentTemplate(getDocumentId(), getParams(), getRequestContextArg(), getPreviousDocumentId(), getMasterItemId(), getDestinationName(), getFavoriteId());
        } else {
            FullDocumentNetworkModel fullDocumentModel = getFullDocumentModel();
            if (fullDocumentModel != null) {
                viewModel.loadFullDocument(
                        fullDocumentModel,
                        getDocumentId(),
                        getParams(),
                        getRequestContextArg(),
                        getPreviousDocumentId(),
                        getMasterItemId(),
                        getGroupId(),
                        getDestinationName()
                );
            } else {
                viewModel.applyFullDocumentTemplate(
                        getTemplateArg(),
                        getDocumentId(),
                        getParams(),
                        getRequestContextArg(),
                        getPreviousDocumentId(),
                        getMasterItemId(),
                        getGroupId(),
                        getDestinationName()
                );
            }
        }
    }

    /**
     * Returns early on null or empty embedded templates. The pager and tabs then stay as they
     * were, and the render traces are not stopped.
     */
    private void applyEmbeddedTemplates(@NonNull FormScreenTemplateModel screenModel) {
        List<EmbeddedTemplate> embeddedTemplates = screenModel.getEmbeddedTemplates();
        if (embeddedTemplates == null || embeddedTemplates.isEmpty()) {
            return;
        }

        List<BasicEmbeddedTemplateModel> models = EmbeddedTemplateModelFactory
                .createTemplateModels(embeddedTemplates, screenModel.getEmbeddedTemplatesDocumentMetadata(), null);

        // The selected index is read before setModels replaces the pages, so the previous
        // selection can be restored afterwards.
        int currentIndex = viewModel.getSelectedIndex();
        boolean hasSegmentedControl = viewModel.hasSegmentedControl();
        // List pages are editable only when a segmented control is present.
        pagerAdapter.setListEditable(hasSegmentedControl);
        pagerAdapter.setModels(models);

        int tabsCount = pagerAdapter.getCount();
        // Tabs are used only for more than one page. The tab strip stays hidden when the segmented
        // control shows the pages instead. Up to 3 pages use fixed mode, and 4 or more scroll.
        if (tabsCount > 1) {
            binding.setShowTabs(!hasSegmentedControl);
            binding.tabLayout.setTabMode(tabsCount > 3 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
            // Check if the previously selected index is out of bounds
            if (currentIndex >= tabsCount) {
                // Fallback to the last tab
                currentIndex = tabsCount - 1;
            }
            // The segment list or the tab strip is updated to match, and selectTab then keeps the
            // pager in step in both cases.
            if (hasSegmentedControl) {
                scrollToSegment(currentIndex);
            } else {
                updateTabTitles(models);
                updateTabColors(currentIndex);
            }
            selectTab(currentIndex);
        } else {
            // With a single page, the tab strip is hidden and no tab is selected.
            binding.setShowTabs(false);
        }

        stopRenderTraces();
    }

    /**
     * Only tabs whose custom view holds a title TextView are coloured: the selected tab gets the
     * theme's secondary colour and the others get tab_default.
     */
    private void updateTabColors(int currentIndex) {
        int defaultColor = resolveColor(R.color.tab_default);
        int tabCount = binding.tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                TextView titleView = tab.getCustomView().findViewById(com.zennetec.cabrillo.R.id.title);
                if (titleView != null) {
                    titleView.setTextColor((i == currentIndex) ? themeProvider.secondaryColor() : defaultColor);
                }
            }
        }
    }

    /**
     * Titles are taken from the models by tab position, and each tab view gets 20 px of horizontal
     * padding on both sides.
     */
    private void updateTabTitles(List<BasicEmbeddedTemplateModel> models) {
        if (models == null) {
            return;
        }
        int tabCount = binding.tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setText(models.get(i).getTitle());
                tab.view.setPaddingRelative(20, 0
                        , 20, 0);
            }
        }
    }

    /**
     * An index with no matching tab yields null and is ignored.
     */
    private void selectTab(int index) {
        TabLayout.Tab tab = binding.tabLayout.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * The tag lookup stops a second dialog from opening when the title state emits again while one
     * is already showing.
     */
    private void showFavoriteTitleDialog(String defaultTitle) {
        if (getChildFragmentManager().findFragmentByTag("FavoriteTextInputModal") == null) {
            EditFavoriteTitleBottomSheetFragment.newInstanceForAdd(defaultTitle)
                    .show(getChildFragmentManager(), "FavoriteTextInputModal");
        }
    }

    /**
     * Shown for 4000 ms; its "show" action dismisses the snackbar and, when the host is a
     * TabsActivity, switches to the favorites or more tab.
     */
    private void showSavedSnackbar(String title) {
        SnackbarBuilder snackbarBuilder = SnackbarBuilder.makeWithText(getString(R.string.x_saved_to_your_saved_screens, title),
                4000);
        snackbarBuilder.setBackgroundRes(R.drawable.shape_alert_success_background);
        snackbarBuilder.setTextColorRes(R.color.alert_success_text);
        snackbarBuilder.setActionRes(R.string.show, (snackbar) -> {
            snackbar.dismiss();
            if (getActivity() instanceof TabsActivity) {
                ((TabsActivity) getActivity()).selectFavoritesOrMoreTab();
            }
        });
        snackbarBuilder.show(getView());
    }

    private void showErrorSnackbar(int messageRes) {
        SnackbarBuilder snackbarBuilder = SnackbarBuilder.makeLongRes(messageRes);
        snackbarBuilder.setBackgroundRes(R.drawable.shape_alert_fail_background);
        snackbarBuilder.setTextColorRes(R.color.alert_fail_text);
        snackbarBuilder.show(getView());
    }

    /**
     * Rebuilds the toolbar only when the fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            setupToolbar();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The favorite item is handled here and consumed by returning true; other items go to
        // super.
        if (item.getItemId() == R.id.favorite) {
            viewModel.toggleFavorite();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onOptionSelected(PhoneNumberOptionsFragment.OptionType option, Phone phone) {
        // requireNonNull throws with this message if the fragment has no Context.
        Context context = Objects.requireNonNull(getContext(), "Fragment without Context");

        Intent intent;
        // The dial option records analytics before building its intent, and any other option
        // builds an SMS intent. A blocked intent shows the data-leakage toast and stops, and a
        // null intent does nothing.
        try {
            if (PhoneNumberOptionsFragment.OptionType.DIAL_NUMBER == option) {
                trackPhoneCallEvent();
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

        // A chooser is started only when some activity can handle the intent; otherwise a no-app
        // toast is shown.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            Intent chooser = Intent.createChooser(intent, context.getString(R.string.chooser_title_universal));
            context.startActivity(chooser);
        } else {
            Toast.makeText(context, R.string.err_no_app_for_action, Toast.LENGTH_LONG).show();
        }
    }

    private void trackPhoneCallEvent() {
        AppseeAnalyticsTracker tracker = analyticsProvider.get();
        if (tracker != null) {
            tracker.trackPhoneCall();
        }
    }

    /**
     * Stops both the load trace and the render trace of the form screen.
     */
    private void stopRenderTraces() {
        performanceTraceRecorder.trackPerformanceTrace(LoadFormScreen.INSTANCE);
        performanceTraceRecorder.trackPerformanceTrace(RenderFormScreenUi.INSTANCE);
    }

    /**
     * Returns null for any id.
     */
    @Override
    public UrlModel createUploadUrl(String id) {
        return null;
    }

    /**
     * Prefers the view model's template and falls back to the full document's template only when
     * the view model has none. A request context is returned only for a form screen model, and
     * null otherwise. This runs from setupPager, possibly before any template has been loaded.
     */
    private String resolveRequestContext() {
        TemplateModel model = getViewModel().getTemplate2() == null && getFullDocumentModel() != null ?
                getFullDocumentModel().getTemplate() :
                getViewModel().getTemplate2();
        if (model instanceof FormScreenTemplateModel) {
            return ((FormScreenTemplateModel) model).getRequestContext();
        } else {
            return null;
        }
    }

    /**
     * Offline overrides the favorite state: the off icon, a disabled item and the disabled
     * description are used whatever isFavorite is. Online, the full or empty icon matches the
     * state.
     */
    private void setScreenFavorite(boolean isFavorite) {
        ErrorLogger.log("Favorites Flow: setScreenIsFavorite: was called. " +
                "isFavorite? " + isFavorite + " | " +
                "(favoriteMenuItem == null) ? " + (favoriteMenuItem == null));
        if (favoriteMenuItem != null) {
            int contentDescription;
            if (connectivityMonitor.isOffline()) {
                favoriteMenuItem.setIcon(R.drawable.ic_favorite_off);
                favoriteMenuItem.setEnabled(false);
                contentDescription = R.string.bookmark_button_content_description_disabled;
            } else {
                favoriteMenuItem.setIcon(isFavorite ? R.drawable.ic_favorite_full : R.drawable.ic_favorite_empty);
                favoriteMenuItem.setEnabled(true);
                contentDescription = isFavorite ? R.string.bookmark_button_content_description_on : R.string.bookmark_button_content_description_off;
            }

            setFavoriteContentDescription(contentDescription);
        }
    }

    /**
     * Resolves the string through the fragment even when the menu item is null, and only applies
     * it when the item exists.
     */
    public void setFavoriteContentDescription(int contentDescriptionResId) {
        String contentDescription = getString(contentDescriptionResId);

        if (favoriteMenuItem != null) {
            MenuItemCompat.setContentDescription(favoriteMenuItem, contentDescription);
        }
    }

    /**
     * Driven by the online state; it does nothing before the menu has been created.
     */
    private void setFavoriteMenuEnabled(boolean isEnabled) {
        ErrorLogger.log(
                "Favorites Flow: setFavoriteMenuButtonEnabled: was called. " +
                        "isEnabled? " + isEnabled + " | " +
                        "(favoriteMenuItem == null) ? " + (favoriteMenuItem == null)
        );

        if (favoriteMenuItem != null) {
            favoriteMenuItem.setEnabled(isEnabled);
        }
    }

    /**
     * Driven by the favorite loading state; onCreateOptionsMenu starts the item hidden.
     */
    private void setFavoriteMenuVisible(boolean isVisible) {
        ErrorLogger.log(
                "Favorites Flow: setFavoriteMenuButtonVisible: was called. " +
                        "isVisible? " + isVisible + " | " +
                        "(favoriteMenuItem == null) ? " + (favoriteMenuItem == null)
        );

        if (favoriteMenuItem != null) {
            favoriteMenuItem.setVisible(isVisible);
        }
    }

    /**
     * Each getter logs an error when the cached bundle is empty but still reads its key, which
     * then gives null.
     */
    private String getPreviousDocumentId() {
        Bundle args = getCachedBundle();
        if (args.isEmpty()) {
            ErrorLogger.logError("Fragment without arguments");
        }
        return args.getString("previous_document_id");
    }

    private String getMasterItemId() {
        Bundle args = getCachedBundle();
        if (args.isEmpty()) {
            ErrorLogger.logError("Fragment without arguments");
        }
        return args.getString("master_item_id");
    }

    private String getGroupId() {
        Bundle args = getCachedBundle();
        if (args.isEmpty()) {
            ErrorLogger.logError("Fragment without arguments");
        }
        return args.getString("group_id");
    }

    private String getFavoriteId() {
        Bundle args = getCachedBundle();
        if (args.isEmpty()) {
            ErrorLogger.logError("Fragment without arguments");
        }
        return args.getString("favoriteId");
    }

    /**
     * A full document in the arguments takes priority over the "template" key.
     */
    private TemplateModel getTemplateArg() {
        Bundle args = getCachedBundle();
        if (args.isEmpty()) {
            ErrorLogger.logError("Fragment without arguments");
        }
        FullDocumentNetworkModel fullDocument = getFullDocumentModel();
        if (fullDocument != null) {
            return fullDocument.getContent().getTemplate();
        } else {
            return Parcels.unwrap(args.getParcelable("template"));
        }
    }

    private FullDocumentNetworkModel getFullDocumentModel() {
        Bundle args = getCachedBundle();
        if (args.isEmpty()) {
            ErrorLogger.logError("Fragment without arguments");
        }
        // Checks for the key so that static screens built from a template get null here.
        if (!args.containsKey("fullDocumentNetworkModel")) {
            return null;
        }
        return Parcels.unwrap(args.getParcelable("fullDocumentNetworkModel"));
    }

    private List<ParamValue<?>> getParams() {
        Bundle args = getCachedBundle();
        if (args.isEmpty()) {
            ErrorLogger.logError("Fragment without arguments");
        }
        return ParamValue.unwrapParcelList(args.getParcelable("Params"));
    }

    /**
     * A missing "is_static" key reads as false, so the screen counts as dynamic; this is the case
     * for newInstanceWithFavorite.
     */
    private boolean isDynamic() {
        Bundle args = getCachedBundle();
        if (args.isEmpty()) {
            ErrorLogger.logError("Fragment without arguments");
        }
        return !args.getBoolean("is_static");
    }

    private String getDocumentId() {
        Bundle args = getCachedBundle();
        if (args.isEmpty()) {
            ErrorLogger.logError("Fragment without arguments");
        }
        return args.getString("documentId");
    }

    private String getRequestContextArg() {
        Bundle args = getCachedBundle();
        if (args.isEmpty()) {
            ErrorLogger.logError("Fragment without arguments");
        }
        return args.getString("RequestContext");
    }

    @Override
    public FormTemplateViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void setBackEnabled(boolean backEnabled) {
        // The flag is stored first, then the page change listener gets a chance to apply a pending
        // rotation.
        this.backEnabled = backEnabled;
        if (pagerPageChangeListener != null) {
            pagerPageChangeListener.applyPendingRotation();
        }
    }

    @Override
    public boolean isBackEnabled() {
        return backEnabled;
    }

    /**
     * A null page title leaves only the separator; for example, a null title and "Share" give ",
     * Share".
     */
    public CharSequence decorateMenuTitle(CharSequence duplicatedTitle) {
        String pageTitle = this.getViewModel().getModelTitle();
        return String.format("%s, %s", (pageTitle == null) ? "" : pageTitle, duplicatedTitle);
    }

    @Override
    public boolean canNavigateBack() {
        // Always returns false.
        return false;
    }

    @Override
    public void onRedirectionConfirmed(String redirectionId, String url) {
        AppseeAnalyticsTracker tracker = analyticsProvider.get();
        if (tracker != null) {
            tracker.trackActionConfirmation(redirectionId, url);
        }
    }

    @Override
    public void onButtonClicked(ActionButtonModel button) {
        // Hands the button's action model to the view model to execute.
        viewModel.executeAction(button.getActionModel());
    }

    @Override
    public void onShowButtons(List<ActionButtonModel> buttons) {
        // Passes the current offline flag to the quick actions sheet.
        QuickActionsFragment.newInstance(buttons, connectivityMonitor.isOffline())
                .show(getChildFragmentManager(), QuickActionsFragment.TAG);
    }

    @Override
    public void onTitleSubmitted(String title, String url) {
        // Only the title is used; the url parameter is ignored.
        viewModel.addToFavorites(title);
    }

    @Override
    public void onActionSelected(ActionModel action, ActionButtonModel button) {
        // super handles the action first, and the tap is tracked afterwards by the button's title
        // when the button is non-null.
        super.onActionSelected(action, button);
        trackActionTap(button);
    }

    private void trackActionTap(ActionButtonModel action) {
        AppseeAnalyticsTracker tracker = analyticsProvider.get();
        if (tracker != null && action != null) {
            tracker.trackActionSheetTap(action.getTitle());
        }
    }

    private void showActionsSheet() {
        // The sheet opens under the tag "actions" only when setItems has supplied a non-empty
        // list.
        if (this.menuItems != null && !this.menuItems.isEmpty()) {
            ActivityStreamBottomSheetDialogFragment dialog
                    = ActivityStreamBottomSheetDialogFragment.newInstance(menuItems, false);
            dialog.show(this.getChildFragmentManager(), "actions");
        }
    }

    @Override
    public void onItemSelected(BottomSheetMenuItem item) {
        if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(item);
        }
    }

    /**
     * With no header or no item view, the header and its separator are hidden and the pager's
     * cells are made non-editable.
     */
    private void bindActionHeader(ActionHeader header) {
        if (header == null || header.getItemView() == null) {
            pagerAdapter.setCellsEditable(false);
            binding.actionHeaderContainer.setVisibility(View.GONE);
            binding.actionHeaderSeparator.setVisibility(View.GONE);
            return;
        }

        // Builds the header view from the header's item view and decorates it with the theme's hex
        // colour map.
        RootLayout mainView = SgvViewFactory.createRootView(getContext(), header.getItemView().getRootView());
        mainView.applyDecoration(header, ThemeColorKey.Companion.buildHexMap(themeProvider));

        // Tells the binding whether the header was modified offline.
        binding.setModifiedOffline(header.isModifiedOffline());

        // Old views are removed first, so rebinding on each template emission does not stack
        // headers.
        binding.actionHeaderContainer.removeAllViews();
        binding.actionHeaderContainer.addView(mainView);
        // A header with an action performs it on click. Without one, the click listener is cleared
        // and an accessibility delegate marks the container as not clickable.
        if (header.getActionModel() != null) {
            binding.actionHeaderContainer.setOnClickListener(view -> {
                performAction(header.getActionModel());
            });
        } else {
            binding.actionHeaderContainer.setOnClickListener(null);
            AccessibilityHelper.Companion.setNonClickDelegate(binding.actionHeaderContainer);
        }
        pagerAdapter.setCellsEditable(true);
        binding.actionHeaderContainer.setVisibility(View.VISIBLE);
        binding.actionHeaderContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        // Accessibility focus is sent only while isPendingRefresh is false; it is then set to
        // true, so later rebinds do not move focus again.
        if (!viewModel.isPendingRefresh()) {
            binding.actionHeaderContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            viewModel.setPendingRefresh(true);
        }
        binding.actionHeaderSeparator.setVisibility(View.VISIBLE);
        // Tapping an inner view opens context actions built from the header's cells and buttons.
        // The chosen action is performed, and Unit is returned for the Kotlin lambda.
        mainView.setOnSGVIewClickListener((view) -> new SGVQuickActions(view.getModel(), header.getCells(), header.getButtons())
                .showContextActionsWithCallback((action, item) -> {
                    performAction(action);
                    return Unit.INSTANCE;
                }, this));
    }

    @Override
    public void setListener(ActivityStreamBottomSheetDialogFragment.ItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    @Override
    public void setItems(List<BottomSheetMenuItem> items) {
        menuItems = items;
    }

    private void setupSegmentLayout() {
        // Sizes and colours must be read before setupSegmentControl and setupSegmentedList,
        // because both build views from them.
        itemWidth = viewModel.getSegmentMinimumWidthPx(getContext());
        itemHeight = viewModel.getSegmentHeightPx(getContext());
        Map<String, String> themeMap = ThemeColorKey.Companion.buildHexMap(themeProvider);
        selectedBackgroundColor = viewModel.getSelectedBackgroundColor(themeMap);
        selectedTextColor = viewModel.getSelectedTextColor(themeMap);
        setupSegmentControl();
        setupSegmentedList();
    }

    private void setupSegmentControl() {
        // Without a sticky segment, only the segment list is shown and the flag stays false.
        if (viewModel.getStickySegment() == null) {
            binding.setHasStickySegment(false);
            return;
        }

        binding.setHasStickySegment(true);
        ItemView segmentItemView = viewModel.getSegmentItemView(viewModel.getStickySegment().getViewId());
        // A null item view leaves the container unchanged even though the sticky flag is already
        // true.
        if (segmentItemView != null) {
            FrameLayout segmentItemLayout = createSegmentItemLayout(segmentItemView.getRootView(), viewModel.getStickySegment());
            segmentItemLayout.setClickable(false);
            binding.stickySegmentContainer.removeAllViews();
            binding.stickySegmentContainer.setSelected(false);
            binding.stickySegmentContainer.addView(segmentItemLayout);
            binding.stickySegmentContainer.setVisibility(View.VISIBLE);
            // Clicks on an already selected sticky segment are ignored. Otherwise it becomes
            // selected, page 0 is shown, any list selection is cleared and the choice is tracked.
            binding.stickySegmentContainer.setOnClickListener((view) -> {
                if (!binding.stickySegmentContainer.isSelected()) {
                    view.setSelected(!view.isSelected());
                    selectTab(0);
                    viewModel.setSelectedIndex(0);
                    if (segmentAdapter != null) {
                        segmentAdapter.clearSelection();
                    }
                    trackSectionSelected(0);
                }
            });

            // The sticky segment is announced as segment 1 of the total, with its extracted text.
            // This is set only when the first child, added at index 0 in createSegmentItemLayout,
            // is a RootLayout.
            View v = segmentItemLayout.getChildAt(0);
            if (v instanceof RootLayout) {
                v.setContentDescription(
                        "segment " + 1 + " out of " +
                                viewModel.getSegmentCount() +
                                " " + AccessibilityHelper.Companion.extractText((LinearLayoutContainer) ((RootLayout) v).getRootSGView()) +
                                " double tap to activate");
            }
        }
    }

    private void setupSegmentedList() {
        // A horizontal, non-reversed list whose size does not depend on its contents.
        segmentLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.segmentsList.setHasFixedSize(true);
        binding.segmentsList.setLayoutManager(segmentLayoutManager);
        // Recomputes the offset on every scroll change, so scrollToSegment can return to it.
        binding.segmentsList.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            horizontalScrollOffset = binding.segmentsList.computeHorizontalScrollOffset();
        });
        segmentAdapter = new SGVSegmentAdapter(
                itemWidth,
                itemHeight,
                selectedBackgroundColor,
                selectedTextColor,
                performanceTraceRecorder,
                themeProvider
        );
        // The border is hidden when the screen has no sticky segment flag.
        segmentAdapter.setHideBorder(!viewModel.hasStickySegmentFlag());
        segmentAdapter.setListener(new SGVSegmentAdapter.SegmentSelectionListener() {
            @Override
            public void onSelected(SGVItem item, int position) {
                horizontalScrollOffset = binding.segmentsList.computeHorizontalScrollOffset();
                if (viewModel.hasStickySegmentFlag()) {
                    binding.stickySegmentContainer.setSelected(false);
                    // The sticky segment owns page 0, so list position 0 maps to page 1, position
                    // 1 to page 2, and so on.
                    position = position + 1;
                }
                selectTab(position);
                viewModel.setSelectedIndex(position);
                trackSectionSelected(position);
            }

            @Override
            public void onDeselected() {
                // Deselecting falls back to page 0. With a sticky segment, that segment is
                // reselected and the list selection cleared; without one, list position 0 is
                // reselected. Either way the list scrolls back to its start.
                if (viewModel.hasStickySegmentFlag()) {
                    binding.stickySegmentContainer.setSelected(true);
                    segmentAdapter.clearSelection();
                } else {
                    binding.stickySegmentContainer.setSelected(false);
                    segmentAdapter.setSelectedPosition(0);
                }
                selectTab(0);
                viewModel.setSelectedIndex(0);
                binding.segmentsList.scrollToPosition(0);
                trackSectionSelected(0);
            }
        });
        binding.segmentsList.setAdapter(segmentAdapter);
        // Items are set after the adapter has been attached to the list.
        segmentAdapter.setItems(viewModel.getSegmentItemViews(), viewModel.getSegments());
    }

    private void scrollToSegment(int index) {
        // With a sticky segment, index 0 selects the sticky container, with accessibility
        // importance set to no-hide-descendants around setSelected and then back to yes.
        if (viewModel.hasStickySegmentFlag()) {
            if (index == 0) {
                binding.stickySegmentContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                binding.stickySegmentContainer.setSelected(true);
                binding.stickySegmentContainer.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                if (segmentAdapter != null) {
                    segmentAdapter.clearSelection();
                }
                trackSectionSelected(index);
            } else {
                // The sticky segment takes index 0, so the list positions are shifted by one
                index = index - 1;
                // For example, page 3 maps to list position 2 before the saved scroll offset is
                // restored.
                if (segmentAdapter != null) {
                    segmentLayoutManager.scrollToPositionWithOffset(0, horizontalScrollOffset * -1);
                    segmentAdapter.setSelectedPosition(index);
                }
            }
        } else {
            if (segmentAdapter != null) {
                segmentLayoutManager.scrollToPositionWithOffset(0, horizontalScrollOffset * -1);
                segmentAdapter.setSelectedPosition(index);
            }
        }
    }

    /**
     * Inflates the segment frame with no parent and puts the root view at child index 0, where
     * setupSegmentControl looks for it. The frame gets LinearLayout params of itemWidth by
     * itemHeight with margin_1x on each side.
     */
    private FrameLayout createSegmentItemLayout(SGVModel seg, SGVItem segItem) {
        View frame = LayoutInflater.from(getContext()).inflate(R.layout.item_segment_layout, null, false);

        RootLayout mainView = SgvViewFactory.createRootViewWithText(getContext(), seg, SgvViewFactory.MatchMode.MATCH_BOTH,
                selectedTextColor,
                selectedBackgroundColor);
        mainView.applyDecoration(segItem, ThemeColorKey.Companion.buildHexMap(themeProvider));
        // The border uses the selected background colour.
        mainView.setBorder(selectedBackgroundColor);
        ((FrameLayout) frame).addView(mainView, 0);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                itemWidth, itemHeight
        );
        lp.leftMargin = (int) getContext().getResources().getDimension(R.dimen.margin_1x);
        lp.rightMargin = (int) getContext().getResources().getDimension(R.dimen.margin_1x);
        frame.setLayoutParams(lp);
        return (FrameLayout) frame;
    }

    private void trackSectionSelected(int index) {
        AppseeAnalyticsTracker tracker = analyticsProvider.get();
        if (tracker != null) {
            // The title comes from the pager's page title at this index, while the focused segment
            // index is read from the view model.
            String title = pagerAdapter.getPageTitle(index).toString();
            tracker.trackAction("Embedded screen section \"" + title + "\" selected");

            Map<String, Object> eventData = new HashMap<>();
            eventData.put(AppseeAnalyticsTracker.AppseeKey.APPLET_NAME.getKeyString(), title);
            eventData.put(AppseeAnalyticsTracker.AppseeKey.APPLET_TYPE.getKeyString(), "Dynamic Segment Form");
            eventData.put(AppseeAnalyticsTracker.AppseeKey.FOCUSED_SEGMENT_INDEX.getKeyString(), viewModel.getSelectedIndex());

            tracker.addEvent(AppseeAnalyticsTracker.AppseeEvent.OPEN_DYNAMIC_SEGMENT_FORM.getEventString(), eventData);
        }
    }

    /**
     * Falls back to the view model's Application context when the fragment has none, and returns
     * white when neither context is available.
     */
    private int resolveColor(@ColorRes int colorResId) {
        Context context = getContext();
        if (context == null) {
            AndroidViewModel vm = viewModel;
            if (vm != null) {
                context = vm.getApplication();
            }
        }

        if (context == null) {
            return Color.WHITE;
        }

        return ContextCompat.getColor(context, colorResId);
    }
}
