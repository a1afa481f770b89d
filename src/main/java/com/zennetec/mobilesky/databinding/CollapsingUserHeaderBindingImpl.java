/*
 * Binds a collapsing header toolbar to a theme, a user and a homepage view model, and forwards the
 * user and view model into an included action-button layout. Each setter stores its value, sets a
 * bit in mDirtyFlags under a lock and requests a rebind; LiveData changes arrive through
 * onFieldChange and set their own bits. executeBindings takes and clears those bits in one locked
 * step and reads three LiveData values from the view model. It then updates only the views whose
 * mask matches: start-image alpha and visibility, end-image and user-image visibility, the user
 * image, the toolbar background and the centered title. The included binding shares the lifecycle
 * owner and is invalidated, checked and executed together with this one.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.homepage.AlpViewModel;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.requestor.R;
import com.zennetec.sdk.rest.models.general.UserModel;

/**
 * Bits of mDirtyFlags: 0x1 loading LiveData, 0x2 badge, 0x4 editorial-screen LiveData, 0x8
 * navigation LiveData, 0x10 theme, 0x20 user, 0x40 view model, 0x80 invalidate all; 0x100 to 0x800
 * are set only on the local copy inside executeBindings.
 */
public class CollapsingUserHeaderBindingImpl extends CollapsingUserHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots; slot 1, the ConstraintLayout, includes action_button_with_badge_layout,
        // whose binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"action_button_with_badge_layout"},
            new int[] {6},
            new int[] {R.layout.action_button_with_badge_layout});
        // No views are found by id alone; every slot comes from a layout tag or the include.
        sViewsWithIds = null;
    }

    public CollapsingUserHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree once and returns the seven-slot array that the
        // private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CollapsingUserHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots that onFieldChange switches on (0 to 3).
        super(bindingComponent, root, 4
            , (com.zennetec.mobilesky.databinding.ActionButtonBadgeBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.zennetec.sdk.ui.views.NowImageView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to locate these views; setRootTag then tags the root
        // with this binding, and invalidateAll schedules the first full bind.
        this.rootLayout.setTag(null);
        this.imageStart.setTag(null);
        this.imageEnd.setTag(null);
        this.userImage.setTag(null);
        this.toolbar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x80 bit is set because every mask tested in executeBindings includes
                // it, so one pass refreshes every view.
                mDirtyFlags = 0x80L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately or it
        // would hold stale values until its own inputs change.
        contained.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any bit set or the included one still has work; both are
            // flushed by the same executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contained.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Dispatches by variable id to the typed setter; an unknown id returns false and changes
        // nothing, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
            if (104 == variableId) {
                setTheme((com.zennetec.mobilesky.ui.theming.ThemeColors) variable);
            }
            else if (111 == variableId) {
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
    public void setTheme(ThemeColors Theme) {
        this.theme = Theme;
        synchronized(this) {
            // 0x10 reaches only the toolbar background step (mask 0x90).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setUser(UserModel User) {
        this.user = User;
        synchronized(this) {
            // 0x20 reaches the user image and the included binding's user (mask 0xa0).
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setHomepageViewModel(AlpViewModel HomepageViewModel) {
        this.homepageViewModel = HomepageViewModel;
        synchronized(this) {
            // 0x40 is in every view-model mask (0xc0, 0xc1, 0xc4, 0xc8), so a new view model
            // re-reads and re-registers all three LiveData sources.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData in the included layout is observed with the same owner as this
        // one.
        contained.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // loading, 2 editorial screen, 3 navigation; unmatched slots return false and schedule no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHomepageViewModelIsLandingPageLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeHomepageViewModelBadgeModel((com.zennetec.mobilesky.databinding.ActionButtonBadgeBinding) object, fieldId);
            case 2 :
                return onChangeHomepageViewModelShowEditorialScreen((com.zennetec.sdk.utils.lifecycle.BooleanLiveData) object, fieldId);
            case 3 :
                return onChangeHomepageViewModelShowNavigation((com.zennetec.sdk.utils.lifecycle.BooleanLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHomepageViewModelIsLandingPageLoading(androidx.lifecycle.LiveData<java.lang.Boolean> homepageViewModelIsLandingPageLoading, int fieldId) {
        // Only field id 0, a change of the whole value, marks the loading bit 0x1 and returns true
        // so a rebind follows; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomepageViewModelBadgeModel(com.zennetec.mobilesky.databinding.ActionButtonBadgeBinding homepageViewModelBadgeModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomepageViewModelShowEditorialScreen(com.zennetec.sdk.utils.lifecycle.BooleanLiveData homepageViewModelShowEditorialScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomepageViewModelShowNavigation(com.zennetec.sdk.utils.lifecycle.BooleanLiveData homepageViewModelShowNavigation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter running during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetec.mobilesky.ui.theming.ThemeColors theme = this.theme;
        com.zennetec.sdk.rest.models.general.UserModel user = this.user;
        float homepageViewModelIsLandingPageLoadingGetValue1Float0Point30FHomepageViewModelIsLandingPageLoadingGetValue10Point3F = 0f;
        com.zennetec.mobilesky.ui.homepage.AlpViewModel homepageViewModel = this.homepageViewModel;
        // Brand color only when the theme or invalidate bit is set and a theme exists; otherwise
        // 0, which becomes the toolbar's color drawable below.
        int themeAInt0 = ((dirtyFlags & 0x90L) != 0 && theme != null) ? theme.brandColor() : 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxHomepageViewModelShowEditorialScreenGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxHomepageViewModelShowNavigationGetValue = false;

        // 0xcd groups the invalidate, view-model and three LiveData bits, so the reads below are
        // skipped when only the theme or user changed.
        if ((dirtyFlags & 0xcdL) != 0) {
            long landingPageLoadingDirtyFlags = dirtyFlags & 0xc1L;
            if (landingPageLoadingDirtyFlags != 0) {
                LiveData<Boolean> homepageViewModelIsLandingPageLoading = null;
                if (homepageViewModel != null) {
                    homepageViewModelIsLandingPageLoading = homepageViewModel.getLoadingLiveData();
                }
                // Moves the slot-0 observer to the current LiveData, or drops it when there is no
                // view model, so later value changes reach onFieldChange.
                updateLiveDataRegistration(0, homepageViewModelIsLandingPageLoading);

                // safeUnbox turns a null LiveData value into false.
                boolean androidxDatabindingViewDataBindingSafeUnboxHomepageViewModelIsLandingPageLoadingGetValue = ViewDataBinding.safeUnbox(homepageViewModelIsLandingPageLoading != null ? homepageViewModelIsLandingPageLoading.getValue() : null);
                if (landingPageLoadingDirtyFlags != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxHomepageViewModelIsLandingPageLoadingGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // Example: loading true gives 0.3f, a dimmed start image; false or no view model
                // gives 1.0f.
                homepageViewModelIsLandingPageLoadingGetValue1Float0Point30FHomepageViewModelIsLandingPageLoadingGetValue10Point3F = ((androidxDatabindingViewDataBindingSafeUnboxHomepageViewModelIsLandingPageLoadingGetValue) ? (0.3f) : (1.0f));
            }
            long showEditorialScreenDirtyFlags = dirtyFlags & 0xc4L;
            if (showEditorialScreenDirtyFlags != 0) {
                LiveData homepageViewModelShowEditorialScreen = null;
                if (homepageViewModel != null) {
                    // read homepageViewModel.showEditorialScreen
                    homepageViewModelShowEditorialScreen = homepageViewModel.getShowEditorialScreen();
                }
                updateLiveDataRegistration(2, homepageViewModelShowEditorialScreen);

                androidxDatabindingViewDataBindingSafeUnboxHomepageViewModelShowEditorialScreenGetValue = ViewDataBinding.safeUnbox(homepageViewModelShowEditorialScreen != null ? (Boolean) homepageViewModelShowEditorialScreen.getValue() : null);
                if (showEditorialScreenDirtyFlags != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxHomepageViewModelShowEditorialScreenGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData homepageViewModelShowNavigation = null;
                if (homepageViewModel != null) {
                    // read homepageViewModel.showNavigation
                    homepageViewModelShowNavigation = homepageViewModel.getUserIconLiveData();
                }
                // Slot 3 keeps navigation updates flowing to onFieldChange; a null value unboxes
                // to false and hides the user image below.
                updateLiveDataRegistration(3, homepageViewModelShowNavigation);

                androidxDatabindingViewDataBindingSafeUnboxHomepageViewModelShowNavigationGetValue = ViewDataBinding.safeUnbox(homepageViewModelShowNavigation != null ? (Boolean) homepageViewModelShowNavigation.getValue() : null);
            }
        }
        // the editorial icon is only read while the editorial screen is shown (flag 0x200)
        boolean homepageViewModelShowEditorialIcon = ((dirtyFlags & 0x200L) != 0 && homepageViewModel != null) ? homepageViewModel.getShowEditorialIcon() : false;
        long showEditorialScreenFlags = dirtyFlags & 0xc4L;
        // The end image shows only when both the editorial screen and the editorial icon are true;
        // e.g. screen true and icon false gives false. Outside mask 0xc4 this stays false and is
        // not used.
        boolean showEditorialScreenAndIcon = (showEditorialScreenFlags != 0) ? (androidxDatabindingViewDataBindingSafeUnboxHomepageViewModelShowEditorialScreenGetValue ? homepageViewModelShowEditorialIcon : false) : false;

        // A user change goes both to the included binding and to the header's own user image.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.contained.setUser(user);
            BindingAdapters.bindUser(this.userImage, user);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.contained.setHomepageViewModel(homepageViewModel);
        }
        // View.setAlpha exists from API 11, so older builds skip the dimming.
        if ((dirtyFlags & 0xc1L) != 0 && getBuildSdkInt() >= 11) {
            this.imageStart.setAlpha(homepageViewModelIsLandingPageLoadingGetValue1Float0Point30FHomepageViewModelIsLandingPageLoadingGetValue10Point3F);
        }
        if (showEditorialScreenFlags != 0) {
            // The start image's visibility follows the editorial screen while its alpha follows
            // loading, so the two change independently.
            BindingAdapters.bindVisible(this.imageStart, androidxDatabindingViewDataBindingSafeUnboxHomepageViewModelShowEditorialScreenGetValue);
            BindingAdapters.bindVisible(this.imageEnd, showEditorialScreenAndIcon);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            BindingAdapters.bindVisible(this.userImage, androidxDatabindingViewDataBindingSafeUnboxHomepageViewModelShowNavigationGetValue);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // Example: with a null theme the color is 0, wrapped in a color drawable as the
            // toolbar background.
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(themeAInt0));
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The argument is constant, so this runs only on a full invalidate.
            BindingAdapters.bindCenter(this.titleText, true);
        }
        // Runs the included layout's pending bindings, including the values pushed into it above,
        // in the same pass.
        executeBindingsOn(contained);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
