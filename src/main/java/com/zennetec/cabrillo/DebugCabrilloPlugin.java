package com.zennetec.cabrillo;

import l.a.a;

/**
 * Accepts "log" and passes the message options to a.a. Other commands do nothing, and both paths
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
                a.a("Cabrillo log: %s", message.getOptions());
                break;
            }

            default: {
                break;
            }
        }

        return false;
    }
}
