package com.zennetec.sdk.di;

import com.zennetec.sdk.properties.AppProperties;

public final class PropertySubjectFactory implements c.c.e_2<e.b.i0.c_2<AppProperties.PropertyValue>> {
    private final AppModule module;

  public PropertySubjectFactory(AppModule module) {
    this.module = module;
  }

  public static PropertySubjectFactory create(AppModule module) {
    return new PropertySubjectFactory(module);
  }

  /**
   * Takes no input. Each call returns whatever provideStateSubject gives, so whether callers share
   * one subject depends on the module.
   */
  public static e.b.i0.c_2<AppProperties.PropertyValue> providePropertySubject(AppModule instance) {
    return c.c.j_2.c(instance.provideStateSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public e.b.i0.c_2<AppProperties.PropertyValue> get() {
    return providePropertySubject(module);
  }
}
