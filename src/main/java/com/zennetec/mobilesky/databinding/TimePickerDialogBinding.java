/*
 * Holds a time picker dialog's cancel and confirm buttons and its TimePicker, with no bindable
 * values. picker and timePicker are both set from the same argument, so they name one TimePicker.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import android.widget.Button;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TimePickerDialogBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    /**
     * Time picker
     */
    @NonNull
    public final TimePicker picker;

  @NonNull
  public final TimePicker timePicker;

    protected TimePickerDialogBinding(@Nullable Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull Button cancelButton, @NonNull Button confirmButton,
            @NonNull TimePicker picker) {
        super(_bindingComponent, _root, _localFieldCount);
    // timePicker receives the same picker argument that is stored in picker below.
    this.timePicker = picker;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.picker = picker;
    }
}
