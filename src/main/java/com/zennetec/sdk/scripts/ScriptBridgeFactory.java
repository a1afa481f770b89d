/*
 * Dagger factory that builds a new JavascriptEvaluator on each get.
 */
package com.zennetec.sdk.scripts;

public final class ScriptBridgeFactory implements dagger.internal.Factory<JavascriptEvaluator> {

    private final javax.inject.Provider<android.webkit.WebView> webViewProvider;

    public ScriptBridgeFactory(javax.inject.Provider<android.webkit.WebView> webViewProvider) {

        this.webViewProvider = webViewProvider;
    }

    /**
     * create only wraps the provider in a factory; nothing is built until get is called.
     */
    public static ScriptBridgeFactory create(javax.inject.Provider<android.webkit.WebView> webViewProvider) {

        return new ScriptBridgeFactory(webViewProvider);
    }

    public static JavascriptEvaluator newInstance(javax.inject.Provider<android.webkit.WebView> webViewProvider) {

        // The WebView provider itself is handed over, not a WebView, so no WebView is obtained
        // here.
        return new JavascriptEvaluator(webViewProvider);
    }

    public JavascriptEvaluator get() {

        return newInstance(webViewProvider);
    }
}
