/*
 * Declares the typed holder for one suggestion row. It exposes the row's ImageView and its
 * suggestion TextView, and has no bindable variables.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for R.layout.row_global_search_suggestion: one search suggestion.
 */
public abstract class RowGlobalSearchSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView upFillSearchImageView;

  @NonNull
  public final android.widget.TextView suggestionTextView;

  protected RowGlobalSearchSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView upFillSearchImageView,
      android.widget.TextView suggestionTextView) {
    // The subclass passes 0 as the field count because nothing in this row is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.upFillSearchImageView = upFillSearchImageView;
    this.suggestionTextView = suggestionTextView;
  }

}
