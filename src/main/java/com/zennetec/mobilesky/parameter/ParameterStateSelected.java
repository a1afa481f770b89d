package com.zennetec.mobilesky.parameter;

/**
 * The constructor is private and the class is final, so INSTANCE is the only one and identity
 * comparison works.
 */
public final class ParameterStateSelected extends InputState {
  private ParameterStateSelected() {
    super(null);
  }

  public static final ParameterStateSelected INSTANCE = new ParameterStateSelected();
}
