package com.zennetec.mobilesky.ui.pin;

import android.content.Context;

import c.c.e_2;

import com.zennetec.sdk.SecurityPolicy;
import com.zennetec.sdk.SessionManager;

import f.a.a;

/**
 * Builds a PinManager from five dependencies passed in constructor order.
 */
public final class PinManagerFactory implements e_2<PinManager> {
  private final a<Context> context;

  private final a<SessionManager> session;

  private final a<PinPreferences> prefs;

  private final a<SecurityPolicy> securityPolicy;

  private final a<FingerprintKeyManager> lockController;

  public PinManagerFactory(a<Context> context,
      a<SessionManager> session, a<PinPreferences> prefs,
      a<SecurityPolicy> securityPolicy,
      a<FingerprintKeyManager> lockController) {
    this.context = context;
    this.session = session;
    this.prefs = prefs;
    this.securityPolicy = securityPolicy;
    this.lockController = lockController;
  }

  @Override
  public PinManager get() {
    return newInstance(context.get(), session.get(), prefs.get(), securityPolicy.get(), lockController.get());
  }

  public static PinManagerFactory create(a<Context> context,
      a<SessionManager> session, a<PinPreferences> prefs,
      a<SecurityPolicy> securityPolicy,
      a<FingerprintKeyManager> lockController) {
    return new PinManagerFactory(context, session, prefs, securityPolicy, lockController);
  }

  public static PinManager newInstance(Context context, SessionManager session,
      PinPreferences prefs, SecurityPolicy securityPolicy, FingerprintKeyManager lockController) {
    return new PinManager(context, session, prefs, securityPolicy, lockController);
  }
}
