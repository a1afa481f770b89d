/*
 * Binds the media image cell. After mapBindings collects the root and four id-mapped views,
 * setCell stores a media cell and marks bit 0x2. executeBindings passes the cell's media URL to
 * BindingAdapters.bindImageUrl for the image view whenever that bit or the full-rebind bit 0x1 is
 * set. The constructor's invalidateAll therefore already causes one such call, with a null URL
 * until a cell is set.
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
 * Binds R.layout.cell_media_image; its views are found by their ids.
 */
public class CellMediaImageBinding extends MediaImageCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.loadingView, 2);
        sViewsWithIds.put(R.id.placeholderView, 3);
        // Slot 0 is the root, so the image, loading, placeholder and media views take slots 1 to
        // 4.
        sViewsWithIds.put(R.id.mediaView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CellMediaImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CellMediaImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennetec.sdk.ui.views.NowImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, after its inflation tag was cleared just above.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1, which executeBindings treats the same as a cell change.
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
        variableSet = false;
            return variableSet;
    }

    public void setCell(@Nullable com.zennetec.sdk.rest.models.sgv.cells.MediaCell Cell) {
        // The cell is stored before the bit is set, so the rebind that requestRebind schedules
        // reads the new value. Passing null is accepted and leads to a null URL.
        this.mCell = Cell;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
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
        // The mask 0x3 covers both triggers. Example: a fresh binding holds 0x1, and setCell ORs
        // in 0x2 to give 0x3; either way the mask is non-zero and the URL is rebound once in this
        // pass. A null cell or null media yields a null URL rather than a dereference.
        if ((dirtyFlags & 0x3L) != 0) {
            // read cell.media.url
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindImageUrl(this.imageView, mCell != null && mCell.getMedia() != null ? mCell.getMedia().getUrl() : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): cell
    flag mapping end*/
    //end
}
