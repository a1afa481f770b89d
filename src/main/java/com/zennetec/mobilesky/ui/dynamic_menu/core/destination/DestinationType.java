package com.zennetec.mobilesky.ui.dynamic_menu.core.destination;

/**
 * The kind of a DestinationScreen; parcels store it by constant name.
 */
public enum DestinationType {
    ALP,
    DOCUMENT,
    REDIRECTION,
    STATIC_SCREEN,
    UNSUPPORTED
}
