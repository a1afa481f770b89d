/*
 * Dagger factory that produces a LocationHelper from the Application its provider supplies; each
 * get() fetches the Application and builds a new LocationHelper, while create() and newInstance()
 * give the provider-wrapping and direct-construction paths.
 */
package com.zennetec.mobilesky.ui.utils;

import android.app.Application;

public final class ApplicationHelperFactory
  implements dagger.internal.Factory<LocationHelper>
{
  private final javax.inject.Provider<Application> applicationProvider;
  
  public ApplicationHelperFactory(javax.inject.Provider<Application> applicationProvider)
  {
    this.applicationProvider = applicationProvider;
  }
  
  public static ApplicationHelperFactory create(javax.inject.Provider<Application> applicationProvider)
  {
    return new ApplicationHelperFactory(applicationProvider);
  }
  
  public static LocationHelper newInstance(Application application)
  {
    return new LocationHelper(application);
  }
  
  @Override
  public LocationHelper get()
  {
    return newInstance(applicationProvider.get());
  }
}
