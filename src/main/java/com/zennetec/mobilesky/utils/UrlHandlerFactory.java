package com.zennetec.mobilesky.utils;

import c.c.e_2;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.browser.AuthLauncher;
import com.zennetec.sdk.browser.CustomTabsLauncher;
import com.zennetec.sdk.deeplink.DeepLinkHelper;

import f.a.a;

/**
 * Each get() builds a new UrlHandler.
 */
public final class UrlHandlerFactory implements e_2<UrlHandler> {
  private final a<String> baseUrlProvider;

  private final a<CustomTabsLauncher> browserProvider;

  private final a<AuthLauncher> emailProvider;

  private final a<DeepLinkHelper> urlResolverProvider;

  private final a<ThemeColors> themeProvider;

  public UrlHandlerFactory(a<String> baseUrlProvider,
      a<CustomTabsLauncher> browserProvider,
      a<AuthLauncher> emailProvider,
      a<DeepLinkHelper> urlResolverProvider,
      a<ThemeColors> themeProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.browserProvider = browserProvider;
    this.emailProvider = emailProvider;
    this.urlResolverProvider = urlResolverProvider;
    this.themeProvider = themeProvider;
  }

  @Override
  public UrlHandler get() {
    // baseUrlProvider is passed on unresolved while the other four are resolved here. UrlHandler
    // therefore reads the base url anew on every host comparison, not once at construction.
    return newInstance(baseUrlProvider, browserProvider.get(), emailProvider.get(), urlResolverProvider.get(), themeProvider.get())
        ;
  }

  public static UrlHandlerFactory create(a<String> baseUrlProvider,
      a<CustomTabsLauncher> browserProvider,
      a<AuthLauncher> emailProvider,
      a<DeepLinkHelper> urlResolverProvider,
      a<ThemeColors> themeProvider) {
        return new UrlHandlerFactory(baseUrlProvider, browserProvider, emailProvider, urlResolverProvider, themeProvider);
  }

  /**
   * Static path that takes the base url source unresolved and the other dependencies as ready
   * values.
   */
  public static UrlHandler newInstance(a<String> baseUrlProvider,
      CustomTabsLauncher deepLinkLauncher,
      AuthLauncher emailSender,
      DeepLinkHelper urlResolver,
      ThemeColors themeProvider) {
    return new UrlHandler(baseUrlProvider, deepLinkLauncher, emailSender, urlResolver, themeProvider);
  }
}
