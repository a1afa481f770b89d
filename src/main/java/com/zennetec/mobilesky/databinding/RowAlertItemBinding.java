/*
 * Shows one AlertModel in a row: its title and body go into two text views, and the title view is
 * visible only when the title is non-null. setAlert stores the model, sets flag 0x1L and schedules
 * a rebind. executeBindings later takes the flags and writes the views when either the alert flag
 * or the full-rebind flag 0x2L is set. The constructor maps five slots, clears the tags of the
 * three tagged views and schedules the first full bind.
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
 * Binds R.layout.row_alert_item, one alert of a write-back: the implementation of AlertBinding, whose alert gives the
 * title and the message.
 */
public class RowAlertItemBinding extends AlertBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // spacer and divider are found by id rather than by binding tag; they fill slots 3 and 4
        // and are passed to the parent unchanged.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spacer, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowAlertItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 container, 1 title and 2 message from tags, and 3 and 4 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowAlertItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (android.widget.Space) bindings[3]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            );
        this.containerLayout.setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-rebind flag; it is assigned rather than ORed, because a full
                // pass covers the alert too.
                mDirtyFlags = 0x2L;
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
        // Id 4 is the alert; other ids return false. A value of another type fails the cast with
        // ClassCastException.
        if (4 == variableId) {
            setAlert((com.zennetec.sdk.rest.models.actions.AlertModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlert(@Nullable com.zennetec.sdk.rest.models.actions.AlertModel Alert) {
        this.alert = Alert;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property observers are told that variable 4 changed before the rebind is queued.
        notifyPropertyChanged(4);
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
        java.lang.String alertGetTitle = null;
        java.lang.String alertGetBody = null;
        boolean alertGetTitleJavaLangObjectNull = false;
        com.zennetec.sdk.rest.models.actions.AlertModel alert = this.alert;

        // 0x3L covers both the alert flag and the full flag, so either one recomputes the values.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null alert leaves title and body null, so both texts are cleared and the title
                // is hidden.
                if (alert != null) {
                    // read alert.getTitle()
                    alertGetTitle = alert.getTitle();
                    // read alert.getBody()
                    alertGetBody = alert.getBody();
                }


                // read alert.getTitle() != null
                alertGetTitleJavaLangObjectNull = (alertGetTitle) != (null);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, alertGetTitle);
            // Example: an alert with a null title and body "Saved" gives an empty, hidden title
            // and "Saved" as the message; a title "Error" makes the title shown.
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.titleView, alertGetTitleJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, alertGetBody);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): alert
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
