/*
 * Runs offline action scripts in the script engine's "offline" environment and turns their text
 * result into an RxJava Maybe. Each run builds the executable script from the action metadata and
 * JSON-encoded arguments, then evaluates it. Empty or "null" results are rejected with a
 * ScriptExecutionException, and downstream work switches to the io scheduler. A result of exactly
 * "\"unchanged\"" completes empty, so callers skip that entity.
 */
package com.zennetec.sdk.offline;

import com.google.gson.Gson;
import com.zennetec.sdk.offline.scripts.OfflineScriptBuilder;
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody;
import com.zennetec.sdk.rest.models.actions.ActionMetadataModel;
import com.zennetec.sdk.scripts.ScriptEnvironmentManager;
import com.zennetec.sdk.scripts.ScriptError;
import com.zennetec.sdk.scripts.ScriptErrorCode;
import com.zennetec.sdk.scripts.ScriptExecutionException;

import io.reactivex.functions.Function;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import timber.log.Timber;

public class WriteBackScriptRunner {
    /**
     * The lambda reads scriptEngine only when it is applied, so the constructor has set that field
     * by then, even though this initializer runs first.
     */
    private final Function<String, SingleSource<? extends String>> executeAndValidate = s -> {
        return this.scriptEngine.evaluateScript("offline", s).map(s2 -> {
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

    /**
     * Building the script is deferred to subscription, so an error from buildExecScript fails the
     * Single instead of being thrown to the caller.
     */
    private Single<String> evaluateScript(final ActionMetadataModel model, final String... params) {
        final String actionName = model.getName();
        return Single.fromCallable(() -> {
            return actionSource.buildExecScript(model, params);
        }).doOnSuccess(s -> {
            Timber.d("------> %s javascript evaluation started", actionName);
        }).flatMap(this.executeAndValidate).doOnSuccess(s2 -> {
            Timber.d("<------ %s javascript evaluation completed", actionName);
        }).observeOn(io.reactivex.schedulers.Schedulers.io());
    }

    private String validateResult(String result) throws ScriptExecutionException {
        // The literal text "null" counts as a missing result, so a JSON null result also fails.
        if (result == null || result.isEmpty() || result.equals("null")) {
            throw new ScriptExecutionException(new ScriptError("Invalid offline execution result", "Result was " + result, ScriptErrorCode.General, null));
        }
        return result;
    }

    protected Maybe<String> runPostAction(ActionMetadataModel model, String script, DocumentRepositoryProvider providers) {
        // Arguments reach the script in this order: the script, then the document, record,
        // parameters, context and result, each encoded as Gson JSON.
        return evaluateScript(model, script, gsonParser.toJson(providers.getDocument()), gsonParser.toJson(providers.getRecord()), gsonParser.toJson(providers.getParameters()), gsonParser.toJson(providers.getContext()), gsonParser.toJson(providers.getResult())).filter(s -> {
            // The comparison includes the quote marks, so the script must return the JSON string
            // "unchanged" for the Maybe to be empty.
            boolean propagate = !s.equals("\"unchanged\"");
            if (!propagate) {
                Timber.w("Unchanged document - proceeding");
            }
            return propagate;
        });
    }

    protected Maybe<String> runWriteBack(ActionMetadataModel model, String actionScript, PostWriteBackActionBody body) {
        // The arguments after the script are the JSON of the write-back body, then the JSON of the
        // action metadata.
        return evaluateScript(model, actionScript, gsonParser.toJson(body), gsonParser.toJson(model)).filter(s -> {
            boolean propagate = !s.equals("\"unchanged\"");
            if (!propagate) {
                Timber.w("Unchanged document - proceeding");
            }
            return propagate;
        });
    }
}
