/*
 * Picks the card adapter by the SDK environment: MADRID gets a MadridCardAdapter, which reads its
 * colors from the context, and every other environment gets a MapCardAdapter built from the theme.
 */
package com.zennetec.mobilesky.ui.documents.templates.map;

import android.content.Context;

import com.zennetec.mobilesky.ui.theming.ThemeColors;
import com.zennetec.sdk.ServiceNowSdk;

public class CardAdapterFactory {
    private ServiceNowSdk sdk;

    public CardAdapterFactory(ServiceNowSdk sdk)
    {
        this.sdk = sdk;
    }

    public CardAdapter create(Context context, ThemeColors theme)
    {
        switch(this.sdk.getEnvironmentOrDefault())
        {
            case MADRID:
                return new MadridCardAdapter(context, theme);
            default:
                return new MapCardAdapter(theme);
        }
    }
}
