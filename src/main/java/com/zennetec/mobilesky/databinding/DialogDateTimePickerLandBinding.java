/*
 * Binds the date-time picker dialog to a DateTimePickerFragment.DateTimePickerState whose six
 * observable fields drive the date and time picker visibility, the tab texts and the tab text
 * colors. setState sets bit 0x40, and a change in any watched observable sets its own bit, from
 * 0x1 to 0x20, through onFieldChange. executeBindings takes the bits, re-registers listeners on
 * the observables it reads and writes only the views whose masks match. Bit 0x80 is set by
 * invalidateAll and forces every branch.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import com.zennetec.mobilesky.ui.params.input.time.DateTimePickerFragment;
import com.zennetec.requestor.R;

/**
 * Binds R.layout.dialog_date_time_picker for DateTimePickerBindingBase. Views are found by their ids and binding_N tags.
 */
public class DialogDateTimePickerLandBinding extends DateTimePickerBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six views are found by id in slots 1 to 6; slot 0 is the root, and slots 7 and 8, the
        // two tab texts, are located by tag.
        sViewsWithIds.put(R.id.cancel_button, 1);
        sViewsWithIds.put(R.id.confirm_button, 2);
        sViewsWithIds.put(R.id.date_picker, 3);
        sViewsWithIds.put(R.id.date_time_divider, 4);
        sViewsWithIds.put(R.id.ll_tabs, 5);
        sViewsWithIds.put(R.id.time_picker, 6);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogDateTimePickerLandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root, the six id views and the two tab text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogDateTimePickerLandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields are reserved, one for each observable registered in executeBindings.
        // The base slot given null has no view in this layout.
        super(bindingComponent, root, 6
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (android.widget.DatePicker) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , null
            , (android.widget.TimePicker) bindings[6]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[7]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[8]
            );
        // Clears the tags on the three views located by tag once each is held in a field.
        this.rootView.setTag(null);
        this.dateTabText.setTag(null);
        this.timeTabText.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the catch-all bit: every mask in executeBindings includes it, so each
                // view is refreshed on the next pass.
                mDirtyFlags = 0x80L;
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
        // Only id 113 is accepted, and it must be a DateTimePickerState or null; other ids return
        // false.
        if (113 == variableId) {
            setState((DateTimePickerFragment.DateTimePickerState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is part of every mask, so replacing the state rereads all six observables and moves
     * the listeners to the new state's fields.
     */
    public void setState(@Nullable DateTimePickerFragment.DateTimePickerState State) {
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the first argument of updateRegistration in executeBindings: 0
        // time visibility, 1 time text color, 2 date text color, 3 time text, 4 date visibility, 5
        // date text.
        switch (localFieldId) {
            case 0 :
                return onChangeStateTimeVisibility((ObservableInt) object, fieldId);
            case 1 :
                return onChangeStateTimeTextColor((ObservableInt) object, fieldId);
            case 2 :
                return onChangeStateDateTextColor((ObservableInt) object, fieldId);
            case 3 :
                return onChangeStateTimeText((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeStateDateVisibility((ObservableInt) object, fieldId);
            case 5 :
                return onChangeStateDateText((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Acts only when fieldId is 0, the id passed for a change of the whole observable value;
     * returning true makes the base class schedule a rebind.
     */
    private boolean onChangeStateTimeVisibility(ObservableInt StateTimeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateTimeTextColor(ObservableInt StateTimeTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateDateTextColor(ObservableInt StateDateTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateTimeText(ObservableField<String> StateTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateDateVisibility(ObservableInt StateDateVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateDateText(ObservableField<String> StateDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
        int stateTimeVisibilityGet = 0;
        int stateTimeTextColorGet = 0;
        int stateDateTextColorGet = 0;
        java.lang.String stateTimeTextGet = null;
        int stateDateVisibilityGet = 0;
        java.lang.String stateDateTextGet = null;
        ObservableInt stateTimeVisibility = null;
        ObservableInt stateTimeTextColor = null;
        ObservableInt stateDateTextColor = null;
        ObservableField<String> stateTimeText = null;
        ObservableInt stateDateVisibility = null;
        ObservableField<String> stateDateText = null;
        // The state is read once into a local so the whole pass uses the same object even if
        // setState runs meanwhile.
        DateTimePickerFragment.DateTimePickerState state = this.state;

        // 0xff covers all eight bits, so any dirty bit enters the read block.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xc1 is the catch-all 0x80, the state bit 0x40 and the time visibility bit 0x1.
            // Example: a time text change sets only 0x8, so 0x8 & 0xc1 is zero and this branch is
            // skipped, while 0x8 & 0xc8 is nonzero and only the time tab text is reread and set.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (state != null) {
                        // read state.timeVisibility
                        stateTimeVisibility = state.timeVisibility;
                    }
                    // Registers a listener on this observable under local id 0 and drops any one
                    // left on a previous object; passing null only drops it.
                    updateRegistration(0, stateTimeVisibility);
                    if (stateTimeVisibility != null) {
                        // read state.timeVisibility.get()
                        stateTimeVisibilityGet = stateTimeVisibility.get();
                    }
            }
            // Same pattern for the time text color: bit 0x2 plus the state and catch-all bits.
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (state != null) {
                        // read state.timeTextColor
                        stateTimeTextColor = state.timeTextColor;
                    }
                    updateRegistration(1, stateTimeTextColor);
                    if (stateTimeTextColor != null) {
                        // read state.timeTextColor.get()
                        stateTimeTextColorGet = stateTimeTextColor.get();
                    }
            }
            // Date text color, bit 0x4.
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (state != null) {
                        // read state.dateTextColor
                        stateDateTextColor = state.dateTextColor;
                    }
                    updateRegistration(2, stateDateTextColor);
                    if (stateDateTextColor != null) {
                        // read state.dateTextColor.get()
                        stateDateTextColorGet = stateDateTextColor.get();
                    }
            }
            // Time text, bit 0x8; a null state or null observable leaves the text null.
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (state != null) {
                        // read state.timeText
                        stateTimeText = state.timeText;
                    }
                    updateRegistration(3, stateTimeText);
                    if (stateTimeText != null) {
                        // read state.timeText.get()
                        stateTimeTextGet = stateTimeText.get();
                    }
            }
            // Date visibility, bit 0x10.
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (state != null) {
                        // read state.dateVisibility
                        stateDateVisibility = state.dateVisibility;
                    }
                    updateRegistration(4, stateDateVisibility);
                    if (stateDateVisibility != null) {
                        // read state.dateVisibility.get()
                        stateDateVisibilityGet = stateDateVisibility.get();
                    }
            }
            // Date text, bit 0x20.
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (state != null) {
                        // read state.dateText
                        stateDateText = state.dateText;
                    }
                    updateRegistration(5, stateDateText);
                    if (stateDateText != null) {
                        // read state.dateText.get()
                        stateDateTextGet = stateDateText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xd0L) != 0) {
            // api target 1
            this.datePicker.setVisibility(stateDateVisibilityGet);
        }
        // With a null state the visibility stays 0, which is View.VISIBLE, so the picker is shown.
        if ((dirtyFlags & 0xc1L) != 0) {
            // api target 1
            this.timePicker.setVisibility(stateTimeVisibilityGet);
        }
        // A null date text from a missing state is passed to the adapter as it is.
        if ((dirtyFlags & 0xe0L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTabText, stateDateTextGet);
        }
        // The color defaults to 0 when the state or the observable is null.
        if ((dirtyFlags & 0xc4L) != 0) {
            // api target 1
            this.dateTabText.setTextColor(stateDateTextColorGet);
        }
        // Uses the same 0xc8 mask as the read block, so the time tab text is written only when it
        // was reread.
        if ((dirtyFlags & 0xc8L) != 0) {
            // api target 1
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTabText, stateTimeTextGet);
        }
        // The time tab color follows bit 0x2 and the state and catch-all bits.
        if ((dirtyFlags & 0xc2L) != 0) {
            // api target 1
            this.timeTabText.setTextColor(stateTimeTextColorGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state.timeVisibility
        flag 1 (0x2L): state.timeTextColor
        flag 2 (0x4L): state.dateTextColor
        flag 3 (0x8L): state.timeText
        flag 4 (0x10L): state.dateVisibility
        flag 5 (0x20L): state.dateText
        flag 6 (0x40L): state
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
