/*
 * Supplies the InputMethodManager that AppModule.provideInputMethodManager derives from a Context.
 * The factory stores the Context itself, fixed at construction instead of resolved through a
 * Provider, so every get() passes that same Context to the module.
 */
package com.zennetec.mobilesky.di.providers;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InputMethodManagerFactory implements Factory<InputMethodManager> {
  @Override
  public InputMethodManager get() {
    return provideInstance(module, context);
  }

  private final AppModule module;

  private final Context context;

  public InputMethodManagerFactory(AppModule module, Context context) {
    this.module = module;
    this.context = context;
  }

  public static InputMethodManager provideInstance(AppModule module, Context context) {
    // A null manager from the module is rejected with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(module.provideInputMethodManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
