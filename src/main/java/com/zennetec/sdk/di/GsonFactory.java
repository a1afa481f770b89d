package com.zennetec.sdk.di;

public final class GsonFactory implements c.c.e_2<com.google.gson.f_2> {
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
  public static com.google.gson.f_2 provideGson(AppModule2 instance) {
    return c.c.j_2.c(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public com.google.gson.f_2 get() {
    return provideGson(module);
  }
}
