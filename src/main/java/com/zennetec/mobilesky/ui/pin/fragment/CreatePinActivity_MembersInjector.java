package com.zennetec.mobilesky.ui.pin.fragment;

import com.zennetec.mobilesky.ui.pin.PinManager;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import javax.inject.Provider;

/**
 * Sets the PinManager of a CreatePinActivity.
 */
public final class CreatePinActivity_MembersInjector implements MembersInjector<CreatePinActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PinManager> pinManagerProvider;

  public CreatePinActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<PinManager> pinManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.pinManagerProvider = pinManagerProvider;
  }

  public static MembersInjector<CreatePinActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<PinManager> pinManagerProvider) {
    return new CreatePinActivity_MembersInjector(androidInjectorProvider, pinManagerProvider);
  }

  @Override
  public void injectMembers(CreatePinActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPinManager(instance, pinManagerProvider.get());
  }

  public static void injectPinManager(CreatePinActivity instance, PinManager pinManager) {
    instance.pinManager = pinManager;
  }
}
