/*
 * Supplies a SpeechRecognizer by passing the injected Context to
 * AppModule.provideSpeechRecognizer; get() resolves the Context and delegates to the static
 * method.
 */
package com.zennetec.mobilesky.di.providers;

import android.content.Context;
import android.speech.SpeechRecognizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SpeechRecognizerFactory implements Factory<SpeechRecognizer> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public SpeechRecognizerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static SpeechRecognizerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new SpeechRecognizerFactory(module, contextProvider);
  }

  public static SpeechRecognizer provideSpeechRecognizer(AppModule instance, Context context) {
    // A null recognizer from the module throws NullPointerException with this message rather than
    // being injected.
    return Preconditions.checkNotNull(instance.provideSpeechRecognizer(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SpeechRecognizer get() {
    // Each call invokes the module again, so callers get whatever object the module returns for
    // that Context.
    return provideSpeechRecognizer(module, contextProvider.get());
  }
}
