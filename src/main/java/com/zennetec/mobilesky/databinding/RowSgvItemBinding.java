/*
 * Binds a swipeable SGV list row. Nineteen child views plus the root are gathered by id and passed
 * to the parent class. Three variables (item, position and theme) can be set directly or through
 * setVariable by numeric id. Each setter records a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, and when the item bit or the invalidate-all
 * bit is among them, it passes item.isModifiedOffline() to bindVisible for the corner cloud view.
 * Position and theme are stored but drive no view in this class.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;

/**
 * Binds R.layout.row_sgv_item; its views are found by their ids.
 */
public class RowSgvItemBinding extends SgvItemRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids map to slots 1 to 19 in this order, which must match the order of the casts in
        // the private constructor's super call.
        sViewsWithIds.put(R.id.corner_cloud, 1);
        sViewsWithIds.put(R.id.delete_action, 2);
        sViewsWithIds.put(R.id.archive_action, 3);
        sViewsWithIds.put(R.id.edit_action, 4);
        sViewsWithIds.put(R.id.left_action_frame, 5);
        sViewsWithIds.put(R.id.left_action_layout, 6);
        sViewsWithIds.put(R.id.right_action_frame, 7);
        sViewsWithIds.put(R.id.right_action_layout, 8);
        sViewsWithIds.put(R.id.header_view, 9);
        sViewsWithIds.put(R.id.metadata_row, 10);
        sViewsWithIds.put(R.id.content_frame, 11);
        sViewsWithIds.put(R.id.swipe_layout, 12);
        sViewsWithIds.put(R.id.separator_view, 13);
        sViewsWithIds.put(R.id.title_view, 14);
        sViewsWithIds.put(R.id.subtitle_view, 15);
        sViewsWithIds.put(R.id.date_view, 16);
        sViewsWithIds.put(R.id.status_view, 17);
        sViewsWithIds.put(R.id.detail_view, 18);
        sViewsWithIds.put(R.id.footer_view, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowSgvItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root at index 0 plus the nineteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private RowSgvItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered, and the views go to the parent in slot
        // order, root first.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (com.daimajia.swipe.SwipeLayout) bindings[12]
            , (android.view.View) bindings[13]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[14]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[15]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[16]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[17]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[18]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit. The 0x9 mask in executeBindings includes it, so
                // the first pass binds the corner cloud even when no item has been set.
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
        // 54, 79 and 102 are the same ids the setters pass to notifyPropertyChanged. A value of
        // the wrong type for its id fails the cast with a ClassCastException.
        if (54 == variableId) {
            setItem((com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem) variable);
        }
        else if (79 == variableId) {
            setPosition((Integer) variable);
        }
        else if (102 == variableId) {
            setTheme((com.zennetec.mobilesky.ui.theming.ThemeColors) variable);
        }
        else {
            // An unknown id returns false and leaves every field untouched.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; OR keeps any bits already pending from other
            // setters.
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property 54 are notified before the rebind is requested.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 is outside the 0x9 mask, so a position change alone rebinds no view, though
            // hasPendingBindings reports true until the pass runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    public void setTheme(@Nullable com.zennetec.mobilesky.ui.theming.ThemeColors Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            // Bit 0x4 also falls outside 0x9, so setting the theme alone updates nothing here.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // This takes a snapshot and clears the flags under the lock; bits set afterwards wait
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetec.sdk.rest.models.application.report.documents.templates.SGVItem item = mItem;
        boolean itemModifiedOffline = false;

        // Example: after setPosition alone the flags are 0x2, and 0x2 & 0x9 is 0, so nothing is
        // read. After setItem, 0x1 & 0x9 is 0x1, so the item is read.
        if ((dirtyFlags & 0x9L) != 0) {
                // A null item leaves itemModifiedOffline false, so bindVisible gets false for the
                // cloud view.
                if (item != null) {
                    // read item.modifiedOffline
                    itemModifiedOffline = item.isModifiedOffline();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.cornerCloud, itemModifiedOffline);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): position
        flag 2 (0x4L): theme
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
