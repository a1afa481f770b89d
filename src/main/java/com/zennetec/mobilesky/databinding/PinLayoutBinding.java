/*
 * Binds a PIN entry screen to a PinViewModel and a ThemeColors value. Setters and the
 * error-message observer set bits in mDirtyFlags and request a rebind. executeBindings snapshots
 * and clears the bits, then reads the pin length, the empty state and the error message. It
 * applies them, together with the theme, to the image, keyboard and PIN views. The error-message
 * LiveData occupies the single local field slot 0, matching bit 0x1.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennetec.requestor.R;

public class PinLayoutBinding extends com.zennetec.mobilesky.databinding.PinScreenBindingBase {
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps three view ids to indices 4 to 6 so mapBindings finds these views by id.
        sViewsWithIds.put(R.id.titleTextView, 4);
        sViewsWithIds.put(R.id.descriptionTextView, 5);
        sViewsWithIds.put(R.id.guideline, 6);
    }

    public PinLayoutBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PinLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used by the errorMessage LiveData.
        super(bindingComponent, root, 1
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.mobilesky.ui.pin.view.PinKeyboardView) bindings[3]
            , (com.zennetec.mobilesky.ui.pin.view.PinView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            );
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
        this.keyboard.setTag(null);
        this.pinView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. It is in masks 0xd, 0xc and 0xa, so every block
                // runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 104 selects the theme and 113 the PIN view model. Other ids return false.
        if (104 == variableId) {
            setTheme((com.zennetec.mobilesky.ui.theming.ThemeColors) variable);
        }
        else if (113 == variableId) {
            setPinViewModel((com.zennetec.mobilesky.ui.pin.fragment.PinViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setPinViewModel(@Nullable com.zennetec.mobilesky.ui.pin.fragment.PinViewModel PinViewModel) {
        this.mPinViewModel = PinViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePinViewModelErrorMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePinViewModelErrorMessage(androidx.lifecycle.LiveData<java.lang.String> PinViewModelErrorMessage, int fieldId) {
        // Only whole-value change id 0 marks bit 0x1 and schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean pinViewModelEmpty = false;
        androidx.lifecycle.LiveData<java.lang.String> pinViewModelErrorMessage = null;
        java.lang.String pinViewModelErrorMessageGetValue = null;
        int pinViewModelErrorMessageGetValueInt0 = 0;
        com.zennetec.mobilesky.ui.theming.ThemeColors theme = mTheme;
        com.zennetec.mobilesky.ui.pin.fragment.PinViewModel pinViewModel = mPinViewModel;
        int pinViewModelPinLength = 0;

        // 0xd covers errorMessage, the view model and a full rebind. A theme-only change (0x2)
        // skips all reads and reruns only the theme block.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {

                    // With a null view model, pin length stays 0 and empty stays false, which the
                    // negation below turns into true.
                    if (pinViewModel != null) {
                        // read pinViewModel.pinLength
                        pinViewModelPinLength = pinViewModel.getPinLength();
                        // read pinViewModel.empty
                        pinViewModelEmpty = pinViewModel.isEmpty();
                    }


                    // read !pinViewModel.empty
                    pinViewModelEmpty = !pinViewModelEmpty;
            }

                    // The error message is re-read whenever the view model or the message changes,
                    // so slot 0 follows a replaced view model.
                    if (pinViewModel != null) {
                        // read pinViewModel.errorMessage
                        pinViewModelErrorMessage = pinViewModel.getErrorMessage();
                    }
                updateLiveDataRegistration(0, pinViewModelErrorMessage);


                if (pinViewModelErrorMessage != null) {
                    // read pinViewModel.errorMessage.getValue()
                    pinViewModelErrorMessageGetValue = pinViewModelErrorMessage.getValue();
                }


                // read pinViewModel.errorMessage.getValue().length()
                pinViewModelErrorMessageGetValueInt0 = ((pinViewModelErrorMessageGetValue) != null) ? pinViewModelErrorMessageGetValue.length() : 0;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindHidden(this.imageView, pinViewModelEmpty);
            this.pinView.setPinLength(pinViewModelPinLength);
        }
        // The theme reaches the image and keyboard only on theme or full-rebind bits, not on
        // view-model changes.
        if ((dirtyFlags & 0xaL) != 0) {

            com.zennetec.mobilesky.utils.bindings.BindingAdapters.applyThemeToImage(this.imageView, theme);
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.applyThemeToKeyboard(this.keyboard, theme);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // PinView.setSelected receives the message length as an int, so it gets 0 whenever no
            // message is present.
            this.pinView.setSelected(pinViewModelErrorMessageGetValueInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pinViewModel.errorMessage
        flag 1 (0x2L): theme
        flag 2 (0x4L): pinViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
