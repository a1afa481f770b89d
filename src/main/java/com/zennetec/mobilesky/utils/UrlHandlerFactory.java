/*
 * Dagger-style factory for UrlHandler. get resolves the browser launcher, email sender, deep-link
 * helper and theme colors on every call and builds a new handler each time. The base-URL provider
 * is passed on unresolved. create wraps all five providers, and newInstance builds directly.
 */
package com.zennetec.mobilesky.utils;

import dagger.internal.Factory;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.browser.AuthLauncher;
import com.zennetec.sdk.browser.CustomTabsLauncher;
import com.zennetec.sdk.deeplink.DeepLinkHelper;

import javax.inject.Provider;

public final class UrlHandlerFactory implements Factory<UrlHandler> {
  private final Provider<String> baseUrlProvider;

  private final Provider<CustomTabsLauncher> browserProvider;

  private final Provider<AuthLauncher> emailProvider;

  private final Provider<DeepLinkHelper> urlResolverProvider;

  private final Provider<ThemeColors> themeProvider;

  public UrlHandlerFactory(Provider<String> baseUrlProvider,
      Provider<CustomTabsLauncher> browserProvider,
      Provider<AuthLauncher> emailProvider,
      Provider<DeepLinkHelper> urlResolverProvider,
      Provider<ThemeColors> themeProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.browserProvider = browserProvider;
    this.emailProvider = emailProvider;
    this.urlResolverProvider = urlResolverProvider;
    this.themeProvider = themeProvider;
  }

  @Override
  public UrlHandler get() {
    // baseUrlProvider goes in as a Provider, not a value, so the handler reads the base URL again
    // on every same-host check instead of fixing it here.
    return newInstance(baseUrlProvider, browserProvider.get(), emailProvider.get(), urlResolverProvider.get(), themeProvider.get())
        ;
  }

  public static UrlHandlerFactory create(Provider<String> baseUrlProvider,
      Provider<CustomTabsLauncher> browserProvider,
      Provider<AuthLauncher> emailProvider,
      Provider<DeepLinkHelper> urlResolverProvider,
      Provider<ThemeColors> themeProvider) {
        // Only stores the providers; none of them is queried until get is called.
        return new UrlHandlerFactory(baseUrlProvider, browserProvider, emailProvider, urlResolverProvider, themeProvider);
  }

  public static UrlHandler newInstance(Provider<String> baseUrlProvider,
      CustomTabsLauncher deepLinkLauncher,
      AuthLauncher emailSender,
      DeepLinkHelper urlResolver,
      ThemeColors themeProvider) {
    // Parameter names follow UrlHandler's constructor, so the browser launcher arrives as
    // deepLinkLauncher and the AuthLauncher as emailSender.
    return new UrlHandler(baseUrlProvider, deepLinkLauncher, emailSender, urlResolver, themeProvider);
  }
}
