/*
 * Produces AnchoredTextInputControl instances from a ThemingManager provider. get() resolves the
 * provider and passes the result to newInstance, which runs the constructor.
 */
package com.zennetec.snowchat.ui.controls;

import dagger.internal.Factory;

import com.zennetec.snowchat.network.ThemingManager;

import javax.inject.Provider;

public final class AnchoredTextInputControl_Factory implements Factory<AnchoredTextInputControl> {
  private final Provider<ThemingManager> themingManagerProvider;

  public AnchoredTextInputControl_Factory(Provider<ThemingManager> themingManagerProvider) {
    this.themingManagerProvider = themingManagerProvider;
  }

  @Override
  public AnchoredTextInputControl get() {
    // The provider is resolved on every call, so each returned control is a separate object built
    // with the manager the provider yields at that time.
    return newInstance(themingManagerProvider.get());
  }

  public static AnchoredTextInputControl_Factory create(
      Provider<ThemingManager> themingManagerProvider) {
    return new AnchoredTextInputControl_Factory(themingManagerProvider);
  }

  public static AnchoredTextInputControl newInstance(ThemingManager themingManager) {
    return new AnchoredTextInputControl(themingManager);
  }
}
