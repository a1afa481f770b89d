/*
 * Shows one landing page, identified by the "alpId" argument, as a toolbar header, a list of
 * sections, a floating quick action button, pull to refresh and a retry button. onCreate gets
 * AlpViewModel and subscribes to its LiveData. onCreateView then inflates the binding and builds
 * the adapter the observers write into. LiveData delivers only once the fragment is at least
 * started, so the views already exist when renderAlp and the other observers run. Taps from the
 * header, sections, quick actions and child dialogs end in performAction or another view model
 * call. Permission, activity and phone option results are also forwarded to the view model.
 */
package com.zennetec.mobilesky.ui.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Insets;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.databinding.AlpFragmentBinding;
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.ui.DynamicMenuHost;
import com.zennetec.mobilesky.ui.ScreenStateManager;
import com.zennetec.mobilesky.ui.SingleTabActivity;
import com.zennetec.mobilesky.ui.documents.PhoneNumberOptionsFragment;
import com.zennetec.mobilesky.ui.documents.templates.ActionConfirmationDialog;
import com.zennetec.mobilesky.ui.documents.templates.sign.AcknowledgementBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.documents.templates.sign.CredentialsBottomSheetDialogFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.BackStackEntry;
import com.zennetec.mobilesky.ui.dynamic_menu.core.DynamicMenuManager;
import com.zennetec.mobilesky.ui.dynamic_menu.core.Tab;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabBackStack;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.AlpDestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.RedirectionDestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.StaticDestinationScreen;
import com.zennetec.mobilesky.ui.homepage.carousel.HomepageSectionsAdapter;
import com.zennetec.mobilesky.ui.params.ParamValueCallback;
import com.zennetec.mobilesky.ui.pin.PinManager;
import com.zennetec.mobilesky.ui.search.GlobalSearchFragment;
import com.zennetec.mobilesky.utils.ActionManager;
import com.zennetec.mobilesky.utils.AlertSnackbars;
import com.zennetec.mobilesky.utils.ChartAccessibilityPrefs;
import com.zennetec.mobilesky.utils.ItemDividerDecoration;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.requestor.R;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.requests.results.ErrorResult;
import com.zennetec.sdk.requests.results.LoadState;
import com.zennetec.sdk.requests.results.RequestStatus;
import com.zennetec.sdk.rest.models.GlobalSearchConfigModel;
import com.zennetec.sdk.rest.models.GlobalSearchSource;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.clp.AlpModel;
import com.zennetec.sdk.rest.models.clp.QuickActionsMenu;
import com.zennetec.sdk.rest.models.dynamic_menu.TabBarModel;
import com.zennetec.sdk.rest.models.general.IconModel;
import com.zennetec.sdk.rest.models.general.Phone;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.text.TextDrawable;
import com.zennetec.sdk.utils.IconFont;
import com.zennetec.sdk.utils.NetworkSecurityUtils;
import com.zennetec.sdk.utils.ViewUtils;

import dagger.android.support.DaggerFragment;

import javax.inject.Provider;

import java.io.EOFException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the callback interfaces of the child dialogs, the quick actions sheet and the
 * sections adapter, so each of them can hand user choices back to this fragment.
 */
public class AlpFragment extends DaggerFragment implements HomepageActionListener,
        ActionConfirmationDialog.OnDialogActionListener, ParamValueCallback,
        CredentialsBottomSheetDialogFragment.CredentialsListener,
        AcknowledgementBottomSheetDialogFragment.AcknowledgementListener,
        QuickActionsFragment.ButtonClickListener,
        QuickActionsFragment.ShowButtonsListener,
        PhoneNumberOptionsFragment.PhoneNumberOptionListener,
        EasyPermissions.RationaleCallbacks {

    /**
     * Builds AlpViewModel in observeViewModel. DaggerFragment injects it in onAttach, so it is
     * ready before onCreate.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Inject
    ScreenStateManager screenState;

    /**
     * Supplies the selected root entry for isMoreTab and the selected tab title for tracking
     * calls.
     */
    @Inject
    DynamicMenuManager tabNavigator;

    /**
     * Passed only to the sections adapter.
     */
    @Inject
    ChartAccessibilityPrefs actionHelper;

    @Inject
    PinManager pinManager;

    /**
     * Resolved on each tap in the quick actions sheet. The floating button's own tap uses the view
     * model's tracker instead.
     */
    @Inject
    Provider<AppseeAnalyticsTracker> analyticsTracker;

    /**
     * Passed only to the sections adapter.
     */
    @Inject
    PerformanceTraceRecorder performanceTracker;

    private AlpViewModel viewModel;
    private AlpFragmentBinding binding;

    private HomepageSectionsAdapter adapter;
    /**
     * Buttons from the latest AlpModel, set by updateQuickActions and read by showQuickActions.
     * Null or empty means the floating button is hidden.
     */
    private List<ActionButtonModel> visibleButtons;
    /**
     * Tint for the quick action button, written by applyTabColor. It starts at 0, the same value
     * as Color.TRANSPARENT, until a tab bar model arrives.
     */
    private int buttonColor;
    /**
     * True when checkPendingUpdate could not complete its tracking call; onCreate retries it.
     */
    private boolean needsRefresh;

    /**
     * Looks up this fragment's back stack by its tag. Returns null when the host activity is not a
     * DynamicMenuHost.
     */
    private TabBackStack getTabScreen() {
        if (getActivity() instanceof DynamicMenuHost) {
            return ((DynamicMenuHost) getActivity()).getBackStackProvider(getTag()).get();
        }

        return null;
    }

    private OfflineModeController getOfflineStatus() {
        return viewModel.getOfflineModeTracker();
    }

    /**
     * With exactly one button, its action runs at once with no sheet. With two or more, the sheet
     * opens with the current offline flag. A null single entry does nothing.
     */
    private void showQuickActions() {

        if (visibleButtons == null || visibleButtons.isEmpty()) {
            return;
        }

        if (visibleButtons.size() == 1) {

            ActionButtonModel button = visibleButtons.get(0);
            if (button != null) {
                performAction(button.getActionModel(), button.getTitle());
            }
        } else {
            QuickActionsFragment
                    .newInstance(visibleButtons, getOfflineStatus().isOffline())
                    .show(getChildFragmentManager(), QuickActionsFragment.TAG);
        }
    }

    /**
     * Needs the binding's toolbar, so it must run after inflateLayout. It throws if the fragment
     * is detached, and the cast fails if the host is not an AppCompatActivity.
     */
    private void setupActionBar() {

        AppCompatActivity activity = (AppCompatActivity) Objects
                .requireNonNull(getActivity(), "Fragment without Activity");

        activity.setSupportActionBar(binding.header.toolbar);
        setHasOptionsMenu(true);
        ActionBar actionBar = activity.getSupportActionBar();

        if (actionBar != null) {
            configureActionBar(actionBar);
        }
    }

    /**
     * The view model must already exist, because it is bound into the layout here. That holds
     * because onCreate runs before onCreateView.
     */
    private void inflateLayout(@NonNull LayoutInflater inflater,
                               @Nullable ViewGroup container) {

        binding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_alp, container, false);

        // Lets LiveData expressions in the layout update with this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        binding.header.imageStart.setContentDescription(getString(R.string.search));
        binding.header.imageStart.setImageResource(R.drawable.ic_search_white);

        // Pull to refresh and the error retry button share one refresh path. Both the header row
        // and its icon run the header action.
        binding.swipeRefresh.setOnRefreshListener(this::refreshContent);
        binding.errorLayout.retryButton.setOnClickListener(v -> refreshContent());
        binding.header.imageStart.setOnClickListener(v -> openTextSearch());
        binding.header.rootLayout.setOnClickListener(v -> performHeaderAction());
        binding.header.contained.icon.setOnClickListener(v -> performHeaderAction());
    }

    /**
     * The button stays hidden until updateQuickActions finds at least one visible button.
     */
    private void setupQuickActionButton() {
        binding.quickActionButton.hide();

        binding.quickActionButton.setOnClickListener(v -> {
            // The tap is recorded before the sheet opens or the single action runs. The tracker
            // may be null, and then the tap is not recorded.
            AppseeAnalyticsTracker tracker = viewModel.getAnalyticsTracker();
            if (tracker != null) {
                tracker.trackEvent(
                        AppseeAnalyticsTracker.AppseeEvent.QUICK_ACTION_TAPPED.getEventString());
            }
            showQuickActions();
        });
    }

    /**
     * The adapter gets the page id and the view model's collaborators, and this fragment serves as
     * both its section and quick action listener.
     */
    private void setupRecycler() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new HomepageSectionsAdapter(
                getAlpId(),
                viewModel.getOfflineModeTracker(),
                viewModel.getThemeColors(),
                getContext(),
                performanceTracker,
                viewModel.getAnalyticsTracker(),
                actionHelper,
                viewModel.getDocumentRepository(), this);

        adapter.setSectionClickListener(this);
        adapter.setQuickActionListener(this);

        // The divider is added only when a context is available. setSkipLastDivider(false) also
        // draws a divider after the last section.
        if (getContext() != null) {
            ItemDividerDecoration sectionDivider = new SectionDividerDecoration(
                    getContext(), 1);
            sectionDivider.setSkipLastDivider(false);

            binding.recyclerView.addItemDecoration(sectionDivider);
        }

        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * The provider is scoped to this fragment, so a recreated fragment gets the same view model
     * back. getHasAlpId then skips initialize, which avoids a second load.
     */
    private void observeViewModel(@Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(AlpViewModel.class);

        if (!viewModel.getHasAlpId()) {
            viewModel.initialize(getAlpId(), isMoreTab(), this);
        }

        viewModel.getAlpModelLiveData().observe(this, this::renderAlp);

        viewModel.getAlpUpdaterLiveData().observe(this,
                this::applyOfflineState);

        viewModel.getRequestStatus().observe(this,
                this::handleLoadError);

        // Only a true value changes the end image. Its tap opens image search.
        viewModel.getVisionApiLiveData().observe(this, enabled -> {
            if (enabled) {
                binding.header.imageEnd.setImageResource(R.drawable.ic_camera_icon);
                binding.header.imageEnd.setOnClickListener(v -> openSearch(GlobalSearchFragment.SearchInputType.IMAGE));
            }
        });

        viewModel.getTabBarModels()
                .observe(this, this::applyTabColor);
    }

    /**
     * True in three cases: the selected root entry is an ALP screen whose url equals this page's
     * id, a redirection whose destination ALP id equals it, or a static screen of type MORE. Any
     * other destination, a null redirection or no selected entry gives false.
     */
    private boolean isMoreTab() {

        BackStackEntry entry = tabNavigator.getSelectedRootEntry();

        if (entry != null) {
            DestinationScreen destinationScreen = entry.getDestination();

            if (destinationScreen instanceof AlpDestinationScreen) {
                AlpDestinationScreen screen = (AlpDestinationScreen) destinationScreen;
                return TextUtils.equals(getAlpId(), screen.getUrl());
            } else if (destinationScreen instanceof RedirectionDestinationScreen) {

                Redirection redirection = ((RedirectionDestinationScreen) destinationScreen)
                        .getRedirection();
                return (redirection != null)
                        && TextUtils.equals(getAlpId(), redirection.getDestinationAlpId());

            } else if (destinationScreen instanceof StaticDestinationScreen) {

                StaticDestinationScreen staticScreen =
                        (StaticDestinationScreen) destinationScreen;
                return (staticScreen.getStaticScreenType() ==
                        StaticDestinationScreen.StaticScreenType.MORE);
            }
        }

        return false;
    }

    /**
     * Every action runs first and is then tracked with the current tab title, which may be null.
     */
    private void performAction(ActionModel actionModel, String title) {
        viewModel.executeAction(actionModel, title);
        viewModel.trackAction(actionModel, title, getTabTitle());
    }

    /**
     * With no icon or no icon value, the default glyph code is used. The size of 24sp is converted
     * to pixels; with a scaled density of 2 it becomes 48px. The drawable is white and squared to
     * that size.
     */
    private Drawable createActionIcon(IconModel icon) {

        // When no icon provided
        // display e91e by default
        String value = (icon == null || icon.getValue() == null)
                ? "e91e"
                : icon.getValue();

        float fontSize = 24f;
        float pixelsSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                fontSize, getResources().getDisplayMetrics());

        TextDrawable textDrawable = new TextDrawable(
                ViewUtils.hexToChar(value), Color.WHITE, pixelsSize);

        // Same conversion as above, truncated to int for the bounds. A TextDrawable needs explicit
        // bounds to draw at this size.
        int pixelSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                fontSize, getResources().getDisplayMetrics());

        textDrawable.setBounds(0, 0, pixelSize, pixelSize);

        // Use the icon's own font when one is given,
        // otherwise fall back to the quick actions font

        if (icon != null && !TextUtils.isEmpty(icon.getFontName())) {

            // Uses the font named by the icon. Without a font name, the glyph is drawn with the
            // quick actions icon font.
            Typeface typeface = IconFont.fromName(getContext(), icon.getFontName());
            textDrawable.setTypeface(typeface, true);

        } else {

            Typeface typeface = IconFont.QUICK_ACTIONS
                    .loadTypeface(getContext());

            textDrawable.setTypeface(typeface, true);
        }

        return textDrawable;
    }

    /**
     * Runs the header button's action from the view model. With no header button, a tap does
     * nothing.
     */
    private void performHeaderAction() {
        ActionButtonModel action = viewModel.getActionButton();
        if (action != null) {
            performAction(action.getActionModel(), action.getTitle());
        }
    }

    /**
     * A null model is ignored. Pages that support offline mode turn off adapter animations. The
     * quick action button is refreshed first, then the header title, its spoken heading and its
     * icon.
     */
    private void renderAlp(AlpModel alpModel) {

        if (alpModel == null) return;

        adapter.setDisableAnimation(
                alpModel.isOfflineSupported());

        updateQuickActions(alpModel.getQuickActionsMenu());

        // visible text values
        binding.header.titleText.setText(alpModel.getTitle());

        // content descriptions
        binding.header.titleText.setContentDescription(getString(
                R.string.heading, alpModel.getTitle()));

        // header action button
        ActionButtonModel headerAction = alpModel
                .getHeaderActionButtonModel();

        // The icon is copied with a transparent background. Null is passed when there is no header
        // action or it has no icon.
        IconModel headerActionIcon = (headerAction != null
                && headerAction.getIconModel() != null)
                ? headerAction.getIconModel().iconWithTransparentBackground() : null;

        binding.header.contained.icon.setIcon(headerActionIcon);
    }

    /**
     * Replaces the whole section list with the screen's visible sections. The screen must not be
     * null, because it is dereferenced.
     */
    private void applyOfflineState(AlpScreenModel screen) {
        adapter.setSections(screen.getVisibleSections());
    }

    /**
     * Only ERROR statuses are handled, and each is cast to ErrorResult. An EOFException is dropped
     * silently. Otherwise the server message, or a fallback string, is logged, and a generic
     * snackbar is shown.
     */
    private void handleLoadError(RequestStatus status) {

        if (status != null && status.getStatus() == LoadState.ERROR) {
            ErrorResult error = (ErrorResult) status;

            if (error.getError() instanceof EOFException) {
                return;
            }

            timber.log.Timber.e(TextUtils.isEmpty(status.getMessage())
                    ? getString(R.string.err_loading_alp) : status.getMessage());

            AlertSnackbars
                    .alert(getString(R.string.err_loading_alp))
                    .show(binding.getRoot());
        }
    }

    /**
     * The menu color is parsed with the theme's primary color as fallback. A transparent result is
     * ignored, so buttonColor keeps its previous value.
     */
    private void applyTabColor(TabBarModel model) {

        if (model == null) return;

        int colorDefault = viewModel
                .getThemeColors()
                .primaryColor();

        int color = ViewUtils.parseColor(model
                .getQuickActionsMenuColor(), colorDefault);

        if (color != Color.TRANSPARENT) {
            buttonColor = color;
            binding.quickActionButton.setBackgroundTintList(
                    ColorStateList.valueOf(color));
        }

    }

    /**
     * Does nothing while offline. When NetworkSecurityUtils.isEnabled is true, the loading
     * placeholder is turned off and a refresh is requested. Otherwise the spinner stops and a no
     * connection message is shown.
     */
    private void refreshContent() {

        if (getOfflineStatus().isOffline()) {
            return;
        }

        if (NetworkSecurityUtils.isEnabled(getContext())) {

            adapter.setDisableLoadingPlaceholder(true);
            viewModel.requestRefresh();

            // hide pull to refresh in few seconds
            // even if request didn't finish yet
            new Handler().postDelayed(() -> {
                // After 6000 ms the spinner is forced off even if the request has not finished. A
                // spinner that has already stopped is left as it is.
                if (binding.swipeRefresh.isRefreshing()) {
                    binding.swipeRefresh.setRefreshing(false);
                }
            }, 6000L);

        } else {
            binding.swipeRefresh.setRefreshing(false);
            screenState.showNoConnectionMessage(binding.getRoot());
        }
    }

    /**
     * Removes only the toolbar's start padding. Top, end and bottom padding are kept. It is called
     * only when the back arrow is shown.
     */
    private void fixHeaderPadding() {
        View header = binding.header.toolbar;
        header.setPaddingRelative(0, header.getPaddingTop(),
                header.getPaddingEnd(), header.getPaddingBottom());
    }

    /**
     * Acts only on API 29 and later, when the root has insets and both left and right gesture
     * insets are positive. It then hides the navigation bar in sticky immersive mode, and only
     * when voice is enabled. Before the view is attached, the root insets are null and nothing
     * happens.
     */
    private void updateGestureInsets(@Nullable ViewGroup view) {

        if (view == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            WindowInsets windowInsets = view.getRootWindowInsets();

            if (windowInsets != null) {

                Insets insets = windowInsets.getSystemGestureInsets();

                if (insets.left > 0 && insets.right > 0) {

                    if (viewModel.isVoiceEnabled()) {
                        view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    }
                }
            }
        }
    }

    private void openTextSearch() {
        openSearch(GlobalSearchFragment.SearchInputType.TEXT);
    }

    /**
     * While offline, a warning is shown instead. Without a search config, or without a context
     * config id or sources, it logs the gap and returns. The config's placeholder is passed as the
     * query, and the built screen is opened and tracked with the input type.
     */
    private void openSearch(GlobalSearchFragment.SearchInputType searchInputType) {
            if (getOfflineStatus().isOffline()) {
                AlertSnackbars
                        .warning(getString(R.string.offline_screen_not_available))
                        .show(getView());

                return;
            }

            List<GlobalSearchSource> searchSources;
            String searchIndexId;
            String searchAppId;
            String searchQuery;
            String searchContextAppId;
            boolean voiceSearchEnabled;

        GlobalSearchConfigModel globalSearchConfig = viewModel.getGlobalSearchConfig();
            if (globalSearchConfig == null) {
                timber.log.Timber.i("Missing required search config properties."
                        + " GlobalSearchConfigModel == null");
                return;
            }

            searchSources = globalSearchConfig.getGlobalSearchSources();
            searchIndexId = globalSearchConfig.getSearchContextConfigId();
            searchContextAppId = globalSearchConfig.getSearchContextApplicationId();
            searchAppId = globalSearchConfig.getId();
            searchQuery = globalSearchConfig.getPlaceholder();

            if (searchIndexId == null || searchSources == null) {
                timber.log.Timber.i("Missing required search config properties."
                                + " SearchContextConfigId: %s, SearchAppId: %s,"
                                +" SearchSources: %s, SearchContextApplicationId: %s",
                        searchIndexId, searchAppId, searchSources, searchContextAppId);
                return;
            }

        voiceSearchEnabled = viewModel.isVoiceSearchEnabled();
        boolean visionApiEnabled = viewModel.hasVisionApi();


            StaticDestinationScreen screen =
                    GlobalSearchFragment.SearchScreenFactory.createScreen(
                    searchIndexId, searchAppId, searchSources, searchQuery,
                            searchContextAppId, voiceSearchEnabled, visionApiEnabled,searchInputType);

            viewModel.openStaticScreen(screen);
            viewModel.trackSearch(searchInputType);
    }

    /**
     * Records a tap in the quick actions sheet by button name, if the provider yields a tracker.
     */
    private void trackButtonTap(String buttonName) {
        AppseeAnalyticsTracker tracker = analyticsTracker.get();
        if (tracker != null) {
            tracker.trackActionSheetTap(buttonName);
        }
    }

    /**
     * Hides the button when there are no visible buttons. With one button, it shows that button's
     * icon and title. It is greyed to alpha 0x80, which is 128 of 255, when offline and the action
     * is not available offline. With two or more buttons, it shows a plus icon.
     */
    private void updateQuickActions(QuickActionsMenu actionsMenu) {

        visibleButtons = (actionsMenu != null) ?
                actionsMenu.getVisibleButtons() : null;

        // no quick actions available
        if (visibleButtons == null || visibleButtons.isEmpty()) {
            binding.quickActionButton.hide();
            return;
        }

        // default integer values of color and alpha
        int actionColor = buttonColor;
        // Full opacity by default.
        int actionAlpha = 0xff;

        // advanced icon resolution logic
        if (visibleButtons.size() == 1) {

            ActionButtonModel firstButton = visibleButtons.get(0);

            // pick the icon provided by server
            binding.quickActionButton.setImageDrawable(createActionIcon(firstButton.getIconModel()));

            // check if action this is available in offline mode
            boolean availableOffline = firstButton.getActionModel() != null
                    && firstButton.getActionModel().isAvailableOffline();

            // when offline and action isn't available we disable it
            if (getOfflineStatus().isOffline() && !availableOffline) {

                // Without a context, the button keeps the normal color and full alpha even when
                // the action is disabled.
                if (getContext() != null) {

                    // apply color transparency and pale result
                    int paleGrey = ContextCompat.getColor(getContext(), R.color.gray_dark);
                    actionColor = paleGrey;
                    actionAlpha = 0x80;
                }
            }

            // content description for single action
            String description = firstButton.getTitle();
            // An empty title leaves any earlier content description in place.
            if (description != null && !description.isEmpty()) {
                binding.quickActionButton.setContentDescription(description);
            }

        } else {
            // render plus icon for more than 1 action
            binding.quickActionButton.setImageResource(R.drawable.ic_add_white);
        }

        // Alpha and tint are applied in both branches, so a page with several buttons resets an
        // earlier greyed state.
        binding.quickActionButton.setImageAlpha(actionAlpha);

        binding.quickActionButton.setBackgroundTintList(ColorStateList.valueOf(actionColor));
        binding.quickActionButton.show();
    }

    /**
     * Called by the quick actions sheet. The tap is tracked through the injected provider, then
     * the action runs.
     */
    @Override
    public void onButtonClicked(ActionButtonModel button) {
        trackButtonTap(button.getTitle());
        performAction(button.getActionModel(), button.getTitle());
    }

    /**
     * Called by the sections adapter for an action in a section.
     */
    @Override
    public void onActionClicked(ActionModel actionModel, String title) {
        performAction(actionModel, title);
    }

    @Override
    public void onRedirectionConfirmed(String destinationApp, String destinationTitle) {
        viewModel.trackFunction(destinationApp, destinationTitle);
    }

    @Override
    public void acknowledge() {
        // Acknowledging the sheet cancels the pending action in the view model.
        viewModel.cancelAction();
    }

    /**
     * Opens the sheet for buttons chosen by the adapter. Here the offline flag comes from
     * viewModel.isOffline, not from the offline tracker.
     */
    @Override
    public void onShowButtons(List<ActionButtonModel> buttons) {
        QuickActionsFragment
                .newInstance(buttons, viewModel.isOffline())
                .show(getChildFragmentManager(), QuickActionsFragment.TAG);
    }

    @Override
    public void onActionConfirmed(ActionManager.WriteBackAction param) {
        viewModel.runWriteBack(param);
    }

    @Override
    public void onNavigate(String destinationUrl, Map<String, Object> params) {
        viewModel.trackAnalytics(destinationUrl, params, getTabTitle());
    }

    /**
     * Between onCreate and destruction, it calls trackEvent and marks a refresh as pending when
     * that returns false. In the INITIALIZED state the view model does not exist yet, so it only
     * marks one pending for onCreate to retry.
     */
    public void checkPendingUpdate() {
        if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED &&
                getLifecycle().getCurrentState() != Lifecycle.State.INITIALIZED) {
            needsRefresh = !viewModel.trackEvent(getTabTitle());
        } else {
            needsRefresh = true;
        }
    }

    @Override
    public void onValueUpdated(ParamValue value) {
        viewModel.applyParamValue(value);
    }

    @Override
    public void onRedirect(Redirection redirection) {
        viewModel.openRedirection(redirection);
        viewModel.trackRedirection(redirection, getTabTitle());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The adapter was built in onCreateView, which runs before this. savedInstanceState is
        // null on first creation.
        super.onActivityCreated(savedInstanceState);

        adapter.restoreState(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The view model handles the result before the base class.
        viewModel.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Creates the view model and its observers. It must run before the pending update check
        // below, which needs the view model.
        observeViewModel(savedInstanceState);

        if (needsRefresh) {
            needsRefresh = !viewModel.trackEvent(getTabTitle());
        }
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // Order matters: the binding must exist before the action bar uses its toolbar. The
        // recycler and button then attach to that binding.
        inflateLayout(inflater, container);
        setupActionBar();

        setupRecycler();
        setupQuickActionButton();
        updateGestureInsets(container);

        // Hands this fragment to the view model after the views are ready.
        viewModel.bindFragment(this);
        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        // Each time the fragment is shown again, the view model's cache is cleared and the page
        // reloads. Gesture insets are then applied again.
        if (!hidden) {
            viewModel.clearCache();
            viewModel.refreshAlp();
            updateGestureInsets((ViewGroup) getView());
        }
    }

    /**
     * The root fragment of a tab in a multi-tab host shows no up arrow. Any other case, including
     * a SingleTabActivity host, gets a back arrow described with the toolbar title and loses the
     * toolbar's start padding.
     */
    private void configureActionBar(@NonNull ActionBar actionBar) {

        boolean isRootTab = getTabScreen() != null
                && getTabScreen().isRootKey(getTag());

        boolean isSingleTab = getActivity() instanceof SingleTabActivity;

        if (isRootTab && !isSingleTab) {

            actionBar.setDisplayHomeAsUpEnabled(false);

        } else {

            actionBar.setHomeAsUpIndicator(R.drawable.ic_back_white);

            String description = getContext().getResources()
                    .getString(R.string.back_button_content_description,
                            binding.header.toolbar.getTitle().toString());

            actionBar.setHomeActionContentDescription(description);

            actionBar.setDisplayHomeAsUpEnabled(true);
            fixHeaderPadding();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // The up arrow acts like the system back button. Other items are not handled here.
        if (item.getItemId() == android.R.id.home) {
            ((Activity) Objects.requireNonNull(getActivity(),
                    "Fragment without Activity")).onBackPressed();
            return true;
        }

        return false;
    }

    /**
     * Stores the url under "alpId", the key getAlpId reads back.
     */
    public static Bundle createArguments(String alpUrl) {
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putString("alpId", alpUrl);
        return fragmentArgs;
    }

    public static AlpFragment newInstance(String alpUrl) {
        AlpFragment page = new AlpFragment();
        page.setArguments(createArguments(alpUrl));
        return page;
    }

    /**
     * Requires arguments from createArguments or newInstance. Without them this throws.
     */
    private String getAlpId() {
        return getArguments().getString("alpId");
    }

    /**
     * Null when no tab is selected. The value is passed to the view model's tracking calls.
     */
    private String getTabTitle() {
        Tab tab = tabNavigator.getSelectedTab();

        if (tab == null) {
            return null;
        }

        return tab.getTitle();
    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {
        // A denied rationale passes its request code to the view model's onOptionSelected.
        viewModel.onOptionSelected(requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The view model sees the result before the base class forwards it.
        viewModel.handlePermissionResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateGestureInsets((ViewGroup) getView());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Pairs with restoreState in onActivityCreated.
        adapter.saveState(outState);
    }

    @Override
    public void onSubmitted(String url) {
        // Opens a url submitted from a child dialog through the view model.
        viewModel.openUrl(url);
    }

    @Override
    public void onOptionSelected(PhoneNumberOptionsFragment.OptionType optionType, Phone phone) {
        // The view model builds the intent. Choosing to dial also records a dismiss. A
        // MAMBlockedException shows a toast and stops there. The intent is launched through a
        // chooser only when some installed app can handle it; otherwise an error toast is shown.
        Context context = Objects.requireNonNull(getContext(), "Fragment without Context");

        Intent intent;

        try {
            intent = viewModel.getPhoneIntent(phone, optionType);

            if (optionType == PhoneNumberOptionsFragment.OptionType.DIAL_NUMBER) {
                viewModel.trackDismiss();
            }
        } catch (IntentFactory.MAMBlockedException exception) {
            // Blocking MAM error
            Toast.makeText(context, R.string.data_leakage_prevented, Toast.LENGTH_LONG).show();
            return;
        }

        if (intent != null && intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(Intent.createChooser(intent,
                    context.getString(R.string.chooser_title_universal)));
        } else {
            Toast.makeText(context, R.string.err_no_app_for_action, Toast.LENGTH_LONG)
                    .show();
        }
    }
}
