/*
 * View model holding one observable enabled flag, true at start. setEnabled writes through the
 * ObservableBoolean so that bound views are notified, and isEnabled reads the flag back.
 */
package com.zennetec.mobilesky.ui.params.input.image;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;

public class ImageViewModel extends AndroidViewModel {
    public ObservableBoolean enabled = new ObservableBoolean(true);

    public ImageViewModel(Application application) {
        super(application);
    }

    public boolean isEnabled() {
        return enabled.get();
    }

    public void setEnabled(boolean enabled) {
        this.enabled.set(enabled);
    }
}
