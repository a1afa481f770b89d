/*
 * Concrete binding for activity_security_settings that feeds PinItemBinding from a nine-slot view
 * array: six views are found by id, slot 3 is absent from the id map, and slot 6 holds the
 * included toolbar_simple binding. setPinItem stores the model, sets flag 0x2 and requests a
 * rebind. The model's pinEnabledData LiveData is observed as local field 0, and a change there
 * sets flag 0x1. executeBindings writes the toggle from securityRequired OR the LiveData value,
 * and the footer from securityRequired alone, each only when its flags are dirty. The parent's
 * actionsBinding follows every invalidate, pending check, lifecycle owner and rebind.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zennetec.mobilesky.ui.pin.PinViewModel;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binds R.layout.activity_security_settings for PinItemBinding. Views are found by their ids and binding_N tags.
 * The toggle shows the PIN as on while the user has it on or the policy requires it; the footer says which.
 */
public class ActivitySecuritySettingsBinding extends PinItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the nine slots; the root in slot 0 includes toolbar_simple, whose binding fills
        // slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_simple"},
            new int[] {6},
            new int[] {R.layout.toolbar_simple});
        sViewsWithIds = new SparseIntArray();
        // Only slots 1, 2, 4, 5, 7 and 8 are mapped by id; slot 0 is the root, slot 3 is not in
        // this map and slot 6 is the include.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.toggle, 5);
        sViewsWithIds.put(R.id.subtitle, 7);
        sViewsWithIds.put(R.id.footer, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivitySecuritySettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 covers slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySecuritySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the pinEnabledData LiveData, which is observed as local id 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (View) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (SwitchCompat) bindings[5]
            , (ToolbarSimpleBinding) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the whole-binding bit; together with pinItem (0x2) and pinEnabledData
                // (0x1) it makes up the 0x7 mask read in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the parent's actionsBinding too, so it rebinds in the same pass.
        actionsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in actionsBinding alone still makes this return true.
        if (actionsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 102 (theme) is accepted; pinItem has no branch here, so it can be set only by
        // calling setPinItem directly.
        if (102 == variableId) {
            setTheme((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no flag is set and no rebind is requested, and executeBindings reads
     * nothing from the theme.
     */
    public void setTheme(@Nullable ThemeColors Theme) {
        this.theme = Theme;
    }

    public void setPinItem(@Nullable PinViewModel PinItem) {
        this.pinItem = PinItem;
        synchronized(this) {
            // Bit 0x2 is in both the 0x7 and the 0x6 masks, so replacing the model recomputes both
            // the toggle and the footer.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local id 0 is the pinEnabledData LiveData registered in executeBindings by
            // updateLiveDataRegistration.
            case 0 :
                return onChangePinItemPinEnabledData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePinItemPinEnabledData(androidx.lifecycle.LiveData<java.lang.Boolean> PinItemPinEnabledData, int fieldId) {
        // Only a change reported with BR._all sets 0x1; returning true tells the base class that a
        // rebind is needed, while any other fieldId is ignored and returns false.
        if (fieldId == com.zennetec.requestor.BR._all) {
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
            // The flags are taken and cleared under the lock, so a change arriving during the pass
            // sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean pinItemSecurityRequired = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> pinItemPinEnabledData = null;
        java.lang.Boolean pinItemPinEnabledDataGetValue = null;
        boolean pinItemSecurityRequiredPinItemPinEnabledDataGetValue = false;
        java.lang.String pinItemSecurityRequiredFooterPinFooterRequiredFooterPinFooter = null;
        // Reads the field once into a local, so every expression below sees the same model even if
        // setPinItem runs meanwhile.
        PinViewModel pinItem = this.pinItem;

        // 0x7 means at least one of the three flags is set.
        if ((dirtyFlags & 0x7L) != 0) {

                // A null model leaves securityRequired false and the LiveData null, so the toggle
                // ends up unchecked.
                if (pinItem != null) {
                    // read pinItem.securityRequired
                    pinItemSecurityRequired = pinItem.isSecurityRequired();
                    // read pinItem.pinEnabledData
                    pinItemPinEnabledData = pinItem.getPinEnabledData();
                }
                // Registers the current LiveData as local field 0 in place of any earlier one, so
                // a new model's value changes arrive through onFieldChange.
                updateLiveDataRegistration(0, pinItemPinEnabledData);


                // If the LiveData is null its value stays null, which safeUnbox turns into false.
                if (pinItemPinEnabledData != null) {
                    // read pinItem.pinEnabledData.getValue()
                    pinItemPinEnabledDataGetValue = pinItemPinEnabledData.getValue();
                }


                // read pinItem.securityRequired || pinItem.pinEnabledData.getValue()
                pinItemSecurityRequiredPinItemPinEnabledDataGetValue = pinItemSecurityRequired || androidx.databinding.ViewDataBinding.safeUnbox(pinItemPinEnabledDataGetValue);
            // The footer depends only on the model, so a LiveData-only change (0x1) skips it.
            // Example: the value goes from false to true, dirty is 0x1, the toggle is recomputed
            // and the footer text is left as it was.
            if ((dirtyFlags & 0x6L) != 0) {

                    // read pinItem.securityRequired ? @string/pin_footer_required : @string/pin_footer
                    pinItemSecurityRequiredFooterPinFooterRequiredFooterPinFooter = ((pinItemSecurityRequired) ? (footer.getResources().getString(R.string.pin_footer_required)) : (footer.getResources().getString(R.string.pin_footer)));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggle, pinItemSecurityRequiredPinItemPinEnabledDataGetValue);
        }
        // For example, securityRequired true with a LiveData value of false still checks the
        // toggle and shows pin_footer_required; with both false the toggle is unchecked and the
        // footer shows pin_footer.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footer, pinItemSecurityRequiredFooterPinFooterRequiredFooterPinFooter);
        }
        // Rebinds actionsBinding after this binding's own views have been set.
        executeBindingsOn(actionsBinding);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pinItem.pinEnabledData
        flag 1 (0x2L): pinItem
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
