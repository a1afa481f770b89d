/*
 * Fills one row with a Mention's name and e-mail. Unlike the other rows here, it extends
 * ViewDataBinding directly and owns its three views: the root and two public text views. Because
 * no id table is supplied, all three are located without ids. setUser sets bit 0x1, notifies
 * listeners and requests a rebind. executeBindings reads both strings from one Mention snapshot
 * and then writes them together.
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
 * Binds R.layout.row_mention_item: one user offered for a mention, its name and its e-mail.
 */
public class RowMentionItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null, so mapBindings has no includes to expand and no ids to look up.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mentionsName;
    @NonNull
    public final android.widget.TextView mentionsSecondaryField;
    // variables
    @Nullable
    private com.zennetec.sdk.rest.models.general.Mention mUser;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RowMentionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: the root, the name text and the e-mail text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowMentionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mentionsName = (android.widget.TextView) bindings[1];
        // Each tag is cleared only after its view has been captured in a field.
        this.mentionsName.setTag(null);
        this.mentionsSecondaryField = (android.widget.TextView) bindings[2];
        this.mentionsSecondaryField.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here the full-refresh bit is 0x2, because 0x1 belongs to the user. The mask 0x3
                // in executeBindings covers both bits.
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
        // Only id 111 is accepted. A value that is not a Mention throws ClassCastException.
        if (111 == variableId) {
            setUser((com.zennetec.sdk.rest.models.general.Mention) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.zennetec.sdk.rest.models.general.Mention User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 marks the user as changed. Using OR keeps a pending full refresh, so the
            // value becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Nullable
    public com.zennetec.sdk.rest.models.general.Mention getUser() {
        return mUser;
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
        java.lang.String userName = null;
        java.lang.String userEmail = null;
        // The field is read once, so the name and the e-mail come from the same Mention even if
        // setUser runs again.
        com.zennetec.sdk.rest.models.general.Mention user = mUser;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null user leaves both strings null, so both views get null text.
                if (user != null) {
                    // read user.name
                    userName = user.getName();
                    // read user.email
                    userEmail = user.getEmail();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mentionsName, userName);
            // Both texts are written in the same block, so the two views always show data from the
            // same snapshot.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mentionsSecondaryField, userEmail);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
