/*
 * Routes the bridge's "goto" and "goBack" actions to a NavigationCabrilloCallback given at
 * construction. For goto, the destination is read from the "uri" option.
 */
package com.zennetec.cabrillo;

import com.google.gson.JsonObject;

import timber.log.Timber;

/**
 *
 * Plug that handles native navigation messages.
 *
 */

public class NavigationCabrilloPlugin extends CabrilloPlugin {

    public interface NavigationCabrilloCallback {
        void goBack();
        void goTo(String uri);
    }

    private static final String GO_BACK = "goBack";
    private static final String GOTO = "goto";

    /**
     * uri
     * goto({uri : "path/to/thing"})
     */
    private static final String URI_KEY = "uri";
    private NavigationCabrilloCallback callback;

    public NavigationCabrilloPlugin(NavigationCabrilloCallback callback) {
        super();
        this.callback = callback;
    }

    /**
     * Returns null when the key is absent or its value cannot be read as a string; the exception
     * is logged, not rethrown.
     */
    private String getString(JsonObject options) {
        String uri = null;
        if (options.has(URI_KEY)) try {
            uri = options.get(URI_KEY).getAsString();
        } catch (Exception e) {
            Timber.e(e);
        }
        return uri;
    }

    @Override
    protected String[] getActions() {
        return new String[]{GOTO, GO_BACK};
    }


    @Override
    boolean handleMessage(String action, CabrilloMessage cabrilloMessage, CabrilloBridge cabrilloBridge) {
        // Exact, case-sensitive match, so "GoBack" falls through; any action other than the two
        // returns false.
        if (action.equals(GOTO)) {
            return handleGoto(cabrilloMessage);
        }
        else if (action.equals(GO_BACK)) {
            return handleGoBack();
        }
        return false;
    }

    private boolean handleGoBack() {
        callback.goBack();
        return true;
    }

    /**
     * Returns true even when options are missing or the uri is null, in which case no navigation
     * happens.
     */
    private boolean handleGoto(CabrilloMessage cabrilloMessage) {
        if (cabrilloMessage.getOptions() != null) {
            String uri = getString(cabrilloMessage.getOptions());
            if (uri != null) {
                callback.goTo(uri);
            } else {
                Timber.e("Null uri string in handleGoto()");
            }
        }
        return true;
    }

    @Override
    public String getIdentifier() {
        return "com.zennetec.cabrillo.navigation";
    }
}
