package com.zennetec.sdk.di;

public final class GsonFactory implements dagger.internal.Factory<com.google.gson.Gson> {
    private final SdkModule module;

  public GsonFactory(SdkModule module) {
    this.module = module;
  }

  public static GsonFactory create(SdkModule module) {
    return new GsonFactory(module);
  }

  /**
   * Returns SdkModule.provideGson's result. Each get() calls it again, so reusing one instance is
   * up to the module.
   */
  public static com.google.gson.Gson provideGson(SdkModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.google.gson.Gson get() {
    return provideGson(module);
  }
}
