/*
 * Static helper that returns AppModule's one-entry clientType map and throws NullPointerException
 * if the module returns null; the raw Map cast is unchecked.
 */
package com.zennetec.sdk.di;

import com.zennetec.sdk.MetaDataConfig;

import dagger.internal.Preconditions;

import java.util.Map;

public final class ParamsMapFactory {
  public static Map<String, Object> provideParamsMap(AppModule appModule, MetaDataConfig metaDataConfig) {
      return (Map) Preconditions.checkNotNull(appModule.provideClientTypeParams(metaDataConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
