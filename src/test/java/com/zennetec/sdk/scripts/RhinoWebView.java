// Stand-in for the WebView's JavaScript engine (a host: a Robolectric WebView runs no script):
// Mozilla Rhino evaluates what the SDK hands to WebView.evaluateJavascript.
package com.zennetec.sdk.scripts;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * One global scope per WebView, as a page has; the callback gets the value of the script's last
 * statement as JSON on the main thread, and "null" when the value is undefined or the script threw.
 */
@Implements(WebView.class)
public class RhinoWebView extends ShadowWebView {

    private Scriptable scope;

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        String json;
        Context context = Context.enter();
        try {
            context.setOptimizationLevel(-1);
            context.setLanguageVersion(Context.VERSION_ES6);
            if (scope == null) {
                scope = context.initStandardObjects();
            }
            Object value = context.evaluateString(scope, script, "webview", 1, null);
            Object text = value instanceof Undefined ? null : NativeJSON.stringify(context, scope, value, null, null);
            json = text instanceof String ? (String) text : "null";
        } catch (RhinoException e) {
            json = "null";
        } finally {
            Context.exit();
        }
        if (callback != null) {
            String result = json;
            new Handler(Looper.getMainLooper()).post(() -> callback.onReceiveValue(result));
        }
    }
}
