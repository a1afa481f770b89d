/*
 * Connects a WebView's JavaScript to the registered Cabrillo plugins. initialize must run first:
 * it collects every plugin's full action names for hasMethod and exposes this object to the page
 * as CabrilloClient. The page calls postMethod with an action name and JSON args, which become a
 * CabrilloMessage routed to the plugin the registry returns. Replies travel back through
 * executeCallbackScript, which builds a JSON payload and evaluates a call to the named JavaScript
 * function on the WebView's thread. Activity results are offered to each plugin in turn.
 */
package com.zennetec.cabrillo;

import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CabrilloBridge {

    private CabrilloPluginRegistry pluginRegistry;
    /**
     * Full names such as com.zennetec.cabrillo.attachments.addFile, filled by initialize.
     */
    private List<String> pluginActions = new ArrayList<>();
    private Gson gson;
    private WebView webView;

    public CabrilloBridge(Gson gson, CabrilloPluginRegistry pluginRegistry) {
        this.gson = gson;
        this.pluginRegistry = pluginRegistry;
    }

    private void buildPluginActionList() {
        for (CabrilloPlugin plugin : pluginRegistry.getPlugins()) {
            pluginActions.addAll(plugin.getActionsFull());
        }
    }

    /**
     * Throws if initialize has not set the WebView. The script runs via webView.post, so it
     * executes on the WebView's thread after this returns, and its return value is echoed to the
     * page console.
     */
    private void evaluateJavascript(String script) {
        if (webView == null) {
            throw new RuntimeException("Must be initialized with initialize(WebView) first");
        }

        if (script == null) {
            Timber.w("Null script, nothing to evaluate");
            return;
        }

        webView.post(() -> webView.evaluateJavascript(script, s -> {
            if (s == null) {
                s = "";
            }
            jsLog("Return response: "  +  s);
        }));
    }

    private void jsLog(String message) {
        try {
            webView.post(() -> {
                // Backslashes are doubled before quotes are escaped so the message stays inside
                // the single-quoted literal, e.g. it's becomes console.log('it\'s').
                String log = "console.log('" + message.replace("\\", "\\\\").replace("'", "\\'") + "')";
                webView.evaluateJavascript(log, null);
            });
        } catch (Exception e) {
            Timber.e(e);
            Timber.e(message);
        }
    }

    public void dismissModal() {
        // Asks every ModalCabrilloPlugin in the registry to dismiss its modal, passing no message.
        for (CabrilloPlugin plugin : pluginRegistry.getPlugins()) {
            if (plugin instanceof ModalCabrilloPlugin) {
                ((ModalCabrilloPlugin) plugin).dismissModal(null);
            }
        }
    }

    public void executeButton(CabrilloButton button) {
        if (button == null || button.getJavascriptCallback() == null) {
            Timber.w("Invalid CabrilloButton - nothing to execute");
        } else {
            evaluateJavascript(button.getJavascriptCallback());
        }
    }

    public void executeCallbackScript(CabrilloMessage message, Object results) {
        executeCallbackScript(new CabrilloCallback(message.getCallbackName(), message.getCallbackContext(),
                results));
    }

    void executeCallbackScript(CabrilloMessage message, Object results, boolean wrapResults) {
        executeCallbackScript(new CabrilloCallback(message.getCallbackName(), message.getCallbackContext(),
                results, wrapResults));
    }

    /**
     * Does nothing when the message carried no callbackName.
     */
    void executeCallbackScript(CabrilloCallback callback) {
        if (callback.getCallbackName() == null) { //nothing to do
            return;
        }
        JsonObject jsonObject = new JsonObject();
        if (callback.getResults() != null) {
            Object results = callback.getResults();
            // Wrapped results appear as {results: ...}. Unwrapped results must serialize to a JSON
            // object whose fields become the payload itself; otherwise they are dropped with a log
            // and only callbackContext is sent.
            if (callback.wrapResults()) {
                jsonObject.add("results", gson.toJsonTree(results));
            } else {
                JsonElement rsElement = gson.toJsonTree(results);
                if (rsElement.isJsonObject()) {
                    jsonObject = rsElement.getAsJsonObject();
                } else {
                    Timber.e("Unable to transform cabrillo result object");
                }
            }
        }
        // callbackContext is returned to the page unchanged; in the unwrapped case it is added to
        // the result object, replacing any field of that name in the payload.
        if (callback.getCallbackContext() != null) {
            jsonObject.add("callbackContext", callback.getCallbackContext());
        }

        String results = gson.toJson(jsonObject);
        // The second toJson turns the JSON text into a quoted JavaScript string literal, so the
        // callback receives a string, e.g. {"results":1} becomes "{\"results\":1}"; this matches
        // getConfig reporting acceptObjects as false.
        results = gson.toJson(results);
        String script = callback.getCallbackName() + "(" + results + ");";

        jsLog("Running script: " + script);
        evaluateJavascript(script);
    }

    /**
     * Tells the page that callbacks receive JSON strings rather than objects.
     */
    @JavascriptInterface
    public String getConfig() {
        JsonObject config = new JsonObject();

        config.addProperty("acceptObjects", false);

        return gson.toJson(config);
    }

    /**
     * Stops at the first plugin that claims the request code; false means no plugin did.
     */
    public boolean handleOnActivityResult(int requestCode, int resultCode, Intent data) {
        for (CabrilloPlugin plugin : pluginRegistry.getPlugins()) {
            if (plugin.handleOnActivityResult(requestCode, resultCode, data, this)) {
                return true;
            }
        }

        return false;
    }

    @JavascriptInterface
    public boolean hasMethod(String name) {
        return pluginActions.contains(name);
    }

    public void initialize(WebView webView) {
        buildPluginActionList();

        webView.addJavascriptInterface(this, "CabrilloClient");
        this.webView = webView;
    }

    public void initializePage() {
        if (webView == null) {
            throw new RuntimeException("Must be initialized with initialize(WebView) first");
        }
    }

    /**
     * Called from page JavaScript off the main thread; the plugin's base handleMessage moves the
     * work to the UI thread. Actions for which the registry returns no plugin are ignored and get
     * no callback.
     */
    @JavascriptInterface
    public void postMethod(String name, String args) {
        // args must be JSON matching CabrilloMessage; the action is then taken from name,
        // replacing any action inside args.
        CabrilloMessage message = gson.fromJson(args, CabrilloMessage.class);
        message.setAction(name);
        jsLog("Cabrillo Action: " + name + "; Payload: " + message.toString());
        CabrilloPlugin plugin = pluginRegistry.getPlugin(name);
        if (plugin != null) {
            plugin.handleMessage(message, this);
        }
    }
}
