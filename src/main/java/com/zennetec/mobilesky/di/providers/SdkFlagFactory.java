/*
 * Static helper that returns the SDK's debug-mode flag through AppModule.provideIsLoggedIn.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.sdk.ServiceNowSdk;

public final class SdkFlagFactory {
  public static boolean provideSdkFlag(AppModule instance, ServiceNowSdk sdk) {
    return instance.provideIsLoggedIn(sdk);
  }
}
