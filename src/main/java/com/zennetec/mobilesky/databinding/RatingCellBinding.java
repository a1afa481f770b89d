package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.cell_rating, the rating cell: its title and the row of rating icons.
 */
public abstract class RatingCellBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout iconHolder;

  @NonNull
  public final android.widget.TextView ratingTitle;

  protected RatingCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout iconHolder,
      android.widget.TextView ratingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconHolder = iconHolder;
    this.ratingTitle = ratingTitle;
  }

}
