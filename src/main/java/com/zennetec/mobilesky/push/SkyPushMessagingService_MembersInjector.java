/*
 * Fills the push handler and then the token-registrar container into an existing
 * SkyPushMessagingService, reading both providers on every injectMembers call.
 */
package com.zennetec.mobilesky.push;

import io.reactivex.disposables.CompositeDisposable;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each static method assigns a field directly, so those SkyPushMessagingService fields must be visible from
 * this package.
 */
public final class SkyPushMessagingService_MembersInjector implements MembersInjector<SkyPushMessagingService> {
  private final Provider<PushHandler> pushHandlerProvider;

  /**
   * Supplies the CompositeDisposable stored in the service's tokenRegistrar field; this injector
   * never disposes or clears it.
   */
  private final Provider<CompositeDisposable> tokenRegistrarProvider;

  public SkyPushMessagingService_MembersInjector(Provider<PushHandler> pushHandlerProvider, Provider<CompositeDisposable> tokenRegistrarProvider) {
    this.pushHandlerProvider = pushHandlerProvider;
    this.tokenRegistrarProvider = tokenRegistrarProvider;
  }

  /**
   * Each call overwrites both fields, so injecting the same service twice replaces the earlier
   * handler and container; if pushHandlerProvider throws, tokenRegistrar is never set.
   */
  @Override
  public void injectMembers(SkyPushMessagingService instance) {
    injectPushHandler(instance, pushHandlerProvider.get());
    injectTokenRegistrar(instance, tokenRegistrarProvider.get());
  }

  public static MembersInjector<SkyPushMessagingService> create(Provider<PushHandler> pushHandlerProvider, Provider<CompositeDisposable> tokenRegistrarProvider) {
    return new SkyPushMessagingService_MembersInjector(pushHandlerProvider, tokenRegistrarProvider);
  }

  public static void injectPushHandler(SkyPushMessagingService instance, PushHandler pushHandler) {
    instance.pushHandler = pushHandler;
  }

  /**
   * Assigns the argument as given, with no null check.
   */
  public static void injectTokenRegistrar(SkyPushMessagingService instance, CompositeDisposable tokenRegistrar) {
    instance.tokenRegistrar = tokenRegistrar;
  }
}
