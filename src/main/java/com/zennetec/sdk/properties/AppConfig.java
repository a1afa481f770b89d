package com.zennetec.sdk.properties;

/**
 * Configured text for the app's selection screens: the message shown above the multi-select list.
 * Screens that read it allow for no configuration (a null AppConfig).
 */
public class AppConfig {

    private final String messageText;

    public AppConfig(String messageText) {
        this.messageText = messageText;
    }

    public String getMessageText() {
        return messageText;
    }
}
