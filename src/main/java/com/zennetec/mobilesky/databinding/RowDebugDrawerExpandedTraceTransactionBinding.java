/*
 * Holds three nullable strings (primary, secondary and tertiary text) for a subclass to bind into
 * its row. Reads go through the plain getters here. Writes go through the abstract setters, which
 * each subclass implements and where any view update has to happen.
 */
package com.zennetec.mobilesky.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view holder for the layout that TextPairBinding binds. Only the views that TextPairBinding and the
 * callers read are kept as fields.
 */
public abstract class RowDebugDrawerExpandedTraceTransactionBinding extends ViewDataBinding {
  @Bindable
  protected java.lang.String primaryText;

  @Bindable
  protected java.lang.String tertiaryText;

  @Bindable
  protected java.lang.String secondaryText;

  /**
   * Takes no view arguments, only the root; _localFieldCount tells ViewDataBinding how many
   * observable local fields to track.
   */
  protected RowDebugDrawerExpandedTraceTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPrimaryText(@Nullable java.lang.String primaryText);

  public abstract void setTertiaryText(@Nullable java.lang.String tertiaryText);

  public abstract void setSecondaryText(@Nullable java.lang.String secondaryText);

  @Nullable
  public java.lang.String getPrimaryText() {
    return primaryText;
  }

  @Nullable
  public java.lang.String getTertiaryText() {
    return tertiaryText;
  }

  @Nullable
  public java.lang.String getSecondaryText() {
    return secondaryText;
  }
}
