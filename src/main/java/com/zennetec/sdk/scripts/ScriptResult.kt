package com.zennetec.sdk.scripts

import com.google.gson.JsonElement

/**
 * What a rules script returns: its status, and the result (Success) or the error (Error).
 */
class ScriptResult(val status: ResultStatus, val result: JsonElement?, val error: ScriptError?) {
    enum class ResultStatus { Success, Error, Unchanged }
}
