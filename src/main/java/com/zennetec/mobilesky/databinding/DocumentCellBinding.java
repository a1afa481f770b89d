/*
 * Binds a document cell layout to a DocumentCellViewModel. The loading container is shown while
 * the cell's loading LiveData is true, and the title is shown only once loading has finished, the
 * state LiveData is true and hasMore is false. setCell stores the model and marks it dirty, and
 * the LiveData observers registered in executeBindings mark their own dirty bits through
 * onFieldChange. requestRebind then schedules executeBindings, which snapshots and clears the bit
 * mask and updates only the views whose inputs changed. All dirty state lives in one long guarded
 * by the binding's monitor.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.mobilesky.ui.core.views.NestedRecyclerView;
import com.zennetec.mobilesky.ui.documents.templates.cells.DocumentCellViewModel;
import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData;

public class DocumentCellBinding extends CellBindingBase {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Maps the recyclerView id to binding slot 3; slots 0 to 2 are the tagged root, container
        // and title views that mapBindings locates by tag.
        viewIdMap.put(R.id.recyclerView, 3);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Dirty bits are 0x1 loading, 0x2 hasMore, 0x4 state, 0x8 cell and 0x10 full rebind. 0x20/0x40
     * and 0x80/0x100 are scratch bits set only inside executeBindings to record which branch was
     * taken. The mask starts with every bit set, and the constructor's invalidateAll then replaces
     * it.
     */
    private long dirtyFlags = -1L;

    public DocumentCellBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, for the three tagged views plus the recyclerView taken from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private DocumentCellBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the three LiveData slots registered in executeBindings:
        // 0 loading, 1 hasMore, 2 state.
        super(bindingComponent, root, 3
                , (LinearLayout) bindings[1]
                , (NestedRecyclerView) bindings[3]
                , (TextView) bindings[2]);
        // The tags were only needed for mapBindings to locate these views; clearing them frees
        // each view's tag for other use.
        this.containerLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than ORing into it. 0x10 alone reaches every view update,
            // because each mask tested in executeBindings includes it.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 113 is accepted; any other id changes nothing and returns false.
        if (113 == variableId) {
            setCell((DocumentCellViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCell(DocumentCellViewModel cell) {
        // The new cell's LiveData are not observed here; executeBindings re-registers slots 0 to 2
        // against the new cell.
        this.cell = cell;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. A fieldId of 0 means the
        // LiveData value itself changed, and only that marks a bit dirty.
        switch (localFieldId) {
            case 0:
                return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeHasMore((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeState((BooleanLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoading(MutableLiveData<Boolean> cellLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHasMore(MutableLiveData<Boolean> cellHasMore, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeState(BooleanLiveData cellState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DocumentCellViewModel cell = this.cell;
        // 0x1f covers every input bit, so any change re-evaluates the whole loading, state and
        // hasMore chain.
        long cellDirty = dirtyFlags & 0x1fL;
        boolean titleVisible = false;
        boolean loading;
        boolean notLoading;
        if (cellDirty != 0L) {
            LiveData cellLoading;
            if (cell != null) {
                cellLoading = cell.getLoading();
            } else {
                cellLoading = null;
            }
            updateLiveDataRegistration(0, cellLoading);
            // safeUnbox turns a null cell, a null LiveData or a null value into false, which reads
            // as not loading.
            loading = ViewDataBinding.safeUnbox(cellLoading != null ? (Boolean) cellLoading.getValue() : null);
            notLoading = !loading;
            if (notLoading) {
                // 0x100 enables the state read below. 0x80 only records the loading branch and
                // gates nothing further here.
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        } else {
            loading = false;
            notLoading = false;
        }
        // the state is only read while the cell is not loading
        boolean state;
        if ((dirtyFlags & 0x100L) != 0L) {
            LiveData cellState;
            if (cell != null) {
                cellState = cell.getState();
            } else {
                cellState = null;
            }
            updateLiveDataRegistration(2, cellState);
            state = ViewDataBinding.safeUnbox(cellState != null ? (Boolean) cellState.getValue() : null);
        } else {
            state = false;
        }
        boolean notLoadingAndState;
        if (cellDirty != 0L) {
            notLoadingAndState = notLoading && state;
            if (notLoadingAndState) {
                // Only 0x40 lets hasMore be read, so hasMore is observed just while the cell is
                // idle and its state is true.
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        } else {
            notLoadingAndState = false;
        }
        boolean noMore;
        if ((dirtyFlags & 0x40L) != 0L) {
            LiveData cellHasMore;
            if (cell != null) {
                cellHasMore = cell.getHasMore();
            } else {
                cellHasMore = null;
            }
            updateLiveDataRegistration(1, cellHasMore);
            noMore = !ViewDataBinding.safeUnbox(cellHasMore != null ? (Boolean) cellHasMore.getValue() : null);
        } else {
            noMore = false;
        }
        // Worked case: loading false, state true and hasMore false give titleVisible true. Loading
        // true skips both later reads and leaves the title hidden.
        if (cellDirty != 0L && notLoadingAndState) {
            titleVisible = noMore;
        }

        // 0x19 is loading, cell or full rebind, so a change to only hasMore or state leaves the
        // container's visibility untouched.
        if ((dirtyFlags & 0x19L) != 0L) {
            BindingAdapters.bindVisible(this.containerLayout, loading);
        }
        if (cellDirty != 0L) {
            BindingAdapters.bindVisible(this.titleView, titleVisible);
        }
    }
}
