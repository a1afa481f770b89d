package com.zennetec.sdk.di;

public final class GsonFactory implements dagger.internal.Factory<com.google.gson.Gson> {
    private final AppModule2 module;

  public GsonFactory(AppModule2 module) {
    this.module = module;
  }

  public static GsonFactory create(AppModule2 module) {
    return new GsonFactory(module);
  }

  /**
   * Returns AppModule2.provideGson's result. Each get() calls it again, so reusing one instance is
   * up to the module.
   */
  public static com.google.gson.Gson provideGson(AppModule2 instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.google.gson.Gson get() {
    return provideGson(module);
  }
}
