package com.zennetec.sdk;

import com.google.firebase.FirebaseApp;
import com.zennetec.sdk.utils.CrashReporter;

/**
 * Supplies the dependencies used to initialize ServiceNowSdk.
 */
public interface SdkConfigProvider {

  /**
   * Both values are read once, on the first initialize call, and passed to the component builder.
   */
  FirebaseApp getFirebaseConfig();

  CrashReporter getCrashReporter();
}
