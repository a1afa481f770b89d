/*
 * Describes a native button defined by the page: its title, image, style, colours, badge,
 * accessibility text, enabled state and the script that CabrilloBridge.executeButton evaluates for
 * it.
 */
package com.zennetec.cabrillo;

import com.google.gson.annotations.SerializedName;

public class CabrilloButton {

    public enum Style {
        DEFAULT,
        /**
         * Only OVERFLOW and REPLACE_BACK_BUTTON carry wire names; DEFAULT matches only the literal
         * DEFAULT, and getButtonStyle maps an absent style to DEFAULT.
         */
        @SerializedName("moreMenuButtonStyle")
        OVERFLOW,
        @SerializedName("replaceBackButtonStyle")
        REPLACE_BACK_BUTTON
    }

    String title;
    String imageName;
    Style buttonStyle;
    String textColor;
    String backgroundColor;
    Integer badgeCount;
    String accessibilityLabel;
    String accessibilityValue;
    /**
     * Read from the callbackScript key; a button without it is skipped by executeButton with a
     * warning.
     */
    @SerializedName("callbackScript") String javascriptCallback;
    /**
     * Gson builds the object through the no-arg constructor, so a missing enabled key leaves the
     * button enabled.
     */
    boolean enabled = true;

    public CabrilloButton() { }

    public CabrilloButton(String title, String imageName) {
        this.title = title;
        this.imageName = imageName;
    }

    public String getAccessibilityLabel() {
        return accessibilityLabel;
    }

    public String getAccessibilityValue() {
        return accessibilityValue;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public Integer getBadgeCount() {
        return badgeCount;
    }

    public Style getButtonStyle() {
        return buttonStyle == null ? Style.DEFAULT : buttonStyle;
    }

    public String getImageName() {
        return imageName;
    }

    public String getJavascriptCallback() {
        return javascriptCallback;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
