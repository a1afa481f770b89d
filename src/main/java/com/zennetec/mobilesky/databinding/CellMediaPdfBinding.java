/*
 * Binds the PDF media cell. mapBindings gathers ten slots: the root, six views found by id and
 * three text views without ids. Five setters each store a value, OR in their own dirty bit and
 * request a rebind. executeBindings snapshots and clears the bits, then applies only the changed
 * values; bit 0x20 means rebind everything. invalidateAll sets just 0x20, and the constructor
 * calls it so the first pass applies all five values.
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
 * Binds R.layout.cell_media_pdf; its views are found by their ids and binding_N tags.
 */
public class CellMediaPdfBinding extends PdfMediaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.download_button, 1);
        sViewsWithIds.put(R.id.open_button, 2);
        sViewsWithIds.put(R.id.pdf_container, 3);
        sViewsWithIds.put(R.id.preview_container, 4);
        sViewsWithIds.put(R.id.pdf_view, 5);
        // Slots 1 to 6 come from ids. Slots 7 to 9 are the id-less text views found by their
        // binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.preview_image, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Its visibility follows loadingVisible.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Its visibility follows placeholderVisible.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Shows the page label, and its visibility follows previewVisible, so two separate bits drive
     * it.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CellMediaPdfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, six id-mapped views and three tagged text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CellMediaPdfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Each id-less text view gets its tag cleared above before this binding is attached to the
        // root.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit. Every mask in executeBindings includes it, so every
                // view is set on the next pass.
                mDirtyFlags = 0x20L;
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

    /**
     * Each setter owns one bit: 0x1 for download, 0x2 for loading, 0x4 for placeholder, 0x8 for
     * preview and 0x10 for the page label. The value is stored before the bit is set.
     */
    public void setDownloadVisible(@Nullable boolean DownloadVisible) {
        this.mDownloadVisible = DownloadVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setLoadingVisible(@Nullable boolean LoadingVisible) {
        this.mLoadingVisible = LoadingVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setPlaceholderVisible(@Nullable boolean PlaceholderVisible) {
        this.mPlaceholderVisible = PlaceholderVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public void setPreviewVisible(@Nullable boolean PreviewVisible) {
        this.mPreviewVisible = PreviewVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    /**
     * The label is passed unchanged to setText on the label view, including null.
     */
    public void setPageLabel(@Nullable java.lang.String PageLabel) {
        this.mPageLabel = PageLabel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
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
        // Values are read after the lock is released. A setter that runs meanwhile re-marks its
        // bit, so its value is applied again on the next pass.
        boolean downloadVisible = mDownloadVisible;
        boolean loadingVisible = mLoadingVisible;
        boolean placeholderVisible = mPlaceholderVisible;
        boolean previewVisible = mPreviewVisible;
        java.lang.String pageLabel = mPageLabel;
        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {
            // api target 1
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.downloadButton, downloadVisible);
        }
        // Each mask pairs one setter bit with 0x20. Example: after setLoadingVisible alone,
        // dirtyFlags is 0x2, so 0x2 & 0x22 is non-zero and only this branch runs, while the other
        // views keep their current state.
        if ((dirtyFlags & 0x22L) != 0) {
            // api target 1
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.mboundView7, loadingVisible);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // api target 1
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.mboundView8, placeholderVisible);
        }
        // previewVisible drives two views: the preview container and the page label view.
        if ((dirtyFlags & 0x28L) != 0) {
            // api target 1
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.previewContainer, previewVisible);
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.mboundView9, previewVisible);
        }
        // Example: setPageLabel marks only 0x10, so this branch runs and the preview branch above
        // does not; the label text changes without touching its visibility.
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, pageLabel);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): downloadVisible
        flag 1 (0x2L): loadingVisible
        flag 2 (0x4L): placeholderVisible
        flag 3 (0x8L): previewVisible
        flag 4 (0x10L): pageLabel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
