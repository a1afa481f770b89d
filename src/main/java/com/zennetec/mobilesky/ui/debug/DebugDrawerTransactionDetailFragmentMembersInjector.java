/*
 * Sets the single injectable field of a DebugDrawerTransactionDetailFragment: injectMembers takes
 * a ReleaseVersion from the provider and passes it to injectRepository.
 */
package com.zennetec.mobilesky.ui.debug;

import com.zennetec.sdk.ReleaseVersion;

public final class DebugDrawerTransactionDetailFragmentMembersInjector implements dagger.MembersInjector<DebugDrawerTransactionDetailFragment> {
  private final javax.inject.Provider<ReleaseVersion> apiVersionProvider;

  public DebugDrawerTransactionDetailFragmentMembersInjector(javax.inject.Provider<ReleaseVersion> apiVersionProvider) {
    this.apiVersionProvider = apiVersionProvider;
  }

  public static dagger.MembersInjector<DebugDrawerTransactionDetailFragment> create(javax.inject.Provider<ReleaseVersion> apiVersionProvider) {
    return new DebugDrawerTransactionDetailFragmentMembersInjector(apiVersionProvider);
  }

  @Override
  public void injectMembers(DebugDrawerTransactionDetailFragment instance) {
    injectRepository(instance, apiVersionProvider.get());
  }


  /**
   * Assigns the given ReleaseVersion to the fragment's apiVersion field and nothing else, so it
   * can be called directly to set that field without a provider.
   */
  public static void injectRepository(
      DebugDrawerTransactionDetailFragment instance,
      ReleaseVersion apiVersion) {
    instance.apiVersion = apiVersion;
  }
}
