package com.zennetec.sdk.scripts

/**
 * A script's failure as the script reports it: a message, the error text and its code.
 */
data class ScriptError(
    val message: String?,
    val error: String?,
    val errorCode: ScriptErrorCode?,
    val details: String? = null
)
