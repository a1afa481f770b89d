/*
 * Binds a modal file list screen: a container layout holding an included parameter toolbar, an
 * offline banner and a recycler view, with a theme variable. setTheme stores the theme, raises bit
 * 0x2 and requests a rebind. A property change reported by the toolbar binding raises bit 0x1
 * through onFieldChange. executeBindings passes the theme to the toolbar, marks the toolbar modal
 * on a full rebind, and then runs the toolbar's own bindings.
 */
package com.zennetec.mobilesky.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FileListBinding extends com.zennetec.mobilesky.databinding.ParameterAttachmentModalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // 0x1 toolbar, 0x2 theme, 0x8 full rebind
    private long mDirtyFlags = -1L;

    static {
        // There are four slots: 0 the container, 1 the toolbar_parameter include placed inside
        // slot 0, 2 the offline indicator and 3 the file recycler view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"toolbar_parameter"},
                new int[]{1},
                new int[]{com.zennetec.requestor.R.layout.toolbar_parameter});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zennetec.requestor.R.id.offline_indicator, 2);
        sViewsWithIds.put(com.zennetec.requestor.R.id.rv_file_list, 3);
    }

    public FileListBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FileListBinding(final androidx.databinding.DataBindingComponent bindingComponent, final android.view.View root,
            final Object[] bindings) {
        // A localFieldCount of 1 reserves one observed field, local id 0, which onFieldChange
        // treats as the toolbar binding.
        super(bindingComponent, root, 1
                , (com.zennetec.mobilesky.ui.offline.BannerMessageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
                , (com.zennetec.mobilesky.databinding.ToolbarParameterBinding) bindings[1]
        );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit 0x8, which the masks in executeBindings include.
            mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen still counts as pending while the included toolbar has unapplied changes,
        // even when this binding's own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean variableSet = true;
        // Accepts only the theme and input ids. Any other id returns false.
        if (104 == variableId) {
            setTheme((com.zennetec.mobilesky.ui.theming.ThemeColors) value);
        } else if (32 == variableId) {
            setInput((com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTheme(@Nullable final com.zennetec.mobilesky.ui.theming.ThemeColors Theme) {
        this.theme = Theme;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    public void setInput(@Nullable final com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input input) {}

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner as this binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarStateChanged((com.zennetec.mobilesky.databinding.ToolbarParameterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarStateChanged(com.zennetec.mobilesky.databinding.ToolbarParameterBinding ToolbarBinding, int fieldId) {
        // Only field id 0 from the toolbar counts as a change. It raises bit 0x1, and returning
        // true reports the change. Any other id returns false and is ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a concurrent setTheme raises
        // its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennetec.mobilesky.ui.theming.ThemeColors theme = this.theme;


        // The modal flag depends on no variable, so it is set only on a full rebind, such as the
        // constructor's first pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.toolbar.setIsModal(Boolean.TRUE);
        }
        // 0xa is the theme bit 0x2 plus the full-rebind bit 0x8. After setTheme alone, dirtyFlags
        // is 0x2 and 0x2 & 0xa is nonzero, so the theme is pushed. After only a toolbar change
        // (0x1), the result is 0 and the theme is not sent again.
        if ((dirtyFlags & 0xaL) != 0) {
            this.toolbar.setTheme(theme);
        }
        // The toolbar runs last, so the modal flag and theme set above apply in this same pass.
        executeBindingsOn(toolbar);
    }
}
