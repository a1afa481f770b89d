/*
 * Supplies OutputHtmlInlineCardControl instances to Dagger from four providers: Resources,
 * LinkLauncher, a String base URL and UrlUtils. get() queries each provider once per call, in that
 * order, and hands the results to newInstance, which passes them straight to the constructor, so
 * every get() returns a new control.
 */
package com.zennetec.snowchat.ui.controls.inline;

import android.content.res.Resources;

import dagger.internal.Factory;

import com.zennetec.snowchat.helpers.UrlUtils;
import com.zennetec.snowchat.utilities.LinkLauncher;

import javax.inject.Provider;

public final class OutputHtmlInlineCardControl_Factory implements Factory<OutputHtmlInlineCardControl> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<LinkLauncher> linkLauncherProvider;

  /**
   * A plain String provider; the value it yields is passed through unchanged as the baseUrl
   * constructor argument.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<UrlUtils> urlUtilsProvider;

  public OutputHtmlInlineCardControl_Factory(Provider<Resources> resourcesProvider,
      Provider<LinkLauncher> linkLauncherProvider,
      Provider<String> baseUrlProvider, Provider<UrlUtils> urlUtilsProvider) {
    this.resourcesProvider = resourcesProvider;
    this.linkLauncherProvider = linkLauncherProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.urlUtilsProvider = urlUtilsProvider;
  }

  @Override
  public OutputHtmlInlineCardControl get() {
    return newInstance(resourcesProvider.get(), linkLauncherProvider.get(), baseUrlProvider.get(), urlUtilsProvider.get());
  }

  public static OutputHtmlInlineCardControl_Factory create(
      Provider<Resources> resourcesProvider,
      Provider<LinkLauncher> linkLauncherProvider,
      Provider<String> baseUrlProvider,
      Provider<UrlUtils> urlUtilsProvider) {
    return new OutputHtmlInlineCardControl_Factory(resourcesProvider, linkLauncherProvider, baseUrlProvider, urlUtilsProvider);
  }

  /**
   * Parameters go to the constructor in the same order; if the constructor changes, get() and
   * create() must be kept in step with it.
   */
  public static OutputHtmlInlineCardControl newInstance(Resources resources, LinkLauncher linkLauncher, String baseUrl, UrlUtils urlUtils) {
    return new OutputHtmlInlineCardControl(resources, linkLauncher, baseUrl, urlUtils);
  }
}
