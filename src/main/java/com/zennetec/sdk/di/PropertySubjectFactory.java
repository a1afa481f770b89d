/*
 * Supplies the RxJava Subject of AppProperties.PropertyValue that AppModule.provideStateSubject
 * returns, needing only the module.
 */
package com.zennetec.sdk.di;

import com.zennetec.sdk.properties.AppProperties;

public final class PropertySubjectFactory implements dagger.internal.Factory<io.reactivex.subjects.Subject<AppProperties.PropertyValue>> {
    private final AppModule module;

  public PropertySubjectFactory(AppModule module) {
    this.module = module;
  }

  public static PropertySubjectFactory create(AppModule module) {
    return new PropertySubjectFactory(module);
  }

  public static io.reactivex.subjects.Subject<AppProperties.PropertyValue> providePropertySubject(AppModule instance) {
    // A Subject both emits and receives values, so if the module returns a shared instance, code
    // that gets it here can publish to all its observers. A null return throws instead.
    return dagger.internal.Preconditions.checkNotNull(instance.provideStateSubject(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public io.reactivex.subjects.Subject<AppProperties.PropertyValue> get() {
    return providePropertySubject(module);
  }
}
