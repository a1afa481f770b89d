/*
 * Holds the text of the scanner screen as LiveData and also acts as a data-binding Observable
 * through its own callback registry. setParamValue seeds the text without notifying callbacks,
 * while updateText both stores the text and fires a change with property id 99 to every registered
 * callback.
 */
package com.zennetec.mobilesky.ui.qrcode;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue;

/**
 * Simple view model for the barcode/qr scanner activity.
 */
public class ParamQRCodeViewModel extends ViewModel implements Observable {
    private MutableLiveData<String> textLiveData = new MutableLiveData<>();
    private PropertyChangeRegistry changeRegistry = new PropertyChangeRegistry();

    /**
     * Package-private, so instances come from ParamQRCodeViewModel_Factory or other code in this
     * package.
     */
    ParamQRCodeViewModel() {}

    @Bindable
    public String getText() {
        return textLiveData.getValue();
    }

    public void setParamValue(StringParamValue value) {
        textLiveData.setValue(value != null ? value.getString() : "");
    }

    public void updateText(String text) {
        textLiveData.setValue(text);
        changeRegistry.notifyChange(this, 99);
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        changeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        changeRegistry.remove(callback);
    }
}
