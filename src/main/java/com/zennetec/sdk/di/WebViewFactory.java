/*
 * Supplies an Android WebView by passing the Context from contextProvider to the held AppModule's
 * provideWebView.
 */
package com.zennetec.sdk.di;

import android.content.Context;
import android.webkit.WebView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WebViewFactory implements Factory<WebView> {
   private final AppModule module;
   private final Provider<Context> contextProvider;

   public WebViewFactory(AppModule module, Provider<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   public static WebViewFactory create(AppModule module, Provider<Context> contextProvider) {
      return new WebViewFactory(module, contextProvider);
   }

   public static WebView provideWebView(AppModule module, Context context) {
      // A null from provideWebView throws a NullPointerException here; nothing is cached, so each
      // get() yields what the module returns for that call's Context.
      return (WebView)Preconditions.checkNotNull(module.provideWebView(context), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public WebView get() {
      return provideWebView(this.module, this.contextProvider.get());
   }
}
