/*
 * Contract for objects that can hand out the ThemingManager used to style the UI.
 */
package com.zennetec.snowchat.ui;

import com.zennetec.snowchat.network.ThemingManager;

public interface ThemeManagerProvider {
    ThemingManager getThemeManager();
}
