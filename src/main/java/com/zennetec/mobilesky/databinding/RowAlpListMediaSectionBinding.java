/*
 * Maps the media section row's seventeen views into the MediaSectionBinding fields, from the 16:9
 * content frame and the video views to the title, description and button. setMedia and setFlag
 * only store their values, and setVariable accepts no id. executeBindings just clears the dirty
 * flags, so nothing in the row is filled from the model by this class.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.sections.AlpMediaSectionModel;
import com.zennetec.sdk.ui.videoplayer.SixteenByNineFrameLayout;
import com.zennetec.sdk.ui.videoplayer.SuperVideoView;
import com.zennetec.sdk.ui.views.NowImageView;

/**
 * Binds R.layout.row_alp_list_media_section for MediaSectionBinding. Views are found by their ids and binding_N tags.
 */
public class RowAlpListMediaSectionBinding extends MediaSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ten views are found by id; slots 2 to 6 and 9 have no entry and are found by binding
        // tags instead.
        sViewsWithIds.put(R.id.contentContainer, 1);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.videoView, 8);
        sViewsWithIds.put(R.id.content_layout, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.description, 12);
        sViewsWithIds.put(R.id.mediaButton, 13);
        sViewsWithIds.put(R.id.titleLL, 14);
        sViewsWithIds.put(R.id.contentImage, 15);
        sViewsWithIds.put(R.id.superVideoView, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowAlpListMediaSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: index 0 is the root, and 1 to 16 match the parent constructor's view
        // arguments in order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RowAlpListMediaSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent's parameter order; a layout view of another
        // type fails its cast here with ClassCastException.
        super(bindingComponent, root, 0
            , (SixteenByNineFrameLayout) bindings[1]
            , (NowImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (ProgressBar) bindings[7]
            , (SuperVideoView) bindings[8]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[10]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[11]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (com.zennetec.sdk.ui.views.NowImageView) bindings[15]
            , (com.zennetec.sdk.ui.videoplayer.SuperVideoView) bindings[16]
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
                // 0x1L, the only flag, requests a full rebind.
                mDirtyFlags = 0x1L;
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
        // Every id is refused; media and flag are set only through setMedia and setFlag.
        variableSet = false;
            return variableSet;
    }

    public void setMedia(@Nullable AlpMediaSectionModel Media) {
        // Stores the model without a dirty bit or a rebind, so the views keep their current
        // contents.
        this.media = Media;
    }

    public void setFlag(@Nullable Boolean Flag) {
        // Stored the same way; a null value is kept as is.
        this.flag = Flag;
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
            // The flags are swapped out under the lock, and nothing reads them afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
