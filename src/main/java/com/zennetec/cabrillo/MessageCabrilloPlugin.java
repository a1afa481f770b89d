/*
 * Turns a "showMessage" bridge message into a call on the MessageCabrilloCallback given at
 * construction. The message's style text is mapped onto CabrilloMessageStyle, and the title is
 * passed through unchanged. The plugin keeps no state besides that callback, and handleMessage
 * returns true for every action it is given.
 */
package com.zennetec.cabrillo;

import com.google.gson.JsonElement;

public class MessageCabrilloPlugin extends CabrilloPlugin {

    /**
     * message
     * showMessage({style:...,title:...})
      */
    private static final String SHOW_MESSAGE = "showMessage";

    public interface MessageCabrilloCallback {
        void onShowMessage(CabrilloMessageStyle style, String title);
    }

    public enum CabrilloMessageStyle {
        SUCCESS_MESSAGE_STYLE("success"),
        WARNING_MESSAGE_STYLE("warning"),
        ERROR_MESSAGE_STYLE("error"),
        INFO_MESSAGE_STYLE("info");

        private String style;

        CabrilloMessageStyle(String style) {
            this.style = style;
        }

        /**
         * Compares each constant's text ignoring case, so "Warning" gives WARNING_MESSAGE_STYLE,
         * while text that matches none, such as "notice", gives null.
         */
        public static CabrilloMessageStyle fromString(String text) {
            for (CabrilloMessageStyle m : values()) {
                if (m.style.equalsIgnoreCase(text))
                    return m;
            }
            return null;
        }
    }

    private MessageCabrilloCallback callback;

    MessageCabrilloPlugin(MessageCabrilloCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    protected String[] getActions() {
        return new String[]{SHOW_MESSAGE};
    }

    @Override
    boolean handleMessage(String action, CabrilloMessage cabrilloMessage, CabrilloBridge cabrilloBridge) {
        switch(action) {
            case SHOW_MESSAGE:
                if (cabrilloMessage.getOptions() != null) {
                    JsonElement style = cabrilloMessage.getOptions().get("style");
                    JsonElement title = cabrilloMessage.getOptions().get("title");
                    // Both keys must be present; if either is missing the message is dropped
                    // without a call, and the method still returns true.
                    if(style != null && title != null){
                        // An unrecognised style reaches the callback as null, so implementations
                        // must accept a null style.
                        CabrilloMessageStyle messageStyle = CabrilloMessageStyle.fromString(style.getAsString());
                        callback.onShowMessage(messageStyle, title.getAsString());
                    }
                }
                break;
        }
        return true;
    }


    @Override
    public String getIdentifier() {
        return "com.zennetec.cabrillo.message";
    }
}
