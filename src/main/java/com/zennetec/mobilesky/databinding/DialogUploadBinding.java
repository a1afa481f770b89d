/*
 * Shows an upload's message and tracks it live. setUploadState stores the state and requests a
 * rebind. executeBindings reads the state's messageLive LiveData, registers it in observable slot
 * 0 and copies its current value into message. When that LiveData changes, onFieldChange sets flag
 * 0x1 so the next pass reads the new value. Three dirty bits are used, all covered by the 0x7
 * mask: the LiveData, the state object and the full invalidate.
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
import com.zennetec.mobilesky.ui.core.views.ProgressView;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.UploadDialog;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binds R.layout.dialog_upload for UploadDialogBinding. Views are found by their ids.
 */
public class DialogUploadBinding extends UploadDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.message, 3);
        sViewsWithIds.put(R.id.progress, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogUploadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogUploadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot used for messageLive.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ProgressView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // message, the one view that executeBindings writes, has its mapping tag cleared like the
        // root's.
        this.message.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit, above the two bits used for the state and its
                // LiveData.
                mDirtyFlags = 0x4L;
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
        // uploadState has no branch here, so it must be set through setUploadState.
        variableSet = false;
            return variableSet;
    }

    public void setUploadState(@Nullable UploadDialog.UploadState UploadState) {
        this.uploadState = UploadState;
        synchronized(this) {
            // Bit 0x2 records that the state object itself was replaced.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the messageLive registration made in executeBindings.
                return onChangeUploadStateMessageLive((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUploadStateMessageLive(androidx.lifecycle.LiveData<java.lang.String> UploadStateMessageLive, int fieldId) {
        // Only BR._all is acted on, because a LiveData reports every change with that id.
        // Returning true asks the base binding for a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UploadDialog.UploadState uploadState = this.uploadState;
        androidx.lifecycle.LiveData<java.lang.String> uploadStateMessageLive = null;
        java.lang.String uploadStateMessageLiveGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (uploadState != null) {
                    // read uploadState.messageLive
                    uploadStateMessageLive = uploadState.getMessageLive();
                }
                // Called even when the LiveData is null, which drops any listener left from a
                // previous state. A new LiveData replaces the old one in slot 0.
                updateLiveDataRegistration(0, uploadStateMessageLive);

                // Example: with a null state or a null messageLive the value stays null, and
                // setText clears message. With a value of "Uploading 3 of 5", that text is shown.
                if (uploadStateMessageLive != null) {
                    // read uploadState.messageLive.getValue()
                    uploadStateMessageLiveGetValue = uploadStateMessageLive.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, uploadStateMessageLiveGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uploadState.messageLive
        flag 1 (0x2L): uploadState
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
