/*
 * Two-way binds an AddEnvironmentViewModel's name and url to the name and suffix edit fields of
 * the environment form. setEnvironment registers the model as observable field 0 and marks bit
 * 0x1, and a change the model reports arrives in onFieldChange, which sets the same bit.
 * executeBindings then copies name and url into the fields. On a full rebind (bit 0x2, set by
 * invalidateAll) it also attaches text watchers whose inverse listeners write typed text back
 * through setName and setUrl. Both directions read mEnvironment, so a null model blanks the fields
 * and discards typing.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.zennetec.mobilesky.ui.core.views.EditTextWithSuffix;
import com.zennetec.mobilesky.ui.environments.AddEnvironmentViewModel;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binds R.layout.fragment_environment_add for EnvironmentFormBinding. Views are found by their ids and binding_N tags.
 */
public class FragmentEnvironmentAddBinding extends EnvironmentFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.submitButton, 1);
        sViewsWithIds.put(R.id.nameEditText, 3);
        sViewsWithIds.put(R.id.suffixEditText, 4);
        sViewsWithIds.put(R.id.clearIcon, 7);
        // Indices 2, 5 and 6 do not appear here because those views are located by their binding_N
        // tags; index 0 is the root.
        sViewsWithIds.put(R.id.nameTextView, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener nameEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of environment.name
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(nameEditText);
            // The model is read at the moment of each edit, so the listener follows setEnvironment
            // without being recreated. With no model set, the typed text is dropped.
            AddEnvironmentViewModel environment = mEnvironment;
            if ((environment) != (null)) {
                environment.setName(callbackArg_0);
            }
        }
    };
    private androidx.databinding.InverseBindingListener suffixEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of environment.url
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(suffixEditText);
            AddEnvironmentViewModel environment = mEnvironment;
            if ((environment) != (null)) {
                environment.setUrl(callbackArg_0);
            }
        }
    };

    public FragmentEnvironmentAddBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0 plus views 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentEnvironmentAddBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, which gives setEnvironment slot 0 for
        // updateRegistration.
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (EditText) bindings[3]
            , (EditTextWithSuffix) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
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
                // 0x2 is the full-rebind bit and also falls inside the 0x3 mask, so the first pass
                // both sets the texts and attaches the watchers.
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
        // Id 24 is the only accepted variable; setEnvironment announces the same id through
        // notifyPropertyChanged.
        if (24 == variableId) {
            setEnvironment((AddEnvironmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEnvironment(@Nullable AddEnvironmentViewModel Environment) {
        // Registration runs before the field write. It drops the listener on any previous model
        // and listens to the new one, so later property changes in the model reach onFieldChange
        // as local field 0.
        updateRegistration(0, Environment);
        this.mEnvironment = Environment;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass resets both texts but does not attach the
            // watchers again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the registered environment, and any property change on it, whatever the
            // fieldId, causes both name and url to be read again. Returning true tells the base
            // class to schedule a rebind.
            case 0 :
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
        AddEnvironmentViewModel environment = mEnvironment;
        java.lang.String environmentName = null;
        java.lang.String environmentUrl = null;

        // For example, after setEnvironment the flags are 0x1. 0x1 & 0x3 is non-zero, so both
        // texts are set, while 0x1 & 0x2 is zero, so the watchers are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, both strings stay null and the fields are given null text.
            if (environment != null) {
                environmentName = environment.getName();
                environmentUrl = environment.getUrl();
            }
            // The adapter leaves a field untouched when its text already matches, so a value
            // written back by the inverse listener does not reset the text being typed.
            TextViewBindingAdapter.setText(this.nameEditText, environmentName);
            TextViewBindingAdapter.setText(this.suffixEditText, environmentUrl);
        }
        // Watchers are attached only on a full rebind. setTextWatcher replaces the watcher it
        // installed earlier, so repeated invalidateAll calls do not stack them.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.suffixEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, suffixEditTextandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): environment
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
