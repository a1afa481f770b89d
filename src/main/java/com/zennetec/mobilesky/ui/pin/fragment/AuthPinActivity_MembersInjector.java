package com.zennetec.mobilesky.ui.pin.fragment;

import com.zennetec.mobilesky.ui.pin.PinManager;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import javax.inject.Provider;

/**
 * Sets the PinManager of a AuthPinActivity.
 */
public final class AuthPinActivity_MembersInjector implements MembersInjector<AuthPinActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PinManager> pinManagerProvider;

  public AuthPinActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<PinManager> pinManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.pinManagerProvider = pinManagerProvider;
  }

  public static MembersInjector<AuthPinActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<PinManager> pinManagerProvider) {
    return new AuthPinActivity_MembersInjector(androidInjectorProvider, pinManagerProvider);
  }

  @Override
  public void injectMembers(AuthPinActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPinManager(instance, pinManagerProvider.get());
  }

  public static void injectPinManager(AuthPinActivity instance, PinManager pinManager) {
    instance.pinManager = pinManager;
  }
}
