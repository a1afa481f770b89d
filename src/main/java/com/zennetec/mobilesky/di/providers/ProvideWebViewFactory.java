/*
 * Puts a WebView into the graph from a Context binding. The constructor or create() stores the
 * module and the Context provider, and get() resolves the Context, then calls the static proxy.
 * Callers already holding a Context can use the proxy directly.
 */
package com.zennetec.mobilesky.di.providers;

import android.content.Context;

import com.zennetec.sdk.mam.ui.views.WebView;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the WebView from com.zennetec.sdk.mam.ui.views, not the android.webkit one, built by
 * AppModule.provideWebView from a Context. Each get() builds again.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProvideWebViewFactory implements Factory<WebView> {
  private final AppModule module;

  // Supplies the Context passed to provideWebView; it is resolved on each get(), so the factory
  // holds no Context itself.
  private final Provider<Context> provider;

  public ProvideWebViewFactory(AppModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public WebView get() {
    // The Context must resolve before provideWebView can build anything from it.
    return proxyProvideWebView(module, provider.get());
  }

  public static ProvideWebViewFactory create(AppModule module,
      Provider<Context> provider) {
    return new ProvideWebViewFactory(module, provider);
  }

  public static WebView proxyProvideWebView(AppModule instance, Context context) {
    // checkNotNull throws NullPointerException with this message if provideWebView returns null,
    // so get() never returns null.
    return Preconditions.checkNotNull(instance.provideWebView(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
