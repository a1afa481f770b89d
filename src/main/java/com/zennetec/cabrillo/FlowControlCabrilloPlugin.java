/*
 * Plugin for the flowEnded bridge action. It parses the message options with Gson into
 * FlowControlParameters and passes the flow name, or null, to the flow-control callback. Both gson
 * and the callback are set by member injection after construction, so handleMessage needs that
 * injection done before it runs.
 */
package com.zennetec.cabrillo;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class FlowControlCabrilloPlugin extends CabrilloPlugin {

    public interface FlowControlCabrilloCallback {
        void handleFlowEnded(String flowName);
    }

    public static class FlowControlParameters {
        // filled in by Gson from the message options
        String flowName;
    }

    Gson gson;

    FlowControlCabrilloCallback flowControlCabrilloCallback;

    public FlowControlCabrilloPlugin() {
        super();
    }
    
    @Override
    public String getIdentifier() {
        return "com.zennetec.cabrillo.flowControl";
    }

    @Override
    protected String[] getActions() {
        return new String[] {
                "flowEnded",
        };
    }

    @Override
    boolean handleMessage(String command, CabrilloMessage message, CabrilloBridge cabrilloBridge) {
        switch (command) {
            case "flowEnded" : {
                JsonObject options = message.getOptions();
                FlowControlParameters parameters = gson.fromJson(options, FlowControlParameters.class);
                // Gson returns null for null options, which gives a null flow name; a missing
                // flowName field also yields null.
                String flowName = parameters != null ? parameters.flowName : null;
                flowControlCabrilloCallback.handleFlowEnded(flowName);
                break;
            }
            default: {
                break;
            }
        }
        // Returns true for every command, including unknown ones.
        return true;
    }
}
