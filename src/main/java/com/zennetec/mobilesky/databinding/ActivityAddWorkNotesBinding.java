/*
 * Keeps the work-note screen's views in step with a MentionInputViewModel through a dirty-bit
 * scheme. Setting the view model, or a change in either of its two LiveData values, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears the bits under the
 * lock, re-reads only the values behind them and re-registers the LiveData observers. It then
 * updates the recycler's visibility and the submit button's enabled state. A null view model or a
 * null LiveData value counts as false, so bindVisible gets false and the button is disabled.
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
 * Binds R.layout.activity_add_work_notes: the note's mention field, the list of users to mention (shown while the
 * view model's results are visible) and the submit button (enabled while the note has text).
 */
public class ActivityAddWorkNotesBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only textField and submitButton are looked up by id. Indices 2 and 3 are their slots in
        // the array that mapBindings fills; slots 0 and 1 come from tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textField, 2);
        sViewsWithIds.put(R.id.submitButton, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mentionsRecyclerView;
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final com.zennetec.mobilesky.ui.core.mentions.MentionsEditText textField;
    // variables
    @Nullable
    private com.zennetec.mobilesky.ui.documents.templates.activitystream.input.MentionInputViewModel mViewModel;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityAddWorkNotesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the 4 views of the layout and returns them by slot, and the private
        // constructor below casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAddWorkNotesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData observer slots, one each for resultsVisible and
        // hasSearchText.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view; the views
        // found by id keep theirs.
        this.mboundView0.setTag(null);
        this.mentionsRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mentionsRecyclerView.setTag(null);
        this.submitButton = (android.widget.Button) bindings[3];
        this.textField = (com.zennetec.mobilesky.ui.core.mentions.MentionsEditText) bindings[2];
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. It lies inside both the 0xd and 0xe masks, so the
                // next pass reads and binds every value.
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
        // 113 is the only variable id this binding accepts. Any other id returns false, so the
        // caller knows nothing was set.
        if (113 == variableId) {
            setViewModel((com.zennetec.mobilesky.ui.documents.templates.activitystream.input.MentionInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zennetec.mobilesky.ui.documents.templates.activitystream.input.MentionInputViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both masks, so a new view model makes executeBindings re-read and
            // re-register both LiveData values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Nullable
    public com.zennetec.mobilesky.ui.documents.templates.activitystream.input.MentionInputViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResultsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHasSearchText((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelResultsVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelResultsVisible, int fieldId) {
        // LiveData changes arrive with field id 0, and only then is the bit for that value marked.
        // Returning true tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasSearchText(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives while
            // views are being bound sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelResultsVisible = null;
        java.lang.Boolean viewModelResultsVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelResultsVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasSearchText = null;
        java.lang.Boolean viewModelHasSearchTextGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasSearchTextGetValue = false;
        com.zennetec.mobilesky.ui.documents.templates.activitystream.input.MentionInputViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 | 0x4 | 0x8, so results visibility is recomputed when its LiveData
            // changed, when the view model was replaced, or on a full rebind. For example, a
            // change of hasSearchText alone gives dirtyFlags 0x2. That fails this test and passes
            // only the 0xe one, so just the submit button is updated.
            if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getResultsVisible()
                    viewModelResultsVisible = viewModel.getResultsVisible();
                }
                // Registering the current LiveData in slot 0 replaces any observer on a previous
                // view model's LiveData; with null, the slot is left without an observer.
                updateLiveDataRegistration(0, viewModelResultsVisible);


                if (viewModelResultsVisible != null) {
                    // read viewModel.getResultsVisible().getValue()
                    viewModelResultsVisibleGetValue = viewModelResultsVisible.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getResultsVisible().getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelResultsVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelResultsVisibleGetValue);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHasSearchText()
                        viewModelHasSearchText = viewModel.getHasSearchText();
                    }
                    updateLiveDataRegistration(1, viewModelHasSearchText);


                    if (viewModelHasSearchText != null) {
                        // read viewModel.getHasSearchText().getValue()
                        viewModelHasSearchTextGetValue = viewModelHasSearchText.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getHasSearchText().getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasSearchTextGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasSearchTextGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.mentionsRecyclerView, androidxDatabindingViewDataBindingSafeUnboxViewModelResultsVisibleGetValue);
        }
        // The button follows hasSearchText: enabled while it is true, disabled when it is false or
        // null, or when the view model is absent.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            this.submitButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelHasSearchTextGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getResultsVisible()
        flag 1 (0x2L): viewModel.getHasSearchText()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
