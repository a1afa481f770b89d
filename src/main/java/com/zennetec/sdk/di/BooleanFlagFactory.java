package com.zennetec.sdk.di;

public final class BooleanFlagFactory implements dagger.internal.Factory<Boolean> {
    private final SdkModule module;

  public BooleanFlagFactory(SdkModule module) {
    this.module = module;
  }

  public static BooleanFlagFactory create(SdkModule module) {
    return new BooleanFlagFactory(module);
  }

  /**
   * Returns SdkModule.isEnabled() as a primitive, so callers of this static form get the module's
   * value.
   */
  public static boolean provideBooleanFlag(SdkModule instance) {
    return instance.isEnabled();
  }

  @Override
  public Boolean get() {
    // The module is consulted and its flag is reported as is
    return provideBooleanFlag(module);
  }
}
