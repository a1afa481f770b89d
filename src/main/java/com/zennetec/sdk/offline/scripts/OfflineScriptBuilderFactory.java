package com.zennetec.sdk.offline.scripts;

import c.c.e_2;

public final class OfflineScriptBuilderFactory
  implements e_2<OfflineScriptBuilder>
{
  /**
   * One shared factory, created on first call through the holder class.
   */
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
    // Each call returns a new builder.
    return newInstance();
  }
  
  private static final class InstanceHolder
  {
    private static final OfflineScriptBuilderFactory INSTANCE = new OfflineScriptBuilderFactory();
  }
}
