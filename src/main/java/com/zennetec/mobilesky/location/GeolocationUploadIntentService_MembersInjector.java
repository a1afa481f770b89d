/*
 * Dagger members injector that fills the settings and uploader fields of a
 * GeolocationUploadIntentService that already exists. injectMembers resolves each provider and
 * assigns the value through the static helpers, settings first and then uploader. The static
 * helpers also let other generated code set a single field from a value it already has.
 */
package com.zennetec.mobilesky.location;

import com.zennetec.mobilesky.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each static method assigns a field directly, so those GeolocationUploadIntentService fields must be visible from
 * this package.
 */
public final class GeolocationUploadIntentService_MembersInjector implements MembersInjector<GeolocationUploadIntentService> {
  private final Provider<AppSettings> settingsProvider;

  private final Provider<GeolocationUploader> uploaderProvider;

  public GeolocationUploadIntentService_MembersInjector(Provider<AppSettings> settingsProvider, Provider<GeolocationUploader> uploaderProvider) {
    this.settingsProvider = settingsProvider;
    this.uploaderProvider = uploaderProvider;
  }

  @Override
  public void injectMembers(GeolocationUploadIntentService instance) {
    // The fields are written after the service object has been constructed, so they stay unset
    // until injectMembers runs, and code in the service cannot rely on them before that.
    injectSettings(instance, settingsProvider.get());
    injectUploader(instance, uploaderProvider.get());
  }

  public static MembersInjector<GeolocationUploadIntentService> create(Provider<AppSettings> settingsProvider, Provider<GeolocationUploader> uploaderProvider) {
    return new GeolocationUploadIntentService_MembersInjector(settingsProvider, uploaderProvider);
  }

  public static void injectSettings(GeolocationUploadIntentService instance, AppSettings settings) {
    instance.settings = settings;
  }

  public static void injectUploader(GeolocationUploadIntentService instance, GeolocationUploader uploader) {
    instance.uploader = uploader;
  }
}
