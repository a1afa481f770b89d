package com.zennetec.sdk.scripts

import io.reactivex.Completable

/**
 * Loads the script environments a user client lists, so the UI rules that run in them find their
 * scripts. Scripts of a version already stored are not downloaded again.
 */
class ScriptsLibrary internal constructor(
    private val scriptEnvironmentManager: ScriptEnvironmentManager
) {

    /**
     * Completes at once when the library lists no mobile UI rules.
     */
    fun loadLibrary(library: com.zennetec.sdk.rest.models.dynamic_menu.ScriptsLibrary?): Completable {
        val mobileUiRules = library?.mobileUIRules ?: return Completable.complete()
        return scriptEnvironmentManager.ensureScriptsLoaded(
            "mobile-ui-rules",
            mobileUiRules.version,
            mobileUiRules.scripts ?: emptyList()
        )
    }
}
