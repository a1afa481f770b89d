/*
 * Adapts WebView browser-chrome events for a Cabrillo page. JavaScript alerts and confirms become
 * app dialogs that cannot be cancelled, and geolocation prompts are answered from the app's
 * location permission. Title and file-chooser events go to a CabrilloChromeCallbacks listener.
 * When callbacks is null, titles are dropped and file choosing is declined, and geolocation is
 * granted only when permission is already held.
 */
package com.zennetec.mobilesky.ui.cabrillo;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import app.permission.PermissionDelegate;

import com.zennetec.mobilesky.ui.location.GeolocationInitializer;
import com.zennetec.requestor.R;

public class CabrilloChromeClient extends android.webkit.WebChromeClient {
    private Context context;
    private CabrilloChromeCallbacks callbacks;
    private PermissionDelegate permissionHelper;

    public CabrilloChromeClient(Context context, CabrilloChromeCallbacks callbacks, PermissionDelegate permissionHelper) {
        this.context = context;
        this.callbacks = callbacks;
        this.permissionHelper = permissionHelper;
    }

    /**
     * Shared base for alert and confirm dialogs: OK confirms the JavaScript result, and
     * setCancelable(false) stops back presses or outside taps from closing the dialog before the
     * page's result is settled.
     */
    private AlertDialog.Builder buildAlertDialog(String message, final JsResult jsResult) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> jsResult.confirm());
        builder.setCancelable(false);
        return builder;
    }

    /**
     * Checks whether the given text matches the current URL, either exactly or by its
     * scheme-specific part (ignoring the scheme).
     *
     * @return true if URL matches any version of the current URL
     */
    private boolean isCurrentUrl(WebView view, String url) {
        // Compare the full URL
        String currentUrl = view.getUrl();
        if (currentUrl == null || url == null) {
            return false;
        } else if (currentUrl.equals(url)) {
            return true;
        }

        // Compare scheme-specific part
        try {
            String currentScheme = Uri.parse(currentUrl).getSchemeSpecificPart();
            String scheme = "//" + url;
            if (scheme.equals(currentScheme)) {
                return true;
            }
        } catch (Exception ignore) {
            ;
        }

        return false;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // With permission already granted, this origin is allowed without asking the WebView to
        // remember the choice (third argument false).
        if (permissionHelper.hasPermissions(GeolocationInitializer.LOCATION_PERMISSIONS)) {
            callback.invoke(origin, true, false);
        } else if (callbacks != null) {
            callbacks.onGeolocationPrompt(origin, callback);
            // The context must be an Activity or this cast throws. The permission request is
            // started, but this prompt is still denied at once, so location is granted only on a
            // later prompt after permission exists.
            permissionHelper.requestFromActivity((Activity) context,
                context.getString(R.string.action_location_permission_temporarily_denied_rational),
                GeolocationInitializer.LOCATION_PERMISSIONS, 999);
            callback.invoke(origin, false, false);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder builder = buildAlertDialog(message, result);
        AlertDialog alert = builder.create();
        alert.show();
        // Returning true tells the WebView that the app shows the dialog itself and will settle
        // the result.
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder builder = buildAlertDialog(message, result);
        // Cancel gives confirm() its false answer; OK still confirms through the shared builder.
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> result.cancel());
        AlertDialog alert = builder.create();
        alert.show();
        return true;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // Skips titles that only repeat the current URL, with or without its scheme.
        if (callbacks != null && !isCurrentUrl(view, title)) {
            callbacks.onSetTitle(title);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        if (callbacks != null) {
            // The listener's return value says whether a chooser is being shown; false here tells
            // the WebView none is.
            return callbacks.onFileChooser(filePathCallback, fileChooserParams);
        } else {
            return false;
        }
    }

    /**
     * Listener the hosting screen implements to receive page titles, file-chooser requests and
     * geolocation prompts that still need permission.
     */
    public interface CabrilloChromeCallbacks {
        void onSetTitle(String title);

        boolean onFileChooser(ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams);

        void onGeolocationPrompt(String origin, GeolocationPermissions.Callback callback);
    }
}
