package com.zennetec.sdk.di;

public final class BooleanFlagFactory implements dagger.internal.Factory<Boolean> {
    private final AppModule2 module;

  public BooleanFlagFactory(AppModule2 module) {
    this.module = module;
  }

  public static BooleanFlagFactory create(AppModule2 module) {
    return new BooleanFlagFactory(module);
  }

  /**
   * Returns AppModule2.isEnabled() as a primitive, so callers of this static form get the module's
   * value.
   */
  public static boolean provideBooleanFlag(AppModule2 instance) {
    return instance.isEnabled();
  }

  @Override
  public Boolean get() {
    // The module is consulted and its flag is reported as is
    return provideBooleanFlag(module);
  }
}
