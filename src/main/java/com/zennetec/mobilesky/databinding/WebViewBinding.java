/*
 * Exposes an included toolbar binding named actions for a web view layout, with no bindable
 * variables.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.WebView;

public abstract class WebViewBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarSimpleBinding actions;

    protected WebViewBinding(final Object bindingComponent, final View root, final int localFieldCount,
        final ToolbarSimpleBinding actions,
        final WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.actions = actions;
        // Links the included toolbar binding to this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.actions);
    }
}
