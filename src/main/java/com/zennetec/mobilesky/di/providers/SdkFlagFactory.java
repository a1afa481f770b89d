package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.ServiceNowSdk;

public final class SdkFlagFactory implements dagger.internal.Factory<Boolean> {
  /**
   * Static only; the value comes straight from AppModule.provideIsLoggedIn.
   */
  public static boolean provideSdkFlag(AppModule instance, ServiceNowSdk sdk) {
    return instance.provideIsLoggedIn(sdk);
  }
}
