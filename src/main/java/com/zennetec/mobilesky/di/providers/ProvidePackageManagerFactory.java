/*
 * Static bridge only. The abstract class defines no get(), and its method passes the Context to
 * AppModule.provideLocalPackageManager, throwing NullPointerException if that returns null.
 */
package com.zennetec.mobilesky.di.providers;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ProvidePackageManagerFactory implements Factory<PackageManager> {
  public static PackageManager proxyProvideLocalPackageManager(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideLocalPackageManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
