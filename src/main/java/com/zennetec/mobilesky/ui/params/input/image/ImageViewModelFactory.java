/*
 * Dagger factory for ImageViewModel. get resolves an Application from the provider on each call
 * and passes it to newInstance, so every call builds a new view model. Callers that already hold
 * the Application can use newInstance directly.
 */
package com.zennetec.mobilesky.ui.params.input.image;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageViewModelFactory implements Factory<ImageViewModel> {
  private final Provider<Application> applicationProvider;

  public ImageViewModelFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ImageViewModel get() {
    return newInstance(applicationProvider.get());
  }

  public static ImageViewModelFactory create(Provider<Application> applicationProvider) {
    return new ImageViewModelFactory(applicationProvider);
  }

  public static ImageViewModel newInstance(Application application) {
    return new ImageViewModel(application);
  }
}
