/*
 * Abstract base binding for a layout built around an image view. Its constructor passes only the
 * root and the observed-field count up to ViewDataBinding.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageOnlyBinding extends ViewDataBinding {
    protected ImageOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
