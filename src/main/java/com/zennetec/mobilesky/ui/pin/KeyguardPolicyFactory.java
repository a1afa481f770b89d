package com.zennetec.mobilesky.ui.pin;

import android.app.KeyguardManager;
import android.content.res.Resources;

import c.c.e_2;

import com.zennetec.sdk.SessionManager;

import f.a.a;

/**
 * Builds a KeyguardPinChecker. The field named policy holds the SessionManager.
 */
public final class KeyguardPolicyFactory implements e_2<KeyguardPinChecker> {
  private final a<KeyguardManager> keyguardManager;

  private final a<Resources> resources;

  private final a<SessionManager> policy;

  public KeyguardPolicyFactory(a<KeyguardManager> keyguardManager,
      a<Resources> resources, a<SessionManager> policy) {
    this.keyguardManager = keyguardManager;
    this.resources = resources;
    this.policy = policy;
  }

  @Override
  public KeyguardPinChecker get() {
    return newInstance(keyguardManager.get(), resources.get(), policy.get());
  }

  public static KeyguardPolicyFactory create(a<KeyguardManager> keyguardManager,
      a<Resources> resources, a<SessionManager> policy) {
    return new KeyguardPolicyFactory(keyguardManager, resources, policy);
  }

  public static KeyguardPinChecker newInstance(KeyguardManager keyguardManager, Resources resources,
      SessionManager policy) {
    return new KeyguardPinChecker(keyguardManager, resources, policy);
  }
}
