/*
 * Drives a list screen that switches between a progress view and a recycler and shows an
 * empty-state text. It observes three sources taken from the DocumentViewModel: a LiveData<String>
 * for the text, a BooleanLiveData for the text's visibility, and the ObservableBoolean field busy
 * for progress versus list. Each source is registered under a local field id from 0 to 2. When a
 * source changes, onFieldChange sets only that source's bit, so only the views that depend on it
 * update. setDocument sets 0x8, which makes the next pass fetch and register all three again.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.core.views.ProgressView;
import com.zennetec.mobilesky.ui.documents.DocumentViewModel;
import com.zennetec.mobilesky.utils.bindings.BindingAdapters;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.utils.lifecycle.BooleanLiveData;

public class ProgressRecyclerBindingImpl extends ProgressRecyclerBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // Dirty bits: 0x1 label, 0x2 label visibility, 0x4 loading, 0x8 document, 0x10 full rebind
    private long mDirtyFlags = -1L;

    public ProgressRecyclerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has 4 binding slots, and all of them come from binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ProgressRecyclerBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 3 reserves the three local field ids 0, 1 and 2 that executeBindings registers and
        // onFieldChange dispatches on.
        super(bindingComponent, root, 3
                , (ProgressView) bindings[2]
                , (RecyclerView) bindings[1]
                , (FrameLayout) bindings[0]
                , (TextView) bindings[3]
        );
        this.progressView.setTag(null);
        this.list.setTag(null);
        this.container.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in all three masks (0x19, 0x1a, 0x1c), so a full rebind
                // refreshes everything.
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
        // Only id 113 is accepted; every other id returns false.
        if (113 == variableId) {
            setDocument((DocumentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDocument(@Nullable DocumentViewModel DocumentArg) {
        this.mDocument = DocumentArg;
        synchronized(this) {
            // 0x8 lies in all three masks, so swapping the document fetches and registers every
            // source again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The case numbers must match the ids passed to updateLiveDataRegistration and
            // updateRegistration in executeBindings.
            case 0 :
                return onLabelChanged((LiveData<String>) object, fieldId);
            case 1 :
                return onStateChanged((BooleanLiveData) object, fieldId);
            case 2 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onLabelChanged(LiveData<String> Label, int fieldId) {
        // A change to the text source sets only bit 0x1, which lies in 0x19 alone, so only the
        // empty text's content is reset.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStateChanged(BooleanLiveData State, int fieldId) {
        // Bit 0x2 lies only in 0x1a, so a state change updates only the empty text's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableBoolean Enabled, int fieldId) {
        // Bit 0x4 lies only in 0x1c, so a change to busy toggles only the progress view and the
        // list.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String labelValueLabel = null;
        LiveData<String> Label = null;
        boolean appvizValueStateValue = false;
        DocumentViewModel document = this.mDocument;
        BooleanLiveData stateAppvizValueState = null;
        boolean viewStateAppvizBindingAdaptersBindVisibltViewIsHide = false;
        ObservableBoolean isEnabled = null;
        boolean viewStateAppvizBindingAdaptersBindVisibltIsEnablliewIsHide = false;
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 means the text source changed, the document changed, or a full rebind is
            // needed.
            if ((dirtyFlags & 0x19L) != 0) {
                if (document != null) {
                    // read document.emptyMessage
                    Label = document.getTitleLiveData();
                }
                // Registering under id 0 replaces what was observed there before, so a previous
                // document's LiveData stops triggering this binding. A null argument only drops
                // the observation.
                updateLiveDataRegistration(0, Label);

                // getValue may still be null before anything has been posted, and null text is
                // then set.
                if (Label != null) {
                    // read document.emptyMessage.getValue()
                    labelValueLabel = Label.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (document != null) {
                    // read document.emptyMessageVisible
                    stateAppvizValueState = document.getLoadingState();
                }
                // A null document, null source or null value unboxes to false, which hides the
                // empty text.
                updateLiveDataRegistration(1, stateAppvizValueState);

                // read document.emptyMessageVisible.getValue()
                appvizValueStateValue = ViewDataBinding.safeUnbox(stateAppvizValueState != null ? (Boolean) stateAppvizValueState.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (document != null) {
                    // read document.loading
                    isEnabled = document.busy;
                }
                // The ObservableBoolean is registered with updateRegistration instead of the
                // LiveData variant, under id 2.
                updateRegistration(2, isEnabled);

                // A null document or null busy leaves the value false, which hides the progress
                // view and shows the list.
                if (isEnabled != null) {
                        viewStateAppvizBindingAdaptersBindVisibltViewIsHide = isEnabled.get();
                }

                // read !document.loading.get()
                viewStateAppvizBindingAdaptersBindVisibltIsEnablliewIsHide = !viewStateAppvizBindingAdaptersBindVisibltViewIsHide;
            }
        }
        // The two views always get opposite values. For example, busy true shows the progress view
        // and hides the list.
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.bindVisible(this.progressView, viewStateAppvizBindingAdaptersBindVisibltViewIsHide);
            BindingAdapters.bindVisible(this.list, viewStateAppvizBindingAdaptersBindVisibltIsEnablliewIsHide);
        }
        // The text and the visibility of emptyText come from separate sources and masks, so either
        // can update without touching the other.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, labelValueLabel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.bindVisible(this.emptyText, appvizValueStateValue);
        }
    }
}
