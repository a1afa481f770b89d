/*
 * Builds a FirebaseTraceTracker from five dependencies: a FirebasePerformance instance, a tag
 * String, a UrlHostResolver, Android Resources and a ReleaseVersion. get() resolves three of them
 * at once. It passes the tag and ReleaseVersion on as providers, which newInstance forwards
 * unchanged to the tracker's constructor.
 */
package com.zennetec.mobilesky.performance;

import android.content.res.Resources;

import com.zennetec.sdk.ReleaseVersion;
import com.zennetec.sdk.utils.UrlHostResolver;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TracePerformer_Factory
    implements Factory<FirebaseTraceTracker> {

  private final Provider<com.google.firebase.perf.FirebasePerformance> firebasePerfProvider;

  /**
   * Handed to the tracker as a Provider and never resolved by this factory.
   */
  private final Provider<String> tagProvider;

  private final Provider<UrlHostResolver> helperProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Also passed on unresolved; this factory never calls its get().
   */
  private final Provider<ReleaseVersion> settingsProvider;

  /**
   * Stores the five providers without resolving any of them.
   */
  public TracePerformer_Factory(Provider<com.google.firebase.perf.FirebasePerformance> firebasePerfProvider,
      Provider<String> tagProvider,
      Provider<UrlHostResolver> helperProvider,
      Provider<Resources> resourcesProvider,
      Provider<ReleaseVersion> settingsProvider) {
    this.firebasePerfProvider = firebasePerfProvider;
    this.tagProvider = tagProvider;
    this.helperProvider = helperProvider;
    this.resourcesProvider = resourcesProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public FirebaseTraceTracker get() {
    // The FirebasePerformance instance, the resolver and Resources are resolved now. The
    // tag and ReleaseVersion providers are handed over unresolved, so the tracker reads them when
    // it chooses, possibly seeing values supplied later. A new tracker is created on every call.
    return newInstance(firebasePerfProvider.get(), tagProvider, helperProvider.get(), resourcesProvider.get(), settingsProvider);
  }

  /**
   * Static wrapper over the constructor; its argument order matches both the constructor and
   * newInstance.
   */
  public static TracePerformer_Factory create(
      Provider<com.google.firebase.perf.FirebasePerformance> firebasePerfProvider,
      Provider<String> tagProvider,
      Provider<UrlHostResolver> helperProvider,
      Provider<Resources> resourcesProvider,
      Provider<ReleaseVersion> settingsProvider) {
    return new TracePerformer_Factory(firebasePerfProvider, tagProvider, helperProvider, resourcesProvider, settingsProvider);
  }

  /**
   * Mixes resolved values and providers, so a caller that bypasses get() must supply the tag and
   * ReleaseVersion as Providers, not plain values.
   */
  public static FirebaseTraceTracker newInstance(com.google.firebase.perf.FirebasePerformance firebasePerf,
      Provider<String> tagProvider,
      UrlHostResolver helper,
      Resources resources,
      Provider<ReleaseVersion> settingsProvider) {
    return new FirebaseTraceTracker(firebasePerf, tagProvider, helper, resources, settingsProvider);
  }
}
