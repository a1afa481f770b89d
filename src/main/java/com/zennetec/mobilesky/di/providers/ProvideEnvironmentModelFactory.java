/*
 * Static bridge to AppModule.provideEnvironmentModel(Resources). The abstract class defines no
 * get(), and it returns the result without a null check.
 */
package com.zennetec.mobilesky.di.providers;

import android.content.res.Resources;

import com.zennetec.sdk.auth.environments.EnvironmentModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class ProvideEnvironmentModelFactory implements Factory<EnvironmentModel> {
  public static EnvironmentModel proxyProvideEnvironmentModel(Resources resources) {
    return AppModule.provideEnvironmentModel(resources);
  }
}
