package com.zennetec.sdk.rest.models.dynamic_menu;

/**
 * A tab for one of the app's own screens (applications, favorites, notifications, settings).
 */
public class StaticTabModel extends TabModel {
}
