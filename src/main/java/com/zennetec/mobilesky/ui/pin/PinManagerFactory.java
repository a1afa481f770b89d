/*
 * Builds PinManager objects for dependency injection, reaching the package-private constructor
 * from the same package. get() resolves the context, session, preferences, policy and key-manager
 * providers in that order and hands the results to newInstance. create and newInstance are static
 * entry points for callers that hold providers or ready objects.
 */
package com.zennetec.mobilesky.ui.pin;

import android.content.Context;

import dagger.internal.Factory;

import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.ServiceNowSdk;

import javax.inject.Provider;

public final class PinManagerFactory implements Factory<PinManager> {
  private final Provider<Context> context;

  private final Provider<ServiceNowSdk> session;

  private final Provider<PinPreferences> prefs;

  private final Provider<SecurityPolicy> securityPolicy;

  private final Provider<FingerprintKeyManager> lockController;

  public PinManagerFactory(Provider<Context> context,
      Provider<ServiceNowSdk> session, Provider<PinPreferences> prefs,
      Provider<SecurityPolicy> securityPolicy,
      Provider<FingerprintKeyManager> lockController) {
    this.context = context;
    this.session = session;
    this.prefs = prefs;
    this.securityPolicy = securityPolicy;
    this.lockController = lockController;
  }

  @Override
  public PinManager get() {
    // Each call makes a new PinManager with its own random instanceId. onAppComesToForeground
    // treats a stored uuid that differs from its instanceId as a restart, so two live instances
    // would each read the other's saved activity as a restart.
    return newInstance(context.get(), session.get(), prefs.get(), securityPolicy.get(), lockController.get());
  }

  public static PinManagerFactory create(Provider<Context> context,
      Provider<ServiceNowSdk> session, Provider<PinPreferences> prefs,
      Provider<SecurityPolicy> securityPolicy,
      Provider<FingerprintKeyManager> lockController) {
    return new PinManagerFactory(context, session, prefs, securityPolicy, lockController);
  }

  public static PinManager newInstance(Context context, ServiceNowSdk session,
      PinPreferences prefs, SecurityPolicy securityPolicy, FingerprintKeyManager lockController) {
    return new PinManager(context, session, prefs, securityPolicy, lockController);
  }
}
