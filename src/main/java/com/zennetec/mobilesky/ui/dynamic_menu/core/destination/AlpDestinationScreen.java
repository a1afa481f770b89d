/*
 * Navigation target of type ALP that carries only a URL; its package-private constructor limits
 * creation to this package.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core.destination;

public class AlpDestinationScreen extends DestinationScreen {

    private final String url;

    AlpDestinationScreen(String url) {
        super(DestinationType.ALP);
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
