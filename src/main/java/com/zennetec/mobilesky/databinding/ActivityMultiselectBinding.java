/*
 * Drives the multiselect screen's buttons and list from a SelectionState that holds three
 * ObservableBooleans. Each boolean has a listener slot (0 multiselect, 1 hasSelection, 2 empty)
 * and a dirty bit of the same number. Bit 3 marks a new state object and bit 4 a full
 * invalidation. When a boolean changes, onFieldChange sets its bit and the runtime schedules a
 * pass. executeBindings then rereads only the groups whose mask meets the dirty bits, re-registers
 * their booleans, and applies visibility and enabled state through BindingAdapters. setTheme only
 * stores its value.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zennetec.mobilesky.ui.core.activity.MultiselectActivity;
import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.requestor.R;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binds R.layout.activity_multiselect for MultiselectBinding. Views are found by their ids and binding_N tags.
 */
public class ActivityMultiselectBinding extends MultiselectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids cover seven of the eleven views. Slots 2, 4, 7 and 8 have no entry here and are
        // filled from binding tags in the layout. Slot 0 is the root, which makes twelve in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.selectAllButton, 9);
        sViewsWithIds.put(R.id.clearButton, 10);
        sViewsWithIds.put(R.id.messageText, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityMultiselectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven views cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMultiselectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves listener slots 0 to 2, the ids that executeBindings passes to
        // updateRegistration.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (Button) bindings[4]
            , (TextView) bindings[5]
            , (Toolbar) bindings[6]
            , (TextView) bindings[7]
            , (Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[11]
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
                // 0x10 is bit 4, which all three masks in executeBindings include. One full
                // invalidation therefore reruns every group, even though bits 0 to 3 are cleared
                // here.
                mDirtyFlags = 0x10L;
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
        if (102 == variableId) {
            // Only id 102 is accepted; any other id returns false without changing anything.
            setTheme((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTheme(@Nullable ThemeColors Theme) {
        // Stores the value without setting a dirty bit, and executeBindings never reads theme.
        this.theme = Theme;
    }

    public void setMultiselectState(@Nullable MultiselectActivity.SelectionState MultiselectState) {
        // Stored before the flag is raised, so the pass that requestRebind schedules reads the new
        // object.
        this.multiselectState = MultiselectState;
        synchronized(this) {
            // Bit 3 is in all three masks, so a new state rebinds every view and moves all three
            // registrations to its booleans. Example: flags become 0x8, 0x8 & 0x19 is nonzero, and
            // both buttons receive the new multiselect value.
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case numbers must match the slots given to updateRegistration: 0 for
                // multiselect, 1 for hasSelection, 2 for empty.
                return onChangeMultiselectStateMultiselect((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMultiselectStateHasSelection((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeMultiselectStateEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMultiselectStateMultiselect(androidx.databinding.ObservableBoolean MultiselectStateMultiselect, int fieldId) {
        // ObservableBoolean.set notifies with field id 0, meaning the whole value changed.
        // Returning true makes the runtime request a rebind; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 appears only in mask 0x19, so just the two button visibilities are
                    // redone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMultiselectStateHasSelection(androidx.databinding.ObservableBoolean MultiselectStateHasSelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 1 appears only in mask 0x1a. Selecting the first item, for instance,
                    // rewrites only clearButton's enabled state.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMultiselectStateEmpty(androidx.databinding.ObservableBoolean MultiselectStateEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 2 appears only in mask 0x1c, which covers the list's visibility.
                    mDirtyFlags |= 0x4L;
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
            // The bits are taken and zeroed under the lock. Changes that arrive during this pass
            // set fresh bits for the next one.
            mDirtyFlags = 0;
        }
        // Read once into a local so all three groups use the same object, even if
        // setMultiselectState runs meanwhile.
        MultiselectActivity.SelectionState multiselectState = this.multiselectState;
        androidx.databinding.ObservableBoolean multiselectStateMultiselect = null;
        androidx.databinding.ObservableBoolean multiselectStateHasSelection = null;
        androidx.databinding.ObservableBoolean multiselectStateEmpty = null;
        boolean multiselectStateMultiselectGet = false;
        boolean multiselectStateHasSelectionGet = false;
        boolean multiselectStateEmptyGet = false;

        // 0x1f covers all five bits. When none is set, nothing is read and no view is written.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is bits 4, 3 and 0: a full invalidation, a new state, or a change to
            // multiselect.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (multiselectState != null) {
                        // read multiselectState.multiselect
                        multiselectStateMultiselect = multiselectState.multiselect;
                    }
                    // Called even when the field is null, which drops the listener on whatever
                    // boolean slot 0 held before. A replaced boolean then stops triggering
                    // rebinds.
                    updateRegistration(0, multiselectStateMultiselect);
                    // If the state or its field is null, the value stays false.
                    if (multiselectStateMultiselect != null) {
                        // read multiselectState.multiselect.get()
                        multiselectStateMultiselectGet = multiselectStateMultiselect.get();
                    }
            }
            // 0x1a is bits 4, 3 and 1: a full invalidation, a new state, or a change to
            // hasSelection.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (multiselectState != null) {
                        // read multiselectState.hasSelection
                        multiselectStateHasSelection = multiselectState.hasSelection;
                    }
                    updateRegistration(1, multiselectStateHasSelection);
                    if (multiselectStateHasSelection != null) {
                        // read multiselectState.hasSelection.get()
                        multiselectStateHasSelectionGet = multiselectStateHasSelection.get();
                    }
            }
            // 0x1c is bits 4, 3 and 2: a full invalidation, a new state, or a change to empty.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (multiselectState != null) {
                        // read multiselectState.empty
                        multiselectStateEmpty = multiselectState.empty;
                    }
                    updateRegistration(2, multiselectStateEmpty);
                    if (multiselectStateEmpty != null) {
                        // read multiselectState.empty.get()
                        multiselectStateEmptyGet = multiselectStateEmpty.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.selectAllButton, multiselectStateMultiselectGet);
            // Both buttons receive the same multiselect value, so they always get matching
            // visibility calls.
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.clearButton, multiselectStateMultiselectGet);
        }
        // Enabled follows hasSelection. With a null state the value is false, so the clear button
        // is disabled.
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1
            this.clearButton.setEnabled(multiselectStateHasSelectionGet);
        }
        // The list receives the negation of empty: true becomes false and false becomes true, and
        // a null state passes true.
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1
            com.zennetec.mobilesky.utils.bindings.BindingAdapters.bindVisible(this.recyclerView, !multiselectStateEmptyGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): multiselectState.multiselect
        flag 1 (0x2L): multiselectState.hasSelection
        flag 2 (0x4L): multiselectState.empty
        flag 3 (0x8L): multiselectState
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
