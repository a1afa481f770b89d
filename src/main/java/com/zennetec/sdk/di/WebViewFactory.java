package com.zennetec.sdk.di;

import android.content.Context;
import android.webkit.WebView;

import c.c.e_2;
import c.c.j_2;
import f.a.a;

/**
 * Each get() calls AppModule.provideWebView again with the current context. The factory keeps no
 * instance, so callers sharing one view must hold it themselves.
 */
public final class WebViewFactory implements e_2<WebView> {
   private final AppModule module;
   private final a<Context> contextProvider;

   public WebViewFactory(AppModule module, a<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   public static WebViewFactory create(AppModule module, a<Context> contextProvider) {
      return new WebViewFactory(module, contextProvider);
   }

   public static WebView provideWebView(AppModule module, Context context) {
      return (WebView)j_2.c(module.provideWebView(context), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public WebView get() {
      return provideWebView(this.module, this.contextProvider.get());
   }
}
