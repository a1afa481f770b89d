/*
 * Binds a layout that holds a progress view, a RecyclerView list and an empty-state text inside a
 * FrameLayout container, with a DocumentViewModel as its bindable value. A subclass implements
 * setDocument, and getDocument returns the mDocument field as it stands.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.zennetec.mobilesky.ui.documents.DocumentViewModel;

public abstract class ProgressRecyclerBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.zennetec.mobilesky.ui.core.views.ProgressView progressView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView emptyText;
    /**
     * getDocument reads this field; no code in this class assigns it, so it reads null until a
     * subclass sets it.
     */
    @Bindable
    protected DocumentViewModel mDocument;

    protected ProgressRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zennetec.mobilesky.ui.core.views.ProgressView progressView
        , androidx.recyclerview.widget.RecyclerView list
        , android.widget.FrameLayout container
        , com.zennetec.sdk.mam.ui.views.TextView emptyText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressView = progressView;
        this.list = list;
        this.container = container;
        this.emptyText = emptyText;
    }
    public abstract void setDocument(@Nullable DocumentViewModel Document);

  @Nullable
  public DocumentViewModel getDocument() {
    return mDocument;
  }
}
