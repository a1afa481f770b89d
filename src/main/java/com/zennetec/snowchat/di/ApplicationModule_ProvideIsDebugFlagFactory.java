/*
 * Supplies a Boolean from ApplicationModule.provideIsDebugFlag, which takes no other dependencies.
 */
package com.zennetec.snowchat.di;

import dagger.internal.Factory;

public final class ApplicationModule_ProvideIsDebugFlagFactory implements Factory<Boolean> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideIsDebugFlagFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The static helper returns a primitive boolean, which is autoboxed to Boolean here, so get()
    // never returns null.
    return provideIsDebugFlag(module);
  }

  public static ApplicationModule_ProvideIsDebugFlagFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideIsDebugFlagFactory(module);
  }

  public static boolean provideIsDebugFlag(ApplicationModule instance) {
    return instance.provideIsDebugFlag();
  }
}
