/*
 * Maps an outbox layout with an included simple toolbar into the OfflineBannerBinding fields, and
 * passes the message text view a visible flag only when the offline view model's pending count is
 * zero. setOfflineStatus and changes of the observed pendingCount LiveData raise dirty bits.
 * executeBindings then re-reads the count, moves the LiveData observation to the current one and
 * sets visibility. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings also
 * act on the included toolbar binding, so it is bound together with this one.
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
import com.zennetec.mobilesky.ui.offline.OfflineOutboxViewModel;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binds R.layout.fragment_outbox for OfflineBannerBinding. Views are found by their ids and binding_N tags.
 */
public class FragmentOutboxBinding extends OfflineBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the six binding slots used in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The root (index 0) holds one include tagged toolbar_simple, whose binding is stored at
        // index 5.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_simple"},
            new int[] {5},
            new int[] {R.layout.toolbar_simple});
        sViewsWithIds = new SparseIntArray();
        // Ids fill indexes 1, 3 and 4; index 2, the banner view, has no id entry and is found by
        // its binding tag.
        sViewsWithIds.put(R.id.messageTextView, 1);
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentOutboxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentOutboxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the pendingCount LiveData.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (BannerMessageView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (ToolbarSimpleBinding) bindings[5]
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
        // The included toolbar is invalidated too, so a full rebind covers both layouts.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding also counts as pending here.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 102 is accepted; the outbox view model can be set only through setOfflineStatus,
        // and any other id returns false.
        if (102 == variableId) {
            setTheme((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTheme(@Nullable ThemeColors Theme) {
        // Only stores the theme: no dirty bit and no rebind request.
        this.mTheme = Theme;
    }

    public void setOfflineStatus(@Nullable OfflineOutboxViewModel OfflineStatus) {
        this.mOfflineStatus = OfflineStatus;
        synchronized(this) {
            // Bit 0x2 makes the next pass read getPendingCount() from the new model.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner, so LiveData it binds is observed under the same
        // lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is offlineStatus.pendingCount.
        if (localFieldId == 0 && fieldId == 0) {
            // Bit 0x4 requests a rebind of the count; other slots or field ids fall through and
            // return false.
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
        // 0x7 covers all three bits, so invalidateAll, a new view model and a count change each
        // re-run this block.
        if ((dirtyFlags & 0x7L) != 0) {
            // messageTextView holds the empty-outbox words, shown only once the outbox counts no
            // items.
            androidx.lifecycle.LiveData<java.lang.Integer> offlineStatusPendingCount = mOfflineStatus != null ? mOfflineStatus.getPendingCount() : null;
            // Registering null drops any earlier observation.
            updateLiveDataRegistration(0, offlineStatusPendingCount);
            java.lang.Integer count = offlineStatusPendingCount != null ? offlineStatusPendingCount.getValue() : null;
            // The null check must come first, because unboxing a null Integer for == 0 would
            // throw. Example: a count of 0 passes true; 3, a null value or no view model passes
            // false.
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.messageTextView, count != null && count == 0);
        }
        // The toolbar binding runs its own pass on every call, whatever this binding's bits.
        executeBindingsOn(toolbarBinding);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): offlineStatus
        flag 2 (0x4L): offlineStatus.pendingCount
    flag mapping end*/
    //end
}
