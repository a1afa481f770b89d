package com.zennetec.mobilesky.parameter;

/**
 * The constructor is private and the class is final, so INSTANCE is the only one and identity
 * comparison works.
 */
public final class ParameterStateNone extends InputState {
  private ParameterStateNone() {
    super(null);
  }

  public static final ParameterStateNone INSTANCE = new ParameterStateNone();
}
