/*
 * Fills the injected fields of a LockScreenActivity, whose onCreate uses pinManager to clear the
 * PIN state before signing out. injectMembers sets the dispatching Android injector on the
 * DaggerAppCompatActivity base first, then the PinManager, taking one get() from each provider per
 * call. injectPinManager assigns the package-visible field directly and can be called on its own.
 */
package com.zennetec.mobilesky.ui.pin.fragment;

import com.zennetec.mobilesky.ui.pin.PinManager;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import javax.inject.Provider;

/**
 * Sets the PinManager of a LockScreenActivity.
 */
public final class LockScreenActivity_MembersInjector implements MembersInjector<LockScreenActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PinManager> pinManagerProvider;

  public LockScreenActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<PinManager> pinManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.pinManagerProvider = pinManagerProvider;
  }

  public static MembersInjector<LockScreenActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<PinManager> pinManagerProvider) {
    return new LockScreenActivity_MembersInjector(androidInjectorProvider, pinManagerProvider);
  }

  @Override
  public void injectMembers(LockScreenActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPinManager(instance, pinManagerProvider.get());
  }

  /**
   * Plain field write with no check; a null argument is stored as is.
   */
  public static void injectPinManager(LockScreenActivity instance, PinManager pinManager) {
    instance.pinManager = pinManager;
  }
}
