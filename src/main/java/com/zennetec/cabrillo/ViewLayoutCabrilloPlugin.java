/*
 * Maps the bridge's layout actions onto a ViewLayoutCabrilloCallback: title, navigation and bottom
 * buttons, back button visibility and spinner. Button lists are deserialized with Gson. getTitle
 * is the one action that answers the page: it reads the title from the callback and sends it back
 * through the bridge for the calling message. The injector sets gson and callback,
 * setViewLayoutCabrilloCallback can replace the callback later, and both must be non-null before a
 * message needs them.
 */
package com.zennetec.cabrillo;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ViewLayoutCabrilloPlugin extends CabrilloPlugin{

    public interface ViewLayoutCabrilloCallback {
        void showSpinner(boolean mask);
        void hideSpinner();
        void onSetNavigationButtons(List<CabrilloButton> buttons);
        void onSetBottomButtons(List<CabrilloButton> buttons);

        void onSetTitle(String title);
        void cabrilloHideBackButton();
        void cabrilloShowBackButton();
        String getTitle();

    }

    private static final String SET_TITLE = "setTitle";
    private static final String SET_NAVIGATION_BAR_BUTTONS = "setNavigationBarButtons";
    private static final String SET_BOTTOM_BUTTONS = "setBottomButtons";
    private static final String SHOW_BACK_BUTTON = "showBackButton";
    private static final String HIDE_BACK_BUTTON = "hideBackButton";
    private static final String GET_TITLE = "getTitle";

    private static final String SHOW_SPINNER = "showSpinner";
    private static final String HIDE_SPINNER = "hideSpinner";

    /**
     * Used only by the two button actions.
     */
    Gson gson;

    ViewLayoutCabrilloCallback callback;

    @Override
    protected String[] getActions() {
        return new String[]{
                SET_NAVIGATION_BAR_BUTTONS,
                SET_BOTTOM_BUTTONS,
                SET_TITLE,
                SHOW_SPINNER,
                HIDE_SPINNER,
                SHOW_BACK_BUTTON,
                HIDE_BACK_BUTTON,
                GET_TITLE
        };
    }

    @Override
    public boolean handleMessage(String action, CabrilloMessage cabrilloMessage, CabrilloBridge cabrilloBridge) {
        JsonElement title;
        List<CabrilloButton> buttons;
        switch (action) {
            case SHOW_SPINNER:
                // mask is true only when options exist, contain "mask", and that value reads as
                // true; otherwise the spinner shows unmasked.
                boolean mask = cabrilloMessage.getOptions() != null && cabrilloMessage.getOptions().getAsJsonPrimitive("mask") != null && cabrilloMessage.getOptions().getAsJsonPrimitive("mask").getAsBoolean();
                callback.showSpinner(mask);
                break;

            case HIDE_SPINNER:
                callback.hideSpinner();
                break;

            case SHOW_BACK_BUTTON:
                callback.cabrilloShowBackButton();
                break;

            case HIDE_BACK_BUTTON:
                callback.cabrilloHideBackButton();
                break;

            case GET_TITLE:
                // The original message is passed along, so the reply reaches the callback that
                // message named.
                cabrilloBridge.executeCallbackScript(cabrilloMessage, callback.getTitle());
                break;

            case SET_TITLE:
                if(cabrilloMessage.getOptions() != null) {
                    // A setTitle without a "title" option leaves the current title unchanged.
                    if ((title = cabrilloMessage.getOptions().get("title")) != null) {
                        callback.onSetTitle(title.getAsString());
                    }
                }
                break;
            // Both button actions share the parsing, and the action name picks the receiver.
            // Example: setBottomButtons with a two-item "buttons" array yields a two-element list
            // for onSetBottomButtons.
            case SET_NAVIGATION_BAR_BUTTONS:
            case SET_BOTTOM_BUTTONS:
                if(cabrilloMessage.getOptions() != null) {
                    // A missing "buttons" array yields null, and the message is ignored.
                    JsonArray cabrilloButtons = cabrilloMessage.getOptions().getAsJsonArray("buttons");
                    if (cabrilloButtons != null) {
                        buttons = gson.fromJson(cabrilloButtons, new TypeToken<List<CabrilloButton>>() {
                        }.getType());
                        if (buttons != null) {
                            if(action.equals(SET_NAVIGATION_BAR_BUTTONS)) {
                                callback.onSetNavigationButtons(buttons);
                            } else {
                                callback.onSetBottomButtons(buttons);
                            }
                        }
                    }
                }
                break;
        }
        // Every action, including ones outside the switch, returns true.
        return true;
    }

    /**
     * Library specific call.  View Layout callback needs to be set.
     * @param callback Implementing class of ViewLayoutCabrilloCallback that will be called back
     *                 for ViewLayout plugin actions
     */
    public void setViewLayoutCabrilloCallback(ViewLayoutCabrilloCallback callback) {
        // Replaces whatever callback was injected; later injection would overwrite this one in
        // turn.
        this.callback = callback;
    }


    @Override
    public String getIdentifier() {
        return "com.zennetec.cabrillo.viewLayout";
    }

}
