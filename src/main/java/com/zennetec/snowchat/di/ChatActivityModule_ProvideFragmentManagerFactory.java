/*
 * Supplies a FragmentManager for injection by taking a FragmentActivity from the provider on each
 * get call. It passes the activity to the static ChatActivityModule.provideFragmentManager. No
 * module instance is held, because that method is called statically.
 */
package com.zennetec.snowchat.di;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatActivityModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final Provider<FragmentActivity> activityProvider;

  public ChatActivityModule_ProvideFragmentManagerFactory(
      Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static ChatActivityModule_ProvideFragmentManagerFactory create(
      Provider<FragmentActivity> activityProvider) {
    return new ChatActivityModule_ProvideFragmentManagerFactory(activityProvider);
  }

  public static FragmentManager provideFragmentManager(FragmentActivity activity) {
    // checkNotNull converts a null result into a NullPointerException with this message, so get
    // never returns null.
    return Preconditions.checkNotNull(ChatActivityModule.provideFragmentManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager(activityProvider.get());
  }
}
