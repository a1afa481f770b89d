/*
 * Supplies FingerprintKeyManager by passing a KeyStore, KeyGenerator and Cipher to
 * AppModule.provideCryptoHelper. get() resolves all three from their own providers each time and
 * calls the static provideInstance. That method turns a null manager into a NullPointerException,
 * so consumers never see null. No manager is cached between calls.
 */
package com.zennetec.mobilesky.di.providers;

import com.zennetec.mobilesky.ui.pin.FingerprintKeyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.inject.Provider;

/**
 * Provides the {@link FingerprintKeyManager}.
 */
public final class SecurityPinHandlerFactory implements Factory<FingerprintKeyManager> {
  private final AppModule module;

  /**
   * The KeyStore, KeyGenerator and Cipher are each obtained only when get() runs, through their
   * own Provider.
   */
  private final Provider<KeyStore> keyStoreProvider;

  private final Provider<KeyGenerator> keyGeneratorProvider;

  private final Provider<Cipher> cipherProvider;

  public SecurityPinHandlerFactory(
      AppModule module,
      Provider<KeyStore> keyStoreProvider,
      Provider<KeyGenerator> keyGeneratorProvider,
      Provider<Cipher> cipherProvider) {
    this.module = module;
    this.keyStoreProvider = keyStoreProvider;
    this.keyGeneratorProvider = keyGeneratorProvider;
    this.cipherProvider = cipherProvider;
  }

  @Override
  public FingerprintKeyManager get() {
    // Arguments are evaluated left to right, so the KeyStore provider is called before the
    // KeyGenerator and Cipher providers. An exception from an earlier provider stops the later
    // ones.
    return provideInstance(module, keyStoreProvider.get(), keyGeneratorProvider.get(), cipherProvider.get());
  }

  public static FingerprintKeyManager provideInstance(AppModule module, KeyStore keyStore, KeyGenerator keyGenerator, Cipher cipher) {
    return Preconditions.checkNotNull(module.provideCryptoHelper(keyStore, keyGenerator, cipher),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same four arguments as the constructor and returns a new factory on every call.
   */
  public static SecurityPinHandlerFactory create(AppModule module,
      Provider<KeyStore> keyStoreProvider,
      Provider<KeyGenerator> keyGeneratorProvider,
      Provider<Cipher> cipherProvider) {
    return new SecurityPinHandlerFactory(module, keyStoreProvider, keyGeneratorProvider, cipherProvider);
  }
}
