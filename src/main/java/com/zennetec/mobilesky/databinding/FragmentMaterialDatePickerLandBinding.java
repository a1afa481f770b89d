package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds R.layout.fragment_material_date_picker (layout-land), the same views as FragmentMaterialDatePickerBinding,
 * which does the binding.
 */
public class FragmentMaterialDatePickerLandBinding extends FragmentMaterialDatePickerBinding {
    public FragmentMaterialDatePickerLandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
