package com.zennetec.mobilesky.ui.utils;

import android.app.Application;

/**
 * Builds a LocationHelper. Each get() resolves the Application provider again and returns a new
 * instance.
 */
public final class ApplicationHelperFactory
  implements c.c.e_2<LocationHelper>
{
  private final f.a.a<Application> applicationProvider;
  
  public ApplicationHelperFactory(f.a.a<Application> applicationProvider)
  {
    this.applicationProvider = applicationProvider;
  }
  
  public static ApplicationHelperFactory create(f.a.a<Application> applicationProvider)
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
