/*
 * Implements PushNotificationsListBinding for the push notifications list. mapBindings fills six
 * slots with the root, a BannerMessageView, the container, the list, the toolbar include and the
 * title, and the constructor hands five of them to the parent with one observed field.
 * setPushModel marks flag 1 and schedules a rebind, and a later change in pushModel.isEmpty marks
 * flag 2 through onFieldChange. executeBindings then re-registers that ObservableBoolean, passes
 * its value to bindVisible for titleView, and finally rebinds the bannerBinding sub-binding.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.mobilesky.ui.push.PushNotificationsViewModel;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binds R.layout.fragment_push_notifications_list for PushNotificationsListBinding. Views are found by their ids and binding_N tags.
 */
public class FragmentPushNotificationsListBinding extends PushNotificationsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots. Index 0 is the root LinearLayout, which holds the toolbar_simple include at
        // index 4. Slot 1, the BannerMessageView, is in neither table, so mapBindings places it by
        // its binding tag.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_simple"},
            new int[] {4},
            new int[] {R.layout.toolbar_simple});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerLayout, 2);
        sViewsWithIds.put(R.id.itemList, 3);
        sViewsWithIds.put(R.id.titleView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentPushNotificationsListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPushNotificationsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, index 0, which updateRegistration below uses for
        // pushModel.isEmpty.
        super(bindingComponent, root, 1
            , (BannerMessageView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (ToolbarSimpleBinding) bindings[4]
            , (TextView) bindings[5]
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
                mDirtyFlags = 0x1L;
        }
        // The bannerBinding sub-binding is invalidated along with this binding, so both refresh on
        // the next pass.
        bannerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bannerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (102 == variableId) {
            setTheme((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTheme(@Nullable ThemeColors Theme) {
        this.theme = Theme;
    }

    public void setPushModel(@Nullable PushNotificationsViewModel PushModel) {
        this.pushModel = PushModel;
        synchronized(this) {
            // Flag 1 (0x2) marks a new pushModel, so the next pass reads its isEmpty again.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bannerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is pushModel.isEmpty.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
        // 0x7 covers flags 0 to 2, so a full invalidate, a new pushModel or an isEmpty change each
        // rerun this block. For example, setPushModel alone leaves 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {
            // titleView holds the empty-list words, shown only while pushModel.isEmpty is true.
            androidx.databinding.ObservableBoolean pushModelIsEmpty = pushModel != null ? pushModel.isEmpty : null;
            // Registering slot 0 against the current ObservableBoolean moves the listener off any
            // earlier one, so a replaced pushModel no longer reaches onFieldChange. A null
            // pushModel registers null.
            updateRegistration(0, pushModelIsEmpty);
            // With a null pushModel or a null isEmpty, the value passed is false.
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.titleView, pushModelIsEmpty != null && pushModelIsEmpty.get());
        }
        // The banner sub-binding is rebound on every pass, whatever flags were set.
        executeBindingsOn(bannerBinding);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): pushModel
        flag 2 (0x4L): pushModel.isEmpty
    flag mapping end*/
    //end
}
