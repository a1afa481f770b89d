package com.zennetec.cabrillo;

import timber.log.Timber;

/**
 * Accepts "log" and passes the message options to Timber.d. Other commands do nothing, and both paths
 * return false.
 */
public class DebugCabrilloPlugin extends CabrilloPlugin {
    public DebugCabrilloPlugin() {
        super();
    }

    @Override
    public String getIdentifier() {
        return "com.zennetec.cabrillo.debug";
    }

    @Override
    protected String[] getActions() {
        return new String[] {
                "log"
        };
    }

    @Override
    public boolean handleMessage(String command, CabrilloMessage message, CabrilloBridge cabrilloBridge) {
        switch (command) {
            case "log" : {
                Timber.d("Cabrillo log: %s", message.getOptions());
                break;
            }

            default: {
                break;
            }
        }

        return false;
    }
}
