/*
 * Web view client that drives a progress bar and a back button through callback interfaces and
 * detects authentication failures. A failure is either an HTTP 401 response or a navigation whose
 * last path segment is a known session-timeout page. onReceivedHttpError checks both kinds, while
 * shouldOverrideUrlLoading checks only the redirect. Before the InvalidAuthHandler is asked to
 * re-authenticate, isAuthLoop looks in a per-URL map of failure times, so a URL that fails again
 * within one second does not trigger another callback. Back-button updates in
 * doUpdateVisitedHistory run only after setDoUpdateVisitedHistoryEnabled(true).
 */
package com.zennetec.cabrillo;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.zennetec.sdk.mam.ui.views.MamWebViewClient;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class CabrilloWebViewClient extends MamWebViewClient {

    public interface WebviewViewController {
        boolean shouldLoadRequestExternal(WebView view, WebResourceRequest request);
        void initializePage(String url);
        void showProgressBar(boolean hasContent);
        void hideProgressBar();
    }

    public interface InvalidAuthHandler {
        void authInvalidCallback();
    }

    public interface BackButtonVisibilityHandler {
        void webviewClientShowBackButton();
        void webviewClientHideBackButton();
        boolean isBackButtonHidden();
        void resetBackButtonState();
    }

    private WebviewViewController webviewViewController;
    private InvalidAuthHandler invalidAuthHandler;
    private BackButtonVisibilityHandler backButtonVisibilityHandler;

    private boolean doUpdateVisitedHistoryEnabled = false;
    /**
     * Width of the loop-detection window; it is static, so all instances share it.
     */
    private static long authLoopDetectionThresholdMillies = 1000;  //one second

    // caches auth failed urls with the time they failed
    private Map<String, Date> authFailedUrls = new HashMap<>();
    /**
     * Compared against the lowercased last path segment, so entries must be lowercase; for example
     * a path ending in AMB_LOGIN.DO matches.
     */
    private List<String> possibleTimeoutPaths = Arrays.asList("amb_login.do");

    public CabrilloWebViewClient(WebviewViewController webviewViewController,
                                 InvalidAuthHandler invalidAuthHandler,
                                 BackButtonVisibilityHandler backButtonVisibilityHandler) {
        super();

        this.webviewViewController = webviewViewController;
        this.invalidAuthHandler = invalidAuthHandler;
        this.backButtonVisibilityHandler = backButtonVisibilityHandler;
    }

    private boolean isAuthLoop(String url) {
        // The cut-off is now minus the threshold, and a stored failure after it lies inside the
        // window. Example: a failure stored at 10.0 s and a new one at 10.6 s gives a cut-off of
        // 9.6 s, which is before 10.0 s, so it is a loop; at 11.2 s the cut-off of 10.2 s is not
        // before 10.0 s.
        Date subDate = new Date(new Date().getTime() - authLoopDetectionThresholdMillies);

        // The timestamp is overwritten below even when a loop is found, so a URL that keeps
        // failing faster than once per second stays in the loop state.
        boolean authInLoop = authFailedUrls.containsKey(url) && subDate.before(authFailedUrls.get(url));

        if (authInLoop) {
            Timber.e("Re-auth multiple 401/timeout occurred within the auth loop window.  Not requesting re-auth.");
        }

        // set the latest failed auth url time - this will start a new window
        authFailedUrls.put(url, new Date());

        // check if our urls map is getting too large
        if(authFailedUrls.size() > 100) {
            // Clearing drops every entry, including recent ones, so the next failure for any URL
            // is treated as outside the window.
            authFailedUrls.clear();
        }

        return authInLoop;
    }

    private boolean isSessionTimeoutRedirect(String url) {
        // A null or empty URL is never a timeout.
        if(TextUtils.isEmpty(url)) return false;

        Uri parsedUri = Uri.parse(url);

        List<String> urlPaths = parsedUri.getPathSegments();

        // A URL with no path, such as a bare host, cannot match.
        if(urlPaths == null || urlPaths.isEmpty()) return false;

        String lastPathSegment = urlPaths.get(urlPaths.size() - 1).toLowerCase();

        boolean isTimeout = possibleTimeoutPaths.contains(lastPathSegment);

        if(isTimeout) {
            Timber.w("Re-auth timeout redirect detected");
        }

        return isTimeout;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);

        if (doUpdateVisitedHistoryEnabled) {
            // The button is shown only when the handler has not hidden it and the web view has
            // history to go back to; otherwise it is hidden. resetBackButtonState runs after
            // either branch.
            if (!backButtonVisibilityHandler.isBackButtonHidden() && view.canGoBack()) {
                backButtonVisibilityHandler.webviewClientShowBackButton();
            } else {
                backButtonVisibilityHandler.webviewClientHideBackButton();
            }

            backButtonVisibilityHandler.resetBackButtonState();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The progress bar is hidden before the superclass does its own finish handling.
        webviewViewController.hideProgressBar();
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        
        // The page is initialized after the superclass start handling, then the progress bar is
        // shown with hasContent true.
        webviewViewController.initializePage(url);
        webviewViewController.showProgressBar(true);
    }

    // catches all http errors - runs the re-auth callback if the error is a 401 auth status
    // or a session timeout redirect
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);

        Uri requestURLUri = request.getUrl();
        // Without a URL there is no key for loop detection, so the error is ignored.
        if (requestURLUri == null) {
            return;
        }

        String requestURLString = requestURLUri.toString();

        boolean authFailure = errorResponse.getStatusCode() == 401 || isSessionTimeoutRedirect(requestURLString);

        if (authFailure) {
            // When a loop is found the handler is skipped, so repeated 401s for one URL within a
            // second produce only the first callback.
            if(isAuthLoop(requestURLString)) return;

            Timber.d("Re-auth detected http error/redirect, attempting to refresh token and reload");
            invalidAuthHandler.authInvalidCallback();
        }
    }

    public void setDoUpdateVisitedHistoryEnabled(boolean enabled) {
        doUpdateVisitedHistoryEnabled = enabled;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri requestURLUri = request.getUrl();

        // Only timeout redirects are checked here, because no response status exists before the
        // request is made.
        boolean authFailure = requestURLUri != null && isSessionTimeoutRedirect(requestURLUri.toString());

        if (authFailure) {
            // Returning false lets the web view go on and load the timeout page instead of asking
            // for re-authentication again.
            if(isAuthLoop(request.getUrl().toString())) return false;

            Timber.d("Re-auth detected http redirect, attempting to refresh token and reload");
            invalidAuthHandler.authInvalidCallback();
            // Returning true cancels this navigation to the timeout page.
            return true;
        } else if (webviewViewController.shouldLoadRequestExternal(view, request)) {
            return true;
        } else {
            return super.shouldOverrideUrlLoading(view, request);
        }
    }
}
