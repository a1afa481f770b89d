/*
 * Holds the eight plugins in a fixed order and finds the plugin whose full action names include a
 * given name.
 */
package com.zennetec.cabrillo;

import java.util.Arrays;
import java.util.List;

class CabrilloPluginRegistry {

    private final List<CabrilloPlugin> plugins;

    CabrilloPluginRegistry(ViewLayoutCabrilloPlugin viewLayoutPlugin, CameraCabrilloPlugin cameraPlugin,
            DebugCabrilloPlugin debugPlugin, AttachmentCabrilloPlugin attachmentPlugin,
            NavigationCabrilloPlugin navigationPlugin, ModalCabrilloPlugin modalPlugin,
            MessageCabrilloPlugin messagePlugin, FlowControlCabrilloPlugin flowControlPlugin) {
        // Arrays.asList gives a fixed-size list, so the order set here is the order that getPlugin
        // searches in.
        plugins = Arrays.asList(viewLayoutPlugin, cameraPlugin, debugPlugin, attachmentPlugin, navigationPlugin,
                modalPlugin, messagePlugin, flowControlPlugin);
    }

    Iterable<CabrilloPlugin> getPlugins() {
        return plugins;
    }

    CabrilloPlugin getPlugin(String fullActionName) {
        // The first plugin, in constructor order, whose full actions contain the name wins. If
        // none does, the method returns null, so callers must check for it.
        for (CabrilloPlugin plugin : plugins) {
            if (plugin.getActionsFull().contains(fullActionName)) {
                return plugin;
            }
        }
        return null;
    }
}
