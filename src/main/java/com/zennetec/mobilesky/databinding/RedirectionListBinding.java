/*
 * Binds a DocumentViewModel onto a progress view, a list and an empty-state text, re-reading only
 * what a change touches. setDocument and the three LiveData callbacks each set one bit in
 * mDirtyFlags. executeBindings takes and clears those bits under the lock, then re-registers and
 * reads each LiveData whose mask matches. It then applies the views under the same masks. The slot
 * numbers passed to updateLiveDataRegistration must match the onFieldChange cases, or a change
 * would set the wrong bit.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zennetec.mobilesky.ui.documents.DocumentViewModel;
import com.zennetec.requestor.R;

/**
 * Binds R.layout.fragment_redirection_list for ProgressRecyclerBinding. Views are found by their ids.
 */
public class RedirectionListBinding extends ProgressRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root LinearLayout, so the four views mapped by id fill slots 1 to 4, in
        // the order the constructor passes them to the superclass.
        sViewsWithIds.put(R.id.progressView, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.emptyText, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RedirectionListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RedirectionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields match the three LiveData slots registered in executeBindings.
        super(bindingComponent, root, 3
            , (com.zennetec.mobilesky.ui.core.views.ProgressView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[4]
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
                // Only the full-rebind bit is set, yet every mask below includes 0x10, so all
                // three branches run on the next pass.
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
        if (113 == variableId) {
            setDocument((DocumentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDocument(@Nullable DocumentViewModel Document) {
        this.mDocument = Document;
        synchronized(this) {
            // Bit 0x8 is in all three masks, because a new document changes which LiveData objects
            // must be observed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDocumentLoadingFlag((com.zennetec.sdk.utils.lifecycle.BooleanLiveData) object, fieldId);
            case 1 :
                return onChangeDocumentLoadingState((com.zennetec.sdk.utils.lifecycle.BooleanLiveData) object, fieldId);
            case 2 :
                return onChangeDocumentTitleLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDocumentLoadingFlag(com.zennetec.sdk.utils.lifecycle.BooleanLiveData DocumentLoadingFlag, int fieldId) {
        // A callback reports a change, and sets its bit, only when fieldId is 0; any other field
        // id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDocumentLoadingState(com.zennetec.sdk.utils.lifecycle.BooleanLiveData DocumentLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDocumentTitleLiveData(androidx.lifecycle.LiveData<java.lang.String> DocumentTitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock lets changes that arrive mid-bind set fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DocumentViewModel document = mDocument;
        com.zennetec.sdk.utils.lifecycle.BooleanLiveData documentLoadingFlag = null;
        boolean documentLoadingFlagGetValue = false;
        com.zennetec.sdk.utils.lifecycle.BooleanLiveData documentLoadingState = null;
        boolean documentLoadingStateGetValue = false;
        boolean documentLoadingStateGetValueNot = false;
        androidx.lifecycle.LiveData<java.lang.String> documentTitleLiveData = null;
        java.lang.String documentTitleLiveDataGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // For example, a loadingState change alone gives 0x2. Since 0x19 & 0x2 and 0x1c & 0x2
            // are both 0, only the 0x1a branch re-reads, and only emptyText visibility and the
            // list are reapplied.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (document != null) {
                        // read document.loadingFlag
                        documentLoadingFlag = document.loadingFlag;
                    }
                    // Registering slot 0 with the document's current LiveData replaces any earlier
                    // observer. With a null document the slot is registered with null and nothing
                    // is observed.
                    updateLiveDataRegistration(0, documentLoadingFlag);
                    // read document.loadingFlag.getValue()
                    documentLoadingFlagGetValue = ViewDataBinding.safeUnbox(documentLoadingFlag != null ? documentLoadingFlag.getValue() : null);
            }
            // 0x1a is loadingState, document or full rebind. As with loadingFlag, safeUnbox maps a
            // missing LiveData or a null value to false.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (document != null) {
                        // read document.loadingState
                        documentLoadingState = document.getLoadingState();
                    }
                    updateLiveDataRegistration(1, documentLoadingState);
                    // read document.loadingState.getValue()
                    documentLoadingStateGetValue = ViewDataBinding.safeUnbox(documentLoadingState != null ? documentLoadingState.getValue() : null);
                    // read !document.loadingState.getValue()
                    documentLoadingStateGetValueNot = !documentLoadingStateGetValue;
            }
            // 0x1c is titleLiveData, document or full rebind. The string stays null when either
            // the document or its LiveData is null.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (document != null) {
                        // read document.titleLiveData
                        documentTitleLiveData = document.getTitleLiveData();
                    }
                    updateLiveDataRegistration(2, documentTitleLiveData);
                    if (documentTitleLiveData != null) {
                        // read document.titleLiveData.getValue()
                        documentTitleLiveDataGetValue = documentTitleLiveData.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.emptyText, documentLoadingStateGetValue);
            // The list always receives the negation of the emptyText value. With a null document
            // after invalidateAll, both values unbox from null, so emptyText gets false and the
            // list gets true.
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.list, documentLoadingStateGetValueNot);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // emptyText is the target of both this text and the 0x1a visibility, so its text can
            // update while its visibility value stays false.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, documentTitleLiveDataGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The progress view depends on loadingFlag alone, apart from the list and emptyText; a
            // null document gives it false.
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.progressView, documentLoadingFlagGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): document.loadingFlag
        flag 1 (0x2L): document.loadingState
        flag 2 (0x4L): document.titleLiveData
        flag 3 (0x8L): document
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
