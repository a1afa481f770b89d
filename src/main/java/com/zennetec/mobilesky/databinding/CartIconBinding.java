/*
 * Drives a cart icon from an AlpViewModel: one LiveData of type BooleanLiveData shows or hides the
 * whole icon, and an observable Integer count sets the badge text, its visibility and the icon's
 * content description. Two watched values feed onFieldChange, which sets bit 0x1 or 0x2; setting
 * the view model sets 0x8 and invalidateAll sets 0x10. executeBindings uses these bits to decide
 * which half to re-read, re-registers observers on whatever objects the view model now returns,
 * and then pushes the values to the views. The user variable is accepted through setVariable but
 * nothing here reads it.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennetec.requestor.R;

public class CartIconBinding extends ActionButtonBadgeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // fieldId
    private static final int LOCAL_FIELD_LIVEFLAG = 0;
    /**
     * Slot used for the count field; slot 0 (LOCAL_FIELD_LIVEFLAG) holds the LiveData, matching
     * the two observed fields passed to super.
     */
    private static final int LOCAL_FIELD_CARTCOUNT = 1;

    public CartIconBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private CartIconBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] becomes countText and bindings[1] becomes icon; with no includes or id-only
        // views, the three slots come straight from the layout's binding tags.
        super(bindingComponent, root, 2
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.mobilesky.ui.core.views.IconView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.countText.setTag(null);
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask in executeBindings (0x1b, 0x19, 0x1a), so a full
                // invalidation refreshes both the icon visibility and the count.
                mDirtyFlags = 0x10L;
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
            // Ids 111 and 113 are recognised; anything else returns false.
            if (111 == variableId) {
                setUser((com.zennetec.sdk.rest.models.general.UserModel) variable);
            }
            else if (113 == variableId) {
                setHomepageViewModel((com.zennetec.mobilesky.ui.homepage.AlpViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setHomepageViewModel(@Nullable com.zennetec.mobilesky.ui.homepage.AlpViewModel HomepageViewModel) {
        this.mHomepageViewModel = HomepageViewModel;
        synchronized(this) {
            // Bit 0x8 is in both the 0x19 and 0x1a masks, because a new view model may return
            // different LiveData and count objects that must be re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case LOCAL_FIELD_LIVEFLAG :
                return onLiveFlagChanged((com.zennetec.sdk.utils.lifecycle.BooleanLiveData) object, fieldId);
            case LOCAL_FIELD_CARTCOUNT :
                return onCartCountChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onLiveFlagChanged(com.zennetec.sdk.utils.lifecycle.BooleanLiveData LiveFlag, int fieldId) {
        // Only field id 0 counts as a change of the LiveData's value; it sets bit 0x1, which only
        // refreshes the icon's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCartCountChanged(androidx.databinding.ObservableField<java.lang.Integer> CartCount, int fieldId) {
        // A change to the observable count sets 0x2, which re-reads only the count half of
        // executeBindings.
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
        // Taking and zeroing the flags under the lock means changes that arrive while views are
        // updated set new bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean homepageViewModelFontIconLiveDataGetValue = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxCartCountGetComServicenowRequestorRStringCartIconAndroidxDatabindingViewDataBindingSafeUnboxCartCountGet = null;
        boolean intAndroidxDatabindingViewDataBindingSafeUnboxCartCountGetInt0 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxHomepageViewModelFontIconLiveDataGetValue = false;
        androidx.databinding.ObservableField<java.lang.Integer> cartCount = null;
        com.zennetec.mobilesky.ui.homepage.AlpViewModel homepageViewModel = mHomepageViewModel;
        java.lang.Integer cartCountGet = null;
        com.zennetec.sdk.utils.lifecycle.BooleanLiveData homepageViewModelFontIconLiveData = null;
        int androidxDatabindingViewDataBindingSafeUnboxCartCountGet = 0;

        // Mask 0x1b joins both halves below; a flag set of 0x0 skips every read.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (homepageViewModel != null) {
                        // read homepageViewModel.fontIconLiveData
                        homepageViewModelFontIconLiveData = homepageViewModel.getFontIconLiveData();
                    }
                    // Registering with null (no view model or no LiveData) drops the previous
                    // observer, so a replaced view model stops driving this binding.
                    updateLiveDataRegistration(LOCAL_FIELD_LIVEFLAG, homepageViewModelFontIconLiveData);


                    if (homepageViewModelFontIconLiveData != null) {
                        // read homepageViewModel.fontIconLiveData.getValue()
                        homepageViewModelFontIconLiveDataGetValue = homepageViewModelFontIconLiveData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(homepageViewModel.fontIconLiveData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxHomepageViewModelFontIconLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(homepageViewModelFontIconLiveDataGetValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (homepageViewModel != null) {
                            // read homepageViewModel.cartCount
                            cartCount = homepageViewModel.getSearchResultCount();
                        }
                        // Re-registering on each pass moves the observer to the current field
                        // object; null unregisters.
                        updateRegistration(LOCAL_FIELD_CARTCOUNT, cartCount);


                        if (cartCount != null) {
                            // read homepageViewModel.cartCount.get()
                            cartCountGet = cartCount.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(homepageViewModel.cartCount.get())
                        androidxDatabindingViewDataBindingSafeUnboxCartCountGet = androidx.databinding.ViewDataBinding.safeUnbox(cartCountGet);

                        // read String.valueOf(safeUnbox(homepageViewModel.cartCount.get()))
                        androidxDatabindingViewDataBindingSafeUnboxCartCountGetComServicenowRequestorRStringCartIconAndroidxDatabindingViewDataBindingSafeUnboxCartCountGet = java.lang.String.valueOf(androidxDatabindingViewDataBindingSafeUnboxCartCountGet);

                        // read (safeUnbox(homepageViewModel.cartCount.get()) > 0)
                        intAndroidxDatabindingViewDataBindingSafeUnboxCartCountGetInt0 = (androidxDatabindingViewDataBindingSafeUnboxCartCountGet) > (0);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxHomepageViewModelFontIconLiveDataGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Visibility and text change together under the same mask so the badge never shows a
            // stale number.
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.countText, intAndroidxDatabindingViewDataBindingSafeUnboxCartCountGetInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, androidxDatabindingViewDataBindingSafeUnboxCartCountGetComServicenowRequestorRStringCartIconAndroidxDatabindingViewDataBindingSafeUnboxCartCountGet);
            // The content description is set only when the build SDK level is at least 4, and is
            // formatted from the boxed cartCountGet, which is null when no count is present.
            if(getBuildSdkInt() >= 4) {
                this.icon.setContentDescription(((icon.getResources().getString(R.string.cart_icon, cartCountGet))));
            }
        }
    }
    @Override
    public void setUser(@Nullable com.zennetec.sdk.rest.models.general.UserModel User) {
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homepageViewModel.fontIconLiveData
        flag 1 (0x2L): homepageViewModel.cartCount
        flag 3 (0x8L): homepageViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
