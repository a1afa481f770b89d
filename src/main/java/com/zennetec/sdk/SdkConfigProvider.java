package com.zennetec.sdk;

import com.google.firebase.c_2;
import com.zennetec.sdk.utils.EncryptedDatabaseFactory;

/**
 * Supplies the dependencies used to initialize ServiceNowSdk.
 */
public interface SdkConfigProvider {

  /**
   * Both values are read once, on the first initialize call, and passed to the component builder.
   */
  c_2 getFirebaseConfig();

  EncryptedDatabaseFactory getUtilsConfig();
}
