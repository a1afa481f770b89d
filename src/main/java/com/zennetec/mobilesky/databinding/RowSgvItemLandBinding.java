package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds R.layout.row_sgv_item (layout-land), the same views as RowSgvItemBinding, which does the binding.
 */
public class RowSgvItemLandBinding extends RowSgvItemBinding {
    public RowSgvItemLandBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
