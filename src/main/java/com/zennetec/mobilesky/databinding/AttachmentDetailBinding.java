/*
 * Binds an attached file's name, size and icon into a detail row and routes taps on the row to a
 * presenter. Three setters store the file, a file action handler and the presenter, and each sets
 * its own dirty bit (0x1, 0x2, 0x4) before requesting a rebind. executeBindings checks masks to
 * decide which views to update. Clicks go through one listener built in the constructor, which
 * calls handleClick; handleClick reads the presenter and file at tap time, so a presenter change
 * needs no rebind.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennetec.requestor.R;

public class AttachmentDetailBinding extends AttachmentDetailBindingBase implements com.zennetec.mobilesky.listeners.ViewClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider has an id but no expression; mapBindings puts it at index 5.
        sViewsWithIds.put(R.id.divider, 5);
    }
    /**
     * A single listener with source id 1; it is attached to the root only on a full invalidation.
     */
    private final android.view.View.OnClickListener mCallback3;

    private long mDirtyFlags = -1L;

    public AttachmentDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: index 0 is the root, 1 to 4 are the tagged views and 5 is the divider found
        // through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AttachmentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
            );
        this.divider.setTag(null);
        getRoot().setTag(null);
        this.fileIcon.setTag(null);
        this.fileNameText.setTag(null);
        this.fileSizeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.zennetec.mobilesky.listeners.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-invalidation bit; it falls inside every mask in
                // executeBindings, so all views refresh and the click listener is set.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 6, 28 and 114 select file, fileActionHandler and presenter; any other id returns
        // false.
        if (6 == variableId) {
            setFile((com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile) variable);
        }
        else if (28 == variableId) {
            setFileActionHandler((com.zennetec.sdk.utils.FileVault) variable);
        }
        else if (114 == variableId) {
            setPresenter((com.zennetec.mobilesky.parameter.ParameterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFile(com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile File) {
        this.mFile = File;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setFileActionHandler(com.zennetec.sdk.utils.FileVault FileActionHandler) {
        this.mFileActionHandler = FileActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setPresenter(com.zennetec.mobilesky.parameter.ParameterViewModel Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 is in none of the masks in executeBindings, so setting only the presenter
            // updates no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // file
        com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile file = mFile;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.zennetec.mobilesky.parameter.ParameterViewModel presenter = mPresenter;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.replaceAttachment(file);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // file
        com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.AttachedFile file = mFile;
        // fileActionHandler
        com.zennetec.sdk.utils.FileVault fileActionHandler = mFileActionHandler;
        // file.getFileKey()
        java.lang.String fileGetFileKey = null;
        // file.getFileSize()
        long fileGetFileSize = 0;

        // 0xb is 0x1 | 0x2 | 0x8: a change to the file or the handler, or a full invalidation.
        if ((dirtyFlags & 0xbL) != 0) {



            // 0x9 is 0x1 | 0x8. The key and size are read only when the file is set, so with no
            // file they stay null and 0.
            if ((dirtyFlags & 0x9L) != 0) {
                if (file != null) {
                    // read file.getFileKey()
                    fileGetFileKey = file.getFileKey();
                    // read file.getFileSize()
                    fileGetFileSize = file.getFileSize();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full invalidation, such as the first bind, so the listener is not
            // attached again on each update.
            getRoot().setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The icon depends on both the file and the handler. With only 0x2 set, file is still
            // the current mFile, because it is read outside the masks.
            com.zennetec.mobilesky.parameter.input.attachment.AttachmentBindingAdapters.bindModalFileIcon(this.fileIcon, file, fileActionHandler);
        }
        // The name and size depend only on the file, so a handler-only change (0x2) skips them;
        // with a null file the size adapter receives 0.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileNameText, fileGetFileKey);
            com.zennetec.mobilesky.parameter.input.attachment.AttachmentBindingAdapters.bindModalFileSizeText(this.fileSizeText, fileGetFileSize);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): file
        flag 1 (0x2L): fileActionHandler
        flag 2 (0x4L): presenter
        flag 3 (0x8L): null
    flag mapping end*/
}
