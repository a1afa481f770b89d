/*
 * Binds the signature capture screen: a root layout with an included simple toolbar, a signature
 * container, a signature view, an image view and a submit button. Two variables drive it: theme
 * colors, forwarded to the toolbar, and an ImageViewModel whose ObservableBoolean field enabled
 * chooses the container's background drawable. Setters and change callbacks mark dirty bits under
 * the instance lock and request a rebind. executeBindings snapshots and clears the bits,
 * re-registers the observable, swaps the background and theme as needed, then runs the toolbar's
 * pending bindings.
 */
package com.zennetec.mobilesky.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.mobilesky.ui.params.input.image.ImageViewModel;
import com.zennetec.mobilesky.ui.params.input.image.SignatureView;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;

public class SignatureBinding extends SignatureBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 means the observed boolean changed, 0x2 the toolbar binding changed, 0x4 the theme
     * was set, 0x8 the view model was set, 0x10 full invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"toolbar_simple"}, new int[]{2}, new int[]{R.layout.toolbar_simple});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signatureView, 3);
        sViewsWithIds.put(R.id.signature_image_view, 4);
        sViewsWithIds.put(R.id.submitFloatingActionButton, 5);
    }

    public SignatureBinding(@NonNull DataBindingComponent parent_, @NonNull View root_) {
        this(parent_, root_, ViewDataBinding.mapBindings(parent_, root_, 6, sIncludes, sViewsWithIds));
    }

    private boolean onChangeToolbar(ToolbarSimpleBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 falls only in mask 0x19, so a flip of the observed boolean redraws the background
     * without touching the toolbar theme.
     */
    private boolean onChangeViewModelIsEmpty(ObservableBoolean ViewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTheme(@Nullable ThemeColors Theme) {
        this.mTheme = Theme;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ImageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors theme = mTheme;
        ImageViewModel viewModel = mViewModel;
        // 0x19 = 0x10|0x8|0x1, meaning a full rebind, a new view model or a change of the observed
        // boolean.
        long viewModelIsEmptyDirty = dirtyFlags & 0x19L;
        ObservableBoolean viewModelIsEmpty = null;
        Drawable signatureBackground = null;
        if (viewModelIsEmptyDirty != 0) {
            if (viewModel != null) {
                // read viewModel.isEmpty
                viewModelIsEmpty = viewModel.enabled;
            }
            boolean viewModelIsEmptyGet = false;
            // Registering local field 0 on each pass follows the current view model's field. With
            // a null view model, null is registered, which drops any earlier observation, and the
            // value reads as false.
            updateRegistration(0, viewModelIsEmpty);
            if (viewModelIsEmpty != null) {
                // read viewModel.isEmpty.get()
                viewModelIsEmptyGet = viewModelIsEmpty.get();
            }
            if (viewModelIsEmptyDirty != 0) {
                dirtyFlags |= viewModelIsEmptyGet ? 0x40L : 0x20L;
            }
            Context context;
            int backgroundResId;
            // true selects the empty-signature background; false, including a missing view model,
            // selects the regular one. Both drawables are resolved against the container's
            // context.
            if (viewModelIsEmptyGet) {
                context = signatureContainer.getContext();
                backgroundResId = R.drawable.shape_signature_background_empty;
            } else {
                context = signatureContainer.getContext();
                backgroundResId = R.drawable.shape_signature_background;
            }
            signatureBackground = AppCompatResources.getDrawable(context, backgroundResId);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapter.setBackground(signatureContainer, signatureBackground);
        }
        // 0x14 = 0x10|0x4, so only a new theme or a full rebind re-sets the toolbar theme. A
        // toolbar change alone (0x2) just lets executeBindingsOn below flush it.
        if ((dirtyFlags & 0x14L) != 0) {
            toolbar.setTheme(theme);
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x10 replaces the initial -1. Every mask above contains 0x10, so a full
            // pass rebuilds both the background and the toolbar theme.
            mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ObservableBoolean registered in executeBindings, and field 1 is the
        // toolbar include, matching the local field count of 2 passed in the constructor.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsEmpty((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarSimpleBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 104 is the theme id and 113 the view model id, the same ones the setters announce. Any
        // other id returns false without storing anything.
        if (104 == variableId) {
            setTheme((ThemeColors) variable);
        } else {
            if (113 != variableId) {
                return false;
            }
            setViewModel((ImageViewModel) variable);
        }
        return true;
    }

    private SignatureBinding(@NonNull DataBindingComponent parent_, @NonNull View root_, @NonNull Object[] bindingComponent) {
        super(parent_, root_, 2, (ConstraintLayout) bindingComponent[0], (ImageView) bindingComponent[4], (ConstraintLayout) bindingComponent[1],
                (SignatureView) bindingComponent[3], (FloatingActionButton) bindingComponent[5], (ToolbarSimpleBinding) bindingComponent[2]);
        rootLayout.setTag(null);
        signatureContainer.setTag(null);
        setRootTag(root_);
        invalidateAll();
    }
}
