package com.zennetec.sdk.utils;

import android.content.res.Resources;

import com.zennetec.sdk.ServiceNowSdk;

import java.security.GeneralSecurityException;

public class RootDetector {
  private com.scottyab.rootbeer.RootBeer rootBeer;
  private ServiceNowSdk session;
  private Resources resources;

  RootDetector(com.scottyab.rootbeer.RootBeer rootBeer, ServiceNowSdk session, Resources
          resources) {
    this.rootBeer =rootBeer;
    this.session = session;
    this.resources = resources;
  }

  /**
   * When rootBeer.isRooted() returns true, the user is signed out with the string resource message before
   * the exception is thrown, so callers catch an already signed-out session.
   */
  public void checkRoot() throws GeneralSecurityException{
    if (rootBeer.isRooted()) {
      timber.log.Timber.e("Rooted device detected, logging the user out.");
      session.signOut(resources.getString(com.zennetec.sdk.R.string.a_rooted_device_is_not_allowed));
      throw new GeneralSecurityException("Rooted device detected, logging the user out");
    }
  }


}
