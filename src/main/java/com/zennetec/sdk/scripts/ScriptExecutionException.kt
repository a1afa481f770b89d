/*
 * Exception carrying an optional ScriptError; its message is used, or null when absent.
 */
package com.zennetec.sdk.scripts

data class ScriptExecutionException(val scriptResultError: ScriptError?) : Exception(scriptResultError?.message)
