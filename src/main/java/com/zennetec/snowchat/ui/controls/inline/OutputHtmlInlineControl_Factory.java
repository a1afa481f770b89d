/*
 * Supplies OutputHtmlInlineControl instances to Dagger, built from a Resources object, a
 * LinkLauncher, a String base URL and a UrlUtils. Each get() pulls one value from every stored
 * provider and passes them to newInstance, so a new control is made per call; create() only wraps
 * the four providers in a new factory.
 */
package com.zennetec.snowchat.ui.controls.inline;

import android.content.res.Resources;

import dagger.internal.Factory;

import com.zennetec.snowchat.helpers.UrlUtils;
import com.zennetec.snowchat.utilities.LinkLauncher;

import javax.inject.Provider;

public final class OutputHtmlInlineControl_Factory implements Factory<OutputHtmlInlineControl> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<LinkLauncher> linkLauncherProvider;

  /**
   * Plain String provider; its value reaches the constructor as baseUrl purely by position.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  public OutputHtmlInlineControl_Factory(Provider<Resources> resourcesProvider,
      Provider<LinkLauncher> linkLauncherProvider,
      Provider<String> baseUrlProvider, Provider<UrlUtils> urlUtilsProvider) {
    this.resourcesProvider = resourcesProvider;
    this.linkLauncherProvider = linkLauncherProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.urlUtilsProvider = urlUtilsProvider;
  }

  /**
   * Providers are read left to right when get() runs, not when the factory is built, so each
   * control receives the values current at that call.
   */
  @Override
  public OutputHtmlInlineControl get() {
    return newInstance(resourcesProvider.get(), linkLauncherProvider.get(), baseUrlProvider.get(), urlUtilsProvider.get());
  }

  public static OutputHtmlInlineControl_Factory create(
      Provider<Resources> resourcesProvider,
      Provider<LinkLauncher> linkLauncherProvider,
      Provider<String> baseUrlProvider, Provider<UrlUtils> urlUtilsProvider) {
    return new OutputHtmlInlineControl_Factory(resourcesProvider, linkLauncherProvider, baseUrlProvider, urlUtilsProvider);
  }

  public static OutputHtmlInlineControl newInstance(Resources resources, LinkLauncher linkLauncher,
      String baseUrl, UrlUtils urlUtils) {
    return new OutputHtmlInlineControl(resources, linkLauncher, baseUrl, urlUtils);
  }
}
