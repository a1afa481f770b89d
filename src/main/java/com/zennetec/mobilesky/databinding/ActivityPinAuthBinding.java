package com.zennetec.mobilesky.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binds layout/activity_pin_auth.xml, the same views as PinLayoutBinding, which does the binding.
 */
public class ActivityPinAuthBinding extends PinLayoutBinding {
    public ActivityPinAuthBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
