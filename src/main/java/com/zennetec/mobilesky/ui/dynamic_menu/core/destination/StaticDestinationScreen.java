/*
 * Navigation target for a fixed app screen, identified by a StaticScreenType and carrying an
 * optional Bundle of arguments; toString prints both fields.
 */
package com.zennetec.mobilesky.ui.dynamic_menu.core.destination;

import android.os.Bundle;

public class StaticDestinationScreen extends DestinationScreen {

    /**
     * Constants are parcelled by name, so renaming one makes saved parcels holding the old name
     * fail to read.
     */
    public enum StaticScreenType {
        FORM_SCREEN,
        APPLICATIONS,
        FOLDERS,
        SETTINGS,
        FAVORITES,
        SETTINGS_PREFERENCES,
        SETTINGS_NOTIFICATION_PREFERENCES,
        NOTIFICATION_PREFERENCES,
        SETTINGS_LEGAL,
        NOTIFICATIONS,
        GLOBAL_SEARCH,
        GLOBAL_SEARCH_SEE_ALL,
        CABRILLO_WEBVIEW,
        FORM,
        ALERTS,
        MORE,
        SGV_MOCK_LIST,
        SGV_MOCK,
        MULTI_SCAN_REVIEW,
        PDF_VIEW,
        SECURITY,
        APPSEE_SETTINGS,
        OFFLINE_SETTINGS,
        OUTBOX,
        SETTINGS_DEBUG,
        IMPERSONATE_LIST
    }

    private StaticScreenType staticScreenType;
    private Bundle args;

    /**
     * Sets type STATIC_SCREEN; the other constructor accepts any type, which the parcel reader
     * needs to restore the saved one.
     */
    public StaticDestinationScreen(StaticScreenType staticScreenType, Bundle args ) {
        super(DestinationType.STATIC_SCREEN);
        this.staticScreenType = staticScreenType;
        this.args = args;
    }

    public StaticDestinationScreen(DestinationType destinationType, StaticScreenType staticScreenType, Bundle args ) {
        super(destinationType);
        this.staticScreenType = staticScreenType;
        this.args = args;
    }

    /**
     * Returns the stored Bundle itself, which may be null.
     */
    public Bundle getArgs() {
        return args;
    }

    public StaticScreenType getStaticScreenType() {
        return staticScreenType;
    }

    @Override
    public String toString() {
        return "StaticDestinationScreen{" +
                "staticScreenType=" + staticScreenType +
                ", args=" + args +
                '}';
    }
}
