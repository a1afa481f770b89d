/*
 * Builds a SpeechRecognizer for injection. get asks the Context provider for a Context and passes
 * it, with the held ApplicationModule, to the static provideSpeechRecognizer, which calls the
 * module's method of that name. create and the constructor only store the two collaborators.
 */
package com.zennetec.snowchat.di;

import android.content.Context;
import android.speech.SpeechRecognizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSpeechRecognizerFactory implements Factory<SpeechRecognizer> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideSpeechRecognizerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ApplicationModule_ProvideSpeechRecognizerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSpeechRecognizerFactory(module, contextProvider);
  }

  public static SpeechRecognizer provideSpeechRecognizer(ApplicationModule instance,
      Context context) {
    // A null SpeechRecognizer from the module becomes a NullPointerException with this message
    // instead of being injected.
    return Preconditions.checkNotNull(instance.provideSpeechRecognizer(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SpeechRecognizer get() {
    return provideSpeechRecognizer(module, contextProvider.get());
  }
}
