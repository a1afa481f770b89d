/*
 * Decides how to open a URL from the app. A matching external app or a non-web scheme is sent to a
 * deep link, or triggers a blocked or not-installed dialog. An invalid URL triggers an error
 * dialog. A relative, token-access or same-host URL opens in the in-app web view. Anything else
 * opens in a themed browser tab. It also forwards email composition to the AuthLauncher. Only one
 * dialog is tracked at a time, in the dialog field.
 */
package com.zennetec.mobilesky.utils;

import android.content.Context;
import android.net.MailTo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Window;
import android.webkit.URLUtil;

import androidx.appcompat.app.AlertDialog;

import com.zennetec.mobilesky.ui.WebViewActivity;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.browser.AuthLauncher;
import com.zennetec.sdk.browser.CustomTabsIntentBuilder;
import com.zennetec.sdk.browser.CustomTabsLauncher;
import com.zennetec.sdk.deeplink.DeepLinkHelper;
import com.zennetec.sdk.launch.ExternalApp;
import com.zennetec.sdk.rest.models.general.Email;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.snowchat.R;

import javax.inject.Provider;

public class UrlHandler {

    /**
     * Kept as a Provider so that hasSameHost reads the current base URL on every check.
     */
    private final Provider<String> baseUrlProvider;
    private final CustomTabsLauncher deepLinkLauncher;
    private final AuthLauncher emailSender;
    private final DeepLinkHelper urlResolver;
    private final ThemeColors themeProvider;
    /**
     * The dialog currently shown by showDialog, or null once it has been dismissed.
     */
    private AlertDialog dialog;

    public UrlHandler(Provider<String> baseUrlProvider,
                      CustomTabsLauncher deepLinkLauncher,
                      AuthLauncher emailSender,
                      DeepLinkHelper urlResolver,
                      ThemeColors themeProvider) {
        this.baseUrlProvider = baseUrlProvider;
        this.deepLinkLauncher = deepLinkLauncher;
        this.emailSender = emailSender;
        this.urlResolver = urlResolver;
        this.themeProvider = themeProvider;
    }

    private String ensureHttpScheme(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return "https://" + url;
        }
        return url;
    }

    private boolean isValidUrl(String urlStr) {
        return URLUtil.isValidUrl(urlStr);
    }

    private boolean hasSameHost(String urlStr) {
        String baseUrl = baseUrlProvider.get();
        // An empty base URL or candidate URL can never count as same origin.
        if (TextUtils.isEmpty(baseUrl)
                || TextUtils.isEmpty(urlStr)) {
            return false;
        }

        Uri baseUrlUri = Uri.parse(baseUrl);
        // Opaque URIs such as mailto: are not hierarchical and have no host to compare, so they
        // fail here.
        if (baseUrlUri == null || !baseUrlUri.isHierarchical()) {
            return false;
        }

        Uri urlStrUri = Uri.parse(urlStr);
        if (urlStrUri == null || !urlStrUri.isHierarchical()) {
            return false;
        }

        // A relative URL has no scheme, so it resolves against the base URL and counts as the same
        // origin. For example, "/nav/list" returns true.
        if (urlStrUri.isRelative()) {
            return true;
        }

        if (baseUrlUri.getHost() != null
                && baseUrlUri.getHost().equalsIgnoreCase(urlStrUri.getHost())) {
            return true;
        }

        return false;
    }

    private void openInWebView(Context context, UrlModel urlModel, String urlString) {
        WebViewActivity.start(context, urlModel, urlString);
    }

    private void showDialog(AlertDialog.Builder builder, boolean keepTitle) {
        // Every dialog gets an OK button that only dismisses it.
        builder.setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss());

        // Only one dialog is kept on screen: a dialog still showing is dismissed before its
        // replacement is built.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        dialog = builder.create();

        dialog.setOnDismissListener(dialog -> {
            // The dismissal of a replaced dialog can run after the field already points to the new
            // one. The identity check stops it from clearing the newer reference.
            if (UrlHandler.this.dialog == dialog) {
                UrlHandler.this.dialog = null;
            }
        });

        if (!keepTitle) {
            // The no-title feature has to be requested before show(), because after that the
            // window's features are already set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        dialog.show();
    }

    private void showBlacklistedAppDialog(Context context, String appName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder
        .setTitle (com.zennetec.requestor.R.string.blacklisted_deeplink_app_alert_title)
        .setMessage (context.getString (com.zennetec.requestor.R.string.blacklisted_deeplink_app_alert_body,
                                TextUtils.isEmpty(appName) ? context.getString(com.zennetec.requestor.R.string.this_app) : appName));
        showDialog(builder, true);
    }

    private void showInvalidUrlDialog(Context context) {
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder.setMessage (com.zennetec.requestor.R.string.invalid_url);
      showDialog(builder, false);
    }

    private void showNotInstalledAppDialog(Context context) {
      AlertDialog.Builder builder = new AlertDialog.Builder(context);
      builder
        .setTitle (com.zennetec.requestor.R.string.not_installed_deeplink_app_alert_title)
        .setMessage (com.zennetec.requestor.R.string.not_installed_deeplink_app_alert_body);
      showDialog(builder, true);
    }

    /**
     * Checks if given url targets an external app or a deep link scheme
     * @param urlModel provides the url
     * @return true if it targets an external app or a deep link scheme, else false
     * */
    public boolean canHandleLocally(UrlModel urlModel) {
        // Uses the same two tests that open handleUrl: a known external app first, then any scheme
        // that the resolver extracts.
        String urlString = urlModel.getFullUrl();
        ExternalApp externalApp = ExternalApp.findByUrl(urlString);
        if (externalApp != null) {
            return true;
        }
        String scheme = urlResolver.extractScheme(urlString);
        return (scheme != null);
    }

    /**
     * Tries to open a given url using MailTo scheme
     * */
    public void sendMailTo(Context context, MailTo mailTo, int dialogTitle, int errorMsg) {
        // Unlike sendEmail, the label argument is always null here, because a MailTo carries none.
        emailSender.openSession(context,
                mailTo.getTo(),
                mailTo.getSubject(),
                null,
                mailTo.getBody(), dialogTitle, errorMsg);
    }

    /**
     * Tries to compose an email from the given Email model
     * */
    public void sendEmail(Context context, Email email, Integer dialogTitle, Integer errorMsg) {
        emailSender.openSession(context,
                email.getTo(),
                email.getSubject(),
                email.getLabel(),
                email.getBody(),
                dialogTitle, errorMsg);
    }

    /**
     * Opens the given url in the browser
     * @param context provides the context
     * @param builder provides the CustomTabsIntentBuilder
     * @param urlString provides the url
     */
    public void launchBrowser(Context context, CustomTabsIntentBuilder builder, String urlString) {
        // The caller's builder is used as given. err_open_url is the message shown when launching
        // fails.
        deepLinkLauncher.launch(context,
                builder,
                urlString,
                com.zennetec.requestor.R.string.err_open_url);
    }

    /**
     * Handles the given url with a themed CustomTabsIntentBuilder
     * @param context provides the context
     * @param urlModel provides the url
     */
    public void openUrl(Context context, UrlModel urlModel, String title) {
        // The tab shows the page title, uses the brand color for the toolbar and the primary color
        // for the secondary toolbar, and has a white close icon.
        CustomTabsIntentBuilder builder = new CustomTabsIntentBuilder();
        builder.setShowTitle(true);
        builder.setToolbarColor(themeProvider.brandColor());
        builder.setSecondaryToolbarColor(themeProvider.primaryColor());
        builder.setCloseButtonIconRes(com.zennetec.requestor.R.drawable.ic_close_white);

        handleUrl(context, urlModel, title, builder);
    }

    /**
     * Handles the given url with external apps or inside the app or loads it in the browser
     * @param context provides the context
     * @param urlModel provides the urlModel
     * @param builder provides the CustomTabsIntentBuilder
     */
    public void handleUrl(Context context, UrlModel urlModel, String title, CustomTabsIntentBuilder  builder) {
        // Routes are tried in a fixed order and each one returns: external app, then custom
        // scheme, then validity check, then web view or browser.
        String urlString = urlModel.getFullUrl();
        ExternalApp externalApp = ExternalApp.findByUrl(urlString);
        if (externalApp != null) {
            // A known external app opens only if the resolver has its scheme registered. Otherwise
            // the blocked dialog names the app.
            if (urlResolver.isRegisteredScheme(externalApp.getScheme())) {
                urlResolver.openDeepLink(context, externalApp, urlString);
            } else {
                showBlacklistedAppDialog(context, externalApp.getDisplayName());
            }
            return;
        }
        String scheme = urlResolver.extractScheme(urlString);
        if (scheme != null) {
            // An unregistered scheme gets the blocked dialog with no app name. A registered scheme
            // that no installed app can open gets the not-installed dialog.
            if (!urlResolver.isRegisteredScheme(scheme)) {
                showBlacklistedAppDialog(context, null);
            } else if (!urlResolver.tryOpenDeepLink(context, urlString)) {
                showNotInstalledAppDialog(context);
            }
            return;
        }
        // This check runs after both scheme routes, so deep-link URLs never reach the invalid-URL
        // dialog.
        if (!isValidUrl(urlString)) {
            showInvalidUrlDialog(context);
            return;
        }

        // The normalized string is used only by the browser launch. The web-view branch receives
        // the model and the title.
        urlString = ensureHttpScheme(urlString);

        if (shouldOpenInWebView(urlModel)) {
            openInWebView(context, urlModel, title);
        } else {
            deepLinkLauncher.launch(context,
                builder,
                urlString,
                com.zennetec.requestor.R.string.err_open_url);
        }
    }

    /**
     * Checks if given url should be opened in the in-app web view
     * @param urlModel provides the urlModel
     */
    public boolean shouldOpenInWebView(UrlModel urlModel) {
        // A URL handled by an external app or a deep-link scheme never goes to the web view, even
        // if it is relative or on the same host.
        if (canHandleLocally(urlModel)) {
            return false;
        }
        // Relative or token-access URLs use the web view without a host comparison. Other URLs do
        // so only when their host matches the base URL.
        if (urlModel.isRelative() || urlModel.isAccessViaToken()) {
            return true;
        }
        return hasSameHost(urlModel.getFullUrl());
    }

    /**
     * Checks if given url is relative or has the host of the configured server
     * @param urlString provides the url
     */
    public boolean isSameOrigin(String urlString) {
        // Delegates to hasSameHost, so an empty, opaque or foreign-host URL returns false.
        return hasSameHost(urlString);
    }
}
