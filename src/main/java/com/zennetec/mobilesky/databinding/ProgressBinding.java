/*
 * Holds a ProgressView and its FrameLayout container for a layout bound to a DocumentViewModel.
 * The viewModel field is protected and has no accessor in this class, so only subclasses can set
 * or read it.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.ProgressView;
import com.zennetec.mobilesky.ui.documents.DocumentViewModel;

public abstract class ProgressBinding extends ViewDataBinding {
    @Bindable
    protected DocumentViewModel viewModel;

    public final ProgressView progressView;
    public final FrameLayout container;

    protected ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressView progressView
        , FrameLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressView = progressView;
        this.container = container;
    }


}
