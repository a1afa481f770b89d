/*
 * Binds the search list layout: the three id-tagged views go to the base fields, and a tag-found
 * text view at index 4 shows the view model's error message and error visibility. The view model
 * is registered as an observable in slot 0. Whole-object changes, property ids 86 and 87, and
 * setViewModel each raise their own dirty bit. executeBindings reads errorMessage and errorShown
 * only when their bits are set, and updates the text and visibility under the same masks.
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
 * Binds R.layout.fragment_param_input_search_list; its views are found by their ids and binding_N tags.
 */
public class FragmentParamInputSearchListBindingImpl extends FragmentParamInputSearchListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 3 come from these ids; index 4, the error text view, has no id entry and is
        // found by its binding tag.
        sViewsWithIds.put(R.id.searchView, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.submitButton, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentParamInputSearchListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the three id views and the error text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentParamInputSearchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the observed view model.
        super(bindingComponent, root, 1
            , (com.zennetec.mobilesky.ui.params.input.list.ParamsSearchView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Bound from the view model in executeBindings; the base class has no field for it.
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in both the 0xb and 0xd masks, so the next pass sets text and
                // visibility.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 113 is accepted; any other id returns false.
        if (113 == variableId) {
            setViewModel((com.zennetec.mobilesky.ui.params.input.list.ParamInputPagedListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zennetec.mobilesky.ui.params.input.list.ParamInputPagedListViewModel ViewModel) {
        // Registering first moves observation from the old model to the new one; null just drops
        // it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that its view model variable changed.
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.zennetec.mobilesky.ui.params.input.list.ParamInputPagedListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.zennetec.mobilesky.ui.params.input.list.ParamInputPagedListViewModel ViewModel, int fieldId) {
        // Field id 0, which data binding uses for a change to the whole object, marks the view
        // model bit so both values are re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 86) {
            // Property id 86 marks only the error-message bit.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 87) {
            // Property id 87 marks only the error-visibility bit.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other property id is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelErrorMessage = null;
        boolean viewModelErrorShown = false;
        com.zennetec.mobilesky.ui.params.input.list.ParamInputPagedListViewModel viewModel = mViewModel;

        // 0xf: any bit at all means something may need reading.
        if ((dirtyFlags & 0xfL) != 0) {
            // Example: a change to property 86 leaves dirtyFlags at 0x2; 0x2 & 0xb is nonzero so
            // the message is read, while 0x2 & 0xd is 0 and visibility is left as it was.
            if ((dirtyFlags & 0xbL) != 0) {
                    // With no view model the message stays null and errorShown false, so the text
                    // is cleared and the view gets false for visibility.
                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.errorShown
                        viewModelErrorShown = viewModel.isErrorShown();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelErrorMessage);
        }
        // Visibility is set after the text, each under the mask its read used.
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.mboundView4, viewModelErrorShown);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.errorMessage
        flag 2 (0x4L): viewModel.errorShown
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
