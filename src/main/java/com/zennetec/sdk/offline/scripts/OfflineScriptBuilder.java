/*
 * Builds script text for an action: the action's offline scripts are joined with newlines, and a
 * call exec(...) listing the given argument names is appended. Missing scripts or arguments raise
 * an Exception instead of producing partial text.
 */
package com.zennetec.sdk.offline.scripts;

import android.text.TextUtils;

import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.rest.models.actions.OfflineScript;

import java.util.List;

public class OfflineScriptBuilder {

    /**
     * Example: scripts "a" and "b" with arguments x and y give "a\nb\n\nexec(x, y)".
     */
    public String buildExecScript(ActionMetadataModel model, String... argNames) throws Exception {
        String script = concatOfflineScripts(model);
        if (script == null) {
            throw new Exception(String.format("Offline Scripts not provided for action: %s", model.getName()));
        }
        String args = joinArguments(argNames);
        if (args == null) {
            throw new Exception("No arguments provided for exec function");
        }
        return String.format("%s\n\nexec(%s)", script, args);
    }

    private String concatOfflineScripts(ActionMetadataModel model) {
        StringBuilder offlineScripts = new StringBuilder();
        List<OfflineScript> scriptList = model.getOfflineScripts();
        // A null list counts as having no scripts and leads to the exception in buildExecScript.
        if (scriptList != null) {
            for (OfflineScript script: scriptList) {
                // Scripts are joined with a newline between them.
                if (offlineScripts.length() > 0) {
                    offlineScripts.append('\n');
                }
                offlineScripts.append(script.getScript());
            }
        }
        String scriptsString = offlineScripts.toString();
        // An empty result becomes null, which buildExecScript reports as missing scripts.
        return TextUtils.isEmpty(scriptsString) ? null : scriptsString;
    }

    private String joinArguments(String[] argNames) {
        // No argument names, or one empty name, joins to an empty string and so to null.
        String joinedArgs = TextUtils.join(", ", argNames);
        return TextUtils.isEmpty(joinedArgs) ? null : joinedArgs;
    }
}
