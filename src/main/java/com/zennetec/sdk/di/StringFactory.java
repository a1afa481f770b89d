/*
 * Supplies a String from DatabaseSecurity.getEncodedValue and throws NullPointerException if it is
 * null.
 */
package com.zennetec.sdk.di;

public final class StringFactory implements dagger.internal.Factory<String> {
    private final DatabaseSecurity module;

  public StringFactory(DatabaseSecurity module) {
    this.module = module;
  }

  public static StringFactory create(DatabaseSecurity module) {
    return new StringFactory(module);
  }

  public static String provideString(DatabaseSecurity instance) {
    // The module is queried on every get(), so the String returned is the module's current answer.
    return dagger.internal.Preconditions.checkNotNull(instance.getEncodedValue(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideString(module);
  }
}
