/*
 * Callback for an input value being selected or deselected.
 */
package com.zennetec.mobilesky.parameter;

public interface ParameterSelectionListener {
  void onSelectionChanged(InputValue input, boolean isSelected);
}
