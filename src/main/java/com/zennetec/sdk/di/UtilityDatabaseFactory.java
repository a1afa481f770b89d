/*
 * Supplies the UtilityDatabase by passing a Context and a SQLCipher SupportFactory to
 * DatabaseSecurity.createDatabase. Each get call reads the context and then the support factory
 * from their providers before calling the module once.
 */
package com.zennetec.sdk.di;

import android.content.Context;

import com.zennetec.sdk.utils.UtilityDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.sqlcipher.database.SupportFactory;

public final class UtilityDatabaseFactory implements Factory<UtilityDatabase> {
  private final DatabaseSecurity module;

  private final Provider<Context> contextProvider;

  private final Provider<SupportFactory> factoryProvider;

  public UtilityDatabaseFactory(DatabaseSecurity module,
      Provider<Context> contextProvider,
      Provider<SupportFactory> factoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public UtilityDatabase get() {
    return proxyProvideUtilityDatabase(module, contextProvider.get(), factoryProvider.get());
  }

  public static UtilityDatabaseFactory create(DatabaseSecurity module,
      Provider<Context> contextProvider,
      Provider<SupportFactory> factoryProvider) {
    return new UtilityDatabaseFactory(module, contextProvider, factoryProvider);
  }

  public static UtilityDatabase proxyProvideUtilityDatabase(
      DatabaseSecurity instance, Context context,
      SupportFactory factory) {
    // A null database from createDatabase throws NullPointerException here, so callers never
    // receive null.
    return Preconditions.checkNotNull(instance.createDatabase(context, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
