/*
 * Holds the container, title and subtitle views of a redirection item together with a bindable
 * Redirection model, which a subclass receives through the abstract setRedirection and
 * getRedirection returns.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.general.Redirection;

/**
 * Binding class for redirection item.
 */
public abstract class RedirectionItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    /**
     * Null until setRedirection is called.
     */
    @Bindable
    protected Redirection redirection;

    protected RedirectionItemBinding(final Object bindingComponent, final View root, final int localFieldCount,
        final ImageView icon,
        final ConstraintLayout container,
        final TextView title,
        final TextView subtitle) {
        // localFieldCount passes unchanged to ViewDataBinding; each kept view is assigned once
        // into a final field.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Accepts null to clear the model.
     */
    public abstract void setRedirection(@Nullable Redirection redirection);

  @Nullable
  public Redirection getRedirection() {
    return redirection;
  }
}
