/*
 * Maps a possibly null script execution error to true when an error is present and to false when
 * it is null.
 */
package com.zennetec.mobilesky.parameter

import androidx.arch.core.util.Function
import com.zennetec.sdk.scripts.ScriptExecutionException

object HasScriptErrorMapper :
    Function<ScriptExecutionException?,
            Boolean> {

    override fun apply(scriptError: ScriptExecutionException?): Boolean {
        return scriptError != null

    }
}
