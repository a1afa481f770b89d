/*
 * Supplies a FragmentManager for injection without holding a module instance. get pulls a
 * FragmentActivity from the provider, and the static provideFragmentManager passes it to
 * ChatActivityModule.Companion.provideFragmentManager.
 */
package com.zennetec.snowchat.di;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatActivityModule_Companion_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final Provider<FragmentActivity> activityProvider;

  public ChatActivityModule_Companion_ProvideFragmentManagerFactory(
      Provider<FragmentActivity> activityProvider) {
    // Only stored here; no activity is requested until get runs.
    this.activityProvider = activityProvider;
  }

  public static ChatActivityModule_Companion_ProvideFragmentManagerFactory create(
      Provider<FragmentActivity> activityProvider) {
    return new ChatActivityModule_Companion_ProvideFragmentManagerFactory(activityProvider);
  }

  public static FragmentManager provideFragmentManager(FragmentActivity activity) {
    // A null FragmentManager from the companion method is rejected with a NullPointerException
    // carrying this message rather than injected.
    return Preconditions.checkNotNull(ChatActivityModule.Companion.provideFragmentManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager(activityProvider.get());
  }
}
