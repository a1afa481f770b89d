/*
 * Binds a date/time picker layout to a DateTimePickerState whose six observable fields decide
 * which picker is visible and the text and color of the date and time tabs. setState stores the
 * state, sets bit 0x40 and requests a rebind; a change to one observable arrives through
 * onFieldChange, which maps its registration slot (0 to 5) to one bit (0x1 to 0x20).
 * executeBindings snapshots and clears the bits, then re-reads and re-registers only the
 * observables whose own bit, the state bit or the full-rebind bit 0x80 is set, and pushes those
 * values to the views. A new state object therefore refreshes everything, while one observable
 * change touches a single view property.
 */
package com.zennetec.mobilesky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.params.input.time.DateTimePickerFragment;
import com.zennetec.requestor.R;

public class DateTimePickerBinding extends DateTimePickerBindingBase  {
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.ll_tabs, 5);
    viewIdMap.put(R.id.date_time_divider, 6);
    viewIdMap.put(R.id.btn_ok, 7);
    viewIdMap.put(R.id.btn_cancel, 8);
  }
  private long dirtyFlags = -1;
  public DateTimePickerBinding(DataBindingComponent bindingComponent, View root) {
    // Nine slots: 0 to 4 hold the root, tab texts and pickers, 5 to 8 come from viewIdMap.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
  }
  private DateTimePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 is the number of observable slots registered in executeBindings, 0 to 5, matching the
    // cases in onFieldChange.
    super(bindingComponent, root, 6
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[8]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[7]
        , (android.widget.DatePicker) bindings[3]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[0]
        , (android.widget.LinearLayout) bindings[5]
        , null
        , (android.widget.TimePicker) bindings[4]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
        , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
        );
    this.datePicker.setTag(null);
    this.rootView.setTag(null);
    this.timePicker.setTag(null);
    this.dateTabText.setTag(null);
    this.timeTabText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x80 is the full-rebind bit and appears in every mask in executeBindings, so all six
        // values are read and applied.
        dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 113 is the only accepted variable id; anything else returns false.
    if (113 == variableId) {
      setState((DateTimePickerFragment.DateTimePickerState) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setState(DateTimePickerFragment.DateTimePickerState State) {
    this.state = State;
    synchronized(this) {
      // 0x40 is part of every mask (0xc1, 0xc2, 0xc4, ...), so a new state re-reads all six
      // observables and moves every listener registration onto the new object's fields.
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(113);
    super.requestRebind();
  }

  // Local field ids follow the registration order used in executeBindings.
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Each slot maps to one dirty bit; for example a date text change on slot 5 goes to
    // onChangeDateText, sets 0x20, and only the mask 0xe0 branches for the date tab text run.
    switch (localFieldId) {
      case 0 :
        return onChangeTimeVisibility((ObservableInt) object, fieldId);
      case 1 :
        return onChangeTimeTextColor((ObservableInt) object, fieldId);
      case 2 :
        return onChangeDateTextColor((ObservableInt) object, fieldId);
      case 3 :
        return onChangeTimeText((ObservableField<String>) object, fieldId);
      case 4 :
        return onChangeDateVisibility((ObservableInt) object, fieldId);
      case 5 :
        return onChangeDateText((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTimeVisibility(ObservableInt TimeVisibility, int fieldId) {
    // Field id 0 is the whole-value change that ObservableInt and ObservableField report from set;
    // any other id returns false so no rebind is requested.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeTimeTextColor(ObservableInt TimeTextColor, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeDateTextColor(ObservableInt DateTextColor, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeTimeText(ObservableField<String> TimeText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeDateVisibility(ObservableInt DateVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeDateText(ObservableField<String> DateText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int timeVisibility = 0;
    int dateTextColor = 0;
    java.lang.String dateText = null;
    int dateVisibility = 0;
    java.lang.String timeText = null;
    // The state is read once, outside the lock; when it is null every value below stays at 0 or
    // null.
    com.zennetec.mobilesky.ui.params.input.time.DateTimePickerFragment.DateTimePickerState State = this.state;
    androidx.databinding.ObservableInt timeVisibilityState = null;
    int timeTextColor = 0;
    androidx.databinding.ObservableField<java.lang.String> dateTextState = null;
    androidx.databinding.ObservableInt dateVisibilityState = null;
    androidx.databinding.ObservableField<java.lang.String> timeTextState = null;
    androidx.databinding.ObservableInt dateTextColorState = null;
    androidx.databinding.ObservableInt timeTextColorState = null;

    // 0xff covers all eight bits, so when nothing is dirty no observable is read or re-registered.
    if ((dirtyFlags & 0xffL) != 0) {
        // 0xc1 is the time-visibility bit 0x1 plus the state bit 0x40 plus the full-rebind bit
        // 0x80; the other blocks follow the same pattern with 0x2, 0x4, 0x8, 0x10 and 0x20.
        if ((dirtyFlags & 0xc1L) != 0) {
            if (State != null) {
                // read state.timeVisibility
                timeVisibilityState = State.timeVisibility;
            }
            // Called even with a null observable so a listener left on a previous state's field is
            // dropped; the slot number must match its case in onFieldChange.
            updateRegistration(0, timeVisibilityState);


            if (timeVisibilityState != null) {
                // read state.timeVisibility.get()
                timeVisibility = timeVisibilityState.get();
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            if (State != null) {
                // read state.timeTextColor
                timeTextColorState = State.timeTextColor;
            }
            updateRegistration(1, timeTextColorState);


            if (timeTextColorState != null) {
                // read state.timeTextColor.get()
                timeTextColor = timeTextColorState.get();
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            if (State != null) {
                // read state.dateTextColor
                dateTextColorState = State.dateTextColor;
            }
            updateRegistration(2, dateTextColorState);


            if (dateTextColorState != null) {
                // read state.dateTextColor.get()
                dateTextColor = dateTextColorState.get();
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            if (State != null) {
                // read state.timeText
                timeTextState = State.timeText;
            }
            updateRegistration(3, timeTextState);


            if (timeTextState != null) {
                // read state.timeText.get()
                timeText = timeTextState.get();
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            if (State != null) {
                // read state.dateVisibility
                dateVisibilityState = State.dateVisibility;
            }
            updateRegistration(4, dateVisibilityState);


            if (dateVisibilityState != null) {
                // read state.dateVisibility.get()
                dateVisibility = dateVisibilityState.get();
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            if (State != null) {
                // read state.dateText
                dateTextState = State.dateText;
            }
            updateRegistration(5, dateTextState);


            if (dateTextState != null) {
                // read state.dateText.get()
                dateText = dateTextState.get();
            }
        }
    }
    if ((dirtyFlags & 0xd0L) != 0) {

        // With a null state or observable, dateVisibility stays 0, which is View.VISIBLE, so the
        // picker is shown.
        this.datePicker.setVisibility(dateVisibility);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

        this.timePicker.setVisibility(timeVisibility);
    }
    if ((dirtyFlags & 0xe0L) != 0) {

        // A null text clears the date tab label.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTabText, dateText);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

        // An unset color stays 0, which draws the tab text fully transparent.
        this.dateTabText.setTextColor(dateTextColor);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeTabText, timeText);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

        this.timeTabText.setTextColor(timeTextColor);
    }
  }
}
