/*
 * Creates CabrilloWebViewClient instances from providers of its three collaborators: the page
 * controller, the invalid-auth handler and the back-button handler. The constructor and create
 * only store the providers. get resolves all three in the client constructor's parameter order and
 * returns a new client on each call, while newInstance builds one from collaborators already in
 * hand.
 */
package com.zennetec.cabrillo;

import com.zennetec.cabrillo.CabrilloWebViewClient.BackButtonVisibilityHandler;
import com.zennetec.cabrillo.CabrilloWebViewClient.InvalidAuthHandler;
import com.zennetec.cabrillo.CabrilloWebViewClient.WebviewViewController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CabrilloWebViewClient_Factory implements Factory<CabrilloWebViewClient> {
  private final Provider<WebviewViewController> webviewViewControllerProvider;

  private final Provider<InvalidAuthHandler> invalidAuthHandlerProvider;

  private final Provider<BackButtonVisibilityHandler> backButtonVisibilityHandlerProvider;

  public CabrilloWebViewClient_Factory(
      Provider<WebviewViewController> webviewViewControllerProvider,
      Provider<InvalidAuthHandler> invalidAuthHandlerProvider,
      Provider<BackButtonVisibilityHandler> backButtonVisibilityHandlerProvider) {
    this.webviewViewControllerProvider = webviewViewControllerProvider;
    this.invalidAuthHandlerProvider = invalidAuthHandlerProvider;
    this.backButtonVisibilityHandlerProvider = backButtonVisibilityHandlerProvider;
  }

  @Override
  public CabrilloWebViewClient get() {
    // Each call makes a new client with its own failure-time map, so loop detection is not shared
    // between clients built here.
    return newInstance(webviewViewControllerProvider.get(), invalidAuthHandlerProvider.get(), backButtonVisibilityHandlerProvider.get());
  }

  public static CabrilloWebViewClient_Factory create(
      Provider<WebviewViewController> webviewViewControllerProvider,
      Provider<InvalidAuthHandler> invalidAuthHandlerProvider,
      Provider<BackButtonVisibilityHandler> backButtonVisibilityHandlerProvider) {
    // No provider is resolved here; nothing is built until get.
    return new CabrilloWebViewClient_Factory(webviewViewControllerProvider, invalidAuthHandlerProvider, backButtonVisibilityHandlerProvider);
  }

  public static CabrilloWebViewClient newInstance(WebviewViewController webviewViewController,
      InvalidAuthHandler invalidAuthHandler, BackButtonVisibilityHandler backButtonVisibilityHandler) {
    return new CabrilloWebViewClient(webviewViewController, invalidAuthHandler, backButtonVisibilityHandler);
  }
}
