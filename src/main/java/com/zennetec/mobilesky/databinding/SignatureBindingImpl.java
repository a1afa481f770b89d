/*
 * Binds a signature capture screen: an image view model whose observable enabled flag chooses the
 * background of the signature container, plus a theme forwarded to an included simple toolbar.
 * Setters and change callbacks set dirty bits and queue a rebind; executeBindings reads the flag,
 * re-registers it in slot 0 so later flips mark bit 0x1, picks one of two drawables and applies
 * the theme. The toolbar keeps its own dirty state, so invalidation, pending checks and the
 * lifecycle owner are forwarded to it, and its bindings run at the end of each pass.
 */
package com.zennetec.mobilesky.databinding;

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

public class SignatureBindingImpl extends SignatureImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots; root slot 0 includes toolbar_simple, whose binding goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_simple"},
            new int[] {2},
            new int[] {R.layout.toolbar_simple});
        // Views found by id: the signature view in slot 3, the image view 4, the submit button 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signatureView, 3);
        sViewsWithIds.put(R.id.signature_image_view, 4);
        sViewsWithIds.put(R.id.submitFloatingActionButton, 5);
    }

    public SignatureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SignatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local slots: 0 for the enabled flag and 1 for the toolbar binding, as in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (SignatureView) bindings[3]
            , (FloatingActionButton) bindings[5]
            , (ToolbarSimpleBinding) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.signatureContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind sets only 0x10, which lies in both masks 0x19 and 0x14, so
                // background and theme are both reapplied.
                mDirtyFlags = 0x10L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 104 is the theme id and 113 the signature model; other ids return false.
        if (104 == variableId) {
            setTheme((ThemeColors) variable);
        }
        else if (113 == variableId) {
            setSignatureModel((ImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable ThemeColors Theme) {
        this.theme = Theme;
        synchronized(this) {
            // 0x4 reaches only mask 0x14, so a theme change does not recompute the background.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setSignatureModel(@Nullable ImageViewModel SignatureModel) {
        this.signatureModel = SignatureModel;
        synchronized(this) {
            // 0x8 is in mask 0x19: a new model rereads its enabled flag and moves the slot 0
            // registration to it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSignatureModelEnabledFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeToolbarSimpleBinding((ToolbarSimpleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change an ObservableBoolean reports on set; marking 0x1 makes
     * the next pass choose the background again.
     */
    private boolean onChangeSignatureModelEnabledFlag(ObservableBoolean SignatureModelEnabledFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbarSimpleBinding(ToolbarSimpleBinding ToolbarSimpleBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar follows the same lifecycle.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so changes made during the pass set bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean signatureModelEnabledFlag = false;
        ObservableBoolean signatureModelEnabledFlag_1 = null;
        ThemeColors theme = this.theme;
        ImageViewModel signatureModel = this.signatureModel;
        Drawable signatureModelEnabledFlagMboundView0AndroidDrawableShapeSignatureBackgroundEmptyMboundView1AndroidDrawableShapeSignatureBackground = null;

        // 0x19 is full rebind, a new model or a flip of the enabled flag.
        if (((dirtyFlags & 0x19L) != 0)) {

                // With a null model the flag object stays null, the slot 0 registration is dropped
                // and the flag reads false.
                if (signatureModel != null) {
                    signatureModelEnabledFlag_1 = signatureModel.enabled;
                }
            // updateRegistration replaces the observer on slot 0, so the previous model's flag no
            // longer marks this binding dirty.
            updateRegistration(0, signatureModelEnabledFlag_1);


                if (signatureModelEnabledFlag_1 != null) {
                    signatureModelEnabledFlag = signatureModelEnabledFlag_1.get();
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(signatureModelEnabledFlag) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // Worked case: setSignatureModel with enabled false sets 0x8, 0x8 & 0x19 is non-zero,
            // the flag reads false and shape_signature_background is loaded; setting enabled to
            // true then marks 0x1 and the next pass loads shape_signature_background_empty. The
            // container's own context is used to resolve the drawable.
            if (signatureModelEnabledFlag) {
                signatureModelEnabledFlagMboundView0AndroidDrawableShapeSignatureBackgroundEmptyMboundView1AndroidDrawableShapeSignatureBackground = AppCompatResources.getDrawable(signatureContainer.getContext(), R.drawable.shape_signature_background_empty);
            }
            else {
                signatureModelEnabledFlagMboundView0AndroidDrawableShapeSignatureBackgroundEmptyMboundView1AndroidDrawableShapeSignatureBackground = AppCompatResources.getDrawable(signatureContainer.getContext(), R.drawable.shape_signature_background);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Same mask as the read above, so a theme-only pass leaves the background untouched.
            ViewBindingAdapter.setBackground(this.signatureContainer, signatureModelEnabledFlagMboundView0AndroidDrawableShapeSignatureBackgroundEmptyMboundView1AndroidDrawableShapeSignatureBackground);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Applied before executeBindingsOn below so the toolbar uses the theme in this same
            // pass.
            includedToolbar.setTheme(theme);
        }
        executeBindingsOn(includedToolbar);
    }
    /* dirty flags:
        0x1 signatureModel.enabled, 0x2 toolbar binding, 0x4 theme,
        0x8 signatureModel, 0x10 full rebind,
        0x20 / 0x40 background branch (filled / empty) */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
