/*
 * Shows a video attachment's preview and keeps its download button and status line in step with a
 * ViewState2 whose four observable fields are watched. setState stores the state and marks it
 * dirty, and a change in any watched observable sets that field's dirty bit through onFieldChange.
 * executeBindings then rereads all four values, moves the listeners to the current observables and
 * recomputes the status text and both visibilities. Dirty bits are read and cleared under the
 * object's lock, so a change arriving during a pass is kept for the next one.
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
 * Binds R.layout.view_preview_video; its views are found by their ids and binding_N tags.
 */
public class ViewPreviewVideoBinding extends VideoPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the thumbnail and download button are found by id; the root and the status text
        // view are found by their binding tags, which fill slots 0 and 3 of the four-slot bindings
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 1);
        sViewsWithIds.put(R.id.downloadButton, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Status text view; its text and visibility are set only in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewPreviewVideoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewPreviewVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, 0 to 3, one for each of downloaded, textResId,
        // offline and unavailable, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (com.zennetec.mobilesky.ui.core.views.DownloadProgressButton) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all bit; it lies inside the 0x3f mask, so the next pass
                // rebinds everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so a binding that has never run reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    public void setState(@Nullable com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView.ViewState2 State) {
        this.mState = State;
        synchronized(this) {
            // Bit 4 marks the state object itself, so the next pass reads the new state's
            // observables and re-registers them.
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot matches the updateRegistration index used in executeBindings; an unknown slot
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeStateDownloaded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeStateTextResId((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeStateOffline((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeStateUnavailable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateDownloaded(androidx.databinding.ObservableBoolean StateDownloaded, int fieldId) {
        // A fieldId of 0 is what an ObservableBoolean or ObservableInt reports when its value is
        // set; returning true lets the framework schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateTextResId(androidx.databinding.ObservableInt StateTextResId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateOffline(androidx.databinding.ObservableBoolean StateOffline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateUnavailable(androidx.databinding.ObservableBoolean StateUnavailable, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetec.mobilesky.ui.documents.templates.activitystream.VideoPreviewView.ViewState2 state = mState;
        androidx.databinding.ObservableBoolean stateDownloaded = null;
        androidx.databinding.ObservableInt stateTextResId = null;
        androidx.databinding.ObservableBoolean stateOffline = null;
        androidx.databinding.ObservableBoolean stateUnavailable = null;
        boolean stateDownloadedGet = false;
        int stateTextResIdGet = 0;
        boolean stateOfflineGet = false;
        boolean stateUnavailableGet = false;
        java.lang.String stateUnavailableOfflineAttachmentUnavailableStateTextResId = null;

        // The mask covers all six dirty bits, so any change rebinds every value rather than only
        // the ones that changed.
        if ((dirtyFlags & 0x3fL) != 0) {
                // With a null state all observables stay null, and the registrations below drop
                // any listeners left from the previous state.
                if (state != null) {
                    // read state.downloaded
                    stateDownloaded = state.downloaded;
                    // read state.textResId
                    stateTextResId = state.textResId;
                    // read state.offline
                    stateOffline = state.offline;
                    // read state.unavailable
                    stateUnavailable = state.unavailable;
                }
                updateRegistration(0, stateDownloaded);
                updateRegistration(1, stateTextResId);
                updateRegistration(2, stateOffline);
                updateRegistration(3, stateUnavailable);
                if (stateDownloaded != null) {
                    // read state.downloaded.get()
                    stateDownloadedGet = stateDownloaded.get();
                }
                if (stateTextResId != null) {
                    // read state.textResId.get()
                    stateTextResIdGet = stateTextResId.get();
                }
                if (stateOffline != null) {
                    // read state.offline.get()
                    stateOfflineGet = stateOffline.get();
                }
                if (stateUnavailable != null) {
                    // read state.unavailable.get()
                    stateUnavailableGet = stateUnavailable.get();
                }
                // read state.unavailable.get() ? @string/offline_attachment_unavailable : state.textResId.get()
                if (stateUnavailableGet) {
                    // Unavailable takes precedence: unavailable true with textResId 42 still shows
                    // the unavailable string.
                    stateUnavailableOfflineAttachmentUnavailableStateTextResId = mboundView3.getResources().getString(R.string.offline_attachment_unavailable);
                }
                else if (stateTextResIdGet != 0) {
                    // When unavailable is false and textResId is 0, the text stays null and the
                    // view is cleared.
                    stateUnavailableOfflineAttachmentUnavailableStateTextResId = mboundView3.getResources().getString(stateTextResIdGet);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3fL) != 0) {
            // api target 1
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.downloadButton, !stateDownloadedGet && !stateOfflineGet);
            // Example: downloaded false and offline true hides the download button but keeps this
            // text view visible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stateUnavailableOfflineAttachmentUnavailableStateTextResId);
            // The text view is hidden whenever downloaded is true, which also hides the button
            // above, so a downloaded video shows neither.
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.mboundView3, !stateDownloadedGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state.downloaded
        flag 1 (0x2L): state.textResId
        flag 2 (0x4L): state.offline
        flag 3 (0x8L): state.unavailable
        flag 4 (0x10L): state
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
