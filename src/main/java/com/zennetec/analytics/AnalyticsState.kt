/*
 * Holds the process-wide analytics configuration, an API token paired with an id, and hands out
 * one PreferenceStore and one FileStore per token, each created on first request and reused
 * afterwards. configure must run before currentCache or currentStore, which throw
 * IllegalArgumentException while the token is empty. reset empties the pair again and resets the
 * other analytics singletons. On the first configure, initializeOnce also runs a migration check
 * between two file stores.
 */
package com.zennetec.analytics

internal object AnalyticsState {
    private var initialized: Boolean = false
    /**
     * Both maps are keyed by token, so switching tokens with configure keeps the earlier stores,
     * and switching back reuses them.
     */
    private val cacheByKey: HashMap<String, PreferenceStore> = hashMapOf()
    private val storeByKey: HashMap<String, FileStore> = hashMapOf()
    private var currentConfig: TextPair = TextPair("", "")

    private val customParams: HashMap<String, Any> = hashMapOf()

    /** Parameters the app adds to the device report of this state. */
    fun customParams(): Map<String, Any> = customParams

    val key: String
        get() = currentConfig.key

    val id: String
        get() = currentConfig.value

    private fun requireConfigured() {
        if (currentConfig.key.isEmpty()) {
            throw IllegalArgumentException(ViewRule.decodeText(""))
        }
    }

    fun currentCache(): PreferenceStore {
        requireConfigured()
        val storeKey = currentConfig.key
        // getOrPut creates the store only on the first call for this token; two calls with the
        // same token return the same instance.
        return cacheByKey.getOrPut(storeKey) { PreferenceStore() }
    }

    fun currentStore(): FileStore {
        requireConfigured()
        val storeKey = currentConfig.key
        return storeByKey.getOrPut(storeKey) { FileStore(storeKey) }
    }

    /**
     * The pair is replaced before initializeOnce runs because that method calls currentStore,
     * which would throw while the token is still empty.
     */
    fun configure(apiToken: String, configId: String) {
        currentConfig = TextPair(apiToken, configId)
        initializeOnce()
        Logger.log(1, "${TouchClassifier.decodeString("")}$currentConfig")
    }

    /**
     * Only the pair and the listed singletons are reset; the stores cached in both maps and the
     * initialized flag keep their values.
     */
    fun reset() {
        currentConfig = TextPair("", "")
        Config.resetInstance()
        AnalyticsSession.resetInstance()
        PendingFileUploader.reset()
        ActionTracker.reset()
        ScreenCapture.reset()
        EventBus.reset()
        GestureTracker.clearInstance()
    }

    /**
     * Compares a separately built FileStore with the current token's store through
     * FileStore.isMigrationNeeded and logs when a migration is reported.
     */
    private fun initializeOnce() {
        if (initialized) return

        val migrator = FileStore("")
        val target = currentStore()

        // The flag is only set when the check succeeds, so a failed check runs again next time.
        try {
            if (FileStore.isMigrationNeeded(migrator, target)) {
                Logger.log(1, ViewRule.decodeText(""))
            }
            initialized = true
        } catch (e: Exception) {
            Logger.log(1, TouchClassifier.decodeString(""))
        }
    }
}
