/*
 * Enforces settings read from AppProperties in two ways: applyWindowSecurity sets FLAG_SECURE on a
 * window when screen capture is restricted, and, as a lifecycle observer, the class holds a clip
 * taken from the clipboard on ON_PAUSE and writes it back on ON_RESUME. Every check fetches
 * AppProperties from the provider at call time and does nothing, or reports false, when it is
 * null. The pause and resume handlers share savedClip, so a clip comes back only when a resume
 * follows the pause that took it.
 */
package com.zennetec.sdk;

import android.content.ClipData;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.zennetec.sdk.properties.AppProperties;
import com.zennetec.sdk.utils.ClipboardUtils;

import javax.inject.Provider;

public class SecurityPolicy implements LifecycleObserver {

    private Context appContext;
    private final Provider<AppProperties> settingsProvider;
    /**
     * Non-null only after a restricted pause took a clip and before the resume that restores it.
     */
    private ClipData savedClip;

    public SecurityPolicy(Provider<AppProperties> settingsProvider, Context appContext) {
        this.settingsProvider = settingsProvider;
        this.appContext = appContext;
    }

    // Takes the clip out of the clipboard while the app is in the background.
    private void backupClipboard(Context context) {
        AppProperties appProperties=settingsProvider.get();
        if (appProperties == null) return;
        if(appProperties.isClipboardRestricted()) {
            savedClip = ClipboardUtils.takeConfidentialClip(context);
        }
    }

    private void restoreClipboard(Context context) {
        if (savedClip != null) {
            ClipboardUtils.setClip(context, savedClip);
            // Cleared so a later resume cannot restore the same clip twice.
            savedClip = null;
        }
    }

    public boolean isPolicyEnabled() {
        AppProperties appProperties=settingsProvider.get();
        if (appProperties == null) return false;
        return appProperties.isSecurityPolicyEnabled();
    }

    public void applyWindowSecurity(Window window) {
        AppProperties appProperties=settingsProvider.get();
        if (appProperties == null) return;
        if(appProperties.isScreenCaptureRestricted()) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onAppComesToForeground() {
        restoreClipboard(appContext);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onAppGoesToBackground() {
        backupClipboard(appContext);
    }
}
