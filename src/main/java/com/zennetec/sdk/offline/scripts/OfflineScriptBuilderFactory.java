/*
 * Dagger factory for OfflineScriptBuilder. It needs no dependencies, so one shared factory,
 * created lazily through the holder class, returns a new builder on each get.
 */
package com.zennetec.sdk.offline.scripts;

import dagger.internal.Factory;

public final class OfflineScriptBuilderFactory
  implements Factory<OfflineScriptBuilder>
{
  public static OfflineScriptBuilderFactory getInstance()
  {
    return InstanceHolder.INSTANCE;
  }
  
  public static OfflineScriptBuilder newInstance()
  {
    return new OfflineScriptBuilder();
  }
  
  @Override
  public OfflineScriptBuilder get()
  {
    return newInstance();
  }
  
  private static final class InstanceHolder
  {
    private static final OfflineScriptBuilderFactory INSTANCE = new OfflineScriptBuilderFactory();
  }
}
