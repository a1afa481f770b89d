package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds R.layout.view_bottom_sheet_action_cell for ActionButtonBinding, the name the mapper gives it: the root
 * text view shows the action's title in the theme's colour, as ActionButtonBindingImpl binds it.
 */
public class ViewBottomSheetActionCellBinding extends ActionButtonBindingImpl {

    public ViewBottomSheetActionCellBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
