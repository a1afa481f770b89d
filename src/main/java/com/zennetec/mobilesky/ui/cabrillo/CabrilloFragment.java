/*
 * Hosts one web page inside an authenticated WebView and acts as the native side of the Cabrillo
 * bridge, which the page drives through the plugin callbacks this class implements. Configuration
 * comes only from the arguments Bundle that the static factories fill, and the private getters
 * read it back. The lifecycle order matters: onAttach creates the view model and records the host
 * window's soft-input mode, onCreateView binds views and wires LiveData observers, and
 * onViewCreated either loads the start URL or restores saved WebView state. Page-sent navigation
 * buttons are kept in one list that feeds the options menu, back handling and menu-id lookup.
 * Downloads are fetched through the session's rest client and opened from a decrypted temp copy,
 * and an invalid session triggers a token refresh followed by a reload.
 */
package com.zennetec.mobilesky.ui.cabrillo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.util.Pair;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.mikepenz.actionitembadge.library.utils.BadgeStyle;

import com.google.android.material.snackbar.Snackbar;
import com.zennetec.cabrillo.AttachmentCabrilloPlugin;
import com.zennetec.cabrillo.CabrilloBridge;
import com.zennetec.cabrillo.CabrilloButton;
import com.zennetec.cabrillo.CabrilloMessage;
import com.zennetec.cabrillo.CabrilloWebViewClient;
import com.zennetec.cabrillo.CameraCabrilloPlugin;
import com.zennetec.cabrillo.FlowControlCabrilloPlugin;
import com.zennetec.cabrillo.MessageCabrilloPlugin;
import com.zennetec.cabrillo.ModalCabrilloPlugin;
import com.zennetec.cabrillo.NavigationCabrilloPlugin;
import com.zennetec.cabrillo.ViewLayoutCabrilloPlugin;
import com.zennetec.mobilesky.OfflineModeController;
import com.zennetec.mobilesky.deeplink.DeepLinkResolver;
import com.zennetec.mobilesky.deeplink.MobileDeepLinkActivity;
import com.zennetec.mobilesky.performance.PerformanceTraceRecorder;
import com.zennetec.mobilesky.ui.ModalWebViewActivity;
import com.zennetec.mobilesky.ui.documents.EditFavoriteTitleBottomSheetFragment;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabsActivity;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen;
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.StaticDestinationScreen;
import com.zennetec.mobilesky.ui.location.GeolocationInitializer;
import com.zennetec.mobilesky.ui.qrcode.ParamQRCodeScannerActivity;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.ui.utils.LayoutSpacingUtils;
import com.zennetec.mobilesky.utils.ElapsedTimers;
import com.zennetec.mobilesky.utils.FileUtils;
import com.zennetec.mobilesky.utils.IntentFactory;
import com.zennetec.mobilesky.utils.SnackbarBuilder;
import com.zennetec.mobilesky.utils.UrlHandler;
import com.zennetec.mobilesky.databinding.CabrilloFragmentBinding;
import com.zennetec.requestor.R;
import com.zennetec.sdk.AnalyticsTracker;
import com.zennetec.sdk.RestClient;
import com.zennetec.sdk.ServiceNowSdk;
import com.zennetec.sdk.analytics.AppseeAnalyticsTracker;
import com.zennetec.sdk.favorites.PerformanceTrace;
import com.zennetec.sdk.favorites.TraceFactory;
import com.zennetec.sdk.network.ResultCallback;
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.utils.FileVault;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class CabrilloFragment extends AttachmentFragment
        implements ViewLayoutCabrilloPlugin.ViewLayoutCabrilloCallback,
        AttachmentCabrilloPlugin.AttachmentCabrilloCallback,
        CabrilloWebViewClient.WebviewViewController,
        ModalCabrilloPlugin.ModalCabrilloCallback,
        NavigationCabrilloPlugin.NavigationCabrilloCallback,
        MessageCabrilloPlugin.MessageCabrilloCallback,
        FlowControlCabrilloPlugin.FlowControlCabrilloCallback,
        CabrilloWebViewClient.InvalidAuthHandler,
        CabrilloWebViewClient.BackButtonVisibilityHandler,
        DownloadListener,
        CabrilloChromeClient.CabrilloChromeCallbacks,
        CameraCabrilloPlugin.CameraCabrilloCallback,
        EditFavoriteTitleBottomSheetFragment.FavoriteTitleListener, CabrilloMarker {
    /**
     * Only permission results that arrive with this request code answer the stored geolocation
     * callback; every other code goes to the superclass.
     */
    private static final int GEOLOCATION_PERMISSION_REQUEST_CODE = 999;

    /**
     * None of the collaborators below, nor flowListener, is assigned in this class, so they have
     * to be set before the lifecycle methods that use them run.
     */
    protected OfflineModeController featureFlags;
    File downloadDirectory;
    ServiceNowSdk sessionManager;
    javax.inject.Provider<AppseeAnalyticsTracker> analyticsTrackerProvider;
    AnalyticsTracker pageLoadTracker;
    app.permission.PermissionDelegate permissionChecker;
    ThemeColors themeHelper;
    FileVault fileStore;
    UrlHandler urlRouter;
    PerformanceTraceRecorder pagePerformanceTracker;
    DeepLinkResolver deepLinkResolver;

    ViewModelProvider.Factory viewModelFactory;
    private CabrilloDocumentViewModel viewModel;
    CabrilloBridge cabrilloBridge;
    CabrilloWebViewClient webViewClient;
    CabrilloIconProvider buttonIconLoader;
    ButtonIconResolver backButtonIconLoader;

    FlowEndedListener flowListener;

    private CabrilloFragmentBinding binding;
    /**
     * Shared by showSpinner, hideSpinner and hideProgressBar. While it is false, a page-load
     * finish leaves the bars visible, so a spinner that blocks the WebView during a download
     * outlives the page's own progress events.
     */
    private boolean spinnerHidden = true;
    /**
     * Set by initializePage. Together with the extra_is_favorite argument, it decides whether the
     * favorite menu item is visible.
     */
    private boolean isRedirectPage = false;
    /**
     * Each button's list index is also its menu identity: populateOptionsMenu adds it with id
     * index + 100, and onOptionsItemSelected maps the id back by subtracting 100. The list is
     * cleared and refilled in place and never replaced.
     */
    private List<CabrilloButton> navigationButtons = new ArrayList<>();
    /**
     * Captured in onAttach, before onCreate forces adjust-resize, so onDetach and
     * applyKeyboardAdjustMode(true) can put back the host's own mode.
     */
    private int savedSoftInputMode;

    /**
     * One style instance is reused for every badge, and its corner and text colour are set again
     * each time the menu is populated.
     */
    private final BadgeStyle cartBadgeOptions = new BadgeStyle(BadgeStyle.Style.DEFAULT, R.layout.cabrillo_cart_badge, -1, -1);

    /**
     * Holds the re-auth subscriptions so onDestroy can cancel them before the WebView is
     * destroyed.
     */
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * The callback and origin from the latest geolocation prompt are kept until the permission
     * result arrives. A newer prompt overwrites an older one that has not been answered.
     */
    private GeolocationPermissions.Callback geolocationCallback;
    private String geolocationOrigin;
    /**
     * Stays null until the options menu is built. Every favorite-related setter checks for null,
     * so LiveData updates that arrive earlier are dropped, and addFavoriteMenuItem reads the
     * current favorite state instead.
     */
    private MenuItem favoriteMenuItem;

    private void setupActionBar() {
        // Embedded fragments hide their toolbar and return before the host activity's support
        // action bar is touched.
        binding.setShowToolbar(!isEmbedded());

        if (isEmbedded()) {
            return;
        }

        Activity activity = Objects.requireNonNull(getActivity(), "Fragment without Activity");
        ((AppCompatActivity) activity).setSupportActionBar(binding.toolbarLayout.toolbar);
        ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(shouldDisplayUpAsEnabled());
            // The content description is the back_button_content_description string formatted with
            // the title argument.
            actionBar.setHomeActionContentDescription(
                    getContext().getResources().getString(R.string.back_button_content_description, getTitleArg()));
            // With up enabled the toolbar gets the up icon from the arguments; otherwise the title
            // gets margin padding instead.
            if (shouldDisplayUpAsEnabled()) {
                binding.toolbarLayout.toolbar.setNavigationIcon(getUpIconRes());
            } else {
                LayoutSpacingUtils.applyMarginPadding(binding.toolbarLayout.title);
            }
        }

        binding.toolbarLayout.title.setText(getTitleArg());
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView(boolean doLoadUrl) {
        AuthenticatedWebView webView = binding.webView;

        // The client is initialized with the WebView before it is installed, and the bridge is
        // initialized only after every setting is applied.
        webViewClient.initialize(webView);
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new CabrilloChromeClient(requireActivity(), this, permissionChecker));
        webView.setDownloadListener(this);

        WebSettings webviewSettings = webView.getSettings();
        webviewSettings.setJavaScriptEnabled(true);
        webviewSettings.setLoadWithOverviewMode(true);
        webviewSettings.setUseWideViewPort(true);
        webviewSettings.setBuiltInZoomControls(true);
        webviewSettings.setDisplayZoomControls(false);

        webviewSettings.setDomStorageEnabled(true);
        webviewSettings.setDatabaseEnabled(true);
        webviewSettings.setGeolocationEnabled(true);
        webviewSettings.setAppCacheEnabled(true);

        AppseeAnalyticsTracker appseeTracker = this.analyticsTrackerProvider.get();

        if (appseeTracker != null) {
            appseeTracker.attachWebView(webView);
        } else {
            timber.log.Timber.e("Couldn't get a valid reference to AppseeAnalyticsTracker");
        }

        this.cabrilloBridge.initialize(webView);

        // Returning true consumes the long press, so the WebView's default long-press handling is
        // suppressed once the view model reports its properties as ready and left alone before
        // that.
        webView.setOnLongClickListener(v -> viewModel.isPropertiesReady());

        // False when onViewCreated restores saved state, because restoreState brings back the
        // history and a fresh load would replace it.
        if (doLoadUrl) {
            // This timer is stopped in hideProgressBar, and the elapsed time is reported there as
            // a page-load metric.
            ElapsedTimers.startTimer("webviewLoad");

            // Pages opened from a URL template skip this trace; hideProgressBar records OpenApplet
            // for them and LoadWebView for all others.
            if (!isLaunchedFromUrlTemplate()) {
                pagePerformanceTracker.trackMetadataBundle(TraceFactory.instance.createLoadWebViewTrace(getTitleArg()));
            }

            webView.loadUrlModel(getUrlModelArg());
        }
    }

    /**
     * Like every argument getter here, this throws a NullPointerException with a message when the
     * fragment has no arguments. Missing flags default to false.
     */
    private boolean isEmbedded() {
        return Objects.requireNonNull(getArguments(), "Fragment without arguments")
                .getBoolean("extra_is_embedded", false);
    }

    private boolean isLaunchedFromUrlTemplate() {
        return Objects.requireNonNull(getArguments(), "Fragment without arguments")
                .getBoolean("extra_is_launched_from_url_template", false);
    }

    /**
     * Does nothing when the fragment is detached, because the browser needs a Context to launch.
     */
    private void openExternalUrl(String url) {

        Context context = getContext();

        if (context == null) {
            return;
        }

        urlRouter.launchBrowser(context, null, url);
    }

    private void loadInternalUrl(String url) {
        boolean isRelative = Uri.parse(url).isRelative();
        binding.webView.loadUrlModel(new UrlModel(url, isRelative, true));
    }

    /**
     * The server reply travels in the inherited result intent under SERVER_RESPONSE. Success and
     * failure both reach the bridge with the same request code and differ only in the result code.
     */
    @Override
    protected void onUploadSucceeded(String result) {
        this.resultIntent.putExtra("SERVER_RESPONSE", result);
        this.cabrilloBridge.handleOnActivityResult(9583, Activity.RESULT_OK, this.resultIntent);
    }

    @Override
    protected void onUploadFailed() {
        this.cabrilloBridge.handleOnActivityResult(9583, Activity.RESULT_CANCELED, this.resultIntent);
    }

    /**
     * Default screen: up button enabled, not launched from a URL template, not embedded, not a
     * favorite, and with no document, favorite id or context.
     */
    public static CabrilloFragment newInstance(UrlModel url, String title) {
        return createWithOptions(url, title, null, true, false, false, false, null, null);
    }

    /**
     * Every option goes into the arguments Bundle, so the fragment can be recreated from it. The
     * up icon and the dismiss callback are not set here; createWithUpIcon adds them afterwards.
     */
    public static CabrilloFragment createWithOptions(UrlModel urlString, String title, String documentName,
                                                     boolean shouldDisplayUpAsEnabled, boolean isLaunchedFromUrlTemplate, boolean isEmbedded,
                                                     boolean isFavorite, String favoriteId, String documentContext) {
        CabrilloFragment fragment = new CabrilloFragment();
        Bundle args = new Bundle();
        args.putString("extra_title", title);
        args.putString("extra_document", documentName);
        args.putParcelable("extra_url_model", urlString);
        args.putBoolean("extra_should_display_up_as_enabled", shouldDisplayUpAsEnabled);
        args.putBoolean("extra_is_launched_from_url_template", isLaunchedFromUrlTemplate);
        args.putBoolean("extra_is_embedded", isEmbedded);
        args.putBoolean("extra_is_favorite", isFavorite);
        args.putString("extra_favorite_id", favoriteId);
        args.putString("extra_document_context", documentContext);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // The WebView's callback is stored in the view model so the attachment flow can answer it
        // later. Returning true in every branch tells the WebView that a chooser is pending.
        viewModel.setFileCallback(filePathCallback);

        getViewModel().templates.setHost(this);

        if (fileChooserParams.isCaptureEnabled()) {
            for (String acceptType : fileChooserParams.getAcceptTypes()) {
                if (acceptType.contains("image")) {
                    getViewModel().templates.runAction(102);
                    return true;
                } else if (acceptType.contains("video")) {
                    getViewModel().templates.runAction(103);
                    return true;
                }
            }
        }

        getViewModel().templates.showOptions(this);
        return true;
    }

    @Override
    public void onGeolocationPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The prompt is not answered here; onRequestPermissionsResult answers it with the stored
        // origin.
        geolocationCallback = callback;
        geolocationOrigin = origin;
    }

    private void saveAndOpenDownload(Context context, String fileName, String mimeType) {
        File tempFile;
        try {
            // The download is kept encrypted in the file store, so a plaintext temp copy is made
            // to share. A missing file is logged and nothing is opened.
            tempFile = fileStore.decryptToTemp(fileName);
        } catch (FileNotFoundException ex) {
            timber.log.Timber.e(ex);
            return;
        }

        // FileProvider only serves a URI when this authority matches a provider declared in the
        // app manifest.
        Uri uri = FileProvider.getUriForFile(context, "com.zennetec.requestor.fileprovider", tempFile);
        Intent intent;
        try {
            intent = new IntentFactory(sessionManager).createOpenFileIntent(mimeType, uri, context.getPackageManager());
        } catch (IntentFactory.MAMBlockedException e) {
            SnackbarBuilder snackbar = SnackbarBuilder.makeIndefiniteRes(R.string.data_leakage_prevented);
            snackbar.setActionRes(R.string.dismiss, Snackbar::dismiss);
            snackbar.show(requireActivity().findViewById(com.zennetec.snowchat.R.id.snackbar_container));
            return;
        }

        context.getPackageManager();
        if (intent != null) {
            context.startActivity(intent);
        } else {
            SnackbarBuilder centerPriorityBuilder =
                    SnackbarBuilder.makeShortText(context.getString(R.string.err_no_app_for_file, mimeType));
            centerPriorityBuilder.show(requireActivity().findViewById(com.zennetec.snowchat.R.id.snackbar_container));
        }
    }

    /**
     * Only createWithUpIcon stores this key, and setupActionBar reads it only when the up button
     * is enabled.
     */
    public int getUpIconRes() {
        // falls back to the default back icon when no icon was passed
        return Objects.requireNonNull(getArguments(), "Fragment without arguments")
                .getInt("extra_up_icon", R.drawable.ic_back_white);
    }

    private void setFavoriteMenuButtonVisible(boolean visible) {
        // Called by a LiveData observer. Visibility set before the menu exists is lost, because
        // the menu item is still null.
        timber.log.Timber.d("Favorites Flow: setFavoriteMenuButtonVisible: was called. isVisible? " + visible +
                " | (favoriteMenuItem == null) ? " + (favoriteMenuItem == null));
        if (favoriteMenuItem != null) {
            favoriteMenuItem.setVisible(visible);
        }
    }

    private void setFavoriteMenuButtonEnabled(boolean enabled) {
        timber.log.Timber.d("Favorites Flow: setFavoriteMenuButtonEnabled: was called. isEnabled? " + enabled +
                " | (favoriteMenuItem == null) ? " + (favoriteMenuItem == null));
        if (favoriteMenuItem != null) {
            favoriteMenuItem.setEnabled(enabled);
        }
    }

    /**
     * Order 99 places the favorite item after the navigation items, which all use order 1.
     */
    private void addFavoriteMenuItem(Menu menu) {
        favoriteMenuItem = menu.add(0, R.id.favorite, 99, R.string.favorite);
        if (viewModel.getFavoriteState().getValue()) {
            favoriteMenuItem.setIcon(R.drawable.ic_favorite_full);
        } else {
            favoriteMenuItem.setIcon(R.drawable.ic_favorite_empty);
        }
        favoriteMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // The icon reflects the stored favorite state, but the item stays hidden unless this is a
        // redirect page and the fragment was opened as a favorite.
        boolean shouldShowFavorite = isRedirectPage && isFavoriteArg();
        favoriteMenuItem.setVisible(shouldShowFavorite);
    }

    /**
     * Only hosts that implement ToolbarHost get an indicator. populateOptionsMenu passes null to
     * restore the default, and backButtonIconLoader decides which icon comes back for null.
     */
    private void applyReplaceBackButton(CabrilloButton button) {
        if (!(getActivity() instanceof ToolbarHost)) {
            return;
        }
        ActionBar actionBar = ((ToolbarHost) getActivity()).getToolbarActionBar();
        if (actionBar == null) {
            return;
        }

        Pair<Drawable, String> icon = backButtonIconLoader.resolveIcon(button);
        actionBar.setHomeAsUpIndicator(icon.first);
        String description = icon.second;
        // An empty description keeps the action bar's existing content description, so only a
        // non-empty label overrides it.
        if (!TextUtils.isEmpty(description)) {
            actionBar.setHomeActionContentDescription(description);
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    private void updateFavoriteState(boolean isFavorite) {
        timber.log.Timber.d("Favorites Flow: setScreenIsFavorite: was called. isFavorite? " + isFavorite +
                " | (favoriteMenuItem == null) ? " + (favoriteMenuItem == null));
        if (favoriteMenuItem != null) {
            int descriptionRes;
            // Offline mode overrides the favorite state: the item shows the off icon, cannot be
            // tapped and uses the disabled description, whatever isFavorite says.
            if (featureFlags.isOffline()) {
                favoriteMenuItem.setIcon(R.drawable.ic_favorite_off);
                favoriteMenuItem.setEnabled(false);
                descriptionRes = R.string.bookmark_button_content_description_disabled;
            } else {
                favoriteMenuItem.setIcon(isFavorite ? R.drawable.ic_favorite_full : R.drawable.ic_favorite_empty);
                favoriteMenuItem.setEnabled(true);
                descriptionRes = isFavorite ? R.string.bookmark_button_content_description_on : R.string.bookmark_button_content_description_off;
            }
            setFavoriteContentDescription(descriptionRes);
        }
    }

    public void setFavoriteContentDescription(int descriptionRes) {
        // getString needs an attached fragment, so this is safe to call only while the fragment is
        // attached, even when the item is null.
        String description = getString(descriptionRes);
        if (favoriteMenuItem != null) {
            MenuItemCompat.setContentDescription(favoriteMenuItem, description);
        }
    }

    /**
     * Example: buttons [REPLACE_BACK_BUTTON, DEFAULT "Save", DEFAULT "Next", OVERFLOW "Help"] set
     * the back indicator from index 0 and add no item for it. "Save" becomes id 101 and is always
     * shown, "Next" becomes id 102 and is shown if room, and "Help" becomes id 103 and is never
     * shown.
     */
    private void populateOptionsMenu(Menu menu) {
        List<CabrilloButton> buttons = this.navigationButtons;
        boolean destinationEnabled = false;

        addFavoriteMenuItem(menu);

        // ensure only 1 default item handled
        int defaultItemIndex = 0;

        // apply any replace back button indicator
        for (int i = 0; i < buttons.size(); i++) {
            CabrilloButton navButton = buttons.get(i);
            if (navButton.getButtonStyle() == CabrilloButton.Style.REPLACE_BACK_BUTTON) {
                applyReplaceBackButton(navButton);
                destinationEnabled = true;
                continue;
            }

            // The id uses the list index even when earlier buttons were skipped, so an id minus
            // 100 still finds the right button.
            MenuItem item = menu.add(0, i + 100, 1, navButton.getTitle());
            item.setTitle(navButton.getTitle());

            // the first default button is always shown in the action bar, overflow buttons never
            int flags = MenuItem.SHOW_AS_ACTION_IF_ROOM;
            if (defaultItemIndex < 1 && navButton.getButtonStyle() == CabrilloButton.Style.DEFAULT) {
                defaultItemIndex++;
                flags = MenuItem.SHOW_AS_ACTION_ALWAYS;
            } else if (navButton.getButtonStyle() == CabrilloButton.Style.OVERFLOW) {
                flags = MenuItem.SHOW_AS_ACTION_NEVER;
            }

            item.setShowAsAction(flags);

            item.setEnabled(navButton.isEnabled());

            // A button without an image name, or whose icon cannot be resolved, stays a title-only
            // menu item.
            if (navButton.getImageName() != null) {
                Pair<Drawable, String> icon = buttonIconLoader.getIcon(navButton.getImageName(), navButton.getTextColor());
                if (icon != null) {
                    // set icon
                    if (navButton.getBadgeCount() != null) {
                        // A badge count makes ActionItemBadge draw the icon together with the
                        // count, so the content description has to announce the count as well.
                        final int count = navButton.getBadgeCount();
                        cartBadgeOptions.setCorner(25);
                        cartBadgeOptions.setTextColor(Color.BLACK);
                        com.mikepenz.actionitembadge.library.ActionItemBadge.update(getActivity(), item, icon.first, cartBadgeOptions, count);

                        // set content description
                        MenuItemCompat.setContentDescription(
                                item, buildButtonDescription(navButton, item, icon.second, count));

                    } else {
                        item.setIcon(icon.first);

                        // set content description
                        MenuItemCompat.setContentDescription(item, icon.second);
                    }
                }
            }
        }

        // there was no replace back button specified, reapply default
        if (!destinationEnabled && !viewModel.isBackButtonHidden()) {
            applyReplaceBackButton(null);
        }
    }

    /**
     * The label is chosen in order: accessibility label, then menu title, then icon description,
     * else empty. Example: no accessibility label, title "Cart", count 3 and no accessibility
     * value give "Cart. " followed by the item_count plural for 3.
     */
    private String buildButtonDescription(CabrilloButton button, MenuItem item, String iconDescription, int count) {
        String accessibilityLabel = button.getAccessibilityLabel();
        String label = "";
        if (accessibilityLabel != null) {
            label = accessibilityLabel;
        } else if (!item.getTitle().toString().isEmpty()) {
            label = item.getTitle().toString();
        } else if (!iconDescription.isEmpty()) {
            label = iconDescription;
        }
        String prefix = label + ". ";
        if (button.getAccessibilityValue() != null) {
            return prefix + button.getAccessibilityValue();
        }
        return prefix + getResources().getQuantityString(R.plurals.item_count, count, count);
    }

    /**
     * A hidden back button wins. Otherwise the button shows when the up flag is set or the WebView
     * has history to go back to.
     */
    private boolean canShowBackButton() {
        if (viewModel.isBackButtonHidden()) {
            return false;
        }
        return shouldDisplayUpAsEnabled() || binding.webView.canGoBack();
    }

    /**
     * The Bundle is used as given; any key it lacks falls back to the defaults in the argument
     * getters.
     */
    public static Fragment fromBundle(Bundle arguments) {
        Fragment fragment = new CabrilloFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private void showFavoriteTitleDialog(String initialTitle) {
        FragmentManager fragmentManager = getChildFragmentManager();
        // The tag lookup ensures that a repeated LiveData emission cannot stack a second title
        // sheet while one is already open.
        Fragment fragment = fragmentManager.findFragmentByTag("FavoriteTextInputModal");

        // The sheet is pre-filled from the toolbar title as it is now, which pages can change
        // through onSetTitle.
        String title = binding.toolbarLayout.title.getText().toString();
        EditFavoriteTitleBottomSheetFragment dialog;

        if (fragment == null) {
            dialog = EditFavoriteTitleBottomSheetFragment.newInstanceForAdd(title);
            dialog.show(getChildFragmentManager(), "FavoriteTextInputModal");
        }
    }

    /**
     * Only the title, URL and up flag are stored, so a screen built here is not embedded, not a
     * favorite and not template-launched.
     */
    public static StaticDestinationScreen createStaticScreen(UrlModel url, String title) {
        Bundle arguments = new Bundle();
        arguments.putString("extra_title", title);
        arguments.putParcelable("extra_url_model", url);
        arguments.putBoolean("extra_should_display_up_as_enabled", true);
        return DestinationScreen.create(StaticDestinationScreen.StaticScreenType.CABRILLO_WEBVIEW, arguments);
    }

    public static CabrilloFragment createWithUpIcon(UrlModel urlString, String title, String dismissCallback, int upIcon) {
        CabrilloFragment fragment = createWithOptions(urlString, title, null, true, false, false, false, null, null);

        Bundle args = fragment.getArguments();
        // The arguments were just set by createWithOptions; the null check only guards the Bundle
        // API.
        if (args != null) {
            args.putInt("extra_up_icon", upIcon);
            args.putString("extra_dismiss_cabrillo_callback", dismissCallback);
        }
        return fragment;
    }

    private void showErrorSnackbar(int messageRes) {
        SnackbarBuilder snackbar = SnackbarBuilder.makeLongRes(messageRes);
        snackbar.setBackgroundRes(R.drawable.shape_alert_fail_background);
        snackbar.setTextColorRes(R.color.alert_fail_text);
        snackbar.show(this.getView());
    }

    private void showSavedSnackbar(String title) {
        SnackbarBuilder snackbar =
                SnackbarBuilder.makeWithText(getString(R.string.x_saved_to_your_saved_screens, title), 4 * 1000);
        snackbar.setBackgroundRes(R.drawable.shape_alert_success_background);
        snackbar.setTextColorRes(R.color.alert_success_text);
        snackbar.setActionRes(R.string.show, shownSnackbar -> {
            shownSnackbar.dismiss();
            if (getActivity() instanceof TabsActivity) {
                ((TabsActivity) getActivity()).selectFavoritesOrMoreTab();
            }
        });
        snackbar.show(this.getView());
    }

    @Override
    public void goTo(String url) {
        // Same-origin links stay in this WebView; any other origin goes to an external browser.
        if (this.urlRouter.isSameOrigin(url)) {
            loadInternalUrl(url);
        } else {
            openExternalUrl(url);
        }
    }

    @Override
    public boolean shouldLoadRequestExternal(WebView view, WebResourceRequest url) {
        String urlString = url.getUrl().toString();

        try {
            Uri parsedUrl = Uri.parse(urlString);
            if (this.deepLinkResolver.isDeepLink(parsedUrl)) {
                MobileDeepLinkActivity.start(Objects.requireNonNull(getActivity()), parsedUrl);
                return true;
            }
        } catch (Exception ex) {
            timber.log.Timber.e(ex);
        }

        if (this.urlRouter.isSameOrigin(urlString)) {
            // handle the same origin inside
            return false;
        }

        openExternalUrl(urlString);
        return true;
    }

    @Override
    public void showProgressBar(boolean atTop) {
        binding.progressBar.setVisibility(View.VISIBLE);
        // The bar is reset to zero so a new load does not start from the previous page's progress.
        binding.progressBar.setProgress(0);

        binding.progressIndicator.setVisibility(atTop ? View.VISIBLE : View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void showSpinner(boolean atTop) {
        spinnerHidden = false;

        binding.progressBar.setVisibility(View.VISIBLE);

        binding.progressIndicator.setVisibility(atTop ? View.VISIBLE : View.GONE);

        // A listener that consumes every touch blocks interaction with the page until hideSpinner
        // installs one that passes touches through.
        binding.webView.setOnTouchListener((v, event) -> true);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void hideSpinner() {
        spinnerHidden = true;

        binding.progressBar.setVisibility(View.GONE);
        binding.progressIndicator.setVisibility(View.GONE);

        binding.webView.setOnTouchListener((v, event) -> false);
    }

    @Override
    public void hideProgressBar() {
        // A metric is reported only when stopTimer yields a value. When there is no URL argument,
        // the metric is recorded under an empty string.
        Long webviewTime = ElapsedTimers.stopTimer("webviewLoad");
        if (webviewTime != null) {
            String url = getUrlModelArg() == null ? "" : getUrlModelArg().getFullUrl();
            this.pageLoadTracker.trackMetric(url, webviewTime);
        }

        if (isLaunchedFromUrlTemplate()) {
            this.pagePerformanceTracker.trackPerformanceTrace(PerformanceTrace.OpenApplet.INSTANCE);
        } else {
            this.pagePerformanceTracker.trackPerformanceTrace(PerformanceTrace.LoadWebView.INSTANCE);
        }

        // While a spinner is showing, the bars stay visible, so finishing a page load does not
        // unblock a running download.
        if (spinnerHidden) {
            binding.progressBar.setVisibility(View.GONE);
            binding.progressIndicator.setVisibility(View.GONE);

            spinnerHidden = true;
            if (favoriteMenuItem != null) {
                // The page is settled at this point, so favorite visibility is checked again with
                // the isRedirectPage value set by initializePage.
                favoriteMenuItem.setVisible(isRedirectPage && isFavoriteArg());
            }
        }
    }

    @Override
    public void goBack() {
        if (tryGoBackInWebView()) {
            return;
        }

        // The activity's back press is skipped once state is saved or the fragment is detached,
        // because back navigation at that point can try to change fragments after the state was
        // saved.
        if (!isStateSaved() && isAdded()) {
            ComponentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    /**
     * Returns false when the binding has no WebView or the WebView has no history, so callers can
     * fall back to host navigation.
     */
    public boolean tryGoBackInWebView() {
        if (binding.webView != null) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Unlike tryGoBackInWebView, this also closes the options menu after going back, so a menu
     * built for the previous page is not left open.
     */
    private boolean goBackInWebView() {
        WebView webView = binding.webView;
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
                requireActivity().closeOptionsMenu();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // only home back button
        boolean goHome = item.getItemId() == android.R.id.home;

        // The favorite toggle is checked first. The view model's LiveData then updates the icon
        // through updateFavoriteState.
        if (item.getItemId() == R.id.favorite) {
            viewModel.toggleFavorite();
            return true;
        }

        // When nothing inside the page can handle back, the host's navigateBack runs. Control then
        // falls through to the button-id check and the superclass, and the method does not return
        // true.
        if (goHome) {
            if (canGoBackInternally()) {
                handleBackPressed();
                return true;
            } else if (getActivity() instanceof ToolbarHost) {
                ((ToolbarHost) getActivity()).navigateBack();
            }
        }

        // Ids from 100 up to 100 plus the list size, exclusive, belong to navigation buttons. For
        // 3 buttons that is ids 100 to 102.
        if (item.getItemId() >= 100 && item.getItemId() < navigationButtons.size() + 100) {
            CabrilloButton button = navigationButtons.get(item.getItemId() - 100);
            cabrilloBridge.executeButton(button);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void launchBarcodeScanner() {
        ParamFieldModel barcode = new ParamFieldModel("getBarcode", "barcode",
                getResources().getString(R.string.scan_barcode));
        // Request code 998 is not one of the attachment option ids, so the scan result reaches the
        // bridge through onActivityResult.
        ParamQRCodeScannerActivity.startForResult(this, barcode, 998);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes that belong to attachment options go to the inherited upload handling; every other
        // result, such as a barcode scan or a modal result, goes to the bridge.
        Set<Integer> allowedIds = getAllowedOptionIds();
        if (allowedIds.contains(requestCode)) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            this.cabrilloBridge.handleOnActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();

        // Let the activity resize to make room for the keyboard
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The view model is scoped to this fragment and created here, before onCreateView, whose
        // observers need it.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CabrilloDocumentViewModel.class);
        // remember the host's mode so it can be restored later
        savedSoftInputMode = getActivity().getWindow().getAttributes().softInputMode;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Restores the mode recorded in onAttach, so the host activity keeps its own keyboard
        // behaviour after this fragment leaves.
        getActivity().getWindow().setSoftInputMode(savedSoftInputMode);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // Runs again whenever onSetNavigationButtons invalidates the menu, so the items always
        // follow the latest button list.
        populateOptionsMenu(menu);
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        final RestClient pushRegistrar = sessionManager.getPushRegistrar();

        if (pushRegistrar == null) {
            return;
        }

        // Before trying to download, we have to make sure the domain is the same
        if (!urlRouter.isSameOrigin(url)) {
            return;
        }

        boolean isRelative;
        try {
            isRelative = Uri.parse(url).isRelative();
        } catch (Exception e) {
            isRelative = false;
        }
        final UrlModel urlModel = new UrlModel(url, isRelative, true, false);
        // A fresh file named for the MIME type is created in the download directory. The rest
        // client writes to that name, and saveAndOpenDownload reads it back.
        final String fileName = FileUtils.createFileForMimeType(downloadDirectory, mimetype).getName();

        // The Context is captured now because the success callback runs later and needs it to open
        // the file.
        final Context context = Objects.requireNonNull(getContext(), "No context in fragment");

        // Block the WebView while the file downloads
        showSpinner(false);

        RestClient restClient = sessionManager.getPushRegistrar();
        if (restClient != null) {
            restClient.downloadFile(urlModel, new ResultCallback<Map<String, String>>() {
                @Override
                public void onFailure(Exception e) {
                    showErrorMessage(e.getMessage());
                    hideSpinner();
                }

                @Override
                public void onSuccess(Map<String, String> map) {
                    hideSpinner();
                    saveAndOpenDownload(context, fileName, mimetype);
                    // Leave the attachment page once the file has been handed off
                    String url = binding.webView.getUrl();
                    if (url != null && url.contains("sys_attachment")) {
                        navigateUpInHost();
                    }
                }

                @Override
                public void onStatusCode(int statusCode) {
                }
            }, fileName);
        } else {
            timber.log.Timber.d("Rest client is lost");
        }
    }

    /**
     * A page-supplied replace-back button counts as internal back even when the WebView has no
     * history.
     */
    public boolean canGoBackInternally() {
        return findReplaceBackButton() != null || binding.webView.canGoBack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding has to exist before setupActionBar, which writes to the toolbar views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cabrillo, container, false);
        binding.setTheme(themeHelper);

        setupActionBar();

        // The observers are tied to the view lifecycle, so they stop at onDestroyView and are
        // added again when the view is recreated.
        LifecycleOwner owner = getViewLifecycleOwner();

        viewModel.getFavoriteVisible()
                .observe(owner, this::setFavoriteMenuButtonVisible);
        viewModel.getFavoriteEnabled()
                .observe(owner, this::setFavoriteMenuButtonEnabled);
        viewModel.getFavoriteState()
                .observe(owner, this::updateFavoriteState);

        viewModel.getFavoriteTitleState().observe(owner, this::showFavoriteTitleDialog);
        viewModel.getErrorMessageRes().observe(owner, this::showErrorSnackbar);
        viewModel.getToastMessage().observe(owner, this::showSavedSnackbar);
        // The argument-based favorite flag is set before loadFavoriteState, which is called with
        // the document name, a null second argument and the favorite id.
        viewModel.setIsFavorite(isFavoriteArg());

        viewModel.setDocumentName(getDocumentName());
        viewModel.setDocumentContext(getDocumentContext());
        viewModel.loadFavoriteState(getDocumentName(), null, getFavoriteId());
        return binding.getRoot();
    }

    private String getDocumentContext() {
        return Objects.requireNonNull(getArguments(), "Fragment without arguments")
                .getString("extra_document_context");
    }

    private String getFavoriteId() {
        return Objects.requireNonNull(getArguments(), "Fragment without arguments")
                .getString("extra_favorite_id");
    }

    private String getDocumentName() {
        return Objects.requireNonNull(getArguments(), "Fragment without arguments")
                .getString("extra_document");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The WebView's history goes into the same Bundle that onViewCreated later passes to
        // restoreState.
        binding.webView.saveState(outState);
    }

    /**
     * Unlike the other boolean arguments, this defaults to true, so a Bundle without the key still
     * shows the up button.
     */
    private boolean shouldDisplayUpAsEnabled() {
        return Objects.requireNonNull(getArguments(), "Fragment without arguments")
                .getBoolean("extra_should_display_up_as_enabled", true);
    }

    private String getTitleArg() {
        return Objects.requireNonNull(getArguments(), "Fragment without arguments")
                .getString("extra_title");
    }

    private UrlModel getUrlModelArg() {
        return Objects.requireNonNull(getArguments(), "Fragment without arguments")
                .getParcelable("extra_url_model");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        boolean hasOptions = !isEmbedded();
        // Must be set before the menu is created; embedded fragments contribute no options menu at
        // all.
        setHasOptionsMenu(hasOptions);
        super.onViewCreated(view, savedInstanceState);

        if (savedInstanceState == null) {
            setupWebView(true);
        } else {
            setupWebView(false);
            binding.webView.restoreState(savedInstanceState);
        }

        if (canShowBackButton()) {
            showUpButton();
        } else {
            webViewClient.setDoUpdateVisitedHistoryEnabled(true);
        }

        String title = binding.toolbarLayout.title.getText().toString();
        // A title such as Orders becomes Web "Orders" with a space after Web; an empty title
        // leaves just Web.
        if (!TextUtils.isEmpty(title)) {
            title = " \"" + title + "\"";
        }

        AppseeAnalyticsTracker appseeTracker = this.analyticsTrackerProvider.get();
        if (appseeTracker != null) {
            appseeTracker.startScreen("Web" + title);
        }
    }

    /**
     * A page-supplied REPLACE_BACK_BUTTON takes precedence over WebView history. Returns whether
     * the page consumed the back press.
     */
    public boolean handleBackPressed() {
        // goBackInWebView also closes the options menu, which still holds the previous page's
        // buttons.
        CabrilloButton replaceBackButton = findReplaceBackButton();
        if (replaceBackButton != null) {
            cabrilloBridge.executeButton(replaceBackButton);
            return true;
        } else if (binding.webView.canGoBack()) {
            goBackInWebView();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The attachment templates are detached from this view, since their host view no longer
        // exists after onDestroyView.
        if (viewModel.getTemplates() != null) {
            viewModel.getTemplates().detach();
        }
    }

    @Override
    public void onDestroy() {
        // Subscriptions are cancelled first, so a late re-auth result cannot reload a WebView that
        // has been destroyed.
        disposables.dispose();
        binding.webView.destroy();
        super.onDestroy();
    }

    /**
     * True hides the keyboard and restores the host's saved mode. False forces adjust-resize and
     * sets this toolbar as the support action bar again.
     */
    public void applyKeyboardAdjustMode(boolean showKeyboard) {
        if (showKeyboard) {
            hideKeyboard();
            getActivity().getWindow().setSoftInputMode(savedSoftInputMode);
        } else {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            ((AppCompatActivity) Objects.requireNonNull(getActivity(), "Fragment without Activity"))
                    .setSupportActionBar(binding.toolbarLayout.toolbar);
        }
    }

    private void hideKeyboard() {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
    }

    @Override
    public void onSetTitle(String title) {
        binding.toolbarLayout.title.setText(title);
    }

    @Override
    public void cabrilloHideBackButton() {
        // The bar is changed only when a host bar exists. The hidden flag is also recorded, and
        // canShowBackButton and populateOptionsMenu honour it.
        ActionBar hostActionBar = getHostActionBar();
        if (hostActionBar != null) {
            hostActionBar.setDisplayHomeAsUpEnabled(false);
            viewModel.setBackButtonHidden(true);
        }
    }

    @Override
    public void cabrilloShowBackButton() {
        ActionBar hostActionBar = getHostActionBar();
        if (hostActionBar != null) {
            hostActionBar.setDisplayHomeAsUpEnabled(true);
            viewModel.setBackButtonHidden(false);
        }
    }

    @Override
    public void resetBackButtonState() {
        viewModel.setBackButtonHidden(false);
    }

    @Override
    public String getTitle() {
        return binding.toolbarLayout.title.getText().toString();
    }

    private ActionBar getHostActionBar() {
        // Returns null for embedded fragments and for hosts that do not implement ToolbarHost, so
        // the up-button methods do nothing there.
        if (getActivity() instanceof ToolbarHost && !isEmbedded()) {
            return ((ToolbarHost) getActivity()).getToolbarActionBar();
        }
        return null;
    }

    private void navigateUpInHost() {
        if (getActivity() instanceof ToolbarHost) {
            ((ToolbarHost) getActivity()).navigateBack();
        }
    }

    @Override
    public void webviewClientHideBackButton() {
        hideUpButton();
    }

    @Override
    public void webviewClientShowBackButton() {
        showUpButton();
    }

    public void showUpButton() {
        ActionBar hostActionBar = getHostActionBar();
        if (hostActionBar != null) {
            hostActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public void hideUpButton() {
        ActionBar hostActionBar = getHostActionBar();
        if (hostActionBar != null) {
            hostActionBar.setDisplayHomeAsUpEnabled(false);
        }
    }

    @Override
    public void authInvalidCallback() {
        timber.log.Timber.d("Re-auth Auth invalidated, attempting refresh access token");
        // User info is fetched on the io scheduler and handled on the main thread. Success reloads
        // the starting URL from the arguments, not the current page; failure signs the user out.
        io.reactivex.disposables.Disposable disposable = sessionManager.getUserInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        str -> CabrilloFragment.this.handleReauthSuccess(str),
                        throwable -> CabrilloFragment.this.handleReauthError(throwable));
        disposables.add(disposable);
    }

    private void handleReauthError(Throwable throwable) {
        timber.log.Timber.e(throwable, "Re-auth Unable to refresh access token, logging out");
        sessionManager.signOut(CabrilloFragment.this.getString(R.string.logged_out_inactivity));
    }

    private void handleReauthSuccess(String str) {
        timber.log.Timber.d("Re-auth succeeded, attempting to reload");
        // The reload uses the original URL argument, so any in-page navigation done before the
        // session expired is lost.
        binding.webView.loadUrlModel(getUrlModelArg());
    }

    @Override
    public void downloadFile(String url) {
        // Shows the inherited download progress UI with an empty label, then passes the URL to the
        // view model's uploadFile.
        showOperationProgress(AttachmentFragment.Operation.DOWNLOAD, "");
        viewModel.uploadFile(url);
    }

    public Set<Integer> getAllowedOptionIds() {
        return toOptionIds(viewModel.templates.getAttachmentOptions());
    }

    /**
     * Ids are collected into a set, so duplicate option ids count once and lookups in
     * onActivityResult take constant time.
     */
    private Set<Integer> toOptionIds(List<AttachmentOptionsFragment.AttachmentOption> options) {
        Set<Integer> optionIds = new HashSet<>();
        for (AttachmentOptionsFragment.AttachmentOption option : options) {
            optionIds.add(option.getId());
        }
        return optionIds;
    }

    @Override
    public void onTitleSubmitted(String value, String filterValue) {
        String title = value;
        // Only the typed title is used; filterValue plays no part in saving the favorite.
        viewModel.addToFavorites(title);
    }

    @Override
    public void onSetNavigationButtons(List<CabrilloButton> buttons) {
        // Clearing and refilling keeps the same list instance, and invalidating the menu makes
        // onCreateOptionsMenu rebuild the items from it. A detached fragment keeps the list but
        // skips the rebuild.
        navigationButtons.clear();
        navigationButtons.addAll(buttons);
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public void onSetBottomButtons(List<CabrilloButton> buttons) {

        // With no Context, the bar is left untouched and no views are created.
        Context context = getContext();
        if (context == null) {
            return;
        }

        binding.bottomButtonBar.removeAllViews();

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // Every button view gets weight 1, so the bar's LinearLayout gives each button an equal
        // share.
        layoutParams.weight = 1;

        // An empty list hides the whole bar, so no blank strip is left below the WebView.
        if (buttons.size() == 0) {
            binding.bottomButtonBar.setVisibility(View.GONE);
        } else {
            binding.bottomButtonBar.setVisibility(View.VISIBLE);
            for (CabrilloButton button : buttons) {
                CabrilloButtonView buttonView = CabrilloButtonView.create(context, button);

                buttonView.setOnClickListener(view -> {
                    // Button taps are sent back to the page through the bridge, which is the same
                    // path the menu buttons use.
                    cabrilloBridge.executeButton(button);
                });

                binding.bottomButtonBar.addView(buttonView, layoutParams);
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        timber.log.Timber.e(error);
    }

    /**
     * Returns the first REPLACE_BACK_BUTTON in list order, or null when the page sent none.
     */
    private CabrilloButton findReplaceBackButton() {
        for (CabrilloButton button : navigationButtons) {
            boolean hasReplaceStyle = button.getButtonStyle() == CabrilloButton.Style.REPLACE_BACK_BUTTON;
            if (hasReplaceStyle) {
                return button;
            }
        }
        return null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == GEOLOCATION_PERMISSION_REQUEST_CODE) {
            if (geolocationCallback == null) {
                timber.log.Timber.e("GeolocationPermissionsCallback is null, cannot invoke callback");
                return;
            }
            // retain is false, so the grant or denial applies to this request only, and the page
            // will prompt again next time. The stored callback answers the origin saved in
            // onGeolocationPrompt.
            if (permissionChecker.hasPermissions(GeolocationInitializer.REQUIRED_PERMISSIONS)) {
                geolocationCallback.invoke(geolocationOrigin, true, false);
            } else {
                geolocationCallback.invoke(geolocationOrigin, false, false);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void presentModal(ModalCabrilloPlugin.ModalParameters modalUrl, String callbackId) {
        // The modal's result comes back through onActivityResult, and because its request code is
        // not an attachment option id it reaches the bridge.
        ModalWebViewActivity.launch(this, modalUrl, callbackId);
    }

    @Override
    public void dismissModal(Intent returnData) {
        // Only a fragment inside ModalWebViewActivity can close its host. Anywhere else the
        // request is logged and ignored.
        if (!(requireActivity() instanceof ModalWebViewActivity)) {
            timber.log.Timber.v("Attempting to dismiss a model but not currently in ModelWebViewActivity!");
            return;
        }
        requireActivity().setResult(Activity.RESULT_OK, returnData);
        requireActivity().finish();
    }

    public void dismissModalView() {
        // The bridge handles the dismissal, which leads to dismissModal when the page asks for it.
        this.cabrilloBridge.dismissModal();
    }

    @Override
    public String provideDismissModalCabrilloCallbackString() {
        // Null unless the fragment was built by createWithUpIcon.
        return Objects.requireNonNull(getArguments(), "Fragment without arguments")
                .getString("extra_dismiss_cabrillo_callback");
    }

    @Override
    public void getAttachment(CabrilloMessage options, String attachmentRequestCallback, String attachmentRequestCallbackError) {
        // Both callback names are stored before the options sheet opens, so the attachment result
        // can be reported to the right page callback.
        viewModel.setAttachmentCallback(attachmentRequestCallback);
        viewModel.setAttachmentErrorCallback(attachmentRequestCallbackError);
        viewModel.templates.showOptions(this);
    }

    private Boolean isFavoriteArg() {
        return Objects.requireNonNull(getArguments(), "Fragment without arguments")
                .getBoolean("extra_is_favorite", false);
    }

    @Override
    protected UrlModel createUploadUrl(String fileName) {
        return buildAttachmentUrl(fileName);
    }

    private UrlModel buildAttachmentUrl(String fileName) {
        // Builds a scheme-less path api/now/attachment/file with table_name set to the view
        // model's source id, table_sys_id set to its label and file_name set to the given name.
        // Uri.Builder encodes the values, so a space in the file name becomes %20.
        String s = new Uri.Builder().scheme(null).appendEncodedPath("api/now/attachment/file")
                .appendQueryParameter("table_name", viewModel.getSourceId())
                .appendQueryParameter("table_sys_id", viewModel.getLabel())
                .appendQueryParameter("file_name", fileName).build().toString();
        return new UrlModel(s, true, true);
    }

    @Override
    public boolean isBackButtonHidden() {
        return this.viewModel.isBackButtonHidden();
    }

    @Override
    public void onShowMessage(MessageCabrilloPlugin.CabrilloMessageStyle style, String text) {
        // Only the success and error styles produce a message; any other style is logged.
        switch (style) {
            case SUCCESS_MESSAGE_STYLE:
                showSuccessMessage(text, null);
                break;
            case ERROR_MESSAGE_STYLE:
                showErrorMessage(text);
                break;
            default:
                timber.log.Timber.e("only success and error cabrillo messages are supported right now");
        }
    }

    @Override
    public void handleFlowEnded(String response) {
        // The flow result is dropped when no listener was set.
        if (flowListener != null) {
            flowListener.onFlowEnded(this, response);
        }
    }

    @Override
    public void initializePage(String url) {
        // Counts as a redirect page when the URL carries sysparm_m_redirect=true or equals the
        // full starting URL. For example, "…/x?sysparm_m_redirect=true" qualifies even when it
        // differs from the starting URL.
        this.isRedirectPage = url.contains("sysparm_m_redirect=true") || url.equals(getUrlModelArg().getFullUrl());
        this.cabrilloBridge.initializePage();
    }

    @Override
    public CabrilloUploadViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Hosts that own the toolbar implement this, so the fragment can reach their action bar and
     * their own back navigation.
     */
    public interface ToolbarHost {
        ActionBar getToolbarActionBar();

        void navigateBack();
    }

    /**
     * Receives the page's flow-ended response together with the fragment that reported it.
     */
    public interface FlowEndedListener {
        void onFlowEnded(CabrilloFragment fragment, String response);
    }
}
