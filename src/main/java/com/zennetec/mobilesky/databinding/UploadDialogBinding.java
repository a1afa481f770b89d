/*
 * Exposes the container, title, message and progress views of an upload dialog, plus a bindable
 * UploadDialog.UploadState. A subclass stores that state through setUploadState, and
 * getUploadState returns it.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.ProgressView;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadDialog;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class UploadDialogBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView message;

    @NonNull
    public final ProgressView progress;

    /**
     * Null until setUploadState is called.
     */
    @Bindable
    protected UploadDialog.UploadState uploadState;

    protected UploadDialogBinding(final Object bindingComponent, final View root, final int localFieldCount,
        final ConstraintLayout container,
        final TextView title,
        final TextView message,
        final ProgressView progress) {
        // localFieldCount passes unchanged to ViewDataBinding; each view is assigned once into a
        // final field.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.title = title;
        this.message = message;
        this.progress = progress;
    }

    /**
     * Accepts null to clear the state.
     */
    public abstract void setUploadState(@Nullable UploadDialog.UploadState uploadState);

  @Nullable
  public UploadDialog.UploadState getUploadState() {
    return uploadState;
  }
}
