package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.zennetec.requestor.R;

/**
 * Typed view holder for the layout that DountFilterCategoriesBinding binds. Only the views that DountFilterCategoriesBinding and the
 * callers read are kept as fields.
 */
public abstract class ChipGroupLayoutBinding extends DountCategoryFilterBinding {
  @NonNull
  public final com.zennetec.mobilesky.ui.core.views.CustomScrollView scrollView;

  protected ChipGroupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.chip.ChipGroup dountFiltersChipGroup,
      com.zennetec.mobilesky.ui.core.views.CustomScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount, dountFiltersChipGroup);
    this.scrollView = scrollView;
  }

}
