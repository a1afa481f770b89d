/*
 * Exposes the ProgressView of a URL template layout together with its UrlTemplateViewModel. A
 * subclass implements setViewModel, and getViewModel returns the stored model, or null before one
 * is set.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.ProgressView;
import com.zennetec.mobilesky.ui.documents.templates.url.UrlTemplateViewModel;

public abstract class TemplateUrlBinding extends ViewDataBinding {
    @Bindable
    protected UrlTemplateViewModel viewModel;

    public final ProgressView progressView;

    protected TemplateUrlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , ProgressView progressView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressView = progressView;
    }

    public abstract void setViewModel(UrlTemplateViewModel ViewModel);

  @Nullable
  public UrlTemplateViewModel getViewModel() {
    return viewModel;
  }
}
