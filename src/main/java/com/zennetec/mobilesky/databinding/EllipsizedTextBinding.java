/*
 * Base binding for a layout with one bound EllipsizedTextView, exposed as ellipsizedText.
 * Subclasses pass in the root, the count of observed fields and that view from their mapped
 * bindings.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.core.views.EllipsizedTextView;

public abstract class EllipsizedTextBinding extends ViewDataBinding {
    @NonNull
    public final EllipsizedTextView ellipsizedText;

    protected EllipsizedTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EllipsizedTextView ellipsizedText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ellipsizedText = ellipsizedText;
    }
}
