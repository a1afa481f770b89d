/*
 * Wires the signature-input layout to a ThemeColors value and an ImageViewModel, refreshing only
 * the parts whose inputs changed. The constructor maps the view tree into a seven-slot array,
 * passes slots 1–6 to the superclass, and calls invalidateAll so the first pass binds everything.
 * Setters and observable callbacks OR bits into mDirtyFlags while holding the object lock.
 * executeBindings takes those bits and clears them, picks the container background from
 * signatureModel.enabled, and passes the theme to the included toolbar before running the
 * toolbar's own bindings. The toolbar is a contained binding, so invalidation, pending checks and
 * the lifecycle owner are all forwarded to it.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.mobilesky.ui.params.input.image.ImageViewModel;
import com.zennetec.mobilesky.ui.params.input.image.SignatureView;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;

/**
 * Binds R.layout.fragment_param_input_signature for SignatureImageBinding. Views are found by their ids and binding_N tags.
 */
public class FragmentParamInputSignatureLandBinding extends SignatureImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: index 0 is the root ConstraintLayout and indexes 1–6 hold the views and the
        // include passed to the superclass constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The toolbar_simple include sits under the root (index 0) and is stored in slot 6 as a
        // nested ToolbarSimpleBinding, not as a plain view.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_simple"},
            new int[] {6},
            new int[] {R.layout.toolbar_simple});
        // Views found by id fill slots 1, 2 and 4; the untagged slots 3 and 5 are filled through
        // their binding_N tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.signature_image_view, 2);
        sViewsWithIds.put(R.id.signatureView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentParamInputSignatureLandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once and fills the seven-element array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentParamInputSignatureLandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 is the number of observable slots this binding watches: slot 0 for
        // signatureModel.enabled and slot 1 for the included toolbar, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (SignatureView) bindings[4]
            , (FloatingActionButton) bindings[5]
            , (ToolbarSimpleBinding) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // These views were found through their tags. Clearing the tags once the views are held in
        // fields leaves the tags free for other uses.
        this.mboundView0.setTag(null);
        this.signatureContainer.setTag(null);
        this.saveButton.setTag(null);
        // Links the root view to this binding so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the catch-all "null" flag. It falls inside both test masks (0x19 and
                // 0x14), so the next pass redraws the background and re-sends the theme.
                mDirtyFlags = 0x10L;
        }
        // The nested toolbar is marked fully stale as well, so it rebinds in the same pass.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or if the toolbar still has work of its
            // own.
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
        // 102 selects the theme and 113 the signature model. Any other id leaves state unchanged
        // and returns false.
        if (102 == variableId) {
            setTheme((ThemeColors) variable);
        } else if (113 == variableId) {
            setSignatureModel((ImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTheme(@Nullable ThemeColors Theme) {
        this.theme = Theme;
        synchronized(this) {
            // Bit 0x4 is tested only through mask 0x14, so a theme change re-sends the theme to
            // the toolbar without recomputing the background.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    public void setSignatureModel(@Nullable ImageViewModel SignatureModel) {
        this.signatureModel = SignatureModel;
        synchronized(this) {
            // Bit 0x8 is in mask 0x19. A new model therefore re-reads its enabled observable,
            // re-registers slot 0 and recomputes the background.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the enabled observable and 1
        // is the included toolbar. Unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSignatureModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIncludedToolbar((ToolbarSimpleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignatureModelEnabled(androidx.databinding.ObservableBoolean SignatureModelEnabled, int fieldId) {
        // Only a notification with field id 0 marks bit 0x1; other field ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(ToolbarSimpleBinding IncludedToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while the views
        // are being updated then sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean signatureModelEnabledGet = false;
        androidx.databinding.ObservableBoolean signatureModelEnabled = null;
        ThemeColors theme = this.theme;
        ImageViewModel signatureModel = this.signatureModel;
        android.graphics.drawable.Drawable signatureModelEnabledShapeSignatureBackgroundEmptyShapeSignatureBackground = null;

        // 0x19 combines enabled (0x1), signatureModel (0x8) and the full refresh (0x10). For
        // example, if only the theme changed (0x4), then 0x4 & 0x19 is 0 and the background is
        // left alone.
        if ((dirtyFlags & 0x19L) != 0) {
                if (signatureModel != null) {
                    // read signatureModel.enabled
                    signatureModelEnabled = signatureModel.enabled;
                }
                // Slot 0 is re-pointed at the current model's enabled observable, even when that
                // is null, so later notifications follow the model set now.
                updateRegistration(0, signatureModelEnabled);
                // With no model, or a null enabled, the flag stays false and the container gets
                // shape_signature_background. Only a true value selects the _empty drawable.
                if (signatureModelEnabled != null) {
                    // read signatureModel.enabled.get()
                    signatureModelEnabledGet = signatureModelEnabled.get();
                }
                // read signatureModel.enabled.get() ? @drawable/shape_signature_background_empty : @drawable/shape_signature_background
                signatureModelEnabledShapeSignatureBackgroundEmptyShapeSignatureBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(signatureContainer.getContext(), signatureModelEnabledGet ? R.drawable.shape_signature_background_empty : R.drawable.shape_signature_background);
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.signatureContainer, signatureModelEnabledShapeSignatureBackgroundEmptyShapeSignatureBackground);
        }
        // 0x14 combines theme (0x4) and the full refresh (0x10), so the toolbar sees the theme on
        // the first pass and after each setTheme.
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1
            includedToolbar.setTheme(theme);
        }
        // This runs after setTheme so the toolbar applies the value it was just given in this same
        // pass.
        executeBindingsOn(includedToolbar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): signatureModel.enabled
        flag 1 (0x2L): includedToolbar
        flag 2 (0x4L): theme
        flag 3 (0x8L): signatureModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
