package com.zennetec.sdk.offline;

import com.google.gson.Gson;
import com.zennetec.sdk.offline.scripts.OfflineScriptBuilder;
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.scripts.ScriptEnvironmentManager;
import com.zennetec.sdk.scripts.ScriptError;
import com.zennetec.sdk.scripts.ScriptErrorCode;
import com.zennetec.sdk.scripts.ScriptExecutionException;

import e.b.b0.h_2;
import e.b.m;
import e.b.t;
import e.b.x;

import l.a.a;

public class WriteBackScriptRunner {
    /**
     * Evaluates a built script in the "offline" environment. validateResult throws
     * ScriptExecutionException inside the mapping lambda, so bad results never reach the caller as
     * values.
     */
    private final h_2<String, x<? extends String>> executeAndValidate = s -> {
        return this.scriptEngine.evaluateScript("offline", s).z(s2 -> {
            validateResult(s2);
            return s2;
        });
    };
    private Gson gsonParser;
    private ScriptEnvironmentManager scriptEngine;
    private OfflineScriptBuilder actionSource;

    WriteBackScriptRunner(ScriptEnvironmentManager scriptEngine, Gson gsonParser, OfflineScriptBuilder actionSource) {
        this.scriptEngine = scriptEngine;
        this.gsonParser = gsonParser;
        this.actionSource = actionSource;
    }

    private t<String> evaluateScript(final ActionMetadataModel model, final String... params) {
        final String actionName = model.getName();
        return t.w(() -> {
            return actionSource.buildExecScript(model, params);
        }).n(s -> {
            a.a("------> %s javascript evaluation started", actionName);
        }).r(this.executeAndValidate).n(s2 -> {
            a.a("<------ %s javascript evaluation completed", actionName);
        }).A(e.b.h0.a.c());
    }

    /**
     * null, "" and the text "null" are all treated as a failed run. The error message includes the
     * rejected value.
     */
    private String validateResult(String result) throws ScriptExecutionException {
        if (result == null || result.isEmpty() || result.equals("null")) {
            throw new ScriptExecutionException(new ScriptError("Invalid offline execution result", "Result was " + result, ScriptErrorCode.General, null));
        }
        return result;
    }

    protected m<String> runPostAction(ActionMetadataModel model, String script, DocumentRepositoryProvider providers) {
        // The extra arguments reach buildExecScript in this order: document, record, parameters,
        // context, result, each serialised by Gson.
        return evaluateScript(model, script, gsonParser.toJson(providers.getDocument()), gsonParser.toJson(providers.getRecord()), gsonParser.toJson(providers.getParameters()), gsonParser.toJson(providers.getContext()), gsonParser.toJson(providers.getResult())).q(s -> {
            // Only the quoted JSON string "\"unchanged\"" returns false, so such a result does not
            // propagate. Any other text does.
            boolean propagate = !s.equals("\"unchanged\"");
            if (!propagate) {
                a.h("Unchanged document - proceeding");
            }
            return propagate;
        });
    }

    protected m<String> runWriteBack(ActionMetadataModel model, String actionScript, PostWriteBackActionBody body) {
        return evaluateScript(model, actionScript, gsonParser.toJson(body), gsonParser.toJson(model)).q(s -> {
            boolean propagate = !s.equals("\"unchanged\"");
            if (!propagate) {
                a.h("Unchanged document - proceeding");
            }
            return propagate;
        });
    }
}
