/*
 * Displays one offline outbox entry as a swipeable row. The title shows the entry's table name,
 * and the status view shows a label for its sync state. setOutboxItem stores the item, sets bit
 * 0x1, notifies listeners and requests a rebind. executeBindings reads the table name and sync
 * state once and picks one of three status strings from the status view's resources. It then
 * writes both texts in one block. The nine views besides the root are found in one pass and handed
 * to the parent.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.offline.OutboxItem;

/**
 * Binds R.layout.row_outbox_action for OutboxItemBinding. Views are found by their ids and binding_N tags.
 */
public class RowOutboxActionBinding extends OutboxItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 8 are found by id. Slots 1 and 9 are not listed, and slot 0 is the root. The
        // indexes must match the cast order in the private constructor.
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.subtitleView, 4);
        sViewsWithIds.put(R.id.swipeLayout, 5);
        sViewsWithIds.put(R.id.deleteContainer, 6);
        sViewsWithIds.put(R.id.iconView, 7);
        sViewsWithIds.put(R.id.statusView, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowOutboxActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots: the root plus nine views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowOutboxActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order 1 to 9, and the parent constructor expects the views in
        // exactly this order.
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
            , (com.daimajia.swipe.SwipeLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[8]
            , (android.view.View) bindings[9]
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
                // Here 0x2 is the full-refresh bit, because 0x1 is the item's bit. Mask 0x3 in
                // executeBindings covers both.
                mDirtyFlags = 0x2L;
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
        // Only id 71 is accepted; any other id returns false. A value of the wrong type throws
        // ClassCastException.
        if (71 == variableId) {
            setOutboxItem((OutboxItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOutboxItem(@Nullable OutboxItem OutboxItem) {
        this.mOutboxItem = OutboxItem;
        synchronized(this) {
            // Bit 0x1 marks the item as changed. Using OR keeps a pending full refresh, so the
            // value becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the table name and the status come from the same item.
        OutboxItem outboxItem = mOutboxItem;
        java.lang.String outboxItemTableName = null;
        com.zennetec.sdk.offline.SyncStatus outboxItemSyncState = null;
        java.lang.String outboxItemSyncStateStatusText = null;

        // The status is chosen by enum identity. SYNC_ERROR gives the sync-error string, SYNCED
        // gives the synced string, and every other state, null included, gives the not-synced
        // string.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves the table name and the sync state null. The null state
                // matches neither comparison and falls through to the not-synced string, while the
                // title view gets null text.
                if (outboxItem != null) {
                    // read outboxItem.tableName
                    outboxItemTableName = outboxItem.getTableName();
                    // read outboxItem.syncState
                    outboxItemSyncState = outboxItem.getSyncState();
                }
                // read outboxItem.syncState == SYNC_ERROR ? @string/outbox_status_sync_error : outboxItem.syncState == SYNCED ? @string/outbox_status_synced : @string/outbox_status_not_synced
                outboxItemSyncStateStatusText = (outboxItemSyncState == com.zennetec.sdk.offline.SyncStatus.SYNC_ERROR) ? (statusView.getResources().getString(R.string.outbox_status_sync_error))
                        : ((outboxItemSyncState == com.zennetec.sdk.offline.SyncStatus.SYNCED) ? (statusView.getResources().getString(R.string.outbox_status_synced)) : (statusView.getResources().getString(R.string.outbox_status_not_synced)));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, outboxItemTableName);
            // The status string is looked up through statusView's resources, so it follows that
            // view's context, such as its language settings.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, outboxItemSyncStateStatusText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): outboxItem
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
